// Stand-in for PermissionsEx: a user's groups and permission nodes as plugins/PermissionsEx/permissions.yml lists them.
package ru.tehkode.permissions;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class PermissionUser {
    private final String name;

    public PermissionUser(String name) {
        this.name = name;
    }

    private boolean listed(String list, String entry) {
        Object entries = YamlConfiguration.loadConfiguration(new File("plugins/PermissionsEx", "permissions.yml"))
                .get("users." + name + "." + list);
        return entries instanceof List && ((List<?>) entries).contains(entry);
    }

    /**
     * Only exact nodes listed for the user count here, while PermissionsEx also honours group
     * inheritance and wildcards.
     */
    public boolean has(String permission) {
        return listed("permissions", permission);
    }

    public boolean inGroup(String group) {
        return listed("group", group);
    }
}
