// Stand-in for the server API's block types.
package org.bukkit;

public enum Material {
    AIR, TINTED_GLASS, BEACON, STONE, BEDROCK, IRON_BLOCK, GOLD_BLOCK;

    public boolean isOccluding() {
        return this != AIR && this != TINTED_GLASS && this != BEACON;
    }
}
