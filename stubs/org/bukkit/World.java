// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {
	private final List<Entity> entities = new ArrayList<>();
	public final List<String> explosions = new ArrayList<>();

	public List<Entity> getEntities() { return entities; }
	public List<LivingEntity> getLivingEntities() {
		return entities.stream().filter(e -> e instanceof LivingEntity).map(e -> (LivingEntity) e).toList();
	}
	public LivingEntity spawnCreature(Location location, CreatureType type) { return new LivingEntity(this, location, type.name()); }
	public Item dropItem(Location location, ItemStack item) { return new Item(this, location, item); }
	/**
	 * Only records and prints the explosion; unlike Bukkit, no entity is damaged, pushed or
	 * removed.
	 */
	public void createExplosion(Location location, float power) {
		String explosion = "Explosion of power " + power + " at " + location;
		System.out.println(explosion);
		explosions.add(explosion);
	}
	public Chunk getChunkAt(Location location) { return getChunkAt(location.getBlockX() >> 4, location.getBlockZ() >> 4); }
	public Chunk getChunkAt(int x, int z) { return new Chunk(this, x, z); }
}
