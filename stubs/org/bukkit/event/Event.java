// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event;

public abstract class Event {
	public enum Type { ENTITY_DAMAGE, PLAYER_DROP_ITEM }
	public enum Priority { Normal }

	private final Type type;

	protected Event(Type type) { this.type = type; }
	public Type getType() { return type; }
	public abstract void callOn(Object listener);
}
