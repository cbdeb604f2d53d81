// Stand-in for the Minecraft server (Spigot 1.8.8): a player on the console, whose every change is printed as "[Name] ...".
package org.bukkit.entity;

import java.util.Set;
import java.util.TreeSet;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.ConsoleServer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public abstract class Player implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> hidden = new TreeSet<String>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    protected Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    private void show(String text) {
        ConsoleServer.show("[" + name + "] " + text);
    }

    @Override
    public void sendMessage(String message) {
        show(message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound " + sound);
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        show("game mode " + gameMode);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        show("opens " + inventory.getName());
    }

    public void closeInventory() {
        if (openInventory != null) {
            show("closes " + openInventory.getName());
        }
        openInventory = null;
    }

    public void hidePlayer(Player player) {
        if (player != this && hidden.add(player.getName())) {
            show("no longer sees " + player.getName());
        }
    }

    public void showPlayer(Player player) {
        if (hidden.remove(player.getName())) {
            show("sees " + player.getName() + " again");
        }
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getName());
    }

    /**
     * Always 0 here, whereas Spigot returns the player's experience level.
     */
    public int getLevel() {
        return 0;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Returns the feet location itself here, while Spigot raises it by the player's eye height.
     */
    public Location getEyeLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds and fires no teleport event here, unlike Spigot, where a cancelled
     * PlayerTeleportEvent makes it return false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        show("teleported to " + location);
        return true;
    }

    @Override
    public String toString() {
        return "game mode " + gameMode + " at " + location + "; " + inventory
                + (openInventory == null ? "" : "; open " + openInventory) + (hidden.isEmpty() ? "" : "; cannot see " + hidden);
    }
}
