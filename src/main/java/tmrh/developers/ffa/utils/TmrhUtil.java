/*
 * Keeps a static map from each Player to its TmrhPlayer flag, shared by all callers; adding a
 * player again replaces the earlier entry.
 */
package tmrh.developers.ffa.utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class TmrhUtil {
	public static Map<Player, TmrhPlayer> TmrhPlayers = new HashMap<Player, TmrhPlayer>();
	
	public static TmrhPlayer getFFAPlayer(Player player) {
		return TmrhPlayers.get(player);
	}
	
	public static void addFFAPlayer(Player player, boolean playing) {
		TmrhPlayer tp = new TmrhPlayer(player, playing);
		TmrhPlayers.put(player, tp);
	}
	
	public static void removeFFAPlayer(Player player) {
		TmrhPlayers.remove(player);
	}
	
	public static int getSpectatorsSize() {
		int size = 0;
		// Counts tracked players whose flag is false; with three entries and one playing, the
		// result is 2.
		for (Player player : TmrhPlayers.keySet())
			if (getFFAPlayer(player).checkPlayerPlaying() == false)
				size++;
		return size;
	}
}
