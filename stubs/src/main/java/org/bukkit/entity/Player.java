// Stand-in for the server API's player.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.World;
import org.bukkit.potion.PotionEffect;

public record Player(World getWorld, double getX, double getY, double getZ, Map<String, PotionEffect> effects) {
    /**
     * Returns nothing, unlike Bukkit's boolean result.
     */
    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.type(), effect);
    }
}
