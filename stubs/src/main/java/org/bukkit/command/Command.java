// Stand-in for the Minecraft server (Spigot 1.8.8): a command under its name in plugin.yml.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
