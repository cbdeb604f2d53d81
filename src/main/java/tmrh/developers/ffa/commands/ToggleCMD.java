/*
 * Lets a player hide or show their rank by adding or removing their name in the shared
 * Main.togglerank collection. A static initializer fills an int table first and then a string
 * table indexed by it, and onCommand reads both, so initInts must run before initStrings. The
 * command answers to two names and is gated by a permission node. Each allowed run flips the
 * player's membership and tells them the new state.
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

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

import tmrh.developers.ffa.Main;

public class ToggleCMD implements CommandExecutor {
    /**
     * Index table: every lookup into stringConstants, and the cipher mode and key length in the
     * helpers below, go through these entries.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // The order matters because initStrings sizes and indexes its array with intConstants,
        // which is null until initInts has run.
        initInts();
        initStrings();
    }

    // Command names, permission node and messages are stored encoded and decoded at class load
    private static void initStrings() {
        // The array length comes from intConstants[6], and each string's slot is whatever the
        // matching intConstants entry holds. A lookup elsewhere must use the same intConstants
        // entry as the store here.
        stringConstants = new String[intConstants[6]];
        stringConstants[intConstants[0]] = "toggle";
        stringConstants[intConstants[1]] = "togglerank";
        stringConstants[intConstants[2]] = "ffa.toggle";
        stringConstants[intConstants[3]] = "§cYou don't have permission to do that!";
        stringConstants[intConstants[4]] = "§aYour rank is shown again.";
        stringConstants[intConstants[5]] = "§7Your rank is now hidden.";
    }

    /**
     * Elsewhere, conditions are turned into 1 or 0 with a ternary and passed here or to isZero to
     * get the boolean back.
     */
    private static boolean isTrue(int n) {
        return n != 0;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The cast requires the sender to be a player; any other CommandSender makes it throw
        // ClassCastException.
        Player player = (Player)sender;
        PermissionUser permissionUser = PermissionsEx.getUser(player);
        // The command is accepted when its name equals, ignoring case, either the "toggle" or the
        // "togglerank" entry. Any other name skips straight to the final return.
        if (!isZero(command.getName().equalsIgnoreCase(stringConstants[intConstants[0]]) ? 1 : 0) || isTrue(command.getName().equalsIgnoreCase(stringConstants[intConstants[1]]) ? 1 : 0)) {
            if (isZero(permissionUser.has(stringConstants[intConstants[2]]) ? 1 : 0)) {
                player.sendMessage(stringConstants[intConstants[3]]);
                // intConstants[1] is the length of one space, 1, so this returns true and Bukkit
                // prints no usage text, even when permission is refused.
                return intConstants[1] != 0;
            }
            // Membership by player name is the hidden flag. A name that is present is removed to
            // show the rank again, and an absent one is added to hide it.
            if (isTrue(Main.togglerank.contains(player.getName()) ? 1 : 0)) {
                Main.togglerank.remove(player.getName());
                player.sendMessage(stringConstants[intConstants[4]]);
            } else {
                player.sendMessage(stringConstants[intConstants[5]]);
                Main.togglerank.add(player.getName());
            }
        }
        return intConstants[1] != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Hashes the key bytes with MessageDigest, uses the digest as a Blowfish key, and decrypts the
     * Base64-decoded input in mode intConstants[2] (2, Cipher.DECRYPT_MODE). Any exception is
     * printed and null is returned.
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

    /**
     * Entries 1 to 3 are the lengths of one, two and three spaces; the rest come from XOR
     * expressions.
     */
    private static void initInts() {
        intConstants = new int[8];
        intConstants[0] = (0x92 ^ 0x9F) & ~(0x6E ^ 0x63);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x9B ^ 0x84 ^ (0x95 ^ 0x8E);
        intConstants[5] = 0x3A ^ 0x3F;
        intConstants[6] = 0x53 ^ 0x75 ^ (0x14 ^ 0x34);
        intConstants[7] = 0x81 ^ 0x89;
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each char with the key's chars in turn,
     * wrapping with keyIndex modulo the key length. For key "ab", the chars are XORed with a, b,
     * a, b and so on.
     */
    private static String decodeXor(String encoded, String key) {
        try {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes("UTF-8")), "UTF-8");
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
            "".length();
            if (-" ".length() >= 0) {
                throw null;
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char ch = chars[i];
            // An empty key makes this modulo throw ArithmeticException as soon as the input has at
            // least one char.
            stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
            "".length();
            if ("  ".length() != "  ".length()) {
                throw null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Works like decryptBlowfish, but for DES: the digest is cut by Arrays.copyOf to
     * intConstants[7] bytes before it becomes the key.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes("UTF-8")), intConstants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes("UTF-8"))), "UTF-8");
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }
}
