/*
 * Checks the player commands end to end: each test feeds console lines to the server and looks for
 * or rules out the lines printed to players. The ranks method gives Ann and Opal the Owner group,
 * gives Opal ffa.toggle, and gives Sam ffa.setup and ffa.save before the class runs.
 */
package tmrh.developers.ffa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

public class CommandsTest extends OnServer {
    @BeforeClass
    public static void ranks() throws Exception {
        users("Ann: {group: [Owner]}", "Opal: {group: [Owner], permissions: [ffa.toggle]}",
                "Sam: {permissions: [ffa.setup, ffa.save]}");
    }

    @Test
    public void helpListsEachPlayerOnceWithHisRank() {
        String out = run("join Ann", "join Bob", "cmd Bob /help");
        // Two players are online and neither is spectating. Ann's rank prefix and colour come from
        // her Owner group; Bob has no group and is listed plainly.
        shows(out, "[Bob] §7There are §a2§7 players online.", "[Bob] §7Online: §4Owner §4Ann§7, §7Bob§7\n", "[Bob] §7Spectators: §a0");
        // The server echoes "/help" only when onCommand returns false, so its absence shows the
        // command reported success.
        lacks(out, "[Bob] /help");
    }

    @Test
    public void invasorHidesTheSpectatorUntilHeComesBack() {
        // Cat stops seeing Dan the moment Dan starts spectating.
        shows(run("join Cat", "join Dan", "cmd Dan /invasor"), "[Cat] no longer sees Dan", "[Dan] §7You are now spectating.");
        String out = run("show Dan", "cmd Cat /help");
        // The spectator holds only the play item in slot 4, and the help count now includes him.
        shows(out, "[4] INK_SACK:10 \"§aPlay §7(Right click)\"", "[Cat] §7Spectators: §a1");
        // No nether star means the lobby kit item was cleared away.
        lacks(out, "NETHER_STAR");
        // Running /invasor a second time reverses everything: Cat sees Dan again, Dan gets the kit
        // item back in slot 0, and the count returns to 0.
        shows(run("cmd Dan /invasor", "show Dan", "cmd Cat /help"), "[Cat] sees Dan again", "[Dan] §aYou are no longer spectating.",
                "[0] NETHER_STAR", "[Cat] §7Spectators: §a0");
    }

    @Test
    public void fixSkipsSpectatorsOnlyAndWaitsThreeSeconds() {
        // Fay spectates, so the fix that follows has Eve, Gil and Fay on the server.
        run("join Eve", "join Fay", "join Gil", "cmd Fay /invasor");
        String out = run("cmd Eve /fix");
        // Fixing hides each non-spectator from Eve and then shows him again.
        shows(out, "[Eve] no longer sees Gil", "[Eve] sees Gil again", "[Eve] §aThe players around you have been fixed.");
        // Fay is never shown again, because showing her would reveal a spectator.
        lacks(out, "sees Fay again", "[Eve] /fix");
        // A second fix right after the first is refused, and it is still refused 59 ticks later.
        lacks(run("cmd Eve /fix", "tick 59", "cmd Eve /fix"), "fixed");
        // One more tick reaches 60 ticks, three seconds at 20 ticks a second, and the fix works
        // again.
        shows(run("tick 1", "cmd Eve /fix"), "[Eve] §aThe players around you have been fixed.");
    }

    @Test
    public void toggleHidesTheRankOfThoseAllowed() {
        run("join Opal", "join Ian");
        // Ian lacks ffa.toggle, so he is refused.
        shows(run("cmd Ian /toggle"), "[Ian] §cYou don't have permission to do that!");
        shows(run("cmd Opal /tokens"), "[Opal] §7Rank: §4Owner §4Opal", "[Opal] §7Points: §e0", "[Opal] §7Level: §b0");
        String out = run("cmd Opal /toggle", "cmd Opal /tokens");
        // Once the rank is hidden, /tokens shows the name in plain grey. The trailing newline
        // rules out any text after the name.
        shows(out, "[Opal] §7Your rank is now hidden.", "[Opal] §7Rank: §7Opal\n");
        lacks(out, "[Opal] /toggle");
        shows(run("cmd Opal /toggle", "cmd Opal /tokens"), "[Opal] §aYour rank is shown again.", "[Opal] §7Rank: §4Owner §4Opal");
    }

    @Test
    public void scramTurnsOnAndOff() {
        run("join Jo");
        shows(run("cmd Jo /scram"), "[Jo] §aScramble enabled.");
        // Scramble state is checked directly in Main.Scramble, keyed by player name.
        assertTrue(Main.Scramble.contains("Jo"));
        shows(run("cmd Jo /scram"), "[Jo] §7Scramble disabled.");
        assertFalse(Main.Scramble.contains("Jo"));
    }

    @Test
    public void setupStoresTheSpawnAndKitZoneThatPlayersAreSentTo() {
        run("join Kim", "join Sam");
        // Kim is an Owner but lacks ffa.setup, so the refusal also plays the anvil sound.
        shows(run("cmd Kim /setup spawn"), "[Kim] §cYou don't have permission to do that!", "[Kim] sound ANVIL_BREAK");
        // Before setup, both teleport commands report an unset location.
        shows(run("cmd Kim /spawn", "cmd Kim /kitzone"), "[Kim] §cNo spawn has been set.", "[Kim] §cNo kit zone has been set.");
        // Without an argument, /setup prints its usage line.
        shows(run("cmd Sam /setup"), "[Sam] §cUsage: /setup <spawn|kitzone>");
        // Each location is saved wherever Sam stands when he runs the command.
        shows(run("move Sam 10 70 -5", "cmd Sam /setup spawn", "move Sam 100 65 100", "cmd Sam /setup kitzone"),
                "[Sam] §aLocation §espawn §ahas been set.", "[Sam] sound LEVEL_UP");
        // The stored coordinates come from the move line, e.g. z = -5 for the spawn.
        assertEquals(-5, file("locations.yml").getDouble("locations.spawn.z"), 0);
        assertEquals("world", file("locations.yml").getString("locations.kitzone.world"));
        // Each teleport uses the saved coordinates, and /spawn also restores adventure mode and
        // the lobby items, such as the fix item in slot 8.
        shows(run("cmd Kim /kitzone", "cmd Kim /spawn", "show Kim"), "[Kim] teleported to world 100.0 65.0 100.0",
                "[Kim] teleported to world 10.0 70.0 -5.0", "[Kim] game mode ADVENTURE", "[8] REDSTONE_COMPARATOR");
    }

    @Test
    public void saveIsForStaffAndWritesTheOpenFiles() {
        run("join Lee", "join Sam", "cmd Sam /setup arena");
        File locations = new File("plugins/FFA/locations.yml");
        // Deleting the file written by /setup arena lets the test see whether /save writes it
        // again.
        assertTrue(locations.delete());
        shows(run("cmd Lee /save"), "[Lee] §cYou don't have permission to do that!");
        // A refused /save must not write anything.
        assertFalse(locations.exists());
        shows(run("cmd Sam /save"), "[Sam] §aAll files have been saved.");
        // The arena location comes back from memory, proving /save writes out the configuration
        // the plug-in holds open.
        assertEquals("world", file("locations.yml").getString("locations.arena.world"));
        assertTrue(new File("plugins/FFA/coins.yml").exists());
    }
}
