// Stand-in for the Minecraft server (Spigot 1.8.8): a titled row of item slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final String name;
    private final ItemStack[] items;

    /**
     * Takes any size, unlike Spigot's createInventory, which rejects sizes that are not a multiple
     * of 9.
     */
    public Inventory(String name, int size) {
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name + ":");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append(" [").append(slot).append("] ").append(items[slot]);
            }
        }
        return text.toString();
    }
}
