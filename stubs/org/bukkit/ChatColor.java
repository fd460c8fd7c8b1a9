// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

/**
 * Only RED exists, unlike Bukkit's many colours.
 */
public enum ChatColor {
	RED;
	public String toString() { return "\u00a7c"; }
}
