/*
 * Starts the loopback stand-ins that replace the outside servers in runs and tests: the app's own
 * backend (Backend) and the short-video site's public pages (Site). They are not the real services.
 * Both read stubs-seed.json and listen on 127.0.0.1 with a free port; the two system properties
 * set here are the host settings the app reads.
 */
package com.lanravio.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StandIns {
    private static Backend backend;
    private static Site site;

    /** Starts both servers once and sets lanravio.backend.url and lanravio.site.url. */
    public static synchronized void start() {
        if (backend != null) return;
        try (InputStream in = StandIns.class.getResourceAsStream("/stubs-seed.json")) {
            HttpServer b = server(), s = server();
            String bu = "http://127.0.0.1:" + b.getAddress().getPort() + "/";
            String su = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            String text = new String(in.readAllBytes(), UTF_8).replace("{backend}", bu).replace("{site}", su);
            JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
            site = new Site(su, seed);
            backend = new Backend(bu, seed, site);
            site.beforeServe = backend::sweep;
            b.createContext("/", backend::handle);
            s.createContext("/", site::handle);
            b.start();
            s.start();
            System.setProperty("lanravio.backend.url", bu);
            System.setProperty("lanravio.site.url", su);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The backend stand-in: tests set it offline, mark a PayPal payment paid, finish orders. */
    public static Backend backend() {
        start();
        return backend;
    }

    /** The video-site stand-in: tests act as a user there (follow, like). */
    public static Site site() {
        start();
        return site;
    }

    private static HttpServer server() throws IOException {
        return HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
    }

    /** Query or form text to a map; a query keeps '+' as it is, a form reads it as a space. */
    static Map<String, String> params(String raw, boolean form) {
        Map<String, String> m = new HashMap<>();
        if (raw != null && !raw.contains("{")) for (String s : raw.split("&")) {
            int i = s.indexOf('=');
            if (i > 0) m.put(decode(s.substring(0, i), form), decode(s.substring(i + 1), form));
        }
        return m;
    }

    private static String decode(String s, boolean form) {
        return URLDecoder.decode(form ? s : s.replace("+", "%2B"), UTF_8);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
