// Stand-in for the Minecraft server (Spigot 1.8.8): the materials that FFA uses, with their 1.8 ids.
package org.bukkit;

public enum Material {
    AIR(0), GOLD_BLOCK(41), IRON_BLOCK(42), DIAMOND_BLOCK(57), EMERALD_BLOCK(133),
    BOW(261), ARROW(262), IRON_SWORD(267), STONE_SWORD(272), FEATHER(288),
    CHAINMAIL_CHESTPLATE(303), IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
    DIAMOND_HELMET(310), DIAMOND_BOOTS(313), FISHING_ROD(346), INK_SACK(351), NETHER_STAR(399), REDSTONE_COMPARATOR(404);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /**
     * Ids outside this short list give null here, where Spigot would return the matching material.
     */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
