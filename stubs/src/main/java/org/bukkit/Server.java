// Stand-in for the game server, with a short scene as its start.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class Server {
    public final Map<String, World> worlds = new HashMap<>();
    public final List<Player> players = new ArrayList<>();
    public Map<String, Object> savedConfig = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    // Each task's next tick and period
    final Map<Runnable, long[]> tasks = new HashMap<>();
    long ticks;

    public Server() {
        // Each new Server replaces the static one, whereas the server API throws once a server is
        // already set.
        Bukkit.server = this;
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Finds only public handler methods and lets their exceptions propagate, whereas the server
     * also registers private handlers and logs any exceptions they throw.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[] {ticks + delay, period});
    }

    public void tick() {
        tasks.forEach((task, due) -> {
            if (due[0] <= ticks) {
                due[0] += due[1];
                task.run();
            }
        });
        ticks++;
    }

    // Loads and enables the class that plugin.yml names as main.
    public JavaPlugin loadPlugin() throws Exception {
        String yml = new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes());
        String main = yml.replaceAll("(?s).*main: *(\\S+).*", "$1");
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        World world = new World("world");
        server.worlds.put("world", world);
        JavaPlugin plugin = server.loadPlugin();
        for (int i = 0; i < 9; i++) {
            world.getBlockAt(i / 3 - 1, 63, i % 3 - 1).setType(Material.IRON_BLOCK);
        }
        Block beacon = world.getBlockAt(0, 64, 0);
        beacon.setType(Material.BEACON);
        beacon.getState().primaryEffect = new PotionEffect("SPEED");
        Block glass = world.getBlockAt(0, 70, 0);
        glass.setType(Material.TINTED_GLASS);
        server.callEvent(new BlockPlaceEvent(glass));
        server.players.add(new Player(world, 5, 64, 5, new HashMap<>()));
        server.players.add(new Player(world, 100, 64, 0, new HashMap<>()));
        for (int i = 0; i < 80; i++) {
            server.tick();
        }
        server.players.forEach(p -> System.out.println("player at x " + p.getX() + ": " + p.effects().keySet()));
        plugin.onDisable();
    }
}
