package dev.huey.tintedBeacons.records;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

// A block's position, keeping its world by name so that it can be read while that world is not loaded.
public record BlockLoc(String world, int x, int y, int z) implements ConfigurationSerializable {
    public BlockLoc(Location loc) {
        this(loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
    }

    public static BlockLoc deserialize(Map<String, Object> map) {
        return new BlockLoc((String) map.get("world"), (int) map.get("x"), (int) map.get("y"), (int) map.get("z"));
    }

    @Override
    public Map<String, Object> serialize() {
        return Map.of("world", world, "x", x, "y", y, "z", z);
    }

    public boolean isSafe() {
        return Bukkit.getWorld(world) != null;
    }

    public Location get() {
        return new Location(Bukkit.getWorld(world), x, y, z);
    }
}
