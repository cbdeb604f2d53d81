/*
 * Answers two command names by showing the player a stats panel. The panel holds a rank from
 * Main.getColor, the points, kills and deaths looked up in StatsSQL by player name, and the
 * experience level from the player object. The static initializer builds an int table and then a
 * string table indexed by it, so initInts must precede initStrings. onCommand then sends a header,
 * five labelled lines and a footer in a fixed order, and the cipher helpers take their mode and
 * key length from the same int table.
 */
package tmrh.developers.ffa.commands;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tmrh.developers.ffa.Main;
import tmrh.developers.ffa.sql.StatsSQL;

public class TokensCMD implements CommandExecutor {
    /**
     * Message and command-name table; each entry's slot is given by an intConstants entry, not a
     * literal.
     */
    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        // initStrings reads intConstants for its size and every index, so it must run second.
        initInts();
        initStrings();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Hashes the key with MessageDigest, uses the digest as a Blowfish key, and decrypts the
     * Base64-decoded input in mode intConstants[2] (2, Cipher.DECRYPT_MODE). On any exception it
     * prints the trace and returns null.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes("UTF-8")), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes("UTF-8"))), "UTF-8");
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player)sender;
        // If the name matches, ignoring case, neither the "tokens" nor the "stats" entry, the
        // method returns without sending anything. Both names lead to the same panel.
        if (isZero(command.getName().equalsIgnoreCase(stringConstants[intConstants[0]]) ? 1 : 0) && isZero(command.getName().equalsIgnoreCase(stringConstants[intConstants[1]]) ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        // The level comes from the live player object, while the other three figures come from
        // separate StatsSQL queries by player name.
        int level = player.getLevel();
        int points = StatsSQL.getPoints(player.getName());
        int deaths = StatsSQL.getDeaths(player.getName());
        int kills = StatsSQL.getKills(player.getName());
        // Lines go out as header, rank, points, kills, deaths, level, footer. Each label string
        // ends in a colour code, so the value appended to it takes that colour.
        player.sendMessage(stringConstants[intConstants[2]]);
        // The text returned by Main.getColor(player) follows "Rank: ", and String.valueOf on the
        // builder produces the combined line.
        player.sendMessage(String.valueOf(new StringBuilder(stringConstants[intConstants[3]]).append(Main.getColor(player))));
        player.sendMessage(String.valueOf(new StringBuilder(stringConstants[intConstants[4]]).append(points)));
        player.sendMessage(String.valueOf(new StringBuilder(stringConstants[intConstants[5]]).append(kills)));
        player.sendMessage(String.valueOf(new StringBuilder(stringConstants[intConstants[6]]).append(deaths)));
        player.sendMessage(String.valueOf(new StringBuilder(stringConstants[intConstants[7]]).append(level)));
        player.sendMessage(stringConstants[intConstants[8]]);
        // intConstants[1] is the length of one space, 1, so a handled command returns true and
        // Bukkit shows no usage text.
        return intConstants[1] != 0;
    }

    // Command names and message lines are stored encoded and decoded at class load
    private static void initStrings() {
        // Nine entries are written, one for each index from intConstants[0] to intConstants[8],
        // into an array whose length is intConstants[9].
        stringConstants = new String[intConstants[9]];
        stringConstants[intConstants[0]] = "tokens";
        stringConstants[intConstants[1]] = "stats";
        stringConstants[intConstants[2]] = "§8§m----------§6 Stats §8§m----------";
        stringConstants[intConstants[3]] = "§7Rank: ";
        stringConstants[intConstants[4]] = "§7Points: §e";
        stringConstants[intConstants[5]] = "§7Kills: §a";
        stringConstants[intConstants[6]] = "§7Deaths: §c";
        stringConstants[intConstants[7]] = "§7Level: §b";
        stringConstants[intConstants[8]] = "§8§m------------------------------";
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Entries 1 to 3 are the lengths of one, two and three spaces; the rest come from arithmetic
     * and XOR expressions.
     */
    private static void initInts() {
        intConstants = new int[10];
        intConstants[0] = (99 + 52 - 53 + 77 ^ 34 + 115 - 145 + 146) & (0xF ^ 0x75 ^ (0x80 ^ 0xC3) ^ -" ".length()) & ((0x9B ^ 0xBC ^ (0x6E ^ 0x7A)) & (108 + 131 - 218 + 125 ^ 27 + 25 - -29 + 80 ^ -" ".length()) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0xA4 ^ 0x98 ^ (0x9B ^ 0xA3);
        intConstants[5] = 0x4B ^ 0x4E;
        intConstants[6] = 0x5D ^ 0x5B;
        intConstants[7] = 127 + 34 - 14 + 15 ^ 96 + 11 - -50 + 8;
        intConstants[8] = 0x68 ^ 0x60;
        intConstants[9] = 0xA5 ^ 0x84 ^ (0x64 ^ 0x4C);
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs it char by char with the key, repeating the key
     * as often as needed.
     */
    private static String decodeXor(String encoded, String key) {
        try {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes("UTF-8")), "UTF-8");
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
            "".length();
            if (((0x53 ^ 0x58 ^ (0x7B ^ 0x44)) & (159 + 42 - 184 + 169 ^ 79 + 21 - 83 + 125 ^ -" ".length())) != 0) {
                throw null;
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[0];
        while (TokensCMD.isLessThan(i, length)) {
            char ch = chars[i];
            // keyIndex and i start at the same value and advance together, so with a three-char
            // key, positions k and k+3 use the same key char. An empty key throws
            // ArithmeticException here.
            stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
            "".length();
            if ((0x46 ^ 0x7F ^ (0x10 ^ 0x2D)) < 0) {
                throw null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * DES variant of decryptBlowfish: the digest is truncated by Arrays.copyOf to intConstants[8]
     * bytes to form the key. Failures print a trace and return null.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes("UTF-8")), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes("UTF-8"))), "UTF-8");
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
