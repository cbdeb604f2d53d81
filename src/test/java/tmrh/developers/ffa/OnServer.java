/*
 * Base for the plug-in tests. Each test class wipes the plugins folder and loads the compiled
 * plug-in once, and each test starts with nobody online. The helpers write PermissionsEx users,
 * run console lines and collect what they print, read saved YAML files, and assert on substrings
 * of the output.
 */
package tmrh.developers.ffa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.ConsoleServer;
import org.junit.Before;
import org.junit.BeforeClass;

// The plug-in from target/classes in the stand-in server, in a fresh server folder for each test class
public abstract class OnServer {
    @BeforeClass
    public static void start() throws Exception {
        File plugins = new File("plugins");
        if (plugins.exists()) {
            // Paths are deleted in reverse order so files go before their folders, because
            // File.delete fails on a folder that is not empty.
            Files.walk(plugins.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
        ConsoleServer.load(new File("../classes"));
    }

    @Before
    public void everyoneQuits() {
        // The names are copied first, because each quit line removes its player from
        // Bukkit.players while the loop is running.
        for (String name : new ArrayList<String>(Bukkit.players.keySet())) {
            ConsoleServer.run("quit " + name);
        }
    }

    // Writes the PermissionsEx users, e.g. "Ann: {group: [Owner], permissions: [ffa.build]}"
    protected static void users(String... users) throws IOException {
        File file = new File("plugins/PermissionsEx/permissions.yml");
        file.getParentFile().mkdirs();
        // Each user becomes one line indented under "users:". For example, users("Ann: {group:
        // [Owner]}") writes "users:\n  Ann: {group: [Owner]}\n".
        Files.write(file.toPath(), ("users:\n  " + String.join("\n  ", users) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    protected static String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            // Every printed line ends with a newline, so a test can match a line's end, as in
            // "Rank: §7Opal\n".
            out.append(String.join("\n", ConsoleServer.run(line))).append('\n');
        }
        return out.toString();
    }

    protected static FileConfiguration file(String name) {
        // The file is read from disk on every call, so it shows what the plug-in last saved, not
        // what it holds in memory.
        return YamlConfiguration.loadConfiguration(new File("plugins/FFA", name));
    }

    protected static void shows(String out, String... lines) {
        for (String line : lines) {
            // Checks a substring, not a whole line, so a partial line such as a slot and its item
            // type is enough.
            assertTrue("expected " + line + " in\n" + out, out.contains(line));
        }
    }

    protected static void lacks(String out, String... lines) {
        for (String line : lines) {
            assertFalse("unexpected " + line + " in\n" + out, out.contains(line));
        }
    }
}
