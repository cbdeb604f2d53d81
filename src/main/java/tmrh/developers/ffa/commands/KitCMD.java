package tmrh.developers.ffa.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tmrh.developers.ffa.Main;

public class KitCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player p = (Player) sender;
		open(p);
		return true;
	}

	// Opens the kit menu; the lobby's kit item calls it too
	public static void open(Player p) {
		p.openInventory(Main.Kits);
		Main.Kit.add(p.getName());
	}
}
