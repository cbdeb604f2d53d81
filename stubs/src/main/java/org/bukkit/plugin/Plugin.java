// Stand-in for the Minecraft server (Spigot 1.8.8): a loaded plug-in.
package org.bukkit.plugin;

/**
 * Only onEnable here; Bukkit's Plugin declares many more methods.
 */
public interface Plugin {
    void onEnable();
}
