// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	private final Server server;
	private final String name;
	public final List<String> messages = new ArrayList<>();

	public Player(Server server, Location location, String name) {
		super(server.getWorld(), location, "Player " + name);
		this.server = server; this.name = name;
	}
	public String getName() { return name; }
	public Server getServer() { return server; }
	/**
	 * Records and prints the message instead of sending it to a client.
	 */
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
		messages.add(message);
	}
}
