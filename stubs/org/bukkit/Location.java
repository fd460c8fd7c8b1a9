// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

/**
 * Holds no world, unlike Bukkit's Location, whose constructor takes one first.
 */
public class Location {
	private double x, y, z;
	private final float yaw, pitch;

	public Location(double x, double y, double z, float yaw, float pitch) {
		this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
	}
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public Location add(double x, double y, double z) {
		this.x += x; this.y += y; this.z += z;
		return this;
	}
	public Location clone() { return new Location(x, y, z, yaw, pitch); }
	public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
