// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack item;

	public Item(World world, Location location, ItemStack item) {
		super(world, location, "Item " + item.getTypeId());
		this.item = item;
	}
	public ItemStack getItemStack() { return item; }
}
