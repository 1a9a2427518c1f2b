package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The socket.io side (netty-socketio) at the address getSocketHost hands out. Each client gets
 * {@code ontime} on connect and then once a second; payloads are JSON text, as
 * app.callback.SocketMessageHandler expects ({@code {"server_time":"<seconds>"}} for the clock,
 * {@code {"data":["<json>", ...]}} for bid updates on {@code onmessage}).
 */
public final class SocketPush {

    private final ServerState state;
    private final int port;
    private SocketIOServer io;
    private ScheduledExecutorService ticker;

    SocketPush(ServerState state, int port) {
        this.state = state;
        this.port = port;
    }

    void start() {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        io = new SocketIOServer(config);
        io.addConnectListener(client -> client.sendEvent("ontime", timeMessage()));
        io.start();
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "socket-ontime");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> io.getBroadcastOperations().sendEvent("ontime", timeMessage()),
                1, 1, TimeUnit.SECONDS);
    }

    void stop() {
        if (ticker != null) {
            ticker.shutdownNow();
        }
        if (io != null) {
            io.stop();
        }
    }

    public int port() {
        return port;
    }

    public int clientCount() {
        return io.getAllClients().size();
    }

    /** Sends bid updates (each a JSON object text) to every client as one {@code onmessage}. */
    public void pushData(List<String> items) {
        JsonArray data = new JsonArray();
        for (String item : items) {
            data.add(item);
        }
        JsonObject message = new JsonObject();
        message.add("data", data);
        io.getBroadcastOperations().sendEvent("onmessage", message.toString());
    }

    String timeMessage() {
        JsonObject o = new JsonObject();
        o.addProperty("server_time", String.valueOf(state.nowSeconds()));
        return o.toString();
    }
}
