// Stand-in for the Minecraft server (Spigot 1.8.8): a player clicks a slot of the inventory open in front of him.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Inventory inventory;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player player, Inventory inventory, ItemStack currentItem) {
        super(player);
        this.inventory = inventory;
        this.currentItem = currentItem;
    }

    /**
     * Returns Player here; Spigot returns HumanEntity.
     */
    public Player getWhoClicked() {
        return getPlayer();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
