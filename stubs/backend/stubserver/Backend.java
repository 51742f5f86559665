/*
 * Replacement for the app's REST backend, which is not part of this project: a small HTTP server
 * on 127.0.0.1 serving the endpoints Constants2 names. It reads the form parameters and the
 * bearer token the app sends, keeps its state in memory (Store) and answers in the JSON shapes
 * the app parses. Each area of the app registers its endpoints from its own class (AuthApi, ...).
 * start() points the app's base-address setting (system property atmtpro.base_url) at it, and
 * the scratch card's own address setting (atmtpro.scratch_url) too.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
    /** Answers one request; throw Failure to answer with an error status. */
    public interface Endpoint {
        JSONObject handle(Call call) throws Exception;
    }

    /** An error answer: HTTP status and a body in the app's {"success": false, ...} shape. */
    public static final class Failure extends Exception {
        final int status;
        final JSONObject body;

        public Failure(int status, String message) {
            this(status, Json.fail(message));
        }

        public Failure(int status, JSONObject body) {
            super(body.optString("message"));
            this.status = status;
            this.body = body;
        }
    }

    /** One request: its method, form and query parameters, and the signed-in user. */
    public final class Call {
        public final String method;
        public final Map<String, String> params;
        private final String token;

        Call(String method, Map<String, String> params, String token) {
            this.method = method;
            this.params = params;
            this.token = token;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** The user whose token came in the Authorization header; 401 without one. */
        public Store.User user() throws Failure {
            Store.User user = token == null ? null : store.byToken(token);
            if (user == null) {
                throw new Failure(401, "Unauthenticated.");
            }
            return user;
        }
    }

    private static Backend running;
    public final Store store = new Store();
    private final HttpServer server;
    private final Map<String, Map<String, Endpoint>> routes = new HashMap<>();

    private Backend() throws IOException {
        int port = Integer.getInteger("atmtpro.backend.port", 0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        AuthApi.register(this);
        PaymentApi.register(this);
        DashboardApi.register(this);
        ContactsApi.register(this);
        WalletApi.register(this);
        ScratchApi.register(this);
        server.start();
    }

    /** Starts the server once per class loader and points the app at it. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("atmtpro.base_url", running.baseUrl());
        System.setProperty("atmtpro.scratch_url", running.baseUrl() + "getscratchcard_amount");
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** Serves method (GET or POST) on /api/ + path; returns the endpoint it served before. */
    public Endpoint route(String method, String path, Endpoint endpoint) {
        return routes.computeIfAbsent("/api/" + path, p -> new HashMap<>()).put(method, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject body;
        try {
            Map<String, Endpoint> byMethod = routes.get(exchange.getRequestURI().getPath());
            Endpoint endpoint = byMethod == null ? null : byMethod.get(exchange.getRequestMethod());
            if (endpoint == null) {
                throw new Failure(404, "Not found.");
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(read(exchange.getRequestBody())));
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring(7).trim() : null;
            body = endpoint.handle(new Call(exchange.getRequestMethod(), params, token));
        } catch (Failure failure) {
            status = failure.status;
            body = failure.body;
        } catch (Exception e) {
            status = 500;
            body = Json.fail("Server error: " + e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
