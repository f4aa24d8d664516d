// Stand-in for the server API: static access to the running stand-in server.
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
