// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final World world;
	private final String kind;
	private Location location;
	private Vector velocity = new Vector();
	private int fireTicks;

	public Entity(World world, Location location, String kind) {
		this.world = world; this.location = location.clone(); this.kind = kind;
		world.getEntities().add(this);
	}
	public int getEntityId() { return id; }
	public World getWorld() { return world; }
	public Location getLocation() { return location.clone(); }
	public void teleport(Location location) { this.location = location.clone(); }
	public void remove() { world.getEntities().remove(this); }
	/**
	 * Returns the live vector, unlike Bukkit, which returns a copy.
	 */
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	/**
	 * Ignored in this stub; Bukkit's entities keep the fall distance.
	 */
	public void setFallDistance(float distance) {}
	public String toString() { return id + " " + kind + " at " + location + " velocity " + velocity + " fire " + fireTicks; }
}
