// Stand-in for the app's API server (service.example/wp-json), for running under Robolectric here.
// It serves the two calls of data/api/ApiInterface on 127.0.0.1 with the JDK's HTTP server; point
// the app at it with the system property "api.base.url" set to url() before ApiClient is first used.
package dev.lanlanex.hamrahkargozar.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class ApiServerStandIn {
    private final Gson gson = new Gson();
    private final Set<String> uniqueKeys = new HashSet<>();
    private HttpServer server;
    private String appVersion;

    /**
     * Starts serving on the given port (0 picks a free one) and answers the version check with
     * appVersion. Returns the base URL, e.g. "http://127.0.0.1:40123/wp-json/".
     */
    public String start(int port, String appVersion) throws IOException {
        this.appVersion = appVersion;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wp-json/user-uniquekey/v1", this::userUniqueKey);
        server.createContext("/wp-json/check-application-version/v1", this::checkApplicationVersion);
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/wp-json/";
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The number of distinct installer ids sent so far. */
    public synchronized int getDeviceCount() {
        return uniqueKeys.size();
    }

    public void stop() {
        server.stop(0);
    }

    /** POST {"unique-key": id}: records the id and answers how many distinct ids it has seen. */
    private void userUniqueKey(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, reply(405, "method not allowed"));
            return;
        }
        JsonObject body;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = gson.fromJson(reader, JsonObject.class);
        }
        JsonElement key = body == null ? null : body.get("unique-key");
        if (key == null || key.isJsonNull()) {
            send(exchange, 400, reply(400, "unique-key missing"));
            return;
        }
        int count;
        synchronized (this) {
            uniqueKeys.add(key.getAsString());
            count = uniqueKeys.size();
        }
        JsonObject reply = reply(200, "success");
        reply.addProperty("device_count", count);
        send(exchange, 200, reply);
    }

    /** GET: answers the version this stand-in was started with. */
    private void checkApplicationVersion(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            send(exchange, 405, reply(405, "method not allowed"));
            return;
        }
        JsonObject reply = reply(200, "success");
        reply.addProperty("app_version", appVersion);
        send(exchange, 200, reply);
    }

    private JsonObject reply(int code, String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("status", status);
        return reply;
    }

    private void send(HttpExchange exchange, int httpCode, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
