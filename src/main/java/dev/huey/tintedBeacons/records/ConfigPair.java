/*
 * Holds a fixed pair of values that a config can store as a map under the keys left and right, and
 * rebuild from such a map.
 */
package dev.huey.tintedBeacons.records;

import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class ConfigPair<L, R> implements ConfigurationSerializable {
    public final L left;
    public final R right;

    public ConfigPair(L left, R right) {
        this.left = left;
        this.right = right;
    }

    @SuppressWarnings("unchecked")
    public static <L, R> ConfigPair<L, R> deserialize(Map<String, Object> map) {
        return new ConfigPair<>((L) map.get("left"), (R) map.get("right"));
    }

    @Override
    public Map<String, Object> serialize() {
        // Map.of rejects nulls, so serializing a pair with a null side throws
        // NullPointerException.
        return Map.of("left", left, "right", right);
    }
}
