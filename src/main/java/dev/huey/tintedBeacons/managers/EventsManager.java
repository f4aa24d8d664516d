/*
 * Listens for block changes that could alter a beacon's beam or pyramid and queues the affected
 * beacons in TintedBeacons.updating instead of checking them at once. Each event passes its
 * changed blocks to handle, which finds candidate beacons, and the tick task rechecks them on a
 * later tick.
 */
package dev.huey.tintedBeacons.managers;

import dev.huey.tintedBeacons.TintedBeacons;
import dev.huey.tintedBeacons.records.BlockLoc;

import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class EventsManager implements Listener {
    public EventsManager() {
        Bukkit.getServer().getPluginManager().registerEvents(this, TintedBeacons.instance);
    }

    public void handle(Block origin) {
        Consumer<Block> checker = (block) -> {
            if (block.getType() == Material.BEACON) {
                TintedBeacons.updating.add(new BlockLoc(block.getLocation()));
            }
        };

        // A beacon anywhere below the changed block may have its beam path altered, so the whole
        // column is searched down to the world's minimum height.
        for (int y = origin.getY(); y >= origin.getWorld().getMinHeight(); y--) {
            checker.accept(origin.getWorld().getBlockAt(origin.getX(), y, origin.getZ()));
        }

        // A beacon r blocks above the changed block and within r blocks sideways has that block in
        // its pyramid layer r, so these four squares are searched.
        for (int r = 1; r <= 4; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    checker.accept(origin.getRelative(dx, r, dz));
                }
            }
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent ev) {
        handle(ev.getBlock());
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent ev) {
        handle(ev.getBlock());
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent ev) {
        ev.blockList().forEach(this::handle);
    }

    @EventHandler
    public void onBlockPistonExtend(BlockPistonExtendEvent ev) {
        // Both the old positions of the moved blocks and the positions one step along the piston
        // direction are handled.
        ev.getBlocks().forEach(this::handle);
        ev.getBlocks().forEach(block -> handle(block.getRelative(ev.getDirection())));
    }

    @EventHandler
    public void onBlockPistonRetract(BlockPistonRetractEvent ev) {
        ev.getBlocks().forEach(this::handle);
        ev.getBlocks().forEach(block -> handle(block.getRelative(ev.getDirection())));
    }
}
