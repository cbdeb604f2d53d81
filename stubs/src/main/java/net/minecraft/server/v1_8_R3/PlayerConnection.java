// Stand-in for the Minecraft server (net.minecraft.server 1.8.8): shows the chat packets sent to a player; type 2 is his action bar.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
    private final Player player;

    PlayerConnection(Player player) {
        this.player = player;
    }

    /**
     * The server's method takes any Packet and sends it to the client; this one only prints chat.
     */
    public void sendPacket(PacketPlayOutChat packet) {
        player.sendMessage((packet.type == 2 ? "action bar: " : "") + packet.component.text);
    }
}
