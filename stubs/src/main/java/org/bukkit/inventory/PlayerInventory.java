// Stand-in for the Minecraft server (Spigot 1.8.8): a player's 36 slots and his armour.
package org.bukkit.inventory;

/**
 * Armour here has setters only, while Spigot can also read it back.
 */
public class PlayerInventory extends Inventory {
    private ItemStack helmet, chestplate, leggings, boots;

    public PlayerInventory() {
        super("inventory", 36);
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }

    public void setLeggings(ItemStack leggings) {
        this.leggings = leggings;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }

    @Override
    public String toString() {
        return super.toString() + "; armour: " + helmet + ", " + chestplate + ", " + leggings + ", " + boots;
    }
}
