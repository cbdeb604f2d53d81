/*
 * Stores and reads named positions in a YAML file under plugins/FFA: setLoc writes a player's
 * current coordinates, facing and world name beneath locations.<path>, and getLoc rebuilds a
 * Location from the same keys. Both use one static configuration loaded once when the class is
 * initialized, so values set earlier are read back without reloading the file. Three private
 * helpers turn Base64 text back into a string, one with a repeating-key XOR and two with a cipher
 * keyed from a digest of the key string.
 */
package tmrh.developers.ffa.utils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LocationMgr {
	public static File ConfigFile = new File("plugins/FFA",
			"locations.yml");
	/**
	 * Loaded once from ConfigFile at class initialization and shared by setLoc and getLoc; later
	 * edits to the file on disk are not seen.
	 */
	public static FileConfiguration Config = YamlConfiguration
			.loadConfiguration(ConfigFile);

	public static void setLoc(String path, Player player) {
		// Setting the same path again overwrites all six keys, so each path holds one position.
		Config.set("locations." + path
				+ ".x", player.getLocation()
				.getX());
		Config.set("locations." + path
				+ ".y", player.getLocation()
				.getY());
		Config.set("locations." + path
				+ ".z", player.getLocation()
				.getZ());
		Config.set("locations." + path
				+ ".yaw", player.getLocation()
				.getYaw());
		Config.set("locations." + path
				+ ".pitch", player.getLocation()
				.getPitch());
		Config.set(
				"locations."
						+ path
						+ ".world",
				player.getWorld().getName());
		// Writes the whole configuration after every call; if saving fails, the stack trace is
		// printed and the new values stay only in memory.
		try {
			Config.save(ConfigFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Location getLoc(String path) {
		// Missing numeric keys read as 0, so an unset path yields coordinates 0, 0, 0 with zero
		// yaw and pitch.
		double x = Config.getDouble("locations." + path + ".x");
		double y = Config.getDouble("locations." + path + ".y");
		double z = Config.getDouble("locations." + path + ".z");
		double yaw = Config.getDouble("locations." + path + ".yaw");
		double pitch = Config
				.getDouble("locations."
						+ path + ".pitch");
		World world = Bukkit
						.getWorld(Config
								.getString("locations." + path + ".world"));
		// Yaw and pitch were stored as floats and come back as doubles, so they are cast back to
		// float here.
		Location loc = new Location(world, x, y, z, (float) yaw, (float) pitch);
		return loc;
	}

	// Base64-decodes the data, then XORs it with the repeating key
	private static String loadEncryptedStringXor(String encodedData, String xorKey) {
		try {
			// If decoding throws the caught exception, encodedData keeps its original text and the
			// XOR runs on that.
			encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes("")), "");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		final StringBuilder xorString = new StringBuilder();
		final char[] keyChars = xorKey.toCharArray();
		int keyPos = 0;
		for (char c : encodedData.toCharArray()) {
			// The key repeats: with a three-character key, the fourth data character uses key
			// character 0 again. An empty key makes the modulo divide by zero and throws
			// ArithmeticException.
			c ^= keyChars[keyPos++ % keyChars.length];
			xorString.append(c);
		}
		return xorString.toString();
	}

	// Decrypts Base64 data with a DES key taken from the first 8 bytes of the key's digest
	private static String loadEncryptedStringDesUtf8(String encodedData, String xorKey) {
		String decryptedText = null;
		byte[] cipherData = null;
		try {
			// Arrays.copyOf keeps only the first 8 digest bytes, the key length DES needs.
			byte[] saltBytes = Arrays.copyOf(
					MessageDigest.getInstance("").digest(
							xorKey.getBytes("")), 8);
			SecretKeySpec key = new SecretKeySpec(saltBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			cipherData = cipher.doFinal(Base64.getDecoder()
					.decode(encodedData.getBytes("")));
			decryptedText = new String(cipherData, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedText;
	}
	
	// Decrypts Base64 data with a key made from the full digest of the key string
	private static String loadEncryptedStringDesAscii(String encodedData, String xorKey) {
		String decryptedText = null;
		byte[] cipherData = null;
		try {
			SecretKeySpec key = new SecretKeySpec(
					MessageDigest.getInstance("").digest(
							xorKey.getBytes("")), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key);
			cipherData = cipher.doFinal(Base64.getDecoder()
					.decode(encodedData.getBytes("")));
			decryptedText = new String(cipherData, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedText;
	}
}
