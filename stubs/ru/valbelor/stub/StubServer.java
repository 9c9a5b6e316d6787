// Stand-in for the service's HTTP API (the server behind app.url), on the JDK's com.sun.net.httpserver. It answers
// from the files of a data folder and writes recorded push ids back into it:
//   release.json                         GET /api/release
//   feeds/group/<college>/<group>.json   GET /api/widget?college=..&group=..
//   feeds/teacher/<teacher>.json         GET /api/widget?teacher=..
//   devices/<token>/notices.json         GET /api/push?after=&limit=  ({"items":[Notice...]}; the folder makes the
//                                        device known, an empty file devices/<token>/revoked makes it 401)
//   devices/<token>/fid                  written by POST /api/push/fid {"fid":..}
// Start: java ru.valbelor.stub.StubServer <port> <data folder>. It listens on the loopback address only.
package ru.valbelor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Each request arrives through handle on a daemon thread from the cached pool. handle passes it to
 * route and turns any exception into a 500 JSON error. route dispatches on the exact path to one
 * handler, which builds a Reply. The two push endpoints first call device(), which maps the Bearer
 * token to its folder; that gate gives 401 before anything else. start() must come before any
 * request, and stop() may be called more than once.
 */
public final class StubServer {
    /** The app's device-token gate; anything else is not a device (and never a path). */
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z0-9_-]{8,64}(:[A-Za-z0-9_-]{8,256})?");

    private final int port;
    private final Path dataDir;
    private HttpServer server;
    private ExecutorService executor;
    private boolean log;

    public StubServer(int port, Path dataDir) {
        this.port = port;
        this.dataDir = dataDir.toAbsolutePath().normalize();
    }

    /** Binds to 127.0.0.1 on the port (0 picks a free one) and starts answering. */
    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: StubServer <port> <data folder>");
            System.exit(2);
        }
        StubServer stub = new StubServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        stub.log = true;
        stub.start();
        System.out.println("Stub server on http://localhost:" + args[0] + " serving " + stub.dataDir);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        new CountDownLatch(1).await();
    }

    /** An answer: status and JSON body. */
    private static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static Reply error(int status, String message) {
        Map<String, JsonElement> body = new LinkedHashMap<>();
        body.put("error", JsonElementKt.JsonPrimitive(message));
        return new Reply(status, new JsonObject(body).toString());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        if (log) System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (reply.status == 401) exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        switch (exchange.getRequestURI().getPath()) {
            case "/api/widget": return widget(query);
            case "/api/push": return push(exchange, query);
            case "/api/push/fid": return fid(exchange);
            case "/api/release": return file(dataDir.resolve("release.json"), "no release");
            default: return error(404, "no such endpoint");
        }
    }

    /** GET /api/widget: the feed of a teacher, or of a college's group. */
    private Reply widget(Map<String, String> query) throws IOException {
        String teacher = query.get("teacher");
        if (teacher != null && !teacher.isEmpty()) {
            if (!isName(teacher)) return error(404, "no feed");
            return file(dataDir.resolve("feeds").resolve("teacher").resolve(teacher + ".json"), "no feed");
        }
        String college = query.get("college");
        String group = query.get("group");
        if (college == null || college.isEmpty() || group == null || group.isEmpty()) {
            return error(400, "give college and group, or teacher");
        }
        if (!isName(college) || !isName(group)) return error(404, "no feed");
        return file(dataDir.resolve("feeds").resolve("group").resolve(college).resolve(group + ".json"), "no feed");
    }

    /** GET /api/push: the device's notices with id > after, in id order, at most limit. */
    private Reply push(HttpExchange exchange, Map<String, String> query) throws IOException {
        Path device = device(exchange);
        if (device == null) return error(401, "unknown device");
        long after = Long.parseLong(query.get("after"));
        int limit = Integer.parseInt(query.get("limit"));
        List<JsonElement> items = new ArrayList<>();
        Path file = device.resolve("notices.json");
        if (Files.isRegularFile(file)) {
            JsonElement root = Json.Default.parseToJsonElement(Files.readString(file, StandardCharsets.UTF_8));
            JsonElement stored = JsonElementKt.getJsonObject(root).get("items");
            if (stored != null) {
                for (JsonElement item : JsonElementKt.getJsonArray(stored)) {
                    if (id(item) > after) items.add(item);
                }
            }
        }
        items.sort(Comparator.comparingLong(StubServer::id));
        Map<String, JsonElement> box = new HashMap<>();
        box.put("items", new JsonArray(items.subList(0, Math.min(limit, items.size()))));
        return new Reply(200, new JsonObject(box).toString());
    }

    /** POST /api/push/fid: records {"fid":..} for the device in devices/<token>/fid. */
    private Reply fid(HttpExchange exchange) throws IOException {
        Path device = device(exchange);
        if (device == null) return error(401, "unknown device");
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String fid = null;
        try {
            JsonElement value = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(body)).get("fid");
            if (value instanceof JsonPrimitive && ((JsonPrimitive) value).isString()) fid = ((JsonPrimitive) value).getContent();
        } catch (RuntimeException e) {
            // not a JSON object: no fid
        }
        if (fid == null || fid.isEmpty()) return error(400, "no fid");
        Path temp = Files.createTempFile(device, "fid", ".tmp");
        Files.writeString(temp, fid, StandardCharsets.UTF_8);
        Files.move(temp, device.resolve("fid"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Map<String, JsonElement> ok = new HashMap<>();
        ok.put("fid", JsonElementKt.JsonPrimitive(fid));
        return new Reply(200, new JsonObject(ok).toString());
    }

    /** The folder of the bearer's device, or null when the token is missing, malformed, unknown or revoked. */
    private Path device(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring("Bearer ".length()).trim();
        if (!TOKEN.matcher(token).matches()) return null;
        Path device = dataDir.resolve("devices").resolve(token);
        if (!Files.isDirectory(device) || Files.exists(device.resolve("revoked"))) return null;
        return device;
    }

    private static long id(JsonElement notice) {
        return JsonElementKt.getLong(JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonObject(notice).get("id")));
    }

    /** A stored JSON file as it is, or 404 with the message when there is none. */
    private static Reply file(Path file, String missing) throws IOException {
        if (!Files.isRegularFile(file)) return error(404, missing);
        return new Reply(200, Files.readString(file, StandardCharsets.UTF_8));
    }

    /** A name usable as one file name inside the data folder (no separators, not . or ..). */
    private static boolean isName(String name) {
        return !name.equals(".") && !name.equals("..") && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null) return result;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            result.putIfAbsent(key, value);
        }
        return result;
    }
}
