// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class LivingEntity extends Entity {
	public LivingEntity(World world, Location location, String kind) { super(world, location, kind); }
}
