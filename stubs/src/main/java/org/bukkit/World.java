// Stand-in for a game world: the blocks set in it, all others air.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Beacon;
import org.bukkit.block.Block;

public class World {
    public final Map<Block, Material> types = new HashMap<>();
    public final Map<Block, Beacon> states = new HashMap<>();
    final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Fixed at -64 for every world, whereas the server gives each world its own minimum height.
     */
    public int getMinHeight() {
        return -64;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public int getHighestBlockYAt(Location location) {
        int y = 319;
        while (y > getMinHeight() && getBlockAt(location.getBlockX(), y, location.getBlockZ()).getType() == Material.AIR) {
            y--;
        }
        return y;
    }
}
