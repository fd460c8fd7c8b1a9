// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Not cancellable here, unlike Bukkit's drop event.
 */
public class PlayerDropItemEvent extends Event {
	private final Player player;
	private final Item drop;

	public PlayerDropItemEvent(Player player, Item drop) {
		super(Type.PLAYER_DROP_ITEM);
		this.player = player; this.drop = drop;
	}
	public Player getPlayer() { return player; }
	public Item getItemDrop() { return drop; }
	public void callOn(Object listener) { ((PlayerListener) listener).onPlayerDropItem(this); }
}
