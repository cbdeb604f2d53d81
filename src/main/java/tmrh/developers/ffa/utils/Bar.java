/*
 * Sends a text message to one player's action bar. The message is wrapped in a minimal JSON chat
 * component, parsed by the server's chat serializer and written as a chat packet straight to the
 * player's connection. The static initializer fills the shared index table and then the JSON
 * prefix and suffix, and both must be set before sendActionBar runs.
 */
package tmrh.developers.ffa.utils;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Bar {
	private static String[] actionBarParts;
	private static int[] constants;
	// Base64-decodes the string, then XORs it with the key characters in turn
	private static String decrypt(String string, String key) {
		try {
			string = new String(Base64.getDecoder().decode(string.getBytes("")),"");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder();
		char[] keyCharRepresentation = key.toCharArray();
		int currentKeyCharIndex = constants[0];
		char[] codeCharRepresentation = string.toCharArray();
		int low = codeCharRepresentation.length;
		// The key index starts at 0 and rises by 1 for each character. With a two-character key,
		// the text characters are XORed with key[0], key[1], key[0] and so on.
		for(int i = constants[0];lessThan(i, low);i++) {
			char currentCharacter = codeCharRepresentation[i];
			currentCharacter = (char) (currentCharacter^keyCharRepresentation[currentKeyCharIndex%keyCharRepresentation.length]);
			sb.append(currentCharacter);
			currentKeyCharIndex+=constants[1];
		}
		return String.valueOf(sb);
	}
	public static void sendActionBar(Player player, String message) {
		CraftPlayer p = (CraftPlayer) player;
		// The message is spliced verbatim between the prefix and suffix, so "hi" becomes
		// {"text":"hi"}. Quotes or backslashes inside the message are not escaped and change the
		// JSON.
		IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a(String.valueOf(new StringBuilder(actionBarParts[constants[0]]).append(message).append(actionBarParts[constants[1]])));
		
		// The position byte is constants[2], which is 2. In the 1.8 chat packet, that value places
		// the text above the hotbar instead of in the chat window.
		PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) constants[2]);
		p.getHandle().playerConnection.sendPacket(ppoc);

	}
	static {
		// initConstants must run first because initStrings sizes and indexes its array through
		// constants.
		initConstants();
		initStrings();
		}
	private static void initConstants() {
		constants = new int[3];
		constants[0] = 0;
		constants[1] = +1;
		constants[2] = 2;
		}
	private static boolean lessThan(int n, int n2) {
		return n < n2;
		}
	private static void initStrings() {
		actionBarParts = new String[constants[2]];
		actionBarParts[constants[0]] = "{\"text\":\"";
		actionBarParts[constants[1]] = "\"}";
		}
	
}
