// Stand-in for the Minecraft server (net.minecraft.server 1.8.8): a chat packet with its position (2 is the action bar).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {
    final IChatBaseComponent component;
    final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }
}
