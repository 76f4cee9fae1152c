// Stand-in for the app's backend: the replacement server (JDK HTTP server, JSON replies, state in memory).
package jianshang.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReplacementServer {
    interface Handler { Object handle(Req r); }

    /** A refusal: code "0" (or "404") with a message shown by the app. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** A reply with its own message and/or extra top-level fields. */
    static final class Reply {
        final Map<String, Object> body = new LinkedHashMap<>();
        Reply(String msg, Object data) { body.put("code", "1"); body.put("msg", msg); if (data != null) body.put("data", data); }
    }

    static final class Upload { String name, filename; byte[] bytes; }

    /** One request: form, multipart and query parameters, uploaded files. */
    static final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        final Store st;
        Req(Store st) { this.st = st; }

        String s(String k) { List<String> v = params.get(k); return v == null ? null : v.get(0); }
        String s(String k, String def) { String v = s(k); return v == null ? def : v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (Exception e) { return def; } }
        double d(String k) { return Store.num(s(k)); }
        Double opt(String k) { String v = s(k); if (v == null || v.trim().isEmpty()) return null; try { return Double.valueOf(v.trim()); } catch (NumberFormatException e) { return null; } }
        int page() { return Math.max(1, i("index", 1)); }
        /** The logged-in user named by param k; "404" when unknown. */
        Store.User me(String k) { Store.User u = st.user(i(k, -1)); if (u == null) throw new Fail("404", "请重新登录"); return u; }
        Store.User me() { return me("uid"); }
        /** Stores every uploaded file (optionally only those with this part name) and returns their URLs. */
        List<String> saveFiles(String only) {
            List<String> urls = new ArrayList<>();
            for (Upload f : files) if (only == null || only.equals(f.name)) urls.add(st.saveUpload(f.filename, f.bytes));
            return urls;
        }
        void add(String k, String v) { params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String dataPath = System.getProperty("jianshang.server.data", "stubs/server/data.json");
        String json = new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8);
        store = new Store(gson.fromJson(json, JsonObject.class), "http://127.0.0.1:" + http.getAddress().getPort());
        new AccountApi(store).register(this);
        new TaskApi(store).register(this);
        new OrderApi(store).register(this);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "replacement-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with fresh state on 127.0.0.1 (port 0 = any free port). */
    public static ReplacementServer start(int port) {
        try { return new ReplacementServer(port); } catch (IOException e) { throw new IllegalStateException("replacement server: " + e, e); }
    }

    public int getPort() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + getPort(); }
    public Store store() { return store; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Replacement server at " + s.baseUrl());
    }

    void on(String path, Handler h) { routes.put(path, h); }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/upload/")) { serveUpload(ex, path.substring(8)); return; }
            Handler h = routes.get(path);
            if (h == null) { send(ex, 404, "{\"code\":\"0\",\"msg\":\"no such path: " + path + "\"}"); return; }
            Req r = new Req(store);
            parseForm(r, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) parseMultipart(r, body, type);
            else parseForm(r, new String(body, StandardCharsets.UTF_8));
            Map<String, Object> reply;
            synchronized (store) {
                try {
                    Object out = h.handle(r);
                    reply = out instanceof Reply ? ((Reply) out).body : new Reply("成功", out).body;
                } catch (Fail f) {
                    reply = new LinkedHashMap<>();
                    reply.put("code", f.code);
                    reply.put("msg", f.getMessage());
                }
            }
            send(ex, 200, gson.toJson(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "{\"code\":\"0\",\"msg\":\"服务器错误\"}");
        } finally {
            ex.close();
        }
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (store) { b = store.uploads.get(name); }
        if (b == null) { ex.sendResponseHeaders(404, -1); return; }
        String n = name.toLowerCase();
        ex.getResponseHeaders().set("Content-Type", n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            r.add(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(Req r, byte[] body, String type) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, dataEnd = Math.max(dataStart, next - 2);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename == null) r.add(name, new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
                else if (dataEnd > dataStart) {
                    Upload u = new Upload();
                    u.name = name;
                    u.filename = filename;
                    u.bytes = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                    r.files.add(u);
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
