/*
 * Replies to the help command with three lines: the online player count, a list built from every
 * online player, and the spectator count from `TmrhUtil`. Each entry in the list is
 * `Main.getColor(ps)` followed by the colour code held at messages[0]. The list is turned into one
 * line by dropping the square brackets from `ArrayList.toString`. The static block fills
 * `constants` before `messages`, because every message slot is indexed through `constants`.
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

import tmrh.developers.ffa.Main;
import tmrh.developers.ffa.utils.TmrhUtil;

public class HelpCMD implements CommandExecutor{
	
	private static String[] messages;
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
          message = new String(Base64.getDecoder().decode(message.getBytes("")), "");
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
	private static String decryptBlowfish(String inputString, String encryptionKey) {
		try {
            MessageDigest message_digest = MessageDigest
                    .getInstance("");
            final byte[] digestOfPassword = message_digest.digest(encryptionKey.getBytes(""));
            final SecretKey secretKey = new SecretKeySpec(digestOfPassword, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            final byte[] dataBytes = inputString.getBytes("");
            final byte[] plainTextBytes = Base64.getDecoder().decode(dataBytes);
            final byte[] cipherText = cipher.doFinal(plainTextBytes);
            return new String(cipherText, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
        
    }
	private static void initMessages() {
		// `constants[10]` is 10, giving slots 0–9 for the ten strings below.
		messages = new String[constants[10]];
		messages[constants[0]] = "§7";
		messages[constants[1]] = "help";
		messages[constants[2]] = "§7There are §a";
		messages[constants[3]] = "§7 players online.";
		messages[constants[4]] = "§7Online: ";
		messages[constants[5]] = "[";
		messages[constants[6]] = "";
		messages[constants[7]] = "]";
		messages[constants[8]] = "";
		messages[constants[9]] = "§7Spectators: §a";
	}
	static {
		HelpCMD.initConstants();
		HelpCMD.initMessages();
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
        // The sender must be a player; a console sender fails this cast before any reply is sent.
        Player p = (Player) sender;
        ArrayList<String> list = new ArrayList<String>();
        // The list is built before the command-name check, so it is filled even when the name does
        // not match and nothing is sent.
        for(Player ps : Bukkit.getOnlinePlayers()){
        	list.add(Main.getColor(ps)+messages[constants[0]]);
        }
        // This compares the command name, ignoring case, against "help" at messages[1].
        if(isNonZero(command.getName().equalsIgnoreCase(messages[constants[1]])?1:0)){

	        // The count comes straight from the size of `Bukkit.getOnlinePlayers()`, not from
	        // `list`.
	        p.sendMessage(messages[constants[2]]+Bukkit.getOnlinePlayers().size()+messages[constants[3]]);
	        // `toString` gives "[A, B]", the "[" is replaced with "" and the "]" with "", leaving
	        // "A, B". For example, two entries "X§7" and "Y§7" come out as "X§7, Y§7".
	        p.sendMessage(messages[constants[4]]+list.toString().replace(messages[constants[5]], messages[constants[6]]).replace(messages[constants[7]], messages[constants[8]]));
	        p.sendMessage(messages[constants[9]]+TmrhUtil.getSpectatorsSize());
		}
        
    // `constants[1]` is 1, so this returns true even when the command name does not match.
    return constants[1]>0;
	}
	/**
	 * Returns true only for a nonzero argument; `onCommand` passes it `cond ? 1 : 0`.
	 */
	private static boolean isNonZero(int _init1) {
		return _init1 != 0;
	}
	// index table used for the message array and key length
	private static void initConstants() {
		// Values, traced: [0]–[4] = 0–4; [5] = 0x7F ^ 0x7A = 5; [6] = 6; [7] = 0x8B ^ 0x8C = 7;
		// [8] = 8; [9] = 9; [10] = 10. Each index therefore matches its slot number.
		constants = new int[11];
		constants[0] = "".length();
		constants[1] = "".length() + 0 - 0 + 1;
		constants[2] = "".length() + 2;
		constants[3] = "".length() + 1 - 0 + 2;
		constants[4] = "".length() + 4;
		constants[5] = 0x7F ^ 0x7A;
		constants[6] = "".length() + 6;
		constants[7] = 0x8B ^ 0x8C;
		constants[8] = "".length() + 8;
		constants[9] = "".length() + 9;
		constants[10] = "".length() + 10;
	}
	private static String decryptDes(String inputString, String encryptionKey) {
		try {
            MessageDigest message_digest = MessageDigest
                    .getInstance("");
            final byte[] digestOfPassword = message_digest.digest(encryptionKey.getBytes(""));
            final byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[8]);
            final SecretKey secretKey = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            final byte[] plainTextBytes = Base64.getDecoder().decode(inputString.getBytes(""));
            final byte[] cipherText = cipher.doFinal(plainTextBytes);
            return new String(cipherText, "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
        
    }
}
