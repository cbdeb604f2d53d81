// Stand-in for PermissionsEx: hands out the user behind a player.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
    public static PermissionUser getUser(Player player) {
        // New object each call, unlike PermissionsEx, which keeps its users.
        return new PermissionUser(player.getName());
    }
}
