// Stand-in for the Minecraft server (Spigot 1.8.8): an item's display name and Spigot's unbreakable flag.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class ItemMeta implements Cloneable {
    private String displayName;
    private boolean unbreakable;

    public class Spigot {
        public void setUnbreakable(boolean unbreakable) {
            ItemMeta.this.unbreakable = unbreakable;
        }
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Compares only the display name and the unbreakable flag here, whereas Spigot also compares
     * lore, enchantments and other properties.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName)
                && unbreakable == ((ItemMeta) other).unbreakable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, unbreakable);
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : " \"" + displayName + "\"") + (unbreakable ? " unbreakable" : "");
    }
}
