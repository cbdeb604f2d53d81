// Stand-in for the Minecraft server (Spigot 1.8.8): the game modes that FFA and the console use.
package org.bukkit;

public enum GameMode {
    SURVIVAL, ADVENTURE
}
