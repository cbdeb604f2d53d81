/*
 * Builds four named items (kits, fix, spectate and play), each a new ItemStack whose display name
 * comes from a shared string table. A static initializer fills the index table constants first and
 * then the names, because every lookup goes through constants. The two decrypt helpers read only
 * that table.
 */
package tmrh.developers.ffa.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	private static String[] strings;
	private static int[] constants;
	// Base64-decodes the string, then XORs it with the key characters in turn
	private static String decrypt(String string, String key) {
		try {
			string = new String(Base64.getDecoder().decode(string.getBytes("UTF-8")),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder();
		char[] keyCharRepresentation = key.toCharArray();
		int currentKeyCharIndex = constants[0];
		char[] codeCharRepresentation = string.toCharArray();
		int lowerBound = codeCharRepresentation.length;
		// The key index starts at constants[0] (0) and advances by constants[1] (1). With a
		// three-character key, text characters 0 to 5 use key characters 0, 1, 2, 0, 1, 2.
		for(int i = constants[0];lessThan(i, lowerBound);i++) {
			char currentCharacter = codeCharRepresentation[i];
			currentCharacter = (char) (currentCharacter^keyCharRepresentation[currentKeyCharIndex%keyCharRepresentation.length]);
			sb.append(currentCharacter);
			currentKeyCharIndex+=constants[1];
		}
		return String.valueOf(sb);
	}
	static {
		initConstants();
		initStrings();
		}
	private static void initConstants() {
		constants = new int[9];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 288;
		constants[3] = 2;
		constants[4] = 351;
		constants[5] = 10;
		// The expression evaluates to 3, the slot that holds the play item's name.
		constants[6] = +0 - -0 - -0 + 3;
		constants[7] = 4;
		constants[8] = 8;
		}
	private static void initStrings() {
		// constants[7] is 4, so the table holds indexes 0 to 3: kits, fix, spectate and play.
		strings = new String[constants[7]];
		// In the client, the § character followed by a code sets the colour of the text after it.
		strings[constants[0]] = "§eKits §7(Right click)";
		strings[constants[1]] = "§cFix §7(Right click)";
		strings[constants[3]] = "§bSpectate §7(Right click)";
		strings[constants[6]] = "§aPlay §7(Right click)";
		}
	private static boolean lessThan(int n, int n2) {
		return n < n2;
	}
	private static String decryptDes(String string, String key) {
		try{
		    MessageDigest md = MessageDigest.getInstance("");
		    byte[] digestOfPassword = md.digest(key.getBytes("UTF-8"));
		    // The digest is cut to constants[8], which is 8 bytes, the key length DES takes.
		    byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[8]);
		    
		    SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
		    Cipher cipher = Cipher.getInstance("DES");
		    
		    // constants[3] is 2, the value of Cipher.DECRYPT_MODE. Any failure in this method is
		    // printed and the method returns null.
		    cipher.init(constants[3], secretKey);
		    
		    byte[] cipherText = cipher.doFinal(Base64.getDecoder().decode(string.getBytes("UTF-8")));
		    return new String(cipherText, "UTF-8");
		    }catch (Exception e){
		    	e.printStackTrace();
		}
		return null;
		}
	/**
	 * Each call returns a new stack, so a caller can change it without affecting stacks from later
	 * calls.
	 */
	public static ItemStack Fix() {
		ItemStack is = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(strings[constants[1]]);
		is.setItemMeta(im);
		return is;
	}
	public static ItemStack Kit() {
		ItemStack is = new ItemStack(Material.NETHER_STAR);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(strings[constants[0]]);
		is.setItemMeta(im);
		return is;
	}
	public static ItemStack play() {
		// The item uses legacy numeric material id constants[4] (351), stack size constants[1] (1)
		// and damage value constants[5] (10). Its variant depends on that damage value.
		ItemStack is = new ItemStack(Material.getMaterial(constants[4]),constants[1],(short)constants[5]);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(strings[constants[6]]);
		is.setItemMeta(im);
		return is;
	}
	public static ItemStack Spec() {
		// The material is looked up by the legacy numeric id constants[2], which is 288.
		ItemStack is = new ItemStack(Material.getMaterial(constants[2]));

		ItemMeta im = is.getItemMeta();

		im.setDisplayName(strings[constants[3]]);

		is.setItemMeta(im);

		return is;

		}
}
