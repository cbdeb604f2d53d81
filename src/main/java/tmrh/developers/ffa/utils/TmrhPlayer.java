/*
 * Holds one flag telling whether a player is playing; the Player itself is not kept.
 */
package tmrh.developers.ffa.utils;

import org.bukkit.entity.Player;

public class TmrhPlayer {
	private boolean Playing;
	
	public boolean checkPlayerPlaying() {
		return Playing;
	}
	
	public TmrhPlayer(Player player, boolean playing) {
		Playing = playing;
	}
}
