/*
 * Turns damage to any pig in the plugin's hoverpigs set into an explosion of the configured POWER
 * at the pig's location, then removes the pig. When entityRemoval is on, dropped item entities in
 * a square of chunks around the pig are removed too.
 */
package Code;

import org.bukkit.Chunk;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;

public class ImpactListener extends EntityListener{

	public static TacticalBacon plugin;

	public ImpactListener(TacticalBacon parent){
		plugin = parent;
	}

	public void onEntityDamage(EntityDamageEvent event){
		Entity entity = event.getEntity();
		if(plugin.hoverpigs.contains(entity)){
			// Removed before the explosion, so damage the pig takes from its own blast does not
			// set off a second explosion.
			plugin.hoverpigs.remove(entity);
			entity.getWorld().createExplosion(entity.getLocation(), plugin.POWER);
			if(plugin.entityRemoval){
				Chunk ch = entity.getWorld().getChunkAt(entity.getLocation());
				Entity[] entities = ch.getEntities();
				int n = 0;
				for(; n<entities.length; n++){
					if(entities[n] instanceof Item){
						entities[n].remove();
					}
				}

				//Removes items in chunks in the power of explosion radius

				for(int i=ch.getX()-(Math.round(plugin.POWER/2)); i<=ch.getX()+(Math.round(plugin.POWER/2)); i++){
					// With POWER 5, POWER/2 is integer division giving 2, so i and j each run from
					// the pig's chunk coordinate minus 2 to plus 2, covering 25 chunks.
					for(int j=ch.getZ()-(Math.round(plugin.POWER/2)); j<=ch.getZ()+(Math.round(plugin.POWER/2)); j++){
						Chunk chunk = entity.getWorld().getChunkAt(i, j);
						Entity[] chunkEntities = chunk.getEntities();
						int k = 0;
						for(;k<chunkEntities.length; k++){
							if(chunkEntities[k] instanceof Item){
								chunkEntities[k].remove();
							}
						}
					}
				}
			}
			entity.remove();
		}
	}
}
