// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = new World();
	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;
	private Map<String, Object> commands;

	/**
	 * Stub-only: reads plugin.yml, builds its main class by reflection, hands it this server and
	 * enables it.
	 */
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this);
		plugin.onEnable();
		return plugin;
	}
	public void chat(Player player, String line) {
		String[] words = line.substring(1).split(" +");
		if (line.startsWith("/") && commands.containsKey(words[0])) plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	public Player join(String name, double x, double y, double z, float yaw, float pitch) {
		Player player = new Player(this, new Location(x, y, z, yaw, pitch), name);
		players.add(player);
		return player;
	}
	/**
	 * Unlike Minecraft, velocity is added in full with no gravity or drag, and each burning tick
	 * fires a damage event.
	 */
	public void tick() {
		scheduler.tick();
		for (Entity e : new ArrayList<>(world.getEntities())) {
			Vector v = e.getVelocity();
			e.teleport(e.getLocation().add(v.getX(), v.getY(), v.getZ()));
			if (e.getFireTicks() > 0) {
				e.setFireTicks(e.getFireTicks() - 1);
				pluginManager.callEvent(new EntityDamageEvent(e));
			}
		}
	}
	public World getWorld() { return world; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public Player[] getOnlinePlayers() { return players.toArray(new Player[0]); }
	public Player getPlayer(String name) {
		for (Player p : players) if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}
	public List<Player> matchPlayer(String text) {
		Player exact = getPlayer(text);
		return exact != null ? List.of(exact) : players.stream().filter(p -> p.getName().toLowerCase().contains(text.toLowerCase())).toList();
	}
}
