// Stand-in for the game's local player (host program, not rebuilt): its connection and
// permission level.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection = new ClientPacketListener();
    private volatile int permissionLevel;

    @Override
    public boolean isLocalPlayer() {
        return true;
    }

    public boolean hasPermissions(int level) {
        return permissionLevel >= level;
    }

    public void setPermissionLevel(int level) {
        permissionLevel = level;
        System.out.println("[game] permission level " + level);
    }
}
