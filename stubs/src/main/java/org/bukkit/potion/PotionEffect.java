// Stand-in for the server API's potion effect.
package org.bukkit.potion;

public record PotionEffect(String type) {
}
