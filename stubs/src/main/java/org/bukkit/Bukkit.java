// Stand-in for the Minecraft server (Spigot 1.8.8): the server's state behind the static calls that FFA makes.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    public static final Map<String, Player> players = new LinkedHashMap<String, Player>();
    public static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    public static final Map<String, World> worlds = new HashMap<String, World>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    private Bukkit() {
    }

    /**
     * The owner is ignored and any size is accepted here, unlike Spigot, which requires a chest
     * size that is a multiple of 9.
     */
    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(title, size);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }
}
