/*
 * Handles a "fix" command that refreshes how the sender and each other online player see each
 * other. The sender hides and re-shows each non-spectating player, and that player does the same
 * for the sender. A name-keyed `Cooldown` list stops the same player from repeating the command
 * until a scheduled task, 60 ticks later, removes their name. The static block builds `constants`,
 * then `messages`, which depends on it, then the `Cooldown` list. `onCommand` ignores non-player
 * senders, checks the command name and the cooldown, and then calls `fix`.
 */
package tmrh.developers.ffa.commands;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import tmrh.developers.ffa.Main;

public class FixCMD implements CommandExecutor, Listener {
    /**
     * Holds player names, not `Player` objects, so the cooldown is tied to the name and is cleared
     * by name in the delayed task. The field stays null until the static block assigns it.
     */
    public static ArrayList<String> Cooldown;
	private static String[] messages;
	/**
	 * Takes the `cond ? 1 : 0` form used elsewhere and returns true only for 0.
	 */
	private static boolean isZero(int _init1) {
		return _init1 == 0;
	}
	private static int[] constants;
	private static boolean isLess(int _init1, int limit1) {
		return _init1 < limit1;
	}
	// Base64-decodes the message, then XORs it with the repeating key
	private static String decodeBase64Xor(String message, String key) {
      try {
          message = new String(Base64.getDecoder().decode(message.getBytes("UTF-8")), "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
          e.printStackTrace();
      }
      final StringBuilder result = new StringBuilder();
      final char[] keys = key.toCharArray();
      int intit = 0;
      for (char c : message.toCharArray()) {
          result.append((char)(c ^ keys[intit % keys.length]));
          ++intit;
      }
      return String.valueOf(result);
  }
	// index table used for the message array and key length
	private static void initConstants() {
		// Values, traced: [0] = 0; [1] = 1; [2] = 2; [3] = 3 - 3 + 3 = 3; [4] = 0x6E ^ 0x66 = 8.
		constants = new int[5];
		constants[0] = "".length();
		constants[1] = "".length() + 0 + 1 - 0 + 0;
		constants[2] = "".length() + 2;
		constants[3] = "".length() + 3 - 3 + 3;
		constants[4] = 0x6E ^ 0x66;
	}
	private static String decryptBlowfish(String inputString, String encryptionKey) {
        try
        {
            MessageDigest message_digest = MessageDigest
                    .getInstance("");
            final byte[] digestOfPassword = message_digest.digest(encryptionKey.getBytes("UTF-8"));
            final SecretKey secretKey = new SecretKeySpec(digestOfPassword, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            final byte[] dataBytes = inputString.getBytes("UTF-8");
            final byte[] plainTextBytes = Base64.getDecoder().decode(dataBytes);
            final byte[] cipherText = cipher.doFinal(plainTextBytes);
            return new String(cipherText, "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
        
    }
	static {
		// `initMessages` sizes and indexes its array with `constants`, so `initConstants` has to
		// run first.
		FixCMD.initConstants();
		FixCMD.initMessages();
		FixCMD.Cooldown = new ArrayList<String>();
	}
	private static String decryptDes(String inputString, String encryptionKey) {
        try
        {
            MessageDigest message_digest = MessageDigest
                    .getInstance("");
            final byte[] digestOfPassword = message_digest.digest(encryptionKey.getBytes("UTF-8"));
            final byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[4]);
            final SecretKey secretKey = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            final byte[] dataBytes = inputString.getBytes("UTF-8");
            final byte[] plainTextBytes = Base64.getDecoder().decode(dataBytes);
            final byte[] cipherText = cipher.doFinal(plainTextBytes);
            return new String(cipherText, "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
        
    }
	private static void initMessages() {
		// `constants[3]` is 3, so the array has slots 0–2: the command name, the success line and
		// the unknown-command line.
		messages = new String[constants[3]];
		// This is compared against the command's registered name in `onCommand`; it is not a
		// permission node.
		messages[constants[0]] = "fix";
		messages[constants[1]] = "§aThe players around you have been fixed.";
		messages[constants[2]] = "§cUnknown command.";
	}
	/**
	 * For each online player, the sender `p` and that player each hide the other and then show
	 * them again. Hiding and re-showing makes the client drop the other player and receive them
	 * anew. The loop does not skip `p` itself unless `p` is spectating.
	 */
	public static void fix(Player p)  {
            for (final Player ps : Bukkit.getOnlinePlayers()) {
                // `Main.Spectate` is checked by name, so spectators are left as they are and are
                // neither hidden nor shown.
                if (isNonZero(Main.Spectate.contains(ps.getName())?1:0)) {
                    continue;
                }
                p.hidePlayer(ps);
                ps.hidePlayer(p);
                p.showPlayer(ps);
                ps.showPlayer(p);
            }
        }
	private static boolean isNonZero(int n) {
		return n != 0;
	}
	@Override
        public boolean onCommand(final CommandSender sender, final Command commando, final String s, final String[] args) {
            // Non-player senders skip every branch and still get a true return, with no message.
            if (isNonZero(sender instanceof Player?1:0)) {
                final Player player = (Player)sender;
                if (isNonZero(commando.getName().equalsIgnoreCase(messages[constants[0]])?1:0)) {
                    // While the name is still listed, the command returns at once, with no message
                    // and no fix.
                    if (isNonZero(FixCMD.Cooldown.contains(player.getName())?1:0)) {
                        return constants[1]>0;
                    }
                    // The name is added before `fix` runs, so the cooldown is in place even if
                    // `fix` throws.
                    FixCMD.Cooldown.add(player.getName());
                    fix(player);
                    player.sendMessage(messages[constants[1]]);
                    // After 60 ticks, which is three seconds at Bukkit's 20 ticks per second, the
                    // task runs on the main thread and removes the name, ending the cooldown.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
                        @Override
                        public void run() {
                            FixCMD.Cooldown.remove(player.getName());
                        }
                    }, 60L);
                }
                else {
                    player.sendMessage(messages[constants[2]]);
                }
            }
            // `constants[1]` is 1, so `onCommand` returns true on every path.
            return constants[1]>0;
        }
}
