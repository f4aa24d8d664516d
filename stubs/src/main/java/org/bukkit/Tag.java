// Stand-in for the server API's tags of materials.
package org.bukkit;

public interface Tag<T> {
    Tag<Material> BEACON_BASE_BLOCKS = material -> material == Material.IRON_BLOCK || material == Material.GOLD_BLOCK;

    boolean isTagged(T item);
}
