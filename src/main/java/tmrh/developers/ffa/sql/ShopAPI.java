/*
 * Keeps a per-player coin balance in a YAML file under the plugin folder, stored at the player
 * name plus ".coins", such as "Steve.coins". Each public operation first calls playerExists, which
 * writes a zero balance for an unknown player. Writes go through setCoins or createPlayer, and
 * both save the whole file after each change. The static block has to fill the path strings and
 * the File before the Coins field loads it.
 */
package tmrh.developers.ffa.sql;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ShopAPI {
	public static File Coin;
	/**
	 * For a new player, playerExists writes 0 and returns false, createPlayer writes 0 again, and
	 * the recursive call then finds the entry. For example, adding 5 ends with a stored balance of
	 * 5.
	 */
	public static void addCoins(Player p, Integer i) {
		if (isTrue(playerExists(p) ? 1 : 0)) {
			setCoins(p, getCoins(p) + i);
		} else {
			createPlayer(p);
			addCoins(p, i);
		}
	}
	public static void setCoins(Player p, int i) {
		if (isTrue(playerExists(p) ? 1 : 0)) {
			// The write is kept only in memory until the save below puts the whole configuration
			// into the file.
			Coins.set(p.getName() + ShopAPI.decodedStrings[5], Integer.valueOf(i));
			try {
				Coins.save(Coin);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			createPlayer(p);
			setCoins(p, i);
		}
	}
	static {
		ShopAPI.initConstants();
		ShopAPI.initStrings();
		// This must stay above the Coins field, because static initializers run in textual order
		// and loadConfiguration needs Coin to be set.
		Coin = new File(ShopAPI.decodedStrings[0], ShopAPI.decodedStrings[1]);
	}
	public static FileConfiguration Coins = YamlConfiguration.loadConfiguration(Coin);
	private static boolean isTrue(int i) {
		return (i != 0);
	}
	public static void createPlayer(Player p) {
		Coins.set(p.getName() + ShopAPI.decodedStrings[2], Integer.valueOf(0));
		try {
			Coins.save(Coin);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private static int[] constants;
	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String s, String key) {
		try {
			s = (new String(Base64.getDecoder().decode(s.getBytes("UTF-8")), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		StringBuilder om = new StringBuilder();
		char[] chars = key.toCharArray();
		int index = ShopAPI.constants[0];
		// The key position wraps with the modulo, so the key "ab" is applied as a, b, a, b across
		// the text.
		for (char c : s.toCharArray())
			om.append((char) ((int) c ^ (int) chars[index++ % chars.length]));
		return String.valueOf(om);
	}
	private static void initConstants() {
		// Index 0 stands for false and the XOR start, 1 for true, 2 for Cipher.DECRYPT_MODE, and 7
		// for the 8-byte DES key length.
		ShopAPI.constants = new int[8];
		ShopAPI.constants[0] = 0;
		ShopAPI.constants[1] = 1;
		ShopAPI.constants[2] = 2;
		ShopAPI.constants[3] = 3;
		ShopAPI.constants[4] = 4;
		ShopAPI.constants[5] = 5;
		ShopAPI.constants[6] = 6;
		ShopAPI.constants[7] = 8;
	}
	// Creates the player's entry when it is missing and reports false in that case
	public static boolean playerExists(Player p) {
		// contains checks the section named after the player, which exists once the ".coins" child
		// has been set.
		if (isTrue(ShopAPI.Coins.contains(p.getName()) ? 1 : 0)) {
			return ShopAPI.constants[1] != 0;
		}
		createPlayer(p);
		return ShopAPI.constants[0] != 0;
	}
	public static void addKillCoins(Player p, Integer i) {
		if (isTrue(playerExists(p) ? 1 : 0)) {
			setCoins(p, getCoins(p) + i);
		} else {
			createPlayer(p);
			addCoins(p, i);
		}
	}
	/**
	 * No lower bound is applied, so removing 5 from a balance of 3 stores -2.
	 */
	public static void removeCoins(Player p, Integer i) {
		if (isTrue(playerExists(p) ? 1 : 0)) {
			setCoins(p, getCoins(p) - i);
		} else {
			createPlayer(p);
			removeCoins(p, i);
		}
	}
	private static boolean isLessThan(int i, int j) {
		return (i < j);
	}
	private static String decryptBlowfish(String s, String key) {
		try {
			// The key text is hashed and the digest bytes become the Blowfish key. Any failure is
			// printed, and the method returns null.
			SecretKeySpec sksSpec = new SecretKeySpec(
					(MessageDigest.getInstance("")).digest(key.getBytes("UTF-8")), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(ShopAPI.constants[2], sksSpec);
			return (new String(cipher.doFinal(
					Base64.getDecoder().decode(s.getBytes("UTF-8"))),
					"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private static String decryptDes(String s, String key) {
		try {
			// The digest is cut or padded to constants[7] bytes, which is 8, because DES takes an
			// 8-byte key.
			SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes("UTF-8")), constants[7]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], spec);
			return (new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes("UTF-8"))), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static int getCoins(Player p) {
		// getInt returns 0 when the path is missing, so this first read gives 0 for an unknown
		// player.
		Integer i = ShopAPI.Coins.getInt(p.getName() + ShopAPI.decodedStrings[3]);
		if (isTrue(playerExists(p) ? 1 : 0)) {
			i = ShopAPI.Coins.getInt(p.getName() + ShopAPI.decodedStrings[4]);
		} else {
			createPlayer(p);
			getCoins(p);
		}
		return i.intValue();
	}
	private static String[] decodedStrings;
	private static void initStrings() {
		ShopAPI.decodedStrings = new String[6];
		ShopAPI.decodedStrings[0] = "plugins/FFA";
		ShopAPI.decodedStrings[1] = "coins.yml";
		ShopAPI.decodedStrings[2] = ".coins";
		ShopAPI.decodedStrings[3] = ".coins";
		ShopAPI.decodedStrings[4] = ".coins";
		ShopAPI.decodedStrings[5] = ".coins";
	}
}
