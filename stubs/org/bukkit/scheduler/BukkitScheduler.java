// Stand-in for the Bukkit API, not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {
		JavaPlugin plugin; Runnable task; long due, period; int id;
	}
	private final List<Task> tasks = new ArrayList<>();
	private long now;
	private int lastId;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		Task t = new Task();
		t.plugin = plugin; t.task = task; t.due = now + delay; t.period = period;
		tasks.add(t);
		return t.id = ++lastId;
	}
	public void cancelTask(int id) { tasks.removeIf(t -> t.id == id); }
	public void cancelTasks(JavaPlugin plugin) { tasks.removeIf(t -> t.plugin == plugin); }
	public void tick() {
		now++;
		for (Task t : new ArrayList<>(tasks)) if (t.due <= now) { t.due += t.period; t.task.run(); }
	}
}
