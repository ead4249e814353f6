// Stand-in for the app's backend server, which can't be had here: HTTP plumbing, route table, errors.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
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
import java.util.concurrent.ExecutorService;

/**
 * In-memory backend on 127.0.0.1. Paths are the ones the app's Retrofit interfaces declare, at
 * the host root. Calls send the access token issued by auth/login, auth/register or
 * auth/registerv2 in the "Access-Token" header. Errors are {"code","data","value","errors"} with
 * the codes of error/ErrorCode.kt.
 */
public final class Backend {
    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService pool;
    private static Store store;
    private static final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts a fresh server (fresh seeded state) on 127.0.0.1:port; port 0 picks a free one. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        requests.clear();
        store = new Store();
        routes.clear();
        Routes.register(store);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", Backend::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) { server.stop(0); server = null; }
        if (pool != null) { pool.shutdownNow(); pool = null; }
    }

    public static synchronized int port() { return server == null ? -1 : server.getAddress().getPort(); }

    // ---- route table ----

    interface Handler { Object handle(Ctx c); }

    record Route(String method, String[] segs, boolean auth, Handler h) {
        int score() { int s = 0; for (String g : segs) if (!g.startsWith("{")) s++; return s; }
        Map<String, String> match(String m, String[] p) {
            if (!method.equals(m) || p.length != segs.length) return null;
            Map<String, String> out = new HashMap<>();
            for (int i = 0; i < p.length; i++) {
                if (segs[i].startsWith("{")) out.put(segs[i].substring(1, segs[i].length() - 1), p[i]);
                else if (!segs[i].equals(p[i])) return null;
            }
            return out;
        }
    }

    /** Registers a route; auth=true refuses the call without a valid Access-Token. */
    static void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, path.replaceAll("^/+", "").split("/"), auth, h));
    }

    /** A raw (non-JSON) reply, used to serve uploaded media. */
    record Raw(String contentType, byte[] bytes) {}

    static final class ApiError extends RuntimeException {
        final int status, code;
        ApiError(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
    }

    static ApiError err(int status, int code, String msg) { return new ApiError(status, code, msg); }
    static ApiError notFound(String what) { return err(404, 404, what + " not found"); }

    /** One request: path params, query, headers, body, and the signed-in user if any. */
    static final class Ctx {
        final String method, host;
        final Map<String, String> pp, q;
        final HttpExchange ex;
        final byte[] body;
        final Store.User user;
        private JsonObject json;

        Ctx(HttpExchange ex, Map<String, String> pp, Map<String, String> q, byte[] body, Store.User user) {
            this.ex = ex; this.method = ex.getRequestMethod(); this.pp = pp; this.q = q; this.body = body; this.user = user;
            String h = ex.getRequestHeaders().getFirst("Host");
            this.host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
        }

        Store.User me() {
            if (user == null) throw err(401, 108, "not signed in: missing or unknown Access-Token");
            return user;
        }
        String header(String n) { return ex.getRequestHeaders().getFirst(n); }
        long id(String name) {
            try { return Long.parseLong(pp.get(name)); } catch (NumberFormatException e) { throw notFound(name); }
        }
        String path(String name) { return pp.get(name); }
        int qi(String n, int def) {
            String v = q.get(n);
            if (v == null || v.isEmpty()) return def;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw err(400, 100, "bad query " + n); }
        }
        Integer qiOpt(String n) { return q.containsKey(n) ? qi(n, 0) : null; }
        String qs(String n) { return q.get(n); }
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                    if (!e.isJsonObject() && !e.isJsonNull()) throw err(400, 100, "JSON object expected");
                } catch (RuntimeException e) {
                    if (e instanceof ApiError a) throw a;
                    throw err(400, 100, "malformed JSON body");
                }
            }
            return json;
        }
        JsonElement j(String k) { JsonElement e = json().get(k); return e == null || e.isJsonNull() ? null : e; }
        String str(String k) { JsonElement e = j(k); return e == null ? null : e.getAsString(); }
        Long lng(String k) { JsonElement e = j(k); try { return e == null ? null : e.getAsLong(); } catch (RuntimeException x) { throw err(400, 100, "bad " + k); } }
        Double num(String k) { JsonElement e = j(k); try { return e == null ? null : e.getAsDouble(); } catch (RuntimeException x) { throw err(400, 100, "bad " + k); } }
        Boolean bool(String k) { JsonElement e = j(k); return e == null ? null : e.getAsBoolean(); }
        String baseUrl() { return "http://" + host; }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            int status = 200;
            Object result;
            try {
                String raw = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
                String[] segs = raw.split("/");
                for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
                String method = ex.getRequestMethod().toUpperCase();
                Route best = null;
                Map<String, String> pp = null;
                for (Route r : routes) {
                    Map<String, String> m = r.match(method, segs);
                    if (m != null && (best == null || r.score() > best.score())) { best = r; pp = m; }
                }
                if (best == null) throw err(404, 404, "no endpoint " + method + " /" + raw);
                byte[] body = ex.getRequestBody().readAllBytes();
                synchronized (store) {
                    Store.User u = store.userByToken(ex.getRequestHeaders().getFirst("Access-Token"));
                    Ctx c = new Ctx(ex, pp, query(ex.getRequestURI().getRawQuery()), body, u);
                    if (best.auth) c.me();
                    result = best.h.handle(c);
                }
            } catch (ApiError e) {
                status = e.status;
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("code", e.code);
                b.put("data", e.getMessage());
                b.put("value", System.currentTimeMillis());
                b.put("errors", List.of(Map.of("code", e.code, "message", e.getMessage())));
                result = b;
            } catch (RuntimeException e) {
                status = 500;
                result = Map.of("code", -1, "data", String.valueOf(e), "value", System.currentTimeMillis());
            }
            byte[] out;
            String type;
            if (result instanceof Raw r) { out = r.bytes(); type = r.contentType(); }
            else { out = GSON.toJson(result == null ? Map.of() : result).getBytes(StandardCharsets.UTF_8); type = "application/json; charset=utf-8"; }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** One part of a multipart/form-data body. */
    record Part(String name, String filename, String contentType, byte[] data) {}

    static List<Part> multipart(Ctx c) {
        String ct = c.header("Content-Type");
        int bi = ct == null ? -1 : ct.indexOf("boundary=");
        if (bi < 0) throw err(400, 110, "multipart/form-data body expected");
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String s = new String(c.body, StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = s.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (s.startsWith("--", start)) break;
            int hEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + boundary, hEnd < 0 ? start : hEnd);
            if (hEnd < 0 || next < 0) break;
            String headers = s.substring(start, hEnd);
            String name = attr(headers, "name"), file = attr(headers, "filename"), type = "application/octet-stream";
            for (String line : headers.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            parts.add(new Part(name, file, type, s.substring(hEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)));
            pos = next + 2;
        }
        if (parts.isEmpty()) throw err(400, 110, "no file part in multipart body");
        return parts;
    }

    private static String attr(String headers, String key) {
        var m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Every request served, "METHOD /path?query", oldest first: what the app sent. */
    public static final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
}
