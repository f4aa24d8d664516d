// Stand-in for the server API's location.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Holds a world and coordinates, without Bukkit's yaw and pitch.
 */
public record Location(World getWorld, double getX, double getY, double getZ) {
    public int getBlockX() {
        return (int) Math.floor(getX);
    }

    public int getBlockY() {
        return (int) Math.floor(getY);
    }

    public int getBlockZ() {
        return (int) Math.floor(getZ);
    }

    public Block getBlock() {
        return getWorld.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }
}
