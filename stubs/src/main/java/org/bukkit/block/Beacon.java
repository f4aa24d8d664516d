// Stand-in for the server API's beacon state: the powers the host set on it.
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
