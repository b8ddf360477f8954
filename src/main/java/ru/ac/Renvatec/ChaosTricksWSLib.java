/*
 * Keeps a single WebSocket link to a local ChaosTricks endpoint and routes incoming JSON messages
 * by their type field. reconnect builds a fresh client, resets the disconnect future and starts
 * connecting. Once the socket opens, a config request is sent; the reply is routed to the settings
 * handler, while event messages go to the event manager. disconnect closes an open socket and
 * completes the future that waiters such as the test entry point join on.
 */
package ru.ac.Renvatec;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import ru.ac.Renvatec.Data.EventManager;
import ru.ac.Renvatec.Data.SocketMessage;
import ru.ac.QualeRo.Utils;
import ru.ac.minenex.Settings.SettingsManager;
import ru.ac.renbeto.Constants;

public class ChaosTricksWSLib {
    /**
     * Sent on every successful open; the reply is expected to carry type "config".
     */
    public static final String configRequest = "{\"type\":\"config\",\"data\":\"\"}";

    public static final ChaosTricksWSLib INSTANCE = new ChaosTricksWSLib();
    public static final String endPoint = "ws://127.0.0.1:13715/chaostricks";
    public static final Component connectedString = Component.literal("[ChaosTricks] Connected to local WS!");
    /**
     * Maps a message type to its handler; unknown types are only logged.
     */
    private static final Map<String, Consumer<SocketMessage>> objectRouter = new HashMap<>();
    /**
     * Replaced on each reconnect, so callers should read it after reconnect has run.
     */
    public static CompletableFuture<Void> disconnectWaiters;


    static {
        objectRouter.put("config", SettingsManager::init);
        objectRouter.put("event", EventManager.INSTANCE::onEvent);
    }

    private WSClient connection = null;

    private ChaosTricksWSLib() {
    }

    private void onConnected(ServerHandshake handshake) {
        Constants.LOG.info("Connected to ChaosTricks - Minecraft WS");
        // Requesting config on open means settings are reloaded after every reconnect.
        connection.send(configRequest);
    }

    private void onMsg(String msg) {
        // Parses the raw text as a type and data pair; data stays a string for the handler to
        // parse.
        SocketMessage message = Utils.fromJson(msg, SocketMessage.class);
        if (objectRouter.containsKey(message.type())) {
            objectRouter.get(message.type()).accept(message);
        } else {
            Constants.LOG.info("Could not route message with type: {}", message.type());
        }

    }

    public void reconnect() {
        // Closes any open socket first so that only one client is active.
        if (isConnected()) {
            disconnect();
        }
        connection = new WSClient(URI.create(endPoint), this::onConnected, this::onMsg);
        connection.setReuseAddr(true);
        connection.setTcpNoDelay(true);
        connection.setConnectionLostTimeout(5000);
        // A daemon client thread does not keep the JVM alive by itself.
        connection.setDaemon(true);
        disconnectWaiters = new CompletableFuture<>();
        // connect starts the handshake in the background and returns immediately.
        connection.connect();
        // The chat notice is sent as soon as the attempt starts; without a player the error is
        // swallowed.
        Utils.safeSilentVoidRunner(() -> {
            Minecraft.getInstance().player
                    .sendSystemMessage(connectedString);
        });
    }

    public void disconnect() {
        // Only an open socket completes the future, so waiters keep blocking if the socket never
        // opened.
        if (connection != null && connection.isOpen()) {
            connection.close(CloseFrame.NORMAL, "Bye");
            disconnectWaiters.complete(null);
        }
    }

    public boolean isConnected() {
        if (connection != null) {
            return connection.isOpen();
        }
        return false;
    }

    private static class WSClient extends WebSocketClient {
        private final Consumer<String> onMsg;
        /**
         * Null when built with the two-argument constructor, in which case opening triggers
         * nothing.
         */
        private Consumer<ServerHandshake> onOpen;

        public WSClient(URI serverUri, Consumer<String> msg) {
            super(serverUri);
            onMsg = msg;
        }

        public WSClient(URI serverUri, Consumer<ServerHandshake> onOpenListener, Consumer<String> msg) {
            super(serverUri);
            onOpen = onOpenListener;
            onMsg = msg;
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            if (onOpen != null) {
                onOpen.accept(handshakedata);
            }
        }

        @Override
        public void onMessage(String message) {
            Constants.LOG.info("Received: {}", message);
            onMsg.accept(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Constants.LOG.info("WS closed: {} - {}", code, reason);
        }

        @Override
        public void onError(Exception ex) {
            Constants.LOG.error("WS error", ex);
        }
    }
}
