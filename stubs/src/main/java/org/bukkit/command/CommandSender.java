// Stand-in for the Minecraft server (Spigot 1.8.8): whoever types a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
