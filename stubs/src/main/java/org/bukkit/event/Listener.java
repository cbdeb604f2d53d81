// Stand-in for the Minecraft server (Spigot 1.8.8): a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
