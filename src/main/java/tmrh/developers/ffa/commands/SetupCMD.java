/*
 * Lets a player who has the PermissionsEx node ffa.setup hand the first argument and himself to
 * LocationMgr.setLoc, then confirms with the name and a level-up sound; with no argument he gets a
 * usage hint, and without the node a refusal.
 */
package tmrh.developers.ffa.commands;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;
import tmrh.developers.ffa.utils.LocationMgr;

public class SetupCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player p = (Player) sender;
		PermissionUser user = PermissionsEx.getUser(p);
		if (user.has("ffa.setup")) {
			if (args.length == 0) {
				p.sendMessage("§cUsage: /setup <spawn|kitzone>");
				return true;
			}
			// Any name passes unchecked, not only spawn or kitzone: /setup arena sends arena, and
			// any further arguments are ignored.
			LocationMgr.setLoc(args[0], p);
			p.sendMessage("§aLocation §e" + args[0] + " §ahas been set.");
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 3);
		} else {
			p.sendMessage("§cYou don't have permission to do that!");
			p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 3);
		}
		return true;
	}
}
