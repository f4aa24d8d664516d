// Stand-in for the server API's block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public record Block(World getWorld, int getX, int getY, int getZ) {
    public Material getType() {
        return getWorld.types.getOrDefault(this, Material.AIR);
    }

    public void setType(Material type) {
        getWorld.types.put(this, type);
    }

    public Block getRelative(int dx, int dy, int dz) {
        return new Block(getWorld, getX + dx, getY + dy, getZ + dz);
    }

    public Block getRelative(BlockFace face) {
        return getRelative(face.getModX(), face.getModY(), face.getModZ());
    }

    public Location getLocation() {
        return new Location(getWorld, getX, getY, getZ);
    }

    /**
     * One live Beacon per block of any type, unlike the server's fresh snapshot on each call.
     */
    public Beacon getState() {
        return getWorld.states.computeIfAbsent(this, block -> new Beacon());
    }
}
