/*
 * Loopback stand-in for the short-video site's public pages, not the real site. It serves
 * GET /@<name> (profile page with a __NEXT_DATA__ JSON and one link per video), GET
 * /@<name>/video/<id> (video page with its like count) and GET /img/<x> (a small generated PNG),
 * built from the accounts in stubs-seed.json. Counts change when the backend stand-in fulfils an
 * order or when a test acts as a user (follow, like).
 */
package com.lanravio.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Site {
    private static final class Video {
        String id;
        int diggCount;
    }

    private static final class Account {
        String id, uniqueId, nickname;
        boolean secret, openFavorite;
        int followingCount, followerCount, diggCount;
        List<Video> videos = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final String url;
    Runnable beforeServe;

    Site(String url, JsonObject seed) {
        this.url = url;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = GSON.fromJson(e, Account.class);
            accounts.put(a.uniqueId.toLowerCase(Locale.ROOT), a);
        }
    }

    /** A test acting as follower following followee: both counts rise. False if followee is unknown. */
    public synchronized boolean follow(String follower, String followee) {
        Account a = account(followee), f = account(follower);
        if (a == null) return false;
        a.followerCount++;
        if (f != null) f.followingCount++;
        return true;
    }

    /** A test liking a video: its like count, and so its owner's heart count, rises. */
    public synchronized boolean like(String videoId) {
        return addLikes(videoId, 1);
    }

    synchronized boolean addFollowers(String user, int n) {
        Account a = account(user);
        if (a != null) a.followerCount += n;
        return a != null;
    }

    synchronized boolean addLikes(String videoId, int n) {
        for (Account a : accounts.values())
            for (Video v : a.videos)
                if (v.id.equals(videoId)) {
                    v.diggCount += n;
                    return true;
                }
        return false;
    }

    /** Task media for a profile (videoId empty) or one of its videos; null when unknown. */
    synchronized JsonObject media(String user, String videoId) {
        Account a = account(user);
        Video v = a == null ? null : video(a, videoId);
        if (a == null || (v == null && !videoId.isEmpty())) return null;
        JsonObject m = new JsonObject();
        m.addProperty("id", url + "@" + a.uniqueId + (v == null ? "" : "/video/" + v.id));
        m.addProperty("picture", url + "img/" + (v == null ? a.uniqueId : "v" + v.id) + ".png");
        m.addProperty("user_name", a.uniqueId);
        m.addProperty("user_id", a.id);
        m.addProperty("likeCount", String.valueOf(v == null ? 0 : v.diggCount));
        m.addProperty("followerCount", String.valueOf(a.followerCount));
        return m;
    }

    void handle(HttpExchange ex) throws IOException {
        if (beforeServe != null) beforeServe.run();
        String[] p = ex.getRequestURI().getPath().split("/");
        String type = "text/html; charset=utf-8";
        byte[] out = null;
        synchronized (this) {
            Account a = p.length > 1 && p[1].startsWith("@") ? account(p[1].substring(1)) : null;
            if (p.length == 3 && p[1].equals("img")) {
                out = png(p[2]);
                type = "image/png";
            } else if (a != null && p.length == 2) {
                out = page(profile(a), links(a));
            } else if (a != null && p.length == 4 && p[2].equals("video") && video(a, p[3]) != null) {
                // The video page holds only the id and like count, with an empty body, where the
                // real site's video pages carry far more data.
                out = page(props("itemInfo", Map.of("itemStruct", Map.of("id", p[3], "stats", Map.of("diggCount", video(a, p[3]).diggCount)))), "");
            }
        }
        if (out == null)
            StandIns.send(ex, 404, type, "<html><body>Couldn't find this account.</body></html>".getBytes(UTF_8));
        else StandIns.send(ex, 200, type, out);
    }

    private Account account(String name) {
        return name == null ? null : accounts.get(name.toLowerCase(Locale.ROOT));
    }

    private static Video video(Account a, String id) {
        for (Video v : a.videos) if (v.id.equals(id)) return v;
        return null;
    }

    private Object profile(Account a) {
        int hearts = 0;
        for (Video v : a.videos) hearts += v.diggCount;
        return props("userInfo", Map.of("user", Map.of("id", a.id, "uniqueId", a.uniqueId, "nickname", a.nickname,
                        "avatarMedium", url + "img/" + a.uniqueId + ".png", "secret", a.secret, "openFavorite", a.openFavorite),
                "stats", Map.of("followingCount", a.followingCount, "followerCount", a.followerCount, "heartCount", hearts,
                        "diggCount", a.diggCount, "videoCount", a.videos.size())));
    }

    /** One link per video, its style exactly background-image: url("cover"); none for a private account. */
    private String links(Account a) {
        StringBuilder b = new StringBuilder();
        if (!a.secret) for (Video v : a.videos)
            b.append("<a href=\"/@").append(a.uniqueId).append("/video/").append(v.id)
                    .append("\" style='background-image: url(\"").append(url).append("img/v").append(v.id)
                    .append(".png\");'></a>\n");
        return b.toString();
    }

    private static Object props(String key, Object value) {
        return Map.of("props", Map.of("pageProps", Map.of("statusCode", 0, key, value)));
    }

    private static byte[] page(Object data, String body) {
        return ("<html><head><script id=\"__NEXT_DATA__\" type=\"application/json\">" + GSON.toJson(data)
                + "</script></head><body>\n" + body + "</body></html>").getBytes(UTF_8);
    }

    private static byte[] png(String name) throws IOException {
        // Every image is a 16 by 16 square in one colour taken from the name's hash, not a real
        // avatar or video cover.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, name.hashCode() & 0xffffff | 0x404040);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }
}
