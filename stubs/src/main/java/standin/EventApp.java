// Stand-in for the companion desktop app (not to be had here): a small WebSocket server on the
// mod's endpoint. It answers each config request with the settings given as its first argument
// and sends each line of its standard input as an event; it prints what it receives and sends.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import ru.ac.QualeRo.Utils;
import ru.ac.Renvatec.ChaosTricksWSLib;
import ru.ac.Renvatec.Data.SocketMessage;

public class EventApp extends WebSocketServer {
    private static final URI endPoint = URI.create(ChaosTricksWSLib.endPoint);
    private static final Gson json = new GsonBuilder().disableHtmlEscaping().create();

    private final String settings;

    public EventApp(String settings) {
        super(new InetSocketAddress(endPoint.getHost(), endPoint.getPort()));
        this.settings = settings;
        setReuseAddr(true);
    }

    public static void main(String[] args) throws Exception {
        EventApp app = new EventApp(args.length > 0 ? args[0] : "{}");
        app.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                app.sendEvent(line.trim());
            }
        }
        app.stop();
    }

    /** Sends one event, e.g. "eventid=player_heal&username=Alice", to every connected mod. */
    public void sendEvent(String data) {
        send("event", data);
    }

    private void send(String type, String data) {
        String message = json.toJson(new SocketMessage(type, data));
        System.out.println("[app] sent: " + message);
        broadcast(message);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!endPoint.getPath().equals(handshake.getResourceDescriptor())) {
            conn.close(CloseFrame.POLICY_VALIDATION, "Unknown path");
            return;
        }
        System.out.println("[app] mod connected from " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        System.out.println("[app] received: " + message);
        SocketMessage request = Utils.fromJson(message, SocketMessage.class);
        if (request != null && "config".equals(request.type())) {
            send("config", settings);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("[app] mod disconnected: " + code + " " + reason);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[app] error: " + ex);
    }

    @Override
    public void onStart() {
        System.out.println("[app] listening on " + ChaosTricksWSLib.endPoint + "; type event lines, e.g. eventid=player_heal&username=Alice");
    }
}
