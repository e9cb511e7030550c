/*
 * Stand-in for the SDK vendor's server (outside, not to be had here): the token check and the
 * version check that the app asks for, answered from what each request holds.
 *
 *   java stubs/server/sdkserver/SdkServer.java PORT [LATEST_VERSION [force]]
 *
 * Tests and the start run it in-process on a free port and point the app at it.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class SdkServer {

    private final HttpServer server;
    private final String latestVersion;
    private final boolean force;

    public SdkServer(int port, String latestVersion, boolean force) throws IOException {
        this.latestVersion = latestVersion;
        this.force = force;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/user/verifyAccount.html", exchange -> answer(exchange, verify(query(exchange))));
        server.createContext("/api/checkGameUpdate.html", exchange -> answer(exchange, checkUpdate(query(exchange))));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user and token follow from the session id; an empty one is refused. */
    private String verify(Map<String, String> query) {
        String sid = query.getOrDefault("sid", "");
        if (sid.isEmpty()) {
            return "{\"state\":0,\"msg\":\"sid is empty\"}";
        }
        // Any non-empty sid is accepted here, and the userID, username and token are only MD5
        // hashes of it, so the same sid always gives the same user; the vendor's real server
        // answers from its own record of the sign-in instead.
        String hash = md5(sid);
        return "{\"state\":1,\"userID\":\"" + Long.parseLong(hash.substring(0, 8), 16)
                + "\",\"username\":\"uc_" + hash.substring(8, 16) + "\",\"token\":\"" + md5("token:" + sid) + "\"}";
    }

    /** An update when the version sent is older than the latest one. */
    private String checkUpdate(Map<String, String> query) {
        String gameVersion = query.getOrDefault("gameVersion", "");
        boolean update = compareVersions(gameVersion, latestVersion) < 0;
        return "{\"state\":1,\"isUpdate\":" + (update ? 1 : 0) + ",\"isForce\":" + (update && force ? 1 : 0)
                + ",\"gameVersion\":\"" + latestVersion + "\",\"updateLog\":\"" + (update ? "新版本" + latestVersion + "：修复已知问题" : "")
                + "\",\"downloadUrl\":\"" + (update ? url() + "/download/game-" + latestVersion + ".apk" : "") + "\"}";
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        System.out.println("SdkServer " + exchange.getRequestURI() + " -> " + json);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        SdkServer server = new SdkServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "1.0",
                args.length > 2 && "force".equals(args[2]));
        System.out.println("SdkServer listening on " + server.url());
    }
}
