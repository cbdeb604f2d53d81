// Stand-in for the Minecraft server (Spigot 1.8.8): the start. Loads the plug-in named on the command line as a server
// does (plugin.yml, its commands, its main class, onEnable) in a world named "world", then plays the players' part
// from the lines typed on its console. Everything that reaches a player is printed as "[Name] ...".
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    private static final String LINES = "join NAME | quit NAME | cmd NAME /COMMAND ARGS | click NAME SLOT | use NAME SLOT"
            + " | break NAME | place NAME | hit NAME OTHER | kill NAME OTHER | move NAME X Y Z | tick N | show NAME";
    private static final List<String> output = new ArrayList<String>();

    public static void main(String[] args) throws Exception {
        load(new File(args[0]));
        show("Lines: " + LINES);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            run(line);
        }
    }

    public static void show(String line) {
        output.add(line);
        System.out.println(line);
    }

    public static void load(File plugin) throws Exception {
        Bukkit.worlds.put("world", new World("world"));
        ClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, ConsoleServer.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            Bukkit.commands.put(name.toString(), new PluginCommand(name.toString()));
        }
        // Only onEnable is called here, unlike a Bukkit server, which calls the plug-in's onLoad
        // before onEnable.
        Plugin main = (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        main.onEnable();
        show("Enabled " + description.get("name") + " " + description.get("version"));
    }

    private static <T extends Event> T call(T event) {
        return Bukkit.getPluginManager().callEvent(event);
    }

    // Runs one console line and returns what it printed.
    public static List<String> run(String line) {
        output.clear();
        String[] words = line.trim().split("\\s+");
        try {
            Player player = words.length > 1 ? Bukkit.players.get(words[1]) : null;
            if (words[0].equals("tick")) {
                Bukkit.getScheduler().tick(Long.parseLong(words[1]));
            } else if (words[0].equals("join") && player == null) {
                player = new CraftPlayer(words[1], new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0));
                Bukkit.players.put(words[1], player);
                call(new PlayerJoinEvent(player));
            } else if (player == null || words[0].equals("join")) {
                show(words.length > 1 ? words[1] + (player == null ? " is not online" : " is online already") : "Lines: " + LINES);
            } else if (words[0].equals("quit")) {
                call(new PlayerQuitEvent(player));
                Bukkit.players.remove(player.getName());
            } else if (words[0].equals("cmd")) {
                String label = words[2].replaceFirst("^/", "");
                PluginCommand command = Bukkit.getPluginCommand(label);
                if (command == null) {
                    player.sendMessage("Unknown command.");
                } else if (!command.getExecutor().onCommand(player, command, label, Arrays.copyOfRange(words, 3, words.length))) {
                    // Prints "/" plus the command name, ignoring any usage text in plugin.yml,
                    // while Bukkit sends the command's usage message with <command> replaced by
                    // the typed label.
                    player.sendMessage("/" + command.getName());
                }
            } else if (words[0].equals("click")) {
                Inventory open = player.getOpenInventory();
                if (open == null) {
                    show("[" + player.getName() + "] has no inventory open");
                } else {
                    int slot = Integer.parseInt(words[2]);
                    ItemStack item = slot < 0 ? null : open.getItem(slot);
                    call(new InventoryClickEvent(player, open, slot >= 0 && item == null ? new ItemStack(Material.AIR) : item));
                }
            } else if (words[0].equals("use")) {
                call(new PlayerInteractEvent(player, player.getInventory().getItem(Integer.parseInt(words[2]))));
            } else if (words[0].equals("break") || words[0].equals("place")) {
                Event event = call(words[0].equals("break") ? new BlockBreakEvent(player) : new BlockPlaceEvent(player));
                if (!event.isCancelled()) {
                    show("[" + player.getName() + "] " + (words[0].equals("break") ? "broke" : "placed") + " a block");
                }
            } else if (words[0].equals("hit") || words[0].equals("kill")) {
                Player victim = Bukkit.players.get(words[2]);
                if (victim == null) {
                    show(words[2] + " is not online");
                } else if (!call(new EntityDamageByEntityEvent(player, victim)).isCancelled() && words[0].equals("kill")) {
                    call(new PlayerDeathEvent(victim));
                    show("[" + victim.getName() + "] was killed by " + player.getName());
                }
            } else if (words[0].equals("move")) {
                player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), 0, 0));
            } else if (words[0].equals("show")) {
                show("[" + player.getName() + "] " + player);
            } else {
                show("Lines: " + LINES);
            }
        } catch (Exception e) {
            show("Error: " + e);
            e.printStackTrace();
        }
        return new ArrayList<String>(output);
    }
}
