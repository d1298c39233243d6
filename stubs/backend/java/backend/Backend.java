/*
 * Backend replacement (stand-in for the app's server, which can't be had): a small in-process HTTP
 * server on the JDK's com.sun.net.httpserver with Gson. It answers the paths of the app's
 * RetrofitService in the envelope the presenters read ({"code":1000,"message":...,"data":...}),
 * keeping real state in memory (see Store), seeded from seed.json. Tests and AppStart start it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
    public static final int OK = 1000;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static int port;
    private static volatile Store store;
    private static final Map<String, Route> routes = new HashMap<>();

    /** Answers one path; returns the "data" of a success, or throws Refusal. */
    public interface Route {
        Object handle(Call call);
    }

    /** A refusal: the envelope carries this code and message instead of 1000. */
    public static final class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success with its own message. */
    public static final class Reply {
        final String message;
        final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    private Backend() {
    }

    /** Starts the server on 127.0.0.1:port once per JVM (later calls only check the port). */
    public static synchronized void start(int wantedPort) {
        if (server != null) {
            if (wantedPort != port) throw new IllegalStateException("backend already on port " + port);
            return;
        }
        if (store == null) reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", wantedPort), 50);
        } catch (IOException e) {
            throw new IllegalStateException("backend can't listen on " + wantedPort, e);
        }
        port = wantedPort;
        Apis.register(routes);
        server.createContext("/", Backend::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Forgets everything and loads the seed data again. */
    public static synchronized void reset() {
        store = new Store();
    }

    public static Store store() {
        return store;
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    static void route(String path, Route route) {
        if (routes.put(path, route) != null) throw new IllegalStateException("two routes for " + path);
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("files/")) {
                byte[] file = store.files.get(path.substring("files/".length()));
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith("api/doc")) {
                String html = "<html><body><h3>" + store.seed.get("docTitle").getAsString() + "</h3><p>"
                        + path + "</p></body></html>";
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(ex, path, body);
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (store) {
                    data = route.handle(call);
                }
                String message = "操作成功";
                if (data instanceof Reply) {
                    message = ((Reply) data).message;
                    data = ((Reply) data).data;
                }
                envelope.put("code", OK);
                envelope.put("message", message);
                envelope.put("data", data);
            } catch (Refusal r) {
                envelope.put("code", r.code);
                envelope.put("message", r.getMessage());
                envelope.put("data", null);
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request: its query and form values, JSON body, uploaded files and the signed-in user. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final JsonObject json;
        public final List<byte[]> files = new ArrayList<>();
        public final Map<String, Object> user;

        Call(HttpExchange ex, String path, byte[] body) {
            this.path = path;
            parseForm(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject parsed = null;
            if (type.startsWith("multipart/")) {
                Multipart.parse(type, body, params, files);
            } else if (type.contains("json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) parsed = e.getAsJsonObject();
            } else if (type.contains("form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
            json = parsed;
            user = store.userByToken(ex.getRequestHeaders().getFirst("token"));
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /** A value from the query/form, or else from the JSON body; null when absent. */
        public String str(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public String str(String name, String fallback) {
            String v = str(name);
            return v == null ? fallback : v;
        }

        public int integer(String name, int fallback) {
            String v = str(name);
            if (v == null || v.isEmpty()) return fallback;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public double number(String name, double fallback) {
            String v = str(name);
            if (v == null || v.isEmpty()) return fallback;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user, or a refusal asking to log in. */
        public Map<String, Object> me() {
            if (user == null) throw new Refusal(1001, "请先登录");
            return user;
        }

        /** A required non-empty value, or a refusal naming it. */
        public String need(String name, String what) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) throw new Refusal(1002, what + "不能为空");
            return v;
        }
    }
}
