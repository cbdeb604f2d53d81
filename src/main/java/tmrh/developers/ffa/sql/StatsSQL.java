/*
 * Keeps per-player kill, death and point counters in a YAML file, plugins/FFA/stats.yml, through
 * Bukkit's YamlConfiguration. Each public method loads the file from disk, reads or writes one key
 * formed as the player string plus a suffix (".kills", ".deaths" or ".points"), and saves the file
 * again when it changed something. Directory, file name and suffixes come from the strings table,
 * reached through the ints table, and both tables are filled by the static initializer before any
 * method runs. Nothing is cached in memory, so every call sees whatever the file holds at that
 * moment.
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

public class StatsSQL {

    /**
     * Lookup table of directory names, file names and key suffixes, indices 0 to 41; each public
     * method reads its own slots, for example getKills uses slots 0, 1 and 2 and addKills uses
     * slots 3 to 6.
     */
    private static String[] strings;
    /**
     * Holds 43 entries where every entry equals its own index, so strings[ints[n]] is simply
     * strings[n].
     */
    private static int[] ints;
    private static void initInts() {
        // 0x2b is 43, which covers indices 0 to 42; index 42 is later used as the length of the
        // strings array.
        ints = new int[0x2b];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = 8;
        ints[9] = 9;
        ints[10] = 10;
        ints[11] = 11;
        ints[12] = 12;
        ints[13] = 13;
        ints[14] = 14;
        ints[15] = 15;
        ints[16] = 16;
        ints[17] = 17;
        ints[18] = 18;
        ints[19] = 19;
        ints[20] = 20;
        ints[21] = 21;
        ints[22] = 22;
        ints[23] = 23;
        ints[24] = 24;
        ints[25] = 25;
        ints[26] = 26;
        ints[27] = 27;
        ints[28] = 28;
        ints[29] = 29;
        ints[30] = 30;
        ints[31] = 31;
        ints[32] = 32;
        ints[33] = 33;
        ints[34] = 34;
        ints[35] = 35;
        ints[36] = 36;
        ints[37] = 37;
        ints[38] = 38;
        ints[39] = 39;
        ints[40] = 40;
        ints[41] = 41;
        ints[42] = 42;
    }

    /**
     * Overwrites the stored kills with the given value, whatever was there. The key is the player
     * string plus ".kills", so player "abc" writes "abc.kills"; String.valueOf on a null player
     * yields "null", giving "null.kills".
     */
    public static void setKills(String player, int kills) {
        final File file = new File(strings[ints[11]], strings[ints[12]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[13]])), kills);
        try {
            // A failed save is only printed; the caller is not told, and the file keeps its
            // earlier contents.
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current kills, which is 0 if the key is missing, then subtracts without a lower
     * bound: a stored 3 minus 5 saves -2.
     */
    public static void removeKills(String player, int kills) {
        final File file = new File(strings[ints[7]], strings[ints[8]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        int j = cfg.getInt(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[9]])));
        j -= kills;
        cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[10]])), j);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * getInt returns 0 when the key is absent or holds no number, so the boxed result is never
     * null and a new player reads as 0.
     */
    public static Integer getKills(String player) {
        final File file = new File(strings[ints[0]], strings[ints[1]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        return Integer.valueOf(cfg.getInt(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[2]]))));
    }

    /**
     * Read, add and write back: a stored 4 with addKills 3 saves 7. Two calls that overlap can
     * both read 4, so the second save decides the result; int addition wraps past
     * Integer.MAX_VALUE.
     */
    public static void addKills(String player, int addKills) {
        final File file = new File(strings[ints[3]], strings[ints[4]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        int i = cfg.getInt(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[5]])));
        i += addKills;
        cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[6]])), i);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same read-add-write steps as addKills, on the player's ".deaths" key.
     */
    public static void addDeaths(String player, int addDeaths) {
        final File file = new File(strings[ints[17]], strings[ints[18]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        int i = cfg.getInt(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[19]])));
        i += addDeaths;
        cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[20]])), i);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for a player with no ".points" entry; the int is autoboxed to Integer.
     */
    public static Integer getPoints(String player) {
        final File file = new File(strings[ints[28]], strings[ints[29]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        return cfg.getInt(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[30]])));
    }

    /**
     * Adds to the ".points" value: a stored 10 with addPoints -4 saves 6, since negative amounts
     * are not rejected.
     */
    public static void addPoints(String player, int addPoints) {
        final File file = new File(strings[ints[31]], strings[ints[32]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        int i = cfg.getInt(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[33]])));
        i += addPoints;
        cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[34]])), i);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static {
        // initInts must run first, because initStrings takes its array size from ints[42] and
        // every slot index from ints.
        initInts();
        initStrings();
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeBase64Xor(String encoded, String key)
    {
        // If the charset lookup throws, the original text, not yet Base64-decoded, goes on to the
        // XOR loop unchanged.
        try {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes("")), "");
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        // keyIndex runs with index, and the modulo repeats the key: with a 3-character key,
        // characters 0, 1, 2, 3, 4 use key positions 0, 1, 2, 0, 1. An empty key makes the modulo
        // throw ArithmeticException once there is a character to process.
        for(int index = 0; lessThan(index, length); index++, keyIndex++) {
            char c = chars[index];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
        }
        return String.valueOf(result);
    }

    /**
     * Plain less-than comparison, used as the loop condition above.
     */
    private static boolean lessThan(int a, int b) { return a < b; }

    /**
     * Replaces the stored deaths outright, the counterpart of setKills for the ".deaths" key.
     */
    public static void setDeaths(String player, int deaths) {
        final File file = new File(strings[ints[25]], strings[ints[26]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[27]])), deaths);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hashes the key text with a message digest, uses the whole digest as the secret key, decrypts
     * the Base64-decoded input and builds a string from the plaintext. Any exception is printed
     * and null is returned, so callers must handle null.
     */
    private static String decryptCipher(String encoded, String key) {
        try {
            final SecretKeySpec secretKey;
            byte[] rawSecret = MessageDigest.getInstance("").digest(key.getBytes(""));
            secretKey = new SecretKeySpec(rawSecret, "");
            final Cipher cipher = Cipher.getInstance("");
            // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[2], secretKey);
            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(""))),
                    "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Subtracts from the ".points" value with no floor: a stored 2 minus 5 saves -3.
     */
    public static void removePoints(String player, int rPoints) {
        final File file = new File(strings[ints[35]], strings[ints[36]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        int i = cfg.getInt(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[37]])));
        i -= rPoints;
        cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[38]])), i);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like decryptCipher, but cuts the digest to its first ints[8] bytes, which is 8, the
     * key length DES expects. It also prints any exception and returns null.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            final SecretKeySpec secretKey;
            byte[] rawSecret = MessageDigest.getInstance("").digest(key.getBytes(""));
            secretKey = new SecretKeySpec(Arrays.copyOf(rawSecret, ints[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], secretKey);
            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(""))),
                    "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Subtracts from the ".deaths" value and saves; a missing key starts from 0, so removing 1
     * from a new player stores -1.
     */
    public static void removeDeaths(String player, int deaths) {
        final File file = new File(strings[ints[21]], strings[ints[22]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        int i = cfg.getInt(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[23]])));
        i -= deaths;
        cfg.set(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[24]])), i);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the ".deaths" count, 0 if the player has none or the value is not a number.
     */
    public static Integer getDeaths(String player) {
        final File file = new File(strings[ints[14]], strings[ints[15]]);
        final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        return Integer.valueOf(cfg.getInt(String.valueOf(new StringBuilder(String.valueOf(String.valueOf(String.valueOf(String.valueOf(player)))))
                .append(strings[ints[16]]))));
    }

    /**
     * Sized by ints[42], so the array has 42 slots, 0 to 41, matching the highest index written
     * here.
     */
    private static void initStrings() {
    	strings = new String[ints[42]];
        // The directory is relative, so File(parent, child) resolves plugins/FFA/stats.yml against
        // the server process's working directory.
        strings[ints[0]] = "plugins/FFA";
        strings[ints[1]] = "stats.yml";
        strings[ints[2]] = ".kills";
        strings[ints[3]] = "plugins/FFA";
        strings[ints[4]] = "stats.yml";
        strings[ints[5]] = ".kills";
        strings[ints[6]] = ".kills";
        strings[ints[7]] = "plugins/FFA";
        strings[ints[8]] = "stats.yml";
        strings[ints[9]] = ".kills";
        strings[ints[10]] = ".kills";
        strings[ints[11]] = "plugins/FFA";
        strings[ints[12]] = "stats.yml";
        strings[ints[13]] = ".kills";
        strings[ints[14]] = "plugins/FFA";
        strings[ints[15]] = "stats.yml";
        strings[ints[16]] = ".deaths";
        strings[ints[17]] = "plugins/FFA";
        strings[ints[18]] = "stats.yml";
        strings[ints[19]] = ".deaths";
        strings[ints[20]] = ".deaths";
        strings[ints[21]] = "plugins/FFA";
        strings[ints[22]] = "stats.yml";
        strings[ints[23]] = ".deaths";
        strings[ints[24]] = ".deaths";
        strings[ints[25]] = "plugins/FFA";
        strings[ints[26]] = "stats.yml";
        strings[ints[27]] = ".deaths";
        strings[ints[28]] = "plugins/FFA";
        strings[ints[29]] = "stats.yml";
        strings[ints[30]] = ".points";
        strings[ints[31]] = "plugins/FFA";
        strings[ints[32]] = "stats.yml";
        strings[ints[33]] = ".points";
        strings[ints[34]] = ".points";
        strings[ints[35]] = "plugins/FFA";
        strings[ints[36]] = "stats.yml";
        strings[ints[37]] = ".points";
        strings[ints[38]] = ".points";
        strings[ints[39]] = "plugins/FFA";
        strings[ints[40]] = "stats.yml";
        strings[ints[41]] = ".points";
    }
}
