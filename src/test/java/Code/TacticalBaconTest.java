/*
 * Drives the TacticalBacon plug-in through the stub Bukkit server. Most tests call start to write
 * settings and an admin list under plugins/, load the plug-in and join Ann, then feed it commands,
 * item drops, damage events and ticks, and check the world's entities, its recorded explosions and
 * Ann's messages. The files stay in the working directory between tests, so each test writes or
 * deletes what it relies on.
 */
package Code;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

// Ann is the admin in every test.
public class TacticalBaconTest {
	/**
	 * The exact text, CRLF line ends included, written when no properties file exists;
	 * start(DEFAULTS) feeds the same values back in.
	 */
	static final String DEFAULTS = "#Admin Only=true\r\n#Item=368\r\n#Power=5\r\n#Drops=true\r\n";
	Server server = new Server();
	World world = server.getWorld();
	JavaPlugin plugin;
	Player ann;

	/**
	 * Files are written before load because the plug-in reads its settings when enabled; plugin
	 * and ann stay null until this runs.
	 */
	void start(String settings) throws Exception {
		new File("plugins/TacticalBacon").mkdirs();
		Files.writeString(Path.of("plugins/TacticalBacon/TacticalBacon.properties"), settings);
		Files.writeString(Path.of("plugins/admns.txt"), "Ann\n");
		plugin = server.load();
		ann = server.join("Ann", 0, 64, 0, 0, 0);
	}

	/**
	 * The item is put in the world before the event fires, so the plug-in can remove a live item.
	 */
	Item drop(Player player, int id) {
		Item item = world.dropItem(player.getLocation(), new ItemStack(id));
		server.getPluginManager().callEvent(new PlayerDropItemEvent(player, item));
		return item;
	}

	void hit(Entity entity) {
		server.getPluginManager().callEvent(new EntityDamageEvent(entity));
	}

	List<LivingEntity> pigs() {
		return world.getLivingEntities().stream().filter(e -> !(e instanceof Player)).toList();
	}

	@Test public void enableWithNoFilesWritesDefaults() throws Exception {
		new File("plugins/TacticalBacon/TacticalBacon.properties").delete();
		new File("plugins/TacticalBacon").delete();
		new File("plugins/admns.txt").delete();
		server.load();
		assertEquals(DEFAULTS, Files.readString(Path.of("plugins/TacticalBacon/TacticalBacon.properties")));
		assertEquals("", Files.readString(Path.of("plugins/admns.txt")));
	}

	@Test public void settingsFromFileAreHonoured() throws Exception {
		// Admin Only=false lets Zed act, and Item=1 makes id 1 the trigger, so the 368 drop stays
		// an ordinary item.
		start("#Admin Only=false\n#Item=1\n#Power=3\n#Drops=false\n");
		Player zed = server.join("Zed", 0, 64, 40, 0, 0);
		server.chat(zed, "/hamgrenade");
		Item ordinary = drop(zed, 368);
		drop(zed, 1);
		hit(pigs().get(0));
		assertEquals(List.of("Explosion of power 3.0 at (0.00, 64.00, 42.00)"), world.explosions);
		assertTrue(world.getEntities().contains(ordinary));
	}

	@Test public void hamgrenadeSetsDownAStillPig() throws Exception {
		start(DEFAULTS);
		server.chat(ann, "/hamgrenade");
		Item trigger = drop(ann, 368);
		server.tick();
		assertEquals("(0.00, 64.00, 2.00)", pigs().get(0).getLocation().toString());
		assertFalse(world.getEntities().contains(trigger));
		assertEquals(List.of("Tactical Bacon Mode: Hamgrenade", "Fire in the hole!"), ann.messages);
	}

	@Test public void pigapaultThrowsAlongTheAim() throws Exception {
		start(DEFAULTS);
		server.chat(ann, "/pigapault");
		drop(ann, 368);
		LivingEntity pig = pigs().get(0);
		// One block up and one ahead of Ann; with yaw 0 the aim is +z, so all the speed of 3 is on
		// z.
		assertEquals("(0.00, 65.00, 1.00)", pig.getLocation().toString());
		assertEquals(3, pig.getVelocity().length(), 1e-9);
		assertEquals(3, pig.getVelocity().getZ(), 1e-9);
		assertEquals(List.of("Tactical Bacon Mode: Pigapault", "Pig's away!"), ann.messages);
	}

	@Test public void hamahockNeedsOneMatch() throws Exception {
		start(DEFAULTS);
		server.join("Bob", 0, 64, 9, 0, 0);
		server.join("Bobby", 0, 64, 9, 0, 0);
		// Traced: no argument gives the usage line, xyz matches nobody, bo matches both Bob and
		// Bobby and so counts as not found, bobb matches only Bobby, and bob matches Bob exactly,
		// which beats the partial match with Bobby.
		for (String line : new String[] {"/hamahock", "/hamahock xyz", "/hamahock bo", "/hamahock bobb", "/hamahock bob"}) server.chat(ann, line);
		String notFound = ChatColor.RED + "Player not found.";
		assertEquals(List.of("Use: /hamahock <player>", notFound, notFound, "Tactical Bacon Mode: Hamahock Missile", "Tactical Bacon Target: Bobby",
				"Tactical Bacon Mode: Hamahock Missile", "Tactical Bacon Target: Bob"), ann.messages);
	}

	@Test public void nonAdminIsIgnored() throws Exception {
		start(DEFAULTS);
		Player zed = server.join("Zed", 0, 64, 0, 0, 0);
		server.chat(zed, "/hamgrenade");
		Item item = drop(zed, 368);
		assertEquals(List.of(), zed.messages);
		assertTrue(world.getEntities().contains(item));
		assertEquals(List.of(), pigs());
	}

	@Test public void missileClosesOnTargetAndExplodesByFire() throws Exception {
		start(DEFAULTS);
		server.join("Bob", 0, 66, 10, 0, 0);
		server.chat(ann, "/hamahock Bob");
		drop(ann, 368);
		LivingEntity pig = pigs().get(0);
		assertEquals("(0.00, 66.00, 2.00)", pig.getLocation().toString());
		server.tick();
		assertEquals(1.25, pig.getVelocity().getZ(), 1e-9);
		for (int i = 0; i < 5; i++) server.tick();
		assertEquals(List.of(), world.explosions);
		// On the seventh tick the pig is set burning; the stub tick then lowers its fire ticks by
		// one and fires the damage event that explodes and removes it.
		server.tick();
		assertEquals(19, pig.getFireTicks());
		assertEquals(1, world.explosions.size());
		assertFalse(world.getEntities().contains(pig));
		server.tick();
		// A tick after the blast, the removed pig is no longer held in TBtargetsbypig.
		assertTrue(((TacticalBacon) plugin).TBtargetsbypig.isEmpty());
		assertEquals("Meat-seeking missile go!", ann.messages.get(2));
	}

	@Test public void otherItemsAndNoModeSpawnNothing() throws Exception {
		start(DEFAULTS);
		// Dropped before any mode is chosen, the trigger is still taken away but no pig appears.
		Item trigger = drop(ann, 368);
		server.chat(ann, "/hamgrenade");
		Item other = drop(ann, 7);
		assertFalse(world.getEntities().contains(trigger));
		assertTrue(world.getEntities().contains(other));
		assertEquals(List.of(), pigs());
	}

	@Test public void hitPigExplodesOnceAndClearsNearbyItems() throws Exception {
		start(DEFAULTS);
		server.chat(ann, "/hamgrenade");
		drop(ann, 368);
		LivingEntity pig = pigs().get(0);
		world.dropItem(new Location(-30, 64, 34, 0, 0), new ItemStack(1));
		world.dropItem(new Location(40, 64, -30, 0, 0), new ItemStack(1));
		Item far = world.dropItem(new Location(48, 64, 2, 0, 0), new ItemStack(1));
		// A hit on a player does nothing, and the second hit on the pig adds no explosion since
		// the pig is gone.
		hit(ann);
		hit(pig);
		hit(pig);
		assertEquals(List.of("Explosion of power 5.0 at (0.00, 64.00, 2.00)"), world.explosions);
		// The items at (-30, 64, 34) and (40, 64, -30) are cleared but the one at (48, 64, 2)
		// stays, though it is nearer the blast in a straight line than the one at (40, 64, -30).
		assertEquals(List.of(ann, far), world.getEntities());
	}

	@Test public void disableStopsSteering() throws Exception {
		start(DEFAULTS);
		server.join("Bob", 0, 66, 10, 0, 0);
		server.chat(ann, "/hamahock Bob");
		drop(ann, 368);
		plugin.onDisable();
		server.tick();
		assertEquals(0, pigs().get(0).getVelocity().length(), 0);
	}
}
