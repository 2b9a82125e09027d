/*
 * Stand-in for the IPTV portal (EPG, login, BMS, search, recommend, upgrade and crash-log servers) that the app talks to.
 * The real portal can't be had: this small JDK HttpServer answers every request the app sends, computed from
 * stubs/portal/data.json and from what clients wrote to it. Start: see README; tests: PortalServer.start(8080).
 */
package stubs.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/** The HTTP side: parses each request into a Call and hands it to the page that answers it. */
public class PortalServer implements HttpHandler {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final HttpServer server;
    final Store store;
    final Pages pages;

    PortalServer(int port, File data) throws IOException {
        store = new Store(JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        pages = new Pages(store);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newFixedThreadPool(8));
    }

    /** Starts the portal on this machine's loopback at the given port (0 = a free one), with stubs/portal/data.json. */
    public static PortalServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("portal.data", "stubs/portal/data.json")));
    }

    public static PortalServer start(int port, File data) throws IOException {
        PortalServer p = new PortalServer(port, data);
        p.server.start();
        return p;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** Test hooks: what a test may read or set on the portal by its own call. */
    public Store store() {
        return store;
    }

    public String smsCode(String user) {
        return store.smsCodes.get(user);
    }

    public List<Map<String, String>> crashLogs() {
        return store.crashLogs;
    }

    /** Forgets every session, so the next EPG request gets "-1001" (session unknown) and the client logs in again. */
    public void expireSessions() {
        store.sessions.clear();
    }

    public void pushMessage(String user, String title, String content, String type, String link) {
        store.push(user, title, content, type, link);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/portal/data.json");
        PortalServer p = start(port, data);
        System.out.println("Stand-in portal on http://127.0.0.1:" + p.port() + "/ (data " + data + "); Ctrl-C stops it");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Call c = new Call(ex);
            Object out;
            synchronized (store) {
                // One request at a time: the store's maps are plain collections.
                out = pages.answer(c);
            }
            byte[] bytes;
            String type = "application/json;charset=" + c.charset.name();
            if (out instanceof byte[]) {
                bytes = (byte[]) out;
                type = c.contentType;
            } else if (out == null) {
                send(ex, 404, "text/plain", ("no page " + c.path).getBytes(StandardCharsets.UTF_8), c);
                return;
            } else {
                String text = out instanceof JsonElement ? GSON.toJson((JsonElement) out) : out.toString();
                if (out instanceof String) {
                    type = c.contentType;
                }
                bytes = text.getBytes(c.charset);
            }
            send(ex, c.status, type, bytes, c);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    static int portOf(Call c) {
        return c.port;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, Call c) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Date", Store.httpDate());
        if (c != null && c.contentRange != null) {
            ex.getResponseHeaders().set("Content-Range", c.contentRange);
        }
        if (c != null && c.newSession != null) {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + c.newSession + "; Path=/");
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** One request: path without its ;jsessionid, query and form parameters, body, session and host. */
    static class Call {
        final String method;
        final String path;
        final String page;
        final Map<String, String> params = new LinkedHashMap<String, String>();
        final byte[] raw;
        final String body;
        final String host;
        final String contentTypeIn;
        final String range;
        final int port;
        int status = 200;
        String contentRange;
        String sessionId;
        String newSession;
        String contentType = "text/plain;charset=UTF-8";
        Charset charset = StandardCharsets.UTF_8;
        JsonObject json;

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            port = ex.getLocalAddress().getPort();
            range = ex.getRequestHeaders().getFirst("Range");
            String rawPath = ex.getRequestURI().getRawPath();
            int semi = rawPath.indexOf(';');
            if (semi >= 0) {
                String matrix = rawPath.substring(semi + 1);
                rawPath = rawPath.substring(0, semi);
                if (matrix.toLowerCase().startsWith("jsessionid=")) {
                    sessionId = matrix.substring("jsessionid=".length());
                }
            }
            path = decode(rawPath, StandardCharsets.UTF_8);
            page = path.substring(path.lastIndexOf('/') + 1);
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "127.0.0.1" : hostHeader.replaceAll(":\\d+$", "");
            contentTypeIn = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String cs = ex.getRequestHeaders().getFirst("charset");
            if (cs == null && contentTypeIn.toLowerCase().contains("charset=")) {
                cs = contentTypeIn.substring(contentTypeIn.toLowerCase().indexOf("charset=") + 8).trim();
            }
            if (cs != null) {
                try {
                    charset = Charset.forName(cs);
                } catch (Exception e) {
                    charset = StandardCharsets.UTF_8;
                }
            }
            parseForm(ex.getRequestURI().getRawQuery());
            raw = readAll(ex.getRequestBody());
            body = new String(raw, charset);
            if (body.trim().startsWith("{")) {
                try {
                    json = JsonParser.parseString(body).getAsJsonObject();
                } catch (Exception e) {
                    json = null;
                }
            } else if (contentTypeIn.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            }
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            // Also found inside another cookie: AQuery's cookie("cookie", "JSESSIONID=ID") sends "cookie=JSESSIONID=ID".
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)JSESSIONID=([^;,\\s]+)").matcher(String.valueOf(cookie));
            if (sessionId == null && cookie != null && m.find()) {
                sessionId = m.group(1);
            }
            if (sessionId == null) {
                sessionId = params.get("JSESSIONID");
            }
        }

        private void parseForm(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                String[] kv = pair.split("=", 2);
                params.put(decode(kv[0], charset), kv.length > 1 ? decode(kv[1], charset) : "");
            }
        }

        private static String decode(String s, Charset cs) {
            try {
                return URLDecoder.decode(s, cs.name());
            } catch (Exception e) {
                return s;
            }
        }

        /** A parameter (or a field of a JSON body), "" when absent. */
        String param(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                v = json.get(name).getAsString();
            }
            return v == null ? "" : v.trim();
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
