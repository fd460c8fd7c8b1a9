// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Event.Type, List<Object>> listeners = new EnumMap<>(Event.Type.class);

	/**
	 * Priority and plugin are ignored; listeners run in registration order.
	 */
	public void registerEvent(Event.Type type, Object listener, Event.Priority priority, JavaPlugin plugin) {
		listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
	}
	public void callEvent(Event event) {
		for (Object listener : listeners.getOrDefault(event.getType(), List.of())) event.callOn(listener);
	}
}
