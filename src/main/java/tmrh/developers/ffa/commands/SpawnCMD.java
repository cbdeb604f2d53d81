/*
 * Puts a player into the lobby state: the stored "spawn" location, adventure mode, and the kit,
 * spectate and fix items in slots 0, 4 and 8. The /spawn command, joining, and leaving spectator
 * mode all reach it.
 */
package tmrh.developers.ffa.commands;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

import tmrh.developers.ffa.utils.Items;
import tmrh.developers.ffa.utils.LocationMgr;

public class SpawnCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player p = (Player) sender;
		lobby(p);
		return true;
	}

	// Sends the player to the spawn with the lobby items, as a joining player gets
	public static void lobby(Player p) {
		Location spawn = LocationMgr.getLoc("spawn");
		// A spawn with no world counts as unset. The player then stays where he is, but the game
		// mode and items below are still applied, so joining works before any setup.
		if (spawn.getWorld() == null) {
			p.sendMessage("§cNo spawn has been set.");
		} else {
			p.teleport(spawn);
		}
		p.setGameMode(GameMode.ADVENTURE);
		PlayerInventory inventory = p.getInventory();
		// Clearing first keeps any kit or play item from staying next to the lobby items.
		inventory.clear();
		inventory.setItem(0, Items.Kit());
		inventory.setItem(4, Items.Spec());
		inventory.setItem(8, Items.Fix());
	}
}
