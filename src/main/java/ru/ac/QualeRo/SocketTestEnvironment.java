/*
 * Test entry point that starts the socket connection and blocks until it is disconnected.
 */
package ru.ac.QualeRo;

import ru.ac.Renvatec.ChaosTricksWSLib;

public class SocketTestEnvironment {

    public static void main(String[] args) {
        ChaosTricksWSLib.INSTANCE.reconnect();
        ChaosTricksWSLib.disconnectWaiters.join();
    }
}
