// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.player;

public class PlayerListener {
	public void onPlayerDropItem(PlayerDropItemEvent event) {}
}
