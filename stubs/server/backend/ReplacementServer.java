package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement backend for the app, on loopback only: an HTTP server speaking the app's request
 * encoding (see {@link Wire}) with one {@link Endpoint} per path, and a socket.io server
 * ({@link SocketPush}) at the address that api/Auct/getSocketHost returns. State is kept in
 * memory ({@link ServerState}).
 *
 * <pre>
 * ReplacementServer server = ReplacementServer.start(0);   // 0 = any free port
 * server.baseUrl();                                        // "http://127.0.0.1:&lt;port&gt;/"
 * server.stop();
 * </pre>
 *
 * Later calls are added with {@link #route(String, String, boolean, Endpoint)}.
 */
public final class ReplacementServer {

    /** Default HTTP port of the start command; the app's default base URL points here. */
    public static final int DEFAULT_PORT = 8090;

    private static final class Route {
        final String fingerprint;
        final boolean plain;
        final Endpoint endpoint;

        Route(String fingerprint, boolean plain, Endpoint endpoint) {
            this.fingerprint = fingerprint;
            this.plain = plain;
            this.endpoint = endpoint;
        }
    }

    private static ReplacementServer shared;

    private final ServerState state = new ServerState();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService workers;
    private SocketPush socket;

    private ReplacementServer() {
        new StartEndpoints(this).register();
        new OrderEndpoints(this).register();
        new AuctionEndpoints(this).register();
        new ShellEndpoints(this).register();
        new AccountEndpoints(this).register();
    }

    /** Starts HTTP on the given port (0 = a free one) and socket.io on a free port. */
    public static ReplacementServer start(int port) throws IOException {
        return start(port, 0);
    }

    /** Starts HTTP and socket.io on the given ports (0 = a free one). */
    public static ReplacementServer start(int port, int socketPort) throws IOException {
        ReplacementServer server = new ReplacementServer();
        server.open(port, socketPort == 0 ? freePort() : socketPort);
        return server;
    }

    /**
     * One server for the whole test run, started on first use on free ports, with the system
     * property auction.base.url pointed at it. App singletons that keep an ApiService built from
     * that URL (the repositories) stay valid across test classes. Not stopped; it ends with the JVM.
     */
    public static synchronized ReplacementServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("auction.base.url", shared.baseUrl());
        }
        return shared;
    }

    private void open(int port, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.createContext("/", this::serve);
        http.start();
        socket = new SocketPush(state, socketPort);
        try {
            socket.start();
        } catch (RuntimeException e) {
            http.stop(0);
            workers.shutdownNow();
            throw new IOException("socket.io server did not start on port " + socketPort, e);
        }
    }

    public void stop() {
        if (socket != null) {
            socket.stop();
        }
        if (http != null) {
            http.stop(0);
        }
        if (workers != null) {
            workers.shutdownNow();
        }
    }

    /** Adds or replaces the handler of a path; plain = the call uses the unsigned wire types. */
    public void route(String path, String fingerprint, boolean plain, Endpoint endpoint) {
        routes.put(path, new Route(fingerprint, plain, endpoint));
    }

    public ServerState state() {
        return state;
    }

    public SocketPush socket() {
        return socket;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for the app's Retrofit, with the trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** What getSocketHost hands out. */
    public String socketUrl() {
        return "http://127.0.0.1:" + socket.port();
    }

    public String documentUrl(String name) {
        return baseUrl() + "h5/doc/" + name;
    }

    /** The device of the call's X-TK, which this server must have issued. */
    public ServerState.Device requireDevice(ApiRequest req) throws ApiError {
        ServerState.Device device = state.device(req.token());
        String sent = req.dataString("token");
        if (device == null || (sent != null && !sent.equals(device.token))) {
            throw new ApiError(ApiError.UNKNOWN_TOKEN, "unknown device token");
        }
        return device;
    }

    /** The user of the call's X-UID and userIdentifier; a guest only from its own device. */
    public ServerState.User requireUser(ApiRequest req) throws ApiError {
        ServerState.User user = null;
        try {
            user = state.user(Integer.parseInt(req.field("X-UID")));
        } catch (NumberFormatException ignored) {
            // "-1" and other non-ids name no user
        }
        if (user == null || !user.identifier.equals(req.dataString("userIdentifier"))
                || (user.type == ServerState.USER_GUEST && !user.deviceToken.equals(req.token()))) {
            throw new ApiError(ApiError.UNKNOWN_USER, "unknown user");
        }
        return user;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("h5/doc/")) {
                serveDocument(ex, path.substring("h5/doc/".length()));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.equals(ShellEndpoints.HELP_CENTER_PAGE)) {
                serveDocument(ex, "helpCenter");
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.equals("h5/logistics/orderSearchByMailNo")) {
                String page = OrderEndpoints.logisticsPage(state, ex.getRequestURI().getQuery());
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? "no such mail number" : page);
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/" + ServerState.COMPANY_IDENTIFIER + "/image/")) {
                AuctionCatalog.servePicture(ex, path);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", "no such call: " + path);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=utf-8", "POST only");
                return;
            }
            Map<String, String> fields = MultipartForm.parse(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            JsonObject reply = answer(path, route, fields);
            state.logCall(path);
            send(ex, 200, "text/plain; charset=utf-8", Wire.sealReply(fields, reply));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, Route route, Map<String, String> fields) {
        JsonObject reply;
        try {
            JsonObject data = Wire.openData(fields);
            if (!route.fingerprint.equals(fields.get("X-F")) || route.plain != Wire.isPlain(fields)) {
                throw new ApiError(ApiError.BAD_CALL, "wrong call code or wire types for " + path);
            }
            reply = route.endpoint.handle(new ApiRequest(path, fields, data, !route.plain));
            if (!reply.has("status") && !reply.has("s1")) {
                reply.addProperty("status", 1);
            }
        } catch (ApiError e) {
            reply = new JsonObject();
            reply.addProperty("status", e.status);
            JsonObject err = new JsonObject();
            err.addProperty("code", String.valueOf(e.code));
            reply.add("errorMessage", err);
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("status", 100500);
            reply.addProperty("err_url", documentUrl("error"));
        }
        if (!reply.has("time") && !reply.has("s2")) {
            reply.addProperty("time", state.nowSeconds());
        }
        return reply;
    }

    private void serveDocument(HttpExchange ex, String name) throws IOException {
        ServerState.Document doc = state.documents.get(name);
        if (doc == null) {
            doc = new ServerState.Document("Service error", "The service could not answer. Please try again.");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + doc.title
                + "</title></head><body><h1>" + doc.title + "</h1><p>" + doc.body + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /**
     * Start command. HTTP port: first argument, else -Dauction.server.port, else 8090. socket.io
     * port: second argument, else -Dauction.socket.port, else HTTP port + 1. Runs until stopped.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("auction.server.port", DEFAULT_PORT);
        int socketPort = args.length > 1 ? Integer.parseInt(args[1])
                : Integer.getInteger("auction.socket.port", port == 0 ? 0 : port + 1);
        ReplacementServer server = start(port, socketPort);
        System.out.println("Replacement server: HTTP " + server.baseUrl() + ", socket.io " + server.socketUrl());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            done.countDown();
        }));
        done.await();
    }
}
