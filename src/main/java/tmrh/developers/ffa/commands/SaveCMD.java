/*
 * Lets a player who has the PermissionsEx node ffa.save write LocationMgr's configuration and
 * ShopAPI's coin data to their files, then confirms with a message and a level-up sound; without
 * the node the player gets a refusal and an anvil sound.
 */
package tmrh.developers.ffa.commands;

import java.io.IOException;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;
import tmrh.developers.ffa.sql.ShopAPI;
import tmrh.developers.ffa.utils.LocationMgr;

public class SaveCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player p = (Player) sender;
		PermissionUser user = PermissionsEx.getUser(p);
		if (user.has("ffa.save")) {
			// Both saves share one try, so an IOException from the location file skips the coin
			// save, and the success message is still sent in either case.
			try {
				LocationMgr.Config.save(LocationMgr.ConfigFile);
				ShopAPI.Coins.save(ShopAPI.Coin);
			} catch (IOException e) {
				e.printStackTrace();
			}
			p.sendMessage("§aAll files have been saved.");
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 3);
		} else {
			p.sendMessage("§cYou don't have permission to do that!");
			p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 3);
		}
		return true;
	}
}
