/*
 * Loads settings and the admin list on enable, registers the damage and drop listeners, and
 * handles the mode commands. Commands write per-player state into TBmodes and TBtargets, which
 * DropListener reads when the configured item is dropped; pigs it spawns go into hoverpigs, which
 * ImpactListener consumes on damage. ADMIN_ONLY, ITEM and POWER are static and read by both
 * listeners.
 */
package Code;

import java.io.File;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TacticalBacon extends JavaPlugin{ 

	private Player p;
	protected static final Logger log = Logger.getLogger("Minecraft");
	protected final ImpactListener iListener = new ImpactListener(this);
	protected final DropListener dListener = new DropListener(this);
	/**
	 * Pigs that explode on their next damage event; DropListener adds them and ImpactListener
	 * removes each one before exploding it.
	 */
	protected final Set hoverpigs = new HashSet();
	public static TreeSet<String> admns = new TreeSet<String>();
	public static Boolean ADMIN_ONLY = true;
	public static int ITEM;
	public static int POWER;
	public Boolean entityRemoval = true;
	/**
	 * Maps each player to a mode number: 0 hamgrenade, 1 pigapault, 2 hamahock; a player with no
	 * entry launches nothing.
	 */
	HashMap TBmodes = new HashMap();
	HashMap TBtargets = new HashMap();
	/**
	 * Missile pig to target entity id, copied from TBtargets at launch so a later /hamahock does
	 * not retarget pigs already flying.
	 */
	HashMap TBtargetsbypig = new HashMap();

	public void onDisable(){
		// This also stops every per-tick steering task that DropListener schedules for missiles.
		getServer().getScheduler().cancelTasks(this);
	}

	public void onEnable(){
		readPreferences();
		readAdmins();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, iListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_DROP_ITEM, dListener, Event.Priority.Normal, this);
		hoverpigs.clear();
		log.info("Bacon has been weaponized.");
	}

	public boolean onCommand(CommandSender sender,Command command,String commandLabel, String[] args){
		// Console and other non-player senders are ignored; returning true marks the command as
		// handled.
		if(!(sender instanceof Player)) return true;
		p = (Player) sender;
		String comm = command.getName().toLowerCase();
		boolean hhfound=false;
		String[] trimmedArgs = {""};

		if(ADMIN_ONLY==false||(admns.contains(p.getName())))
			switch(comm){
			case "hamgrenade":
				TBmodes.put(p, 0);
				p.sendMessage("Tactical Bacon Mode: Hamgrenade");
				break;

			case "pigapault":
				TBmodes.put(p, 1);
				p.sendMessage("Tactical Bacon Mode: Pigapault");
				break;

			case "hamahock": 
				if(args.length!=0){
					trimmedArgs = args;
				}else{
					p.sendMessage("Use: /hamahock <player>");
					break;
				}

				List<Player> l = p.getServer().matchPlayer(trimmedArgs[0]);

				// Exactly one match is required: a partial name matching two players counts as not
				// found.
				if(!l.isEmpty() && l.size() <= 1){ 
					hhfound=true;
				}else{
					hhfound=false;
				}

				if(hhfound){
					TBmodes.put(p, 2);
					// The entity id is stored rather than the Player, and the steering task looks
					// it up among online players on each tick.
					TBtargets.put(p, l.get(0).getEntityId());
					p.sendMessage("Tactical Bacon Mode: Hamahock Missile");
					p.sendMessage("Tactical Bacon Target: "+ l.get(0).getName());
				}else
					p.sendMessage(ChatColor.RED + "Player not found.");

				break;

			default:
				break;

			}
		return true;
	}

	/**
	 * Reads in the admin list into memory for easy access.
	 */
	public void readAdmins(){
		try{
			File f = new File("plugins/admns.txt");
			if(!f.exists()){f.createNewFile();log.info("[TacticalBacon] admns.txt was missing and thus created.");}

			Scanner snr = new Scanner(f);
			// One admin name per line, compared exactly against player names.
			while(snr.hasNext()){
				String st = snr.nextLine();
				admns.add(st);
			}
			snr.close();
		}catch(Exception e){
			log.warning("[TacticalBacon] Error while loading admns.txt");
		}
	}

	/**
	 * Reads in the preferences into memory for easy access.
	 */
	public void readPreferences(){
		Scanner snr = null;
		try{
			File f = new File("plugins/TacticalBacon/TacticalBacon.properties");
			if(!f.exists()){
				log.info("[TacticalBacon] plugins/TacticalBacon/TacticalBacon.properties not found; Creating one.");
				writePreferences();
			}
			snr = new Scanner(f);

			// Expects four lines in fixed order: admin-only, item, power, drops. Only the second
			// '='-separated field is parsed, so the '#' keys that writePreferences writes still
			// work, e.g. '#Power=5' gives 5. A missing or bad line throws and leaves the later
			// settings unchanged.
			ADMIN_ONLY = Boolean.parseBoolean((snr.nextLine().trim().split("=")[1]));
			log.info("[TacticalBacon] Admin-Only set to: "+ADMIN_ONLY);
			ITEM = Integer.parseInt((snr.nextLine().trim().split("=")[1]));
			log.info("[TacticalBacon] Item set to: "+ITEM);
			POWER = Integer.parseInt((snr.nextLine().trim().split("=")[1]));
			log.info("[TacticalBacon] Explosive power set to: "+POWER);
			entityRemoval = Boolean.parseBoolean((snr.nextLine().trim().split("=")[1]));
			log.info("[TacticalBacon] Drops set to: "+entityRemoval);

			snr.close();
		}catch(Exception e){
			if(snr!=null)snr.close();
			log.warning("[TacticalBacon] Error while loading plugins/TacticalBacon/TacticalBacon.properties");
		}
	}

	/**
	 * Writes a fresh preferences file with default values.
	 */
	public void writePreferences(){
		try{
			File oldFile = new File("plugins/TacticalBacon/TacticalBacon.properties");
			if(!oldFile.getParentFile().isDirectory()){oldFile.mkdirs();}
			oldFile.delete();
			File newFile = new File("plugins/TacticalBacon/TacticalBacon.properties");
			newFile.createNewFile();
			PrintWriter pw = new PrintWriter(new File("plugins/TacticalBacon/TacticalBacon.properties"));
			// Writes defaults of true, 368 and 5, plus the current entityRemoval value, in the
			// order readPreferences reads them.
			pw.write("#Admin Only="+true+"\r\n");
			pw.write("#Item="+368+"\r\n");
			pw.write("#Power="+5+"\r\n");
			pw.write("#Drops="+entityRemoval.toString()+"\r\n");
			pw.close();
		}catch(Exception e){
			log.warning("[TacticalBacon] Error while writing new plugins/TacticalBacon/TacticalBacon.properties");
		}
	}

}
