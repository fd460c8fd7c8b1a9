// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.entity;

public class EntityListener {
	public void onEntityDamage(EntityDamageEvent event) {}
}
