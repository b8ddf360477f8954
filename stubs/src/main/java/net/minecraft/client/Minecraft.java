// Stand-in for the game's client (host program, not rebuilt): holds the local player, the client
// level and, in singleplayer, the integrated server, as far as the mod reads them.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public volatile LocalPlayer player;
    public volatile ClientLevel level;
    /** Set while a singleplayer world runs; null on a remote server or between worlds. */
    public volatile IntegratedServer singleplayerServer;

    public static Minecraft getInstance() {
        return instance;
    }

    public boolean isSingleplayer() {
        return singleplayerServer != null;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public ClientPacketListener getConnection() {
        LocalPlayer current = player;
        return current == null ? null : current.connection;
    }
}
