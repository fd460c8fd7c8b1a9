// Stand-in for the Bukkit API, not the real one.
package org.bukkit.util;

public class Vector {
	private double x, y, z;

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vector setX(double x) { this.x = x; return this; }
	public Vector setY(double y) { this.y = y; return this; }
	public Vector setZ(double z) { this.z = z; return this; }
	public double length() { return Math.sqrt(x * x + y * y + z * z); }
	public Vector normalize() { return multiply(1 / length()); }
	public Vector multiply(double m) {
		x *= m; y *= m; z *= m;
		return this;
	}
	/**
	 * Bracketed, two decimals; Bukkit's toString joins raw values with commas.
	 */
	public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
