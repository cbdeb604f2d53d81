/*
 * Checks the plug-in's start: each command in plugin.yml has the expected executor class, and a
 * player who has just joined can use /fix without an error.
 */
package tmrh.developers.ffa;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.junit.Test;

public class StartTest extends OnServer {
    @Test
    public void everyCommandRegistersUnderItsName() {
        String[][] commands = {{"fix", "FixCMD"}, {"help", "HelpCMD"}, {"scram", "ScramCMD"}, {"save", "SaveCMD"},
                {"invasor", "InvasorCMD"}, {"build", "BuildCMD"}, {"setup", "SetupCMD"}, {"kit", "KitCMD"},
                {"tokens", "TokensCMD"}, {"toggle", "ToggleCMD"}, {"spawn", "SpawnCMD"}, {"kitzone", "KitZoneCMD"}};
        for (String[] command : commands) {
            // Compares simple class names, so a missing command fails here with a
            // NullPointerException rather than an assertion message.
            assertEquals(command[1], Bukkit.getPluginCommand(command[0]).getExecutor().getClass().getSimpleName());
        }
    }

    @Test
    public void aJoiningPlayerCanFix() {
        String out = run("join Steve", "cmd Steve /fix");
        // The first fix after joining succeeds, so there is no cooldown before a player's first
        // use.
        shows(out, "[Steve] §aThe players around you have been fixed.");
        lacks(out, "Error", "Could not pass");
    }
}
