/*
 * Tracks beacons whose beam passes through tinted glass and gives nearby players those beacons'
 * effects. Block changes queue locations in updating, the tick task runs checkBeacon on each, and
 * checkBeacon records the beacon in beacons with its pyramid tier from getTier, or drops it. Every
 * 80 ticks, applyEffects runs for each entry of beacons. The beacons map is written to the config
 * on disable and read back on enable, and both static collections are shared with the managers.
 */
package dev.huey.tintedBeacons;

import dev.huey.tintedBeacons.managers.EventsManager;
import dev.huey.tintedBeacons.managers.TicksManager;
import dev.huey.tintedBeacons.records.BlockLoc;
import dev.huey.tintedBeacons.records.ConfigPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Tag;
import org.bukkit.block.Beacon;
import org.bukkit.block.Block;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public final class TintedBeacons extends JavaPlugin {
    public static TintedBeacons instance;
    public static EventsManager eventsManager;
    public static TicksManager ticksManager;

    /**
     * Beacon locations queued by EventsManager for a recheck. TicksManager drains and clears this
     * list every tick, so a duplicate entry only repeats the same check.
     */
    public static List<BlockLoc> updating = new ArrayList<>();
    /**
     * Beacons that currently qualify, mapped to their tier of 1 to 4. A beacon with tier 0 or a
     * blocked beam is removed instead of being stored.
     */
    public static Map<BlockLoc, Integer> beacons = new HashMap<>();

    // Number of complete pyramid layers below the beacon (0 to 4)
    public static int getTier(Block beaconBlock) {
        // Layer r sits r blocks below the beacon and is a square of side 2r+1, so the layers are
        // 3x3, 5x5, 7x7 and 9x9. With a full 3x3 layer and one gap in the 5x5 layer, the loop
        // returns 1 at that gap.
        for (int r = 1; r <= 4; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    Block block = beaconBlock.getRelative(dx, -r, dz);

                    if (!Tag.BEACON_BASE_BLOCKS.isTagged(block.getType())) {
                        return r - 1;
                    }
                }
            }
        }

        return 4;
    }

    public static void checkBeacon(BlockLoc blockLoc) {
        if (!blockLoc.isSafe()) {
            return;
        }

        boolean valid = false;
        Location loc = blockLoc.get();
        if (loc.getBlock().getType() != Material.BEACON) {
            beacons.remove(blockLoc);
            return;
        }
        // Scans from the highest block in the column down to just above the beacon. Any tinted
        // glass makes the beam valid, but an occluding block other than bedrock ends the scan as
        // invalid, even if glass lay above it.
        for (int y = loc.getWorld().getHighestBlockYAt(loc); y > loc.getY(); y--) {
            Block block = loc.getWorld().getBlockAt(loc.getBlockX(), y, loc.getBlockZ());

            if (block.getType() == Material.TINTED_GLASS) {
                valid = true;
            } else if (block.getType().isOccluding() && (block.getType() != Material.BEDROCK)) {
                valid = false;
                break;
            }
        }

        int tier = getTier(loc.getBlock());
        // Tier 0 means there is no pyramid, so such a beacon is removed just like a blocked one.
        if (valid && (tier > 0)) {
            beacons.put(blockLoc, tier);
        } else {
            beacons.remove(blockLoc);
        }
    }

    public static void applyEffects(BlockLoc loc, int tier) {
        if (!loc.isSafe()) {
            return;
        }
        Block block = loc.get().getBlock();
        Beacon beacon = (Beacon) block.getState();

        for (Player p : Bukkit.getOnlinePlayers()) {
            if (!p.getWorld().equals(block.getWorld())) {
                continue;
            }

            // Range grows by 10 per tier, so tier 1 reaches 20 blocks and tier 4 reaches 50,
            // measured from the block centre on X and Z.
            int range = 10 + 10 * tier;
            if (Math.abs(block.getX() + 0.5 - p.getX()) > range) {
                continue;
            }
            if (Math.abs(block.getZ() + 0.5 - p.getZ()) > range) {
                continue;
            }
            if (p.getY() < block.getY() + 0.5 - range) {
                continue;
            }
            // The box reaches range blocks below the beacon but range plus 256 blocks above it.
            if (p.getY() > block.getY() + 0.5 + range + 256) {
                continue;
            }

            PotionEffect primaryEffect = beacon.getPrimaryEffect();
            PotionEffect secondaryEffect = beacon.getSecondaryEffect();

            if (primaryEffect != null) {
                p.addPotionEffect(primaryEffect);
            }
            if (secondaryEffect != null) {
                p.addPotionEffect(secondaryEffect);
            }
        }
    }

    @Override
    public void onEnable() {
        // Set first because both managers' constructors pass instance to Bukkit.
        instance = this;
        // Both types must be registered before load reads them back from the config.
        ConfigurationSerialization.registerClass(ConfigPair.class);
        ConfigurationSerialization.registerClass(BlockLoc.class);
        eventsManager = new EventsManager();
        ticksManager = new TicksManager();
        load();
        getLogger().info("Enabled");
    }

    @Override
    public void onDisable() {
        save();
        getLogger().info("Disabled");
    }

    void save() {
        List<ConfigPair<BlockLoc, Integer>> list = new ArrayList<>();

        for (BlockLoc loc : beacons.keySet()) {
            int tier = beacons.get(loc);
            list.add(new ConfigPair<>(loc, tier));
        }

        // Stored as a list of pairs under the key beacons, the same key that load reads.
        getConfig().set("beacons", list);
        saveConfig();
    }

    @SuppressWarnings("unchecked")
    void load() {
        reloadConfig();
        if (getConfig().contains("beacons")) {
            List<ConfigPair<BlockLoc, Integer>> list = (List<ConfigPair<BlockLoc, Integer>>) getConfig().getList("beacons");

            // Replaces the map rather than merging into it, and a repeated location keeps its last
            // tier. Without the key, the existing map is left unchanged.
            beacons = new HashMap<>();
            for (var pair : list) {
                beacons.put(pair.left, pair.right);
            }
        }
    }
}
