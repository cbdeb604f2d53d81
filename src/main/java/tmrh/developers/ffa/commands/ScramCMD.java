/*
 * Toggles the sender's name in the shared Main.Scramble collection: a name already there is
 * removed and reported as disabled, and a missing one is added and reported as enabled.
 */
package tmrh.developers.ffa.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tmrh.developers.ffa.Main;

public class ScramCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player p = (Player) sender;
		if (Main.Scramble.contains(p.getName())) {
			Main.Scramble.remove(p.getName());
			p.sendMessage("§7Scramble disabled.");
		} else {
			Main.Scramble.add(p.getName());
			p.sendMessage("§aScramble enabled.");
		}
		return true;
	}
}
