/*
 * Stores and reads named positions in a YAML file. setLocation writes a location's coordinates,
 * rotation and world name under keys built from a caller-given name and saves the file at once.
 * getLocation reads such keys back and rebuilds a Bukkit Location. Each instance loads its own
 * copy of the file when it is created, so values saved by another instance afterwards are not seen
 * until a new instance is made. At class load, the static initializer builds the index table and
 * then a thirteen-entry string table holding the file path and key suffixes, filled through three
 * helpers.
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

public class LocationManager {
	/**
	 * Instance field initializers run after the static block, so strings is already filled here
	 * even though it is declared further down.
	 */
	private File file = new File(strings[constants[0]]);
	private static int[] constants;
	/**
	 * The file is loaded once per instance, and every later read in getLocation comes from this
	 * in-memory copy, not from disk.
	 */
	private FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);
	private static String[] strings;
	/**
	 * x, y, z, yaw and pitch are read with the suffixes strings[7] to strings[11], and the world
	 * name with strings[12]. A missing numeric key yields 0.0 from getDouble.
	 */
	public Location getLocation(String where) {

		// The nested String.valueOf calls leave a non-null where unchanged. A null where becomes
		// the text "null", so the key would then start with "null".
		double x = this.cfg.getDouble(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[7]])));

		double y = this.cfg.getDouble(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[8]])));

		double z = this.cfg.getDouble(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[9]])));

		double yaw = this.cfg.getDouble(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[10]])));

		double pitch = this.cfg.getDouble(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[11]])));

		// Bukkit.getWorld returns null when no loaded world has that name, which leaves the
		// Location without a world.
		World world = Bukkit.getWorld(this.cfg.getString(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[12]]))));

		// Yaw and pitch were read as doubles and are narrowed to float, the type Location takes
		// for rotation.
		return new Location(world, x, y, z, (float)yaw, (float)pitch);

	}
	private static boolean lessThan(int n, int n2) {
		return n < n2;
		}
	/**
	 * Values are written with the suffixes strings[1] to strings[6]. toWhere must have a world,
	 * because getWorld().getName() is called on it.
	 */
	public void setLocation(String where, Location toWhere) {

		this.cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[1]])), toWhere.getX());

		this.cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[2]])), toWhere.getY());

		this.cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[3]])), toWhere.getZ());

		this.cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[4]])), toWhere.getYaw());

		this.cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[5]])), toWhere.getPitch());

		this.cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(where)))))))).append(strings[constants[6]])), toWhere.getWorld().getName());
		// The file is rewritten on every call. If saving fails, the error is printed and the new
		// values remain only in this instance's memory.
		try {

			this.cfg.save(this.file);

		} catch (IOException e) {

			e.printStackTrace();

		}

	}
	// Base64-decodes the string, then XORs it with the key characters in turn
	private static String decrypt(String string, String key) {
		try {
			string = new String(Base64.getDecoder().decode(string.getBytes("")),"");
		} catch (UnsupportedEncodingException e) {
			// After a failure here, the loop below XORs the original, undecoded input.
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder();
		char[] keyCharRepresentation = key.toCharArray();
		int currentKeyCharIndex = constants[0];
		char[] codeCharRepresentation = string.toCharArray();
		int bound = codeCharRepresentation.length;
		// Each character is XORed with the key character at the same position modulo the key
		// length. With key length 4, character 5 uses key character 1.
		for(int i = constants[0];lessThan(i, bound);i++) {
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
		// Here every constants[n] equals n, for n from 0 to 13. constants[13] sizes the string
		// table.
		constants = new int[14];
		constants[0] = 0;
		constants[1] = +1;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 6;
		constants[7] = 7;
		constants[8] = 8;
		constants[9] = 9;
		constants[10] = 10;
		constants[11] = 11;
		constants[12] = 12;
		constants[13] = 13;
		}
	private static String decryptDes(String string, String key) {
		try{
		    MessageDigest md = MessageDigest.getInstance("");
		    byte[] digestOfPassword = md.digest(key.getBytes(""));
		    // Only the first constants[8], 8, bytes of the digest form the DES key.
		    byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[8]);
		    
		    SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
		    Cipher cipher = Cipher.getInstance("DES");
		    
		    // constants[2] is 2, the value of Cipher.DECRYPT_MODE. Any exception is printed and
		    // the method returns null.
		    cipher.init(constants[2], secretKey);
		    
		    byte[] cipherText = cipher.doFinal(Base64.getDecoder().decode(string.getBytes("")));
		    return new String(cipherText, "");
		    }catch (Exception e){
		    	e.printStackTrace();
		}
	return null;
	}
	private static void initStrings() {
		// Index 0 holds the file path. Indexes 1 to 6 are the write suffixes used by setLocation,
		// and 7 to 12 the read suffixes used by getLocation.
		strings = new String[constants[13]];
		strings[constants[0]] = decrypt("", "");
		strings[constants[1]] = decryptDes("", "");
		strings[constants[2]] = decryptDes("", "");
		strings[constants[3]] = decrypt("", "");
		strings[constants[4]] = decryptCipher("", "");
		strings[constants[5]] = decryptDes("", "");
		strings[constants[6]] = decrypt("", "");
		strings[constants[7]] = decrypt("", "");
		strings[constants[8]] = decryptDes("", "");
		strings[constants[9]] = decrypt("", "");
		strings[constants[10]] = decryptDes("", "");
		strings[constants[11]] = decryptDes("", "");
		strings[constants[12]] = decryptCipher("", "");
		}
	private static String decryptCipher(String string, String key) {
		try{
		    byte[] keyBytes = key.getBytes("");
		    
		    MessageDigest sha = MessageDigest.getInstance("");
		    // Unlike decryptDes, this uses the whole digest as the key, so the key length equals
		    // the digest length.
		    keyBytes = sha.digest(keyBytes);
		    
		    SecretKeySpec key2 = new SecretKeySpec(keyBytes, "");
		    
		    Cipher cipher = Cipher.getInstance("");
		    // Mode constants[2] is 2, Cipher.DECRYPT_MODE. On any exception, the trace is printed
		    // and null is returned.
		    cipher.init(constants[2], key2);
		    
		    byte[] result = cipher.doFinal(Base64.getDecoder().decode(string.getBytes("")));
		    return new String(result, "");
		    
		}catch (Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	
}
