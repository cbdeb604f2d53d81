// Stand-in for the Minecraft server (Spigot 1.8.8): one player hits another.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    private final Player damager;

    public EntityDamageByEntityEvent(Player damager, Player victim) {
        super(victim);
        this.damager = damager;
    }

    public Player getEntity() {
        return getPlayer();
    }

    /**
     * Typed Player here; Spigot returns any Entity.
     */
    public Player getDamager() {
        return damager;
    }
}
