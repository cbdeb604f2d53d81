/*
 * Toggles a per-player build flag when a player runs the command. The static block first fills the
 * `constants` index table and then the `messages` array, which is sized and indexed by that table,
 * so that order must hold. `onCommand` checks the sender's PermissionsEx permission, whose node is
 * stored at messages[0]. With the permission, it adds the player to the public static `allowed`
 * list or removes them from it, then sends the matching message and a sound. Without it, the
 * player gets a denial message.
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

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class BuildCMD implements CommandExecutor {
	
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
    
    

	/**
	 * Public static list of players whose build flag is on; it holds `Player` objects, so
	 * `contains` and `remove` match by the `Player`'s equality and not by name.
	 */
	public static ArrayList<Player> allowed = new ArrayList<Player>();
	private static String[] messages;
	private static int[] constants;
	private static boolean isLess(int _init1, int limit1) {
		return _init1 < limit1;
	}

	private static String decryptDes(String inputString, String encryptionKey) {
        try
        {
            MessageDigest message_digest = MessageDigest
                    .getInstance("");
            final byte[] digestOfPassword = message_digest.digest(encryptionKey.getBytes("UTF-8"));
            final byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[5]);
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
	/**
	 * Each boolean test in `onCommand` is passed in as `cond ? 1 : 0`, so true becomes 1 and
	 * returns true, and false becomes 0 and returns false.
	 */
	private static boolean isNonZero(int n) {
		return n != 0;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The sender must be a player; any other sender fails this cast with a ClassCastException
		// before the permission check runs.
		Player p = (Player) sender;
		PermissionUser user = PermissionsEx.getUser(p);
		// `constants[0]` is 0, so this checks the "ffa.build" node held at messages[0].
		if(isNonZero(user.has(messages[constants[0]])?1:0)){
			// A second run by the same player takes this branch and turns the flag back off, so
			// the command acts as a toggle.
			if(isNonZero(allowed.contains(p)?1:0)){
				allowed.remove(p);
				p.sendMessage(messages[constants[1]]);
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1, 1);
			}else{
				allowed.add(p);
				p.sendMessage(messages[constants[2]]);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 3);
			}
		}else{
			// Denied players are never added to or removed from `allowed`, so their current state
			// stays as it was.
			p.sendMessage(messages[constants[3]]);
			p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 3, 3);
		}
		
		// `constants[1]` is 1, so this returns true on every path, and Bukkit never prints the
		// command's usage text.
		return (constants[1]>0);
	}
	private static void initMessages() {
		// `constants[4]` is 4, giving slots 0–3, one for the permission node and three for the
		// chat lines below.
		messages = new String[constants[4]];
		messages[constants[0]] = "ffa.build";
		messages[constants[1]] = "§cBuild mode disabled.";
		messages[constants[2]] = "§aBuild mode enabled.";
		messages[constants[3]] = "§cYou don't have permission to do that!";
	}

	// index table used for the message array and key length
	private static void initConstants() {
		// Values, traced: [0] = 0x42 & ~0x42 = 0; [1] = 1; [2] = 2; [3] = 3; [4] = 0x54 ^ 0x50 =
		// 4; [5] = 0xD4 ^ 0xDC = 8.
		constants = new int[6];
		constants[0] = (0x61 ^ 0x23) & ~(0x43 ^ 0x1);
		constants[1] = "".length() + 2 - 1 + 0;
		constants[2] = "".length() + 2;
		constants[3] = "".length() + 3;
		constants[4] = 0x54 ^ 0x50;
		constants[5] = 0xD4 ^ 0xDC;
	}
	static {
		// This must run before `initMessages`, which reads `constants` both for the array size and
		// for each index.
		BuildCMD.initConstants();
		BuildCMD.initMessages();
        // This replaces the list created at the field declaration; because it runs during class
        // initialisation, no player has been added yet, so nothing is lost.
        allowed = new ArrayList<Player>();
	}
}
