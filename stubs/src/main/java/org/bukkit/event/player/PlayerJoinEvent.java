// Stand-in for the Minecraft server (Spigot 1.8.8): a player joins.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
    public PlayerJoinEvent(Player player) {
        super(player);
    }
}
