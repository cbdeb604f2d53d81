/*
 * Checks the event listener through console lines: block protection and build mode, kill credit
 * and its stats and coins, the lobby state on join, spectator cleanup on quit, and each lobby
 * item. Bea gets ffa.build before the class runs.
 */
package tmrh.developers.ffa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProtectTest extends OnServer {
    @BeforeClass
    public static void ranks() throws Exception {
        users("Bea: {permissions: [ffa.build]}");
    }

    @Test
    public void onlyPlayersInBuildModeBreakAndPlace() {
        run("join Bea", "join Cy");
        // Cy lacks ffa.build, so /build is refused and his break and place stay cancelled.
        shows(run("cmd Cy /build", "break Cy", "place Cy"), "[Cy] §cYou don't have permission to do that!",
                "[Cy] BlockBreakEvent cancelled", "[Cy] BlockPlaceEvent cancelled");
        // Holding ffa.build is not enough; blocks stay protected until build mode is turned on.
        shows(run("break Bea"), "[Bea] BlockBreakEvent cancelled");
        String out = run("cmd Bea /build", "break Bea", "place Bea");
        shows(out, "[Bea] §aBuild mode enabled.", "[Bea] broke a block", "[Bea] placed a block");
        lacks(out, "[Bea] /build");
        // A second /build turns the mode off again, so placing is cancelled once more.
        shows(run("cmd Bea /build", "place Bea"), "[Bea] §cBuild mode disabled.", "[Bea] BlockPlaceEvent cancelled");
    }

    @Test
    public void aKillCountsForTheLastPlayerWhoHit() {
        // Zed hits Vic first, but the kill line sends Kai's own hit before the death, so Kai is
        // the last damager and gets the credit.
        String out = run("join Kai", "join Vic", "join Zed", "hit Zed Vic", "kill Kai Vic");
        shows(out, "[Kai] action bar: §aYou killed §eVic §a(+5 points)");
        // Zed gets no action bar, because an earlier hit earns nothing.
        lacks(out, "[Zed] action bar");
        run("kill Kai Vic");
        FileConfiguration stats = file("stats.yml");
        // After two kills, Kai has 2 kills, 2 × 5 = 10 points and 10 coins, and Vic has 2 deaths.
        assertEquals(2, stats.getInt("Kai.kills"));
        assertEquals(10, stats.getInt("Kai.points"));
        assertEquals(2, stats.getInt("Vic.deaths"));
        // Zed neither killed nor died, so he has no stats entry at all.
        assertFalse(stats.contains("Zed"));
        assertEquals(10, file("coins.yml").getInt("Kai.coins"));
        // /tokens reads the same stats. Kai has no deaths and Vic has no kills.
        shows(run("cmd Kai /tokens", "cmd Vic /tokens"), "[Kai] §7Points: §e10", "[Kai] §7Kills: §a2", "[Kai] §7Deaths: §c0",
                "[Vic] §7Kills: §a0", "[Vic] §7Deaths: §c2");
    }

    @Test
    public void joinGivesTheLobbyAndQuitEndsSpectating() {
        // A joining player gets adventure mode and the kit, spectate and fix items in slots 0, 4
        // and 8.
        shows(run("join Joy", "show Joy"), "[Joy] game mode ADVENTURE", "[0] NETHER_STAR \"§eKits §7(Right click)\" "
                + "[4] FEATHER \"§bSpectate §7(Right click)\" [8] REDSTONE_COMPARATOR \"§cFix §7(Right click)\"");
        // Max joins after Joy starts spectating and still counts her.
        shows(run("cmd Joy /invasor", "join Max", "cmd Max /help"), "[Max] §7Spectators: §a1");
        // Quitting removes Joy from the spectator count.
        shows(run("quit Joy", "cmd Max /help"), "[Max] §7Spectators: §a0");
        assertFalse(Main.Spectate.contains("Joy"));
    }

    @Test
    public void eachLobbyItemDoesItsJob() {
        run("join Ned", "join Oz");
        shows(run("use Ned 0"), "[Ned] opens §8Kits");
        // Using the kit item both opens the menu and records the name in Main.Kit.
        assertTrue(Main.Kit.contains("Ned"));
        // The fix item in slot 8 hides Oz from Ned and shows him again.
        shows(run("use Ned 8"), "[Ned] no longer sees Oz", "[Ned] sees Oz again");
        shows(run("use Ned 4"), "[Ned] §7You are now spectating.", "[Oz] no longer sees Ned");
        // Slot 4 now holds the play item, so using it again ends spectating.
        shows(run("use Ned 4"), "[Ned] §aYou are no longer spectating.", "[Oz] sees Ned again");
    }
}
