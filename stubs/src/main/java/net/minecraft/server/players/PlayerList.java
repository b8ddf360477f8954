// Stand-in for the game's player list (host program, not rebuilt): holds the world's
// allow-commands flag, off as in a world made without cheats.
package net.minecraft.server.players;

public class PlayerList {
    private volatile boolean allowCommands;

    public boolean isAllowCommandsForAllPlayers() {
        return allowCommands;
    }

    public void setAllowCommandsForAllPlayers(boolean allow) {
        allowCommands = allow;
        System.out.println("[game] commands allowed for all players: " + allow);
    }
}
