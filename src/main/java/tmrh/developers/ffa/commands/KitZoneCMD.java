/*
 * Teleports the player to the location LocationMgr returns for kitzone; a location without a world
 * counts as unset, and the player gets an error message instead.
 */
package tmrh.developers.ffa.commands;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tmrh.developers.ffa.utils.LocationMgr;

public class KitZoneCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Only players may run this, since the cast throws ClassCastException for any other
		// sender, such as the console.
		Player p = (Player) sender;
		Location kitzone = LocationMgr.getLoc("kitzone");
		if (kitzone.getWorld() == null) {
			p.sendMessage("§cNo kit zone has been set.");
		} else {
			p.teleport(kitzone);
		}
		return true;
	}
}
