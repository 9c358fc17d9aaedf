/*
 * Loopback stand-in for the app's own backend server (the /v1/ JSON API), not the real service.
 * One account per deviceId query parameter; every call's newSign is checked the way
 * PayPalHttp.generateUrlNew makes it; offers, tasks, prices, wheel and check-in rewards come from
 * stubs-seed.json. Answers {"code":0,"msg":..,"data":..}; a failure has code 1 and a sentence.
 * Also serves the jsUrl script and a plain PayPal checkout page that answers unpaid.
 */
package com.lanravio.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanravio.common.util.SignUtils;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
    private static final String[] COMMON = {"deviceId", "locale", "vn", "bundleId", "ts", "bundleSource", "aaid", "env", "versionCode"};
    /** Wheel slot 0..8 → entry of the prize list (the app's order); slot 4 wins nothing. */
    private static final int[] SLOT = {0, 1, 2, 7, -1, 3, 6, 5, 4};
    private static final long DAY = 24 * 3600 * 1000L;

    private static final class Device {
        final String id;
        int coins, checkDays, freeSpins, followCoins;
        long nextCheck;
        boolean isNew = true, online = true;
        String email, tiktokUser = "";
        JsonObject tiktok;
        final Set<String> done = new HashSet<>();
        final Deque<Long> feedTimes = new ArrayDeque<>();

        Device(String id, JsonObject seed) {
            this.id = id;
            coins = seed.get("startCoins").getAsInt();
            freeSpins = seed.get("freeSpins").getAsInt();
        }
    }

    private static final class Order {
        int orderId;
        JsonObject viewOffer, media;
        String orderStatus = "processing";
        transient String device;
        transient long created = System.currentTimeMillis();
    }

    private static final class Payment {
        String id, device;
        JsonObject offer;
        boolean paid, credited;
    }

    private final Gson gson = new Gson();
    private final String url, script;
    private final JsonObject seed, settings;
    private final Site site;
    private final Map<String, Device> devices = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Payment> payments = new ArrayList<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final Random random = new Random();
    private boolean online = true;

    Backend(String url, JsonObject seed, Site site) {
        this.url = url;
        this.seed = seed;
        this.settings = seed.getAsJsonObject("settings");
        this.site = site;
        StringBuilder b = new StringBuilder();
        for (JsonElement e : seed.getAsJsonArray("script")) b.append("\njavascript:").append(e.getAsString());
        this.script = b.toString();
    }

    /** Sets the whole server (deviceId null) or one device offline or back online ("online" in appSetting). */
    public synchronized void setOnline(String deviceId, boolean on) {
        if (deviceId == null) online = on;
        else device(deviceId).online = on;
    }

    /** A test acting as the payer: the device's latest unpaid checkout becomes paid; its next appSetting credits the coins. */
    public synchronized boolean markPaid(String deviceId) {
        for (int i = payments.size() - 1; i >= 0; i--)
            if (payments.get(i).device.equals(deviceId) && !payments.get(i).paid) return payments.get(i).paid = true;
        return false;
    }

    /** Finishes every processing order now, as time would: raises the bought follower/heart counts on the site. */
    public synchronized int finishOrders() {
        int n = 0;
        for (Order o : orders) if (o.orderStatus.equals("processing")) n += finish(o);
        return n;
    }

    /** Forgets every device and its orders: each device id starts again as a new account. */
    public synchronized void forgetDevices() {
        devices.clear();
        orders.clear();
    }

    /** Feedback tickets received (customService bodies with the sender's deviceId), oldest first. */
    public synchronized List<JsonObject> tickets() {
        return new ArrayList<>(tickets);
    }

    synchronized void sweep() {
        long due = System.currentTimeMillis() - seed.get("fulfilSeconds").getAsLong() * 1000;
        for (Order o : orders) if (o.orderStatus.equals("processing") && o.created <= due) finish(o);
    }

    private int finish(Order o) {
        o.orderStatus = "finished";
        if (isLike(o)) site.addLikes(videoId(str(o.media, "id")), o.viewOffer.get("like").getAsInt());
        else site.addFollowers(str(o.media, "user_name"), o.viewOffer.get("follow").getAsInt());
        return 1;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), location = null;
        JsonObject reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> q = StandIns.params(ex.getRequestURI().getRawQuery(), false);
            sweep();
            if (path.equals("/static/inject.js")) {
                StandIns.send(ex, 200, "text/plain; charset=utf-8", script.getBytes(UTF_8));
                return;
            }
            if (path.startsWith("/checkout/")) {
                checkout(ex, path.substring(10));
                return;
            }
            if (q.get("deviceId") == null || !signed(q, body)) reply = fail("This request could not be verified. Please update the app.");
            else synchronized (this) {
                Device d = device(q.get("deviceId"));
                Map<String, String> f = new HashMap<>(q);
                f.putAll(StandIns.params(body, true));
                boolean paypal = path.equals("/v1/paypal/coin");
                location = paypal ? pay(d, find("coin_offers", q.get("offerId"))) : null;
                reply = paypal ? fail("This coin offer is not available.") : route(ex.getRequestMethod() + " " + path, d, f, body.contains("{") ? new JsonParser().parse(body).getAsJsonObject() : new JsonObject());
            }
        } catch (RuntimeException e) {
            reply = fail("The server could not read this request.");
        }
        if (location != null) {
            ex.getResponseHeaders().set("Location", location);
            ex.sendResponseHeaders(302, -1);
            ex.close();
        } else StandIns.send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                (reply == null ? fail("No such call.") : reply).toString().getBytes(UTF_8));
    }

    /** The app's sign: common params plus form fields, decoded; a "null" value may stand for a skipped Java null. */
    private boolean signed(Map<String, String> q, String body) {
        Map<String, String> m = new HashMap<>(), n = new HashMap<>();
        for (String k : COMMON) m.put(k, q.get(k));
        m.putAll(StandIns.params(body, true));
        m.forEach((k, v) -> n.put(k, "null".equals(v) ? null : v));
        String sign = q.get("newSign");
        return sign != null && (sign.equals(SignUtils.signParams(m, null)) || sign.equals(SignUtils.signParams(n, null)));
    }

    /** Records a pending PayPal payment; its checkout page is where the 302 goes. */
    private String pay(Device d, JsonObject offer) {
        if (offer == null) return null;
        Payment p = new Payment();
        p.id = "P" + (payments.size() + 1);
        p.device = d.id;
        p.offer = offer;
        payments.add(p);
        return url + "checkout/" + p.id;
    }

    private JsonObject route(String call, Device d, Map<String, String> f, JsonObject j) {
        switch (call) {
            case "GET /v1/device/appSetting":
                return ok(appSettings(d));
            case "GET /v1/device/newAppSetting":
                return ok(seed.get("newSettings"));
            case "GET /v1/device/coins":
                return ok(Map.of("unfollowRewardCoins", d.followCoins));
            case "GET /v1/feed/init":
                return ok(feed(d));
            case "POST /v1/feed/feedback":
                return feedback(d, f.get("bundleId"), j);
            case "POST /v1/task/freeViews":
                return freeViews(d, media(d, j));
            case "POST /v1/order/buyView":
                return buyView(d, str(j, "offerId"), media(d, j));
            case "GET /v1/order/list":
                List<Order> list = new ArrayList<>();
                String status = f.getOrDefault("status", "All"), key = f.getOrDefault("keyword", "");
                for (Order o : orders) {
                    boolean finished = o.orderStatus.equals("finished");
                    if (o.device.equals(d.id) && str(o.media, "user_name").contains(key)
                            && (status.equals("Completed") ? finished : !status.equals("Processing") || !finished)) list.add(0, o);
                }
                return ok(list);
            case "POST /v1/task/checkIn":
                long now = System.currentTimeMillis();
                if (now < d.nextCheck) return fail("You have already checked in today. Come back tomorrow.");
                int reward = num("checkin_rewards", d.checkDays % 7, "reward");
                d.coins += reward;
                d.checkDays = d.checkDays % 7 + 1;
                d.nextCheck = now + DAY;
                return ok("You got " + reward + " coins for checking in.");
            case "GET /v1/task/checkInProgress":
                long left = Math.max(0, d.nextCheck - System.currentTimeMillis()) / 1000;
                return ok(Map.of("days", d.checkDays, "countdownTime", left == 0 ? "0" : String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)));
            case "POST /v1/task/download":
                return once(d, "download_task");
            case "POST /v1/task/rateUs":
                return once(d, "rate_task");
            case "POST /v1/task/fbGuide":
                return once(d, "fb_task");
            case "POST /v1/user/bindEmail":
                String email = f.getOrDefault("email", "").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email address.");
                d.email = email;
                return ok("Your email address " + email + " is now linked to your account.");
            case "POST /v1/log/customService":
                if (str(j, "content").trim().isEmpty()) return fail("Please write your message first.");
                j.addProperty("deviceId", d.id);
                tickets.add(j);
                return ok("Thank you, we received your message (ticket " + tickets.size() + ").");
            case "POST /v1/device/addTikTokInfo":
                if (str(j, "username").isEmpty()) return fail("The account name is missing.");
                d.tiktok = j;
                d.tiktokUser = str(j, "username");
                return ok("Account " + d.tiktokUser + " saved.");
            case "POST /v1/gp/callback":
                return fail("The purchase could not be verified.");
            case "GET /v1/task/turntable":
                return ok(Map.of("freeTimes", d.freeSpins, "price", num("turntable_task", "coin", "effect"), "coins", d.coins));
            case "POST /v1/task/turntable/end":
                return spin(d, f.getOrDefault("id", ""));
            default:
                return null;
        }
    }

    private JsonObject appSettings(Device d) {
        int level = settings.get("level").getAsInt();
        for (Payment p : payments)
            if (p.device.equals(d.id) && p.paid) {
                level = Math.max(level, 1); // a device that has paid for coins is a VIP
                if (!p.credited) d.coins += p.offer.get("effect").getAsInt();
                p.credited = true;
            }
        JsonObject s = settings.deepCopy(), u = new JsonObject();
        u.addProperty("coins", d.coins);
        u.addProperty("is_new", d.isNew);
        u.addProperty("invitingCode", Integer.toString(d.id.hashCode() & 0x7fffffff, 36).toUpperCase());
        u.addProperty("invitedCode", "");
        u.addProperty("username", d.tiktokUser);
        u.addProperty("level", level);
        s.addProperty("level", level);
        s.add("user", u);
        s.addProperty("ifBindEmail", d.email != null);
        s.addProperty("online", online && d.online);
        return s;
    }

    /** Open tasks: seed tasks and other devices' processing orders ("o" + orderId), none done or on the device's own account. */
    private List<JsonObject> feed(Device d) {
        List<JsonObject> specs = new ArrayList<>(), out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("tasks")) specs.add(e.getAsJsonObject().deepCopy());
        for (Order o : orders)
            if (!o.device.equals(d.id) && o.orderStatus.equals("processing"))
                specs.add(gson.toJsonTree(Map.of("_id", "o" + o.orderId, "user", str(o.media, "user_name"),
                        "video", isLike(o) ? videoId(str(o.media, "id")) : "")).getAsJsonObject());
        for (JsonObject t : specs) {
            JsonObject media = site.media(str(t, "user"), str(t, "video"));
            if (media == null || d.done.contains(str(t, "_id")) || str(t, "user").equalsIgnoreCase(d.tiktokUser)) continue;
            t.addProperty("source", str(t, "video").isEmpty() ? "tiktok_app" : "tiktok_like");
            t.add("media", media);
            out.add(t);
        }
        return out;
    }

    private JsonObject feedback(Device d, String bundleId, JsonObject j) {
        String id = str(j, "feedId");
        if (!SignUtils.md5(d.id + bundleId + id + str(j, "source") + "42").equals(str(j, "sign")))
            return fail("This task could not be verified. Please update the app.");
        JsonObject task = null;
        for (JsonObject t : feed(d)) if (str(t, "_id").equals(id)) task = t;
        if (task == null) return fail("This task is done or no longer available.");
        long now = System.currentTimeMillis();
        while (!d.feedTimes.isEmpty() && d.feedTimes.peek() < now - seed.get("feedbackWindowSeconds").getAsLong() * 1000) d.feedTimes.poll();
        if (d.feedTimes.size() >= seed.get("feedbackLimit").getAsInt())
            // The app reads the seconds from char 36 of line 1 to its last char (ViewFragment.showOverLimitPopup).
            return fail("429Too many tasks, open again in about " + ((d.feedTimes.peek() - now) / 1000 + seed.get("feedbackWindowSeconds").getAsLong())
                    + "s\nYou have done too many tasks in a short time. Please try again later.");
        boolean like = str(task, "source").equals("tiktok_like");
        JsonObject count = j.has("likeCount") && j.get("likeCount").isJsonObject() ? j.getAsJsonObject("likeCount") : null;
        if (like && (count == null || count.get("result").getAsInt() <= count.get("totalCount").getAsInt()))
            return fail("Your like was not seen yet. Please like the video and try again.");
        int price = num("price", like ? "like" : "follow");
        d.coins += price;
        if (!like) d.followCoins += price;
        d.done.add(id);
        d.feedTimes.add(now);
        return ok("You got " + price + " coins.");
    }

    private JsonObject freeViews(Device d, JsonObject media) {
        if (!d.isNew) return fail("The free followers gift has already been claimed.");
        if (media == null || str(media, "user_name").isEmpty()) return fail("Please log in to your account first.");
        int n = num("new_user_task", "follow");
        order(d, offer("free_follow", n, 0, 0), media);
        d.isNew = false;
        return ok(n + " free followers are on the way.");
    }

    private JsonObject buyView(Device d, String id, JsonObject media) {
        JsonObject follow = find("view_offers", id), like = find("view_like_offers", id), o = follow != null ? follow : like;
        if (o == null || id.isEmpty()) return fail("This offer is not available.");
        if (!"coin".equals(str(o, "type"))) return fail("This offer is paid through Google Play.");
        if (media == null || (follow != null ? str(media, "user_name") : videoId(str(media, "id"))).isEmpty())
            return fail(follow != null ? "Please log in to your account first." : "Please choose one of your videos first.");
        int cost = o.get("coins").getAsInt();
        if (d.coins < cost) return fail("You do not have enough coins.");
        d.coins -= cost;
        order(d, follow != null ? follow.deepCopy() : offer(id, 0, o.get("like").getAsInt(), cost), media);
        return ok("Your order was placed.");
    }

    private void order(Device d, JsonObject viewOffer, JsonObject media) {
        Order o = new Order();
        o.orderId = 1001 + orders.size();
        o.device = d.id;
        o.viewOffer = viewOffer;
        o.media = media;
        orders.add(o);
    }

    /** The body's media; without a user name it is the device's own account (from addTikTokInfo). */
    private static JsonObject media(Device d, JsonObject j) {
        JsonObject m = j.has("media") && j.get("media").isJsonObject() ? j.getAsJsonObject("media") : null;
        if (m != null && str(m, "user_name").isEmpty()) m.addProperty("user_name", d.tiktokUser);
        return m;
    }

    private JsonObject offer(String id, int follow, int like, int coins) {
        return gson.toJsonTree(Map.of("offer_id", id, "type", "coin", "iap", "", "originalPrice", "", "follow", follow,
                "like", like, "coins", coins, "effect", follow + like, "isFree", coins == 0)).getAsJsonObject();
    }

    private JsonObject once(Device d, String task) {
        if (!d.done.add(task)) return fail("You have already claimed this reward.");
        int reward = num(task, "reward");
        d.coins += reward;
        return ok("You got " + reward + " coins.");
    }

    /** A spin paid with a free spin ("free") or with coins ("coin"); a purchased ("iap") spin needs a verified purchase, which never happens here. */
    private JsonObject spin(Device d, String type) {
        int price = num("turntable_task", "coin", "effect"), index = random.nextInt(9);
        if (type.equals("free") && d.freeSpins <= 0) return fail("You have no free spin left.");
        if (type.equals("coin") && d.coins < price) return fail("You do not have enough coins for a spin.");
        if (!type.equals("free") && !type.equals("coin")) return fail("The purchase could not be verified.");
        if (type.equals("free")) d.freeSpins--;
        else d.coins -= price;
        int prize = SLOT[index] < 0 ? 0 : num("turntable_task", "coin", "turntable", SLOT[index], "count");
        d.coins += prize;
        return ok(Map.of("index", index, "description", String.valueOf(prize)));
    }

    /** A number in the seed settings, by keys and list indexes. */
    private int num(Object... path) {
        JsonElement e = settings;
        for (Object k : path) e = k instanceof Integer ? e.getAsJsonArray().get((Integer) k) : e.getAsJsonObject().get((String) k);
        return e.getAsInt();
    }

    private synchronized void checkout(HttpExchange ex, String id) throws IOException {
        for (Payment p : payments)
            if (p.id.equals(id)) {
                // Shows "Payment received" only once a test has called markPaid; the page itself
                // takes no payment, unlike a real PayPal checkout, where the payer pays on the
                // page.
                StandIns.send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>Checkout</h1><p>Amount: "
                        + str(p.offer, "iap") + " for " + p.offer.get("effect").getAsInt() + " coins</p><p>"
                        + (p.paid ? "Payment received." : "Payment not completed.")
                        + "</p><a href=\"javascript:history.back()\">Cancel</a></body></html>").getBytes(UTF_8));
                return;
            }
        StandIns.send(ex, 404, "text/html; charset=utf-8", "<html><body>No such checkout.</body></html>".getBytes(UTF_8));
    }

    private Device device(String id) {
        return devices.computeIfAbsent(id, k -> new Device(k, seed));
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : settings.getAsJsonArray(list))
            if (str(e.getAsJsonObject(), "offer_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static boolean isLike(Order o) {
        return str(o.viewOffer, "offer_id").contains("like");
    }

    private static String videoId(String mediaId) {
        int i = mediaId.indexOf("/video/");
        return i < 0 ? "" : mediaId.substring(i + 7).replaceAll("[/?#].*", "");
    }

    private static String str(JsonObject j, String key) {
        return j != null && j.has(key) && !j.get(key).isJsonNull() ? j.get(key).getAsString() : "";
    }

    private JsonObject ok(Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", "ok");
        r.add("data", gson.toJsonTree(data));
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("msg", msg);
        return r;
    }
}
