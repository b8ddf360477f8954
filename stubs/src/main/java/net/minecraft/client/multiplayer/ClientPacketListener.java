// Stand-in for the game's client connection (host program, not rebuilt): records and prints each
// command instead of sending it to a server.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClientPacketListener {
    public final List<String> sentCommands = new CopyOnWriteArrayList<>();

    public void sendCommand(String command) {
        sentCommands.add(command);
        System.out.println("[game] /" + command);
    }
}
