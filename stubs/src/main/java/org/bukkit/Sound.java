// Stand-in for the Minecraft server (Spigot 1.8.8): the sounds that FFA plays.
package org.bukkit;

public enum Sound {
    SUCCESSFUL_HIT, ANVIL_BREAK, LEVEL_UP
}
