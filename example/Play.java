// The example host: loads the plug-in, then plays the actions read from standard input.
import java.util.Arrays;
import java.util.Scanner;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Play {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		World world = server.getWorld();
		JavaPlugin plugin = server.load();
		Scanner in = new Scanner(System.in);
		// Input words: join <name> x y z yaw pitch adds a player, hit <id> fires a damage event at
		// that entity, tick <n> advances n ticks, list prints every entity, <name> drop <id> drops
		// an item as that player, and <name> <text> chats the text as that player.
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			// Looked up before the keyword tests, so a player called join, hit, tick or list can
			// never chat or drop.
			Player p = server.getPlayer(w[0]);
			if (w[0].equals("join")) server.join(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Float.parseFloat(w[5]), Float.parseFloat(w[6]));
			else if (w[0].equals("hit")) for (Entity e : world.getEntities().toArray(new Entity[0])) { if (e.getEntityId() == Integer.parseInt(w[1])) server.getPluginManager().callEvent(new EntityDamageEvent(e)); }
			else if (w[0].equals("tick")) for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tick();
			else if (w[0].equals("list")) for (Entity e : world.getEntities()) System.out.println(e);
			else if (p != null && w.length > 2 && w[1].equals("drop")) server.getPluginManager().callEvent(new PlayerDropItemEvent(p, world.dropItem(p.getLocation(), new ItemStack(Integer.parseInt(w[2])))));
			else if (p != null && w.length > 1) server.chat(p, String.join(" ", Arrays.copyOfRange(w, 1, w.length)));
		}
		// Reached only once standard input ends, so the plug-in stays enabled for every line read.
		plugin.onDisable();
	}
}
