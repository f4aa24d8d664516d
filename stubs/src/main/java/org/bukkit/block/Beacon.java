// Stand-in for the server API's beacon state.
package org.bukkit.block;

import org.bukkit.potion.PotionEffect;

public class Beacon {
    public PotionEffect primaryEffect;
    public PotionEffect secondaryEffect;

    public PotionEffect getPrimaryEffect() {
        return primaryEffect;
    }

    public PotionEffect getSecondaryEffect() {
        return secondaryEffect;
    }
}
