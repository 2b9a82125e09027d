/*
 * Part of the stand-in IPTV portal (see PortalServer): its data from stubs/portal/data.json and what clients wrote to
 * it (sessions, tokens, favourites, bookmarks, ratings, registered users, passwords, SMS codes, messages, crash logs, order
 * times, locks, recordings, reminders, view records).
 */
package stubs.portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    static final String TIME = "yyyy.MM.dd HH:mm:ss";

    final JsonObject data;
    final Map<String, JsonObject> users = new ConcurrentHashMap<String, JsonObject>();
    /** JSESSIONID -> user id. */
    final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    /** transactionToken (handed out at login, kept by an SMS-login client as its password) -> user id. */
    final Map<String, String> transactionTokens = new ConcurrentHashMap<String, String>();
    /** user id -> the token an SMS-code request handed out, which the SMS login must send back. */
    final Map<String, String> encryTokens = new ConcurrentHashMap<String, String>();
    /** user token -> user id. */
    final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    /** user -> (favoritetype|contentcode) -> {contentcode, columncode, favoritetype, time}. */
    final Map<String, Map<String, JsonObject>> favorites = new ConcurrentHashMap<String, Map<String, JsonObject>>();
    /** user -> contentcode -> {contentcode, columncode, bookmarktype, breakpoint, time}. */
    final Map<String, Map<String, JsonObject>> bookmarks = new ConcurrentHashMap<String, Map<String, JsonObject>>();
    /** contentcode -> {sum, count} of star ratings (1-10). */
    final Map<String, int[]> ratings = new ConcurrentHashMap<String, int[]>();
    /** user id or mobile number -> the last SMS code sent to it; never sent anywhere. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
    /** user -> messages, newest last. */
    final Map<String, List<JsonObject>> inbox = new ConcurrentHashMap<String, List<JsonObject>>();
    final List<Map<String, String>> crashLogs = new ArrayList<Map<String, String>>();
    final Map<String, Integer> searchCounts = new ConcurrentHashMap<String, Integer>();
    /** user -> product codes whose auto-renewal the user cancelled. */
    final Map<String, List<String>> renewalCancelled = new ConcurrentHashMap<String, List<String>>();
    /** user -> product -> when it was ordered (ms); the data's users ordered "orderedDaysAgo" days before the portal started. */
    final Map<String, Map<String, Long>> orderTimes = new ConcurrentHashMap<String, Map<String, Long>>();
    /** user -> (limittype|contentcode) -> {limittype, contentcode, isshared, blocktitleenable, limitaction, time} (4502). */
    final Map<String, Map<String, JsonObject>> locks = new ConcurrentHashMap<String, Map<String, JsonObject>>();
    /** user -> prevuecode -> {prevuecode, channelcode, mediaservices, time}: network recordings (6500). */
    final Map<String, Map<String, JsonObject>> recordings = new ConcurrentHashMap<String, Map<String, JsonObject>>();
    /** user -> prevuecode -> {prevuecode, limitaction, isshared, aheadtime}: programme reminders (3020). */
    final Map<String, Map<String, JsonObject>> reminders = new ConcurrentHashMap<String, Map<String, JsonObject>>();
    /** user -> contentcode -> {contentcode, columncode, contentname, limitaction, time} (1508). */
    final Map<String, Map<String, JsonObject>> viewRecords = new ConcurrentHashMap<String, Map<String, JsonObject>>();
    private final Random random = new Random();
    private int messageSeq = 100;

    Store(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("id").getAsString(), u);
        }
        for (JsonElement e : data.getAsJsonArray("vods")) {
            JsonObject v = e.getAsJsonObject();
            ratings.put(v.get("code").getAsString(), new int[] {v.get("ratingsum").getAsInt(), v.get("ratingnum").getAsInt()});
        }
        long start = now();
        for (JsonObject u : users.values()) {
            JsonObject ago = u.has("orderedDaysAgo") ? u.getAsJsonObject("orderedDaysAgo") : new JsonObject();
            for (JsonElement e : u.getAsJsonArray("owns")) {
                long days = ago.has(e.getAsString()) ? ago.get(e.getAsString()).getAsLong() : 0;
                mine(orderTimes, text(u, "id")).put(e.getAsString(), start - days * 86400000L);
            }
        }
        for (String u : users.keySet()) {
            for (JsonElement e : data.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("time", format(new Date(), "yyyyMMddHHmmss"));
                m.addProperty("read", "0");
                inbox(u).add(m);
            }
        }
    }

    // ---- users, sessions, tokens

    JsonObject user(String id) {
        return id == null ? null : users.get(id);
    }

    String newSession(String user) {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        sessions.put(id, user);
        return id;
    }

    String newToken(String user) {
        String token = "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        tokens.put(token, user);
        return token;
    }

    String newSmsCode(String key) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(key, code);
        return code;
    }

    /** The user with this id or mobile number. */
    JsonObject findUser(String idOrMobile) {
        JsonObject u = users.get(idOrMobile);
        if (u == null) {
            for (JsonObject c : users.values()) {
                if (idOrMobile.equals(text(c, "mobile"))) {
                    return c;
                }
            }
        }
        return u;
    }

    /** True when the product is free, or the user ordered it and its period has not run out. */
    boolean owns(String user, String product) {
        if (product == null || product.isEmpty()) {
            return true;
        }
        Long ordered = user == null ? null : mine(orderTimes, user).get(product);
        return ordered != null && now() < expiry(user, product);
    }

    /** When the user's order of the product ends: its order time plus the product's rentalterm in rentalunit. */
    long expiry(String user, String product) {
        JsonObject p = find("products", product);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mine(orderTimes, user).getOrDefault(product, 0L));
        int term = p == null ? 0 : Integer.parseInt(text(p, "rentalterm"));
        // rentalunit as VideoOrderPopup reads it: 0 and 7 minute, 1 day, 2 week, 3 month, 4 half year, 5 year, 6 hour, 8 season.
        switch (p == null ? "" : text(p, "rentalunit")) {
            case "1": cal.add(Calendar.DAY_OF_MONTH, term); break;
            case "2": cal.add(Calendar.WEEK_OF_YEAR, term); break;
            case "3": cal.add(Calendar.MONTH, term); break;
            case "4": cal.add(Calendar.MONTH, term * 6); break;
            case "5": cal.add(Calendar.YEAR, term); break;
            case "6": cal.add(Calendar.HOUR_OF_DAY, term); break;
            case "8": cal.add(Calendar.MONTH, term * 3); break;
            default: cal.add(Calendar.MINUTE, term); break;
        }
        return cal.getTimeInMillis();
    }

    /** One user's entries of a per-user map, created empty on first use. */
    static <T> Map<String, T> mine(Map<String, Map<String, T>> all, String user) {
        return all.computeIfAbsent(user, k -> new LinkedHashMap<String, T>());
    }

    Map<String, JsonObject> favorites(String user) {
        return mine(favorites, user);
    }

    Map<String, JsonObject> bookmarks(String user) {
        return mine(bookmarks, user);
    }

    synchronized List<JsonObject> inbox(String user) {
        return inbox.computeIfAbsent(user, k -> new ArrayList<JsonObject>());
    }

    /** Queues a message for one user, or for every user when user is empty. */
    public synchronized void push(String user, String title, String content, String type, String link) {
        for (String u : user == null || user.isEmpty() ? new ArrayList<String>(users.keySet()) : List.of(user)) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "msg" + (++messageSeq));
            m.addProperty("title", title);
            m.addProperty("content", content);
            m.addProperty("from", "UseeTV");
            m.addProperty("type", type == null ? "0" : type);
            m.addProperty("link", link == null ? "" : link);
            m.addProperty("time", format(new Date(), "yyyyMMddHHmmss"));
            m.addProperty("read", "0");
            inbox(u).add(m);
        }
    }

    /** Adds a version to the upgrade data (a test's or the README's own call). */
    public void addVersion(String versionName, String brief, boolean force) {
        JsonObject v = new JsonObject();
        v.addProperty("versionName", versionName);
        v.addProperty("brief", brief);
        v.addProperty("force", force ? "1" : "0");
        data.getAsJsonArray("versions").add(v);
    }

    /** Sets a portal property, e.g. Version_Control (a test's own call). */
    public void setProperty(String key, String value) {
        data.getAsJsonObject("properties").addProperty(key, value);
    }

    // ---- catalogue

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String list, String code) {
        for (JsonObject o : list(list)) {
            if (text(o, "code").equals(code)) {
                return o;
            }
        }
        return null;
    }

    JsonObject column(String code) {
        return find("columns", code);
    }

    JsonObject channel(String code) {
        for (JsonObject c : list("channels")) {
            if (text(c, "code").equals(code) || text(c, "mixno").equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** A film, a series head, or an episode "s01e02" (built from its series). */
    JsonObject vod(String code) {
        JsonObject v = find("vods", code);
        if (v != null || code == null || !code.matches(".+e\\d+")) {
            return v;
        }
        JsonObject series = find("vods", code.substring(0, code.lastIndexOf('e')));
        if (series == null || !series.has("episodes")) {
            return null;
        }
        int n = Integer.parseInt(code.substring(code.lastIndexOf('e') + 1));
        JsonArray eps = series.getAsJsonArray("episodes");
        if (n < 1 || n > eps.size()) {
            return null;
        }
        JsonObject ep = series.deepCopy();
        ep.remove("episodes");
        ep.addProperty("code", code);
        ep.addProperty("type", "10");
        ep.addProperty("series", text(series, "code"));
        ep.addProperty("seriesnum", String.valueOf(n));
        ep.addProperty("name", text(series, "name") + " " + n + ": " + eps.get(n - 1).getAsString());
        return ep;
    }

    List<JsonObject> episodes(String seriesCode) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonObject series = find("vods", seriesCode);
        if (series != null && series.has("episodes")) {
            for (int i = 1; i <= series.getAsJsonArray("episodes").size(); i++) {
                out.add(vod(seriesCode + "e" + String.format(Locale.ROOT, "%02d", i)));
            }
        }
        return out;
    }

    /** The product that content needs (its own or its series'), "" when free. */
    String product(JsonObject content) {
        if (content == null) {
            return "";
        }
        if (content.has("product")) {
            return text(content, "product");
        }
        return "";
    }

    /** Films and series heads of a column and its sub-columns. */
    List<JsonObject> vodsOf(String column) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject v : list("vods")) {
            if (column == null || column.isEmpty() || isUnder(text(v, "column"), column)) {
                out.add(v);
            }
        }
        return out;
    }

    boolean isUnder(String column, String ancestor) {
        for (JsonObject c = column(column); c != null; c = column(text(c, "parent"))) {
            if (text(c, "code").equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    List<JsonObject> channelsOf(String column) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject ch : list("channels")) {
            if (column == null || column.isEmpty()) {
                out.add(ch);
                continue;
            }
            for (JsonElement e : ch.getAsJsonArray("columns")) {
                if (isUnder(e.getAsString(), column)) {
                    out.add(ch);
                    break;
                }
            }
        }
        return out;
    }

    /** The programmes of a channel on the day that holds the given time; each day repeats the data's schedule. */
    List<JsonObject> schedule(JsonObject channel, Date day) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);
        for (JsonElement e : channel.getAsJsonArray("schedule")) {
            JsonArray slot = e.getAsJsonArray();
            String[] hm = slot.get(0).getAsString().split(":");
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            Date start = cal.getTime();
            Date end = new Date(start.getTime() + slot.get(1).getAsLong() * 60000L);
            JsonObject p = new JsonObject();
            p.addProperty("prevuecode", text(channel, "code") + "_" + format(start, "yyyyMMddHHmm"));
            p.addProperty("prevuename", slot.get(2).getAsString());
            p.addProperty("channelcode", text(channel, "code"));
            p.addProperty("begintime", format(start, TIME));
            p.addProperty("endtime", format(end, TIME));
            p.addProperty("start", start.getTime());
            p.addProperty("end", end.getTime());
            out.add(p);
        }
        return out;
    }

    /** The programme on air at the given time and the next one (either may roll over to the next day). */
    JsonObject[] nowNext(JsonObject channel, Date at) {
        List<JsonObject> day = schedule(channel, at);
        day.addAll(schedule(channel, new Date(at.getTime() + 86400000L)));
        for (int i = 0; i < day.size() - 1; i++) {
            JsonObject p = day.get(i);
            if (p.get("start").getAsLong() <= at.getTime() && at.getTime() < p.get("end").getAsLong()) {
                return new JsonObject[] {p, day.get(i + 1)};
            }
        }
        return new JsonObject[] {day.get(0), day.get(1)};
    }

    /** A programme by its code "ch01_202612150600". */
    JsonObject prevue(String code) {
        int us = code == null ? -1 : code.lastIndexOf('_');
        if (us < 0) {
            return null;
        }
        JsonObject ch = channel(code.substring(0, us));
        if (ch == null) {
            return null;
        }
        try {
            Date day = new SimpleDateFormat("yyyyMMddHHmm", Locale.ROOT).parse(code.substring(us + 1));
            for (JsonObject p : schedule(ch, day)) {
                if (text(p, "prevuecode").equals(code)) {
                    return p;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    int[] rating(String content) {
        return ratings.computeIfAbsent(content, k -> new int[2]);
    }

    // ---- helpers

    /** The wall clock, read through Date so that a test host's fake clock (Robolectric rewrites System time calls) is not used. */
    static long now() {
        return new Date().getTime();
    }

    /** A field of o as text, "" when o or the field is missing or null. */
    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(d);
    }

    /** The time in the given pattern, or in one of the other patterns the app sends; null when none fits. */
    static Date parse(String text, String pattern) {
        for (String p : new String[] {pattern, TIME, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.ROOT);
                f.setLenient(false);
                return f.parse(text);
            } catch (Exception e) {
                continue;
            }
        }
        return null;
    }

    static String httpDate() {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date());
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<String, String>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
