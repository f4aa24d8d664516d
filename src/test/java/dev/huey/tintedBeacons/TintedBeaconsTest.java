/*
 * Drives the plugin through the stub server: each test builds a beacon at 0, 64, 0 on a 3×3 iron
 * layer, fires events, runs ticks, and then checks either the static beacons map of location to
 * tier or the players' effects. Static state outlives a test, so start clears that map before the
 * plugin loads.
 */
package dev.huey.tintedBeacons;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import dev.huey.tintedBeacons.records.BlockLoc;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.potion.PotionEffect;
import org.junit.Before;
import org.junit.Test;

public class TintedBeaconsTest {
    Server server = new Server();
    World world = new World("world");
    Block beacon = world.getBlockAt(0, 64, 0);
    BlockLoc loc = new BlockLoc(beacon.getLocation());

    @Before
    public void start() throws Exception {
        server.worlds.put("world", world);
        TintedBeacons.beacons.clear();
        server.loadPlugin();
        beacon.setType(BEACON);
        // This one layer under the beacon makes tier 1.
        fill(1, 63, IRON_BLOCK);
    }

    void fill(int r, int y, Material type) {
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                world.getBlockAt(x, y, z).setType(type);
            }
        }
    }

    /**
     * The block changes before the event fires, so the handlers see the new type.
     */
    void place(int y, Material type) throws Exception {
        world.getBlockAt(0, y, 0).setType(type);
        server.callEvent(new BlockPlaceEvent(world.getBlockAt(0, y, 0)));
        ticks(1);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            server.tick();
        }
    }

    @Test
    public void occludingBlockOrBrokenPyramidUntracks() throws Exception {
        place(70, TINTED_GLASS);
        world.getBlockAt(0, 66, 0).setType(STONE);
        server.callEvent(new BlockPistonExtendEvent(List.of(world.getBlockAt(1, 66, 0)), new BlockFace(-1, 0, 0)));
        ticks(1);
        assertEquals(Map.of(), TintedBeacons.beacons);
        // Bedrock on the same spot, unlike the stone, keeps the beacon tracked.
        place(66, BEDROCK);
        assertEquals(Map.of(loc, 1), TintedBeacons.beacons);
        // The event comes before the corner turns to air, and the tick then finds the layer
        // broken.
        server.callEvent(new EntityExplodeEvent(List.of(world.getBlockAt(1, 63, 1))));
        world.getBlockAt(1, 63, 1).setType(AIR);
        ticks(1);
        assertEquals(Map.of(), TintedBeacons.beacons);
    }

    @Test
    public void tierStopsAtFirstIncompleteLayer() throws Exception {
        // With 7×7 gold at y 61 and 5×5 iron at y 62 under the 3×3 layer, the tier is 3.
        fill(3, 61, GOLD_BLOCK);
        fill(2, 62, IRON_BLOCK);
        place(70, TINTED_GLASS);
        assertEquals(Map.of(loc, 3), TintedBeacons.beacons);
        // One stone corner in the 5×5 layer gives tier 1, even though the 7×7 layer below it is
        // whole.
        world.getBlockAt(2, 62, -2).setType(STONE);
        assertEquals(1, TintedBeacons.getTier(beacon));
    }

    @Test
    public void beaconGivesPowersInRangeEvery80Ticks() throws Exception {
        beacon.getState().primaryEffect = new PotionEffect("SPEED");
        beacon.getState().secondaryEffect = new PotionEffect("REGENERATION");
        // At x 20, z -19 the player is about 27.6 blocks away horizontally yet in range, so range
        // is measured per axis and not as a distance. The player at x 21 falls outside, while y
        // 50, below the beacon, still counts.
        Player inside = new Player(world, 20, 50, -19, new HashMap<>());
        Player outside = new Player(world, 21, 64, 0, new HashMap<>());
        Player elsewhere = new Player(new World("nether"), 0, 64, 0, new HashMap<>());
        server.players.addAll(List.of(inside, outside, elsewhere));
        place(70, TINTED_GLASS);
        ticks(78);
        assertEquals(Map.of(), inside.effects());
        // The tick in place plus 78 more make 79 ticks with no effects, and the 80th gives both,
        // the secondary even at tier 1.
        ticks(1);
        assertEquals(Set.of("SPEED", "REGENERATION"), inside.effects().keySet());
        assertEquals(Map.of(), outside.effects());
        assertEquals(Map.of(), elsewhere.effects());
    }

    @Test
    public void loadedPluginTracksBeaconAndRestoresItAfterRestart() throws Exception {
        place(70, TINTED_GLASS);
        assertEquals(Map.of(loc, 1), TintedBeacons.beacons);
        TintedBeacons.instance.onDisable();
        // Clearing the map by hand makes the new instance rebuild it from what the first one left
        // behind.
        TintedBeacons.beacons.clear();
        server.loadPlugin();
        assertEquals(Map.of(loc, 1), TintedBeacons.beacons);
    }

    @Test
    public void beaconNoLongerThereOrInUnloadedWorldIsHandled() throws Exception {
        place(70, TINTED_GLASS);
        server.callEvent(new BlockBreakEvent(beacon));
        beacon.setType(AIR);
        BlockLoc unloaded = new BlockLoc("gone", 0, 64, 0);
        TintedBeacons.beacons.put(unloaded, 1);
        TintedBeacons.updating.add(unloaded);
        ticks(80);
        // The broken beacon drops out, while the entry in the unloaded world stays as it was.
        assertEquals(Map.of(unloaded, 1), TintedBeacons.beacons);
    }
}
