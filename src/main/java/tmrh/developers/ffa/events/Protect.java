/*
 * Listens to server events to guard blocks, credit kills and run the lobby items. Breaking and
 * placing are cancelled unless the player is in BuildCMD.allowed. Each player-on-player hit
 * overwrites Main.LastDamager for the victim, and a death consumes that entry to reward the
 * killer. Join hands the player to SpawnCMD.lobby, quit drops his spectator mark, and a
 * right-clicked item that equals one of the lobby items is routed to the kit menu, the fix, or
 * spectating.
 */
package tmrh.developers.ffa.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

import tmrh.developers.ffa.Main;
import tmrh.developers.ffa.commands.BuildCMD;
import tmrh.developers.ffa.commands.FixCMD;
import tmrh.developers.ffa.commands.InvasorCMD;
import tmrh.developers.ffa.commands.KitCMD;
import tmrh.developers.ffa.commands.SpawnCMD;
import tmrh.developers.ffa.sql.ShopAPI;
import tmrh.developers.ffa.sql.StatsSQL;
import tmrh.developers.ffa.utils.Bar;
import tmrh.developers.ffa.utils.Items;
import tmrh.developers.ffa.utils.TmrhUtil;

public class Protect implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		// The set holds Player objects rather than names, so only the same online player object
		// counts as allowed.
		if (!BuildCMD.allowed.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if (!BuildCMD.allowed.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			// Only the latest hitter is kept. For example, if Zed hits Vic and then Kai hits Vic,
			// a following death is credited to Kai.
			Main.LastDamager.put(((Player) e.getEntity()).getName(), (Player) e.getDamager());
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// The dead player always gets a death, even when no player hit him.
		StatsSQL.addDeaths(p.getName(), 1);
		// Removing the entry means a later death with no new hit credits nobody, rather than the
		// old attacker.
		Player killer = Main.LastDamager.remove(p.getName());
		if (killer != null) {
			StatsSQL.addKills(killer.getName(), 1);
			// One kill gives 5 points and 5 coins, so two kills give 10 of each.
			StatsSQL.addPoints(killer.getName(), 5);
			ShopAPI.addKillCoins(killer, 5);
			Bar.sendActionBar(killer, "§aYou killed §e" + p.getName() + " §a(+5 points)");
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		TmrhUtil.addFFAPlayer(e.getPlayer(), true);
		SpawnCMD.lobby(e.getPlayer());
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		TmrhUtil.removeFFAPlayer(e.getPlayer());
		// Without this, a player who quit while spectating would still be counted as a spectator
		// when he rejoins.
		Main.Spectate.remove(e.getPlayer().getName());
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack item = e.getItem();
		if (item == null) {
			return;
		}
		// The held item is compared with a newly built lobby item, so it must match that item
		// exactly to trigger anything. Items are checked in order, kit first.
		if (item.equals(Items.Kit())) {
			KitCMD.open(p);
		} else if (item.equals(Items.Fix())) {
			FixCMD.fix(p);
		} else if (item.equals(Items.Spec()) || item.equals(Items.play())) {
			InvasorCMD.spectate(p);
		}
	}
}
