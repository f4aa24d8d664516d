// Stand-in for the server API's plug-in base, its config kept in memory.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    /**
     * Null until reloadConfig runs, whereas the server's getConfig loads the config on first use.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(new HashMap<>(Bukkit.getServer().savedConfig));
    }

    public void saveConfig() {
        Bukkit.getServer().savedConfig = new HashMap<>(config.values());
    }
}
