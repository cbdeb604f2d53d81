/*
 * Switches a player between spectating and playing, for the /invasor command and for the lobby's
 * spectate and play items. A spectator is marked by his name in Main.Spectate. Entering adds the
 * name, hides him from every other online player, registers him with TmrhUtil.addFFAPlayer(p,
 * false) and leaves only the play item. Leaving reverses each of these steps and then hands him to
 * SpawnCMD.lobby.
 */
package tmrh.developers.ffa.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tmrh.developers.ffa.Main;
import tmrh.developers.ffa.utils.Items;
import tmrh.developers.ffa.utils.TmrhUtil;

public class InvasorCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player p = (Player) sender;
		spectate(p);
		return true;
	}

	// Turns spectating on or off; the lobby items call it too
	public static void spectate(Player p) {
		// The set's membership decides the direction, so calling this twice returns the player to
		// where he started.
		if (Main.Spectate.contains(p.getName())) {
			Main.Spectate.remove(p.getName());
			TmrhUtil.addFFAPlayer(p, true);
			for (Player ps : Bukkit.getOnlinePlayers()) {
				ps.showPlayer(p);
			}
			// Called after showPlayer, so lobby's inventory reset replaces the play item with the
			// three lobby items.
			SpawnCMD.lobby(p);
			p.sendMessage("§aYou are no longer spectating.");
		} else {
			Main.Spectate.add(p.getName());
			TmrhUtil.addFFAPlayer(p, false);
			for (Player ps : Bukkit.getOnlinePlayers()) {
				if (ps != p) {
					ps.hidePlayer(p);
				}
			}
			// Clearing removes any kit or lobby items, so the play item in slot 4 is the only
			// thing left. Protect.onInteract maps that item back to spectate.
			p.getInventory().clear();
			p.getInventory().setItem(4, Items.play());
			p.sendMessage("§7You are now spectating.");
		}
	}
}
