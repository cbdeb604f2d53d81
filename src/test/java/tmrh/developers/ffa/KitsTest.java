/*
 * Checks the kit menu: the helper choose joins a player, opens /kit, clicks one slot and prints
 * his inventory. Gus, Dee, Emmy and Olga are given the Gold, Diamond, Emerald and Owner groups
 * before the class runs.
 */
package tmrh.developers.ffa;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class KitsTest extends OnServer {
    @BeforeClass
    public static void ranks() throws Exception {
        users("Gus: {group: [Gold]}", "Dee: {group: [Diamond]}", "Emmy: {group: [Emerald]}", "Olga: {group: [Owner]}");
    }

    private static String choose(String player, int slot) {
        // Each call joins the player again. For a player already online, the join line only prints
        // a note, so the same player can choose several times.
        return run("join " + player, "cmd " + player + " /kit", "click " + player + " " + slot, "show " + player);
    }

    @Test
    public void theIronKitIsEveryonesAndClosesTheMenu() {
        // Slot 0 is empty, so the click carries an AIR item. It is cancelled, and the menu stays
        // open.
        String empty = run("join Ivan", "cmd Ivan /kit", "click Ivan 0");
        shows(empty, "[Ivan] opens §8Kits", "[Ivan] InventoryClickEvent cancelled");
        // A negative slot stands for a click outside the menu and carries no item at all.
        String outside = run("click Ivan -999");
        shows(outside, "[Ivan] InventoryClickEvent cancelled");
        // "Could not pass" would mean the listener threw; neither empty click may close the menu.
        lacks(empty + outside, "Could not pass", "closes");
        String out = run("click Ivan 1", "show Ivan");
        // Picking slot 1 closes the menu, confirms the choice with a sound, and fills the hotbar
        // and armour with unbreakable iron-tier items.
        shows(out, "[Ivan] closes §8Kits", "[Ivan] §aYou chose the §7Iron Kit§a!",
                "[Ivan] sound SUCCESSFUL_HIT", "[Ivan] InventoryClickEvent cancelled",
                "[0] STONE_SWORD \"§7Iron Sword\" unbreakable [1] FISHING_ROD \"§7Iron Rod\" unbreakable",
                "[2] BOW \"§7Iron Bow\" unbreakable [8] ARROW x7", "CHAINMAIL_CHESTPLATE \"§7Iron Chestplate\" unbreakable");
        // The kit replaces the lobby items, and no menu is opened again afterwards.
        lacks(out, "NETHER_STAR", "; open ");
        // Choosing a kit takes the name back out of Main.Kit, which /kit added it to.
        assertEquals(false, Main.Kit.contains("Ivan"));
    }

    @Test
    public void rankedKitsGoOnlyToTheirGroupsAndAbove() {
        shows(choose("Gus", 3), "[Gus] §aYou chose the §6Gold Kit§a!", "[0] IRON_SWORD \"§6Gold Sword\"", "IRON_CHESTPLATE \"§6Gold Chestplate\"");
        // Nobody has no group, so he is refused the Gold kit and keeps his lobby items.
        shows(choose("Nobody", 3), "[Nobody] §cYour rank can't take the §6Gold Kit§c!", "[0] NETHER_STAR");
        shows(choose("Gus", 5), "[Gus] §cYour rank can't take the §bDiamond Kit§c!");
        shows(choose("Dee", 5), "[Dee] §aYou chose the §bDiamond Kit§a!", "[1] FISHING_ROD \"§bDiamond Rod\"", "DIAMOND_BOOTS \"§bDiamond Boots\"");
        shows(choose("Dee", 7), "[Dee] §cYour rank can't take the §aEmerald Kit§c!");
        shows(choose("Emmy", 7), "[Emmy] §aYou chose the §aEmerald Kit§a!", "DIAMOND_HELMET \"§aEmerald Helmet\"", "ARROW x9");
        // Owner ranks above Emerald, so Olga may take the top kit.
        shows(choose("Olga", 7), "[Olga] §aYou chose the §aEmerald Kit§a!");
    }
}
