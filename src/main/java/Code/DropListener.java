package Code;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.util.Vector;

public class DropListener extends PlayerListener{

	public static TacticalBacon plugin;

	public DropListener(TacticalBacon parent){
		plugin = parent;
	}

	public void onPlayerDropItem(PlayerDropItemEvent event) {

		if(event.getItemDrop().getItemStack().getTypeId() == plugin.ITEM){

			if(plugin.ADMIN_ONLY){
				// Non-admins return before the item is removed, so their drop stays an ordinary
				// item.
				if(!plugin.admns.contains(event.getPlayer().getName())){
					return;
				}
			}

			Player p = event.getPlayer();
			World w = p.getWorld();

			Location ploc = p.getLocation();
			// Bukkit yaw 0 faces +Z, so adding 90 degrees lets cos and sin give the facing
			// direction on X and Z. For example, yaw 0 becomes 90 degrees, giving cos 0 and sin 1,
			// which points along +Z. Pitch is negated so that looking up is positive.
			double pyaw = Math.toRadians((ploc.getYaw()+90f)%360f);
			double ppitch = Math.toRadians((ploc.getPitch()*-1));

			if(plugin.TBmodes.containsKey(p)){
				switch((Integer)plugin.TBmodes.get(p)){
				//Hamgrenade
				case 0:

					// Spawns two blocks ahead of the player at feet height, with no velocity, so
					// the pig stays put until something damages it.
					final LivingEntity hgpig = w.spawnCreature((p.getLocation()).add(2*Math.cos(pyaw),0,2*Math.sin(pyaw)), CreatureType.PIG);
					plugin.hoverpigs.add(hgpig);
					p.sendMessage("Fire in the hole!");
					break;

				//Pigapault
				case 1:
					final LivingEntity pppig = w.spawnCreature((p.getLocation()).add(Math.cos(pyaw),1,Math.sin(pyaw)), CreatureType.PIG);
					plugin.hoverpigs.add(pppig);
					Vector pvec = new Vector();
					// This is the horizontal share of the throw. At pitch 0 it is cos(-PI/4) =
					// 0.707 with y = 0, so after normalizing the pig flies level.
					pvec.setX(Math.cos(pyaw) * (Math.cos(ppitch-(Math.PI/4))-1.42*ppitch/Math.PI));
					pvec.setZ(Math.sin(pyaw) * (Math.cos(ppitch-(Math.PI/4))-1.42*ppitch/Math.PI));
					pvec.setY(Math.sin(ppitch));
					// Normalizing makes the launch speed always 3, whatever the aim.
					pvec.normalize().multiply(3);
					pppig.setVelocity(pvec);
					p.sendMessage("Pig's away!");
					break;


				//Hamahock Missile
				case 2:
					final LivingEntity hhpig = w.spawnCreature((p.getLocation()).add(2*Math.cos(pyaw),2,2*Math.sin(pyaw)), CreatureType.PIG);
					plugin.hoverpigs.add(hhpig);
					// The target's entity id from /hamahock is stored per pig.
					plugin.TBtargetsbypig.put(hhpig, plugin.TBtargets.get(p));

					// Runs every tick from the next tick on, until the pig is gone or onDisable
					// cancels it.
					final int[] hhtask = new int[1];
					hhtask[0] = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
						public void run() {
							if(!w.getLivingEntities().contains(hhpig)){
								plugin.getServer().getScheduler().cancelTask(hhtask[0]);
								plugin.TBtargetsbypig.remove(hhpig);
								return;
							}
							String hhtarg = "Notch";
							boolean hhfound = false;
							//Look up the target stored for this pig, then find the online player with that entity id.
							int hhtargid=(Integer)plugin.TBtargetsbypig.get(hhpig);
							Player[] op = plugin.getServer().getOnlinePlayers();
							for(Player fp: op){
								// Players are matched by entity id rather than name. If the target
								// is offline, hhfound stays false and the pig is not steered.
								if(fp.getEntityId()==hhtargid){
									hhfound=true;
									hhtarg=fp.getName();
								}
							}

							if(hhfound&&w.getLivingEntities().contains(hhpig)){
								//Steer the pig toward the target player
								Vector pvec = new Vector();
								pvec.setX((plugin.getServer().getPlayer(hhtarg).getLocation().getBlockX() - hhpig.getLocation().getX()));
								pvec.setZ((plugin.getServer().getPlayer(hhtarg).getLocation().getBlockZ() - hhpig.getLocation().getZ()));
								pvec.setY((plugin.getServer().getPlayer(hhtarg).getLocation().getBlockY() - hhpig.getLocation().getY()));
								// Within one block of the target, the pig is set on fire for 20
								// ticks instead of being pushed. The fire damage then sets off the
								// explosion.
								if(pvec.length()<=1){
									hhpig.setFireTicks(20);
								}else{
									hhpig.setVelocity(pvec.normalize().multiply(1.25));
									// A large fall distance makes landing deal fall damage, which
									// also detonates the pig.
									hhpig.setFallDistance(20f);
								}}}
					},1L,1L);
					p.sendMessage("Meat-seeking missile go!");
					break;
				default:break;
				}
			}

			// The dropped trigger item is consumed even when the player has no mode set.
			event.getItemDrop().remove();

		}
	}
}
