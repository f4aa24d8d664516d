/*
 * Runs onTick every server tick from enable onward, draining the recheck queue each tick and
 * refreshing beacon effects every updateRate ticks.
 */
package dev.huey.tintedBeacons.managers;

import dev.huey.tintedBeacons.TintedBeacons;

import org.bukkit.scheduler.BukkitRunnable;

public class TicksManager {
    class TicksRunnable extends BukkitRunnable {
        @Override
        public void run() {
            onTick();
        }
    }

    static final int updateRate = 80;
    TicksRunnable ticksRunnable;

    public TicksManager() {
        ticksRunnable = new TicksRunnable();
        ticksRunnable.runTaskTimer(TintedBeacons.instance, 0, 1);
    }

    int count = 0;

    public void onTick() {
        count++;

        // The queue is cleared after the pass, so each queued entry is checked once and then
        // dropped.
        TintedBeacons.updating.forEach(TintedBeacons::checkBeacon);
        TintedBeacons.updating.clear();

        // With a rate of 80, effects are applied on ticks 80, 160 and so on, about every four
        // seconds at 20 ticks per second.
        if (count % updateRate != 0) {
            return;
        }

        TintedBeacons.beacons.forEach(TintedBeacons::applyEffects);
    }
}
