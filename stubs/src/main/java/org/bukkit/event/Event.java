// Stand-in for the Minecraft server (Spigot 1.8.8): an event about one player, which a listener may cancel.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
    private final Player player;
    /**
     * Unlike Bukkit, every event here can be cancelled; there only Cancellable events carry this
     * flag.
     */
    private boolean cancelled;

    protected Event(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
