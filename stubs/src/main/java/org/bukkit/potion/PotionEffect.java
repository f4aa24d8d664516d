// Stand-in for the server API's potion effect, named by its type.
package org.bukkit.potion;

public record PotionEffect(String type) {
}
