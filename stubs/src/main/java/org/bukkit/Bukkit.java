// Stand-in for the server API's static access to the server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static List<Player> getOnlinePlayers() {
        return server.players;
    }

    public static World getWorld(String name) {
        return server.worlds.get(name);
    }
}
