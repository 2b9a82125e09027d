/*
 * Part of the stand-in IPTV portal (see PortalServer): one method per page or msgCode that the app requests, each
 * answer computed from the request, the data and what clients wrote. The formats are the ones the app parses.
 */
package stubs.portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class Pages {
    private final Store st;

    Pages(Store store) {
        this.st = store;
    }

    /** Routes a call; null = no such page (404). */
    Object answer(PortalServer.Call c) {
        String path = c.path;
        String page = c.page.replaceAll("\\.(jsp|action|do)$", "");
        if (path.matches(".*/images?/.*\\.(png|jpg|jpeg|gif)$") || path.matches(".*\\.(png|jpg)$")) {
            c.contentType = "image/png";
            return png(path);
        }
        if (path.startsWith("/media/")) {
            return media(c);
        }
        if (path.startsWith("/stub/")) {
            return hook(c, page);
        }
        if (path.startsWith("/smarttv/crash/")) {
            return crashUpload(c);
        }
        String[] dirs = path.split("/");
        if (dirs.length > 3 && "iptvepg".equals(dirs[1]) && !dirs[2].equals(Store.text(st.data, "frame"))
            && !List.of("datasource", "function", "pages", "images").contains(dirs[2])) {
            return null; // an EPG page under another frame than the user's
        }
        if (path.startsWith("/iptvepg/")) {
            Object login = login(c, page);
            if (login != null) {
                return login;
            }
        }
        if (path.startsWith("/search/")) {
            return search(c, page);
        }
        if (path.startsWith("/market/")) {
            return upgrade(c);
        }
        if (path.endsWith(".html")) {
            // Web pages (discover, help): the data's page of that title, else a page that names itself.
            c.contentType = "text/html;charset=UTF-8";
            String name = page.replace(".html", "");
            String text = "UseeTV page " + name;
            for (JsonObject p : st.list("pages")) {
                if (Store.text(p, "title").equalsIgnoreCase(name)) {
                    text = Store.text(p, "content");
                }
            }
            return "<html><body><h1>" + name + "</h1><p>" + text + "</p></body></html>";
        }
        // Everything below needs a known session, except the pages a guest reaches before login.
        String user = c.sessionId == null ? null : st.sessions.get(c.sessionId);
        if ("getauthcode".equals(page)) {
            return authCode(c);
        }
        if ("registeruser".equals(page)) {
            return register(c);
        }
        if (user == null && path.startsWith("/iptvepg/")) {
            JsonObject o = rc("-1001", "session unknown");
            o.addProperty("status", "-1001");
            return o;
        }
        if (user == null) {
            user = userFromParams(c);
        }
        switch (page) {
            // ---- msgCodes of requestconfig.xml
            case "getcolumn": return columns(c);
            case "setlanguage": return setUserField(user, "language", c.param("languagetype"));
            case "setmediaservice": return setUserField(user, "mediaservices", c.param("mediaservices"));
            case "addviewrecord": return addViewRecord(c, user);
            case "delviewrecord": return delViewRecords(c, user);
            case "npvr": return npvr(c, user);
            case "prevuelimit": return prevueLimit(c, user);
            case "lock": return lock(c, user);
            case "querylock": return queryLock(c, user);
            case "getvodlist": return vodList(c, user);
            case "getvoddetail": return vodDetail(c, user);
            case "getserieschildlist": return seriesChildren(c, user);
            case "getbookmarklist": return bookmarkList(c, user);
            case "addbookmark": return addBookmark(c, user);
            case "delbookmark": return delBookmarks(c, user);
            case "querybookmark": return queryBookmark(c, user);
            case "addfavorite": case "doaddfavorite": return addFavorite(c, user);
            case "delfavorite": case "dodelfavorite": return delFavorite(c, user);
            case "checkisfavorited": case "queryfavorite": return checkFavorite(c, user);
            case "delfavoritebatch": return delFavoriteBatch(c, user);
            case "getuserfavoritelist": return favoriteList(c, user);
            case "addstarrating": case "dostarrating": return rate(c, user);
            case "querystarrating": return queryRating(c);
            case "getbatchstarlevel": return batchStarLevel(c);
            case "getmultipleurl": return multipleUrl(c, user);
            case "codetrans": return codeTrans(c);
            case "getchannelinfo": return channelInfo(c, user);
            case "getprevueinfo": return prevueInfo(c, user);
            case "getprevuebatch": return prevueBatch(c);
            case "getplayurl": return playUrl(c, user);
            case "getvodurl": return vodUrl(c, user);
            case "getadvertise": return adverts(c);
            case "getprerollad": return preRollAd(c);
            case "userauth": return userAuth(c, user);
            case "subscribe": return subscribe(c, user);
            case "getbinduserlist": return bindUserList(c, user);
            case "dlnaheartbeat": return rc("0", "");
            // ---- .jsp pages the app builds itself
            case "homebanner": return banners(c);
            case "get_recommend_video": return recommendVideo(c);
            case "get_recommend_channel": return recommendChannel(c);
            case "get_recommend_tvod": return recommendTvod(c);
            case "homecontent": return homeContent(c, user);
            case "homecolumnlist": return homeColumns(c);
            case "get_moviebycolumn": return moviesByColumn(c, user);
            case "get_moviebyid": return movieById(c, user);
            case "searchvod": return searchVod(c);
            case "getvodfilterbycolumn": return vodFilter(c);
            case "get_channellist": return channelList(c, user);
            case "get_channelbyid": return channelById(c, user);
            case "get_schedules": return schedules(c, user);
            case "get_tvodbyid": return tvodById(c, user);
            case "getbackplay": return backPlay(c, user);
            case "getuserprofile": return profile(user);
            case "get_staticlist": return staticList();
            case "createtradeno": return tradeNo(c, user);
            case "get_messagelist": return messages(c, user);
            default: break;
        }
        // ---- BMS, IMP and order services
        switch (page) {
            case "modifypassword": return modifyPassword(c);
            case "resetpassword": return resetPassword(c);
            case "cancelcontinueorder": return cancelRenewal(c);
            case "userproductlist": case "userOrderProductQuery": return orders(c);
            case "ottusermod": return userMod(c);
            case "authinfo": return authInfo(c);
            case "rec": return recommend(c);
            default: return null;
        }
    }

    private String userFromParams(PortalServer.Call c) {
        for (String key : new String[] {"userID", "UserID", "userid", "ottuserid", "usercode", "UserCode"}) {
            if (st.user(c.param(key)) != null) {
                return c.param(key);
            }
        }
        Map<String, String> info = decodeInfo(c.param("INFO"));
        return st.user(info.get("userID")) != null ? info.get("userID") : null;
    }

    // ================= login steps, heartbeat, logout, token

    private Object login(PortalServer.Call c, String page) {
        switch (page) {
            case "login": {
                // HomePage: checks the password (or, with isSMSMode=1, the SMS code), opens a session, returns the user info.
                JsonObject u = st.findUser(c.param("UserID"));
                if (u == null) {
                    return rc("1101", "user does not exist");
                }
                String id = Store.text(u, "id");
                if ("1".equals(c.param("isSMSMode")) || "true".equals(c.param("isSMSMode"))) {
                    String code = st.smsCodes.get(id);
                    if (code == null || !code.equals(c.param("authcode")) || !c.param("encryptToken").equals(st.encryTokens.get(id))) {
                        return rc("1103", "SMS code is wrong");
                    }
                    st.smsCodes.remove(id);
                    st.encryTokens.remove(id);
                } else if (!Store.text(u, "password").equals(c.param("Password")) && !id.equals(st.transactionTokens.get(c.param("Password")))) {
                    return rc("1102", "password is wrong");
                }
                c.newSession = st.newSession(id);
                // "0" on the first login of an account (one registered here), "1" afterwards and for the data's users.
                JsonObject info = userInfo(rc("0", ""), c, id, st.newToken(id));
                info.addProperty("isFirstLoginFlag", u.has("loggedIn") && !u.get("loggedIn").getAsBoolean() ? "0" : "1");
                u.addProperty("loggedIn", true);
                return info;
            }
            case "usertoken":
                // The token refresh under the name TokenUpdateMgr may be given.
                return "UserTokenExpired".equals(c.param("Action")) ? login(c, "updatetoken") : null;
            case "portalauth": {
                String id = st.tokens.get(c.param("UserToken"));
                if (id == null || !id.equals(c.param("UserID"))) {
                    return rc("1105", "user token is not valid");
                }
                c.newSession = st.newSession(id);
                return userInfo(rc("0", ""), c, id, c.param("UserToken"));
            }
            case "properties": {
                if (c.sessionId == null || !st.sessions.containsKey(c.sessionId)) {
                    return rc("-1001", "session unknown");
                }
                JsonObject o = rc("0", "");
                for (Map.Entry<String, JsonElement> e : st.data.getAsJsonObject("properties").entrySet()) {
                    o.addProperty(e.getKey(), fill(e.getValue().getAsString(), c));
                }
                return o;
            }
            case "heartbeat":
                return c.sessionId != null && st.sessions.containsKey(c.sessionId) ? rc("0", "") : rc("-1001", "session unknown");
            case "logout":
                if (c.sessionId == null || st.sessions.remove(c.sessionId) == null) {
                    return rc("-1001", "session unknown");
                }
                return rc("0", "");
            case "updatetoken": {
                String id = st.tokens.remove(c.param("OldUserToken"));
                JsonObject o = new JsonObject();
                if (id == null || (!c.param("UserID").isEmpty() && !id.equals(c.param("UserID")))) {
                    return put(o, "Result", "1", "transactionID", c.param("transactionID"), "UserID", c.param("UserID"), "SPID",
                        c.param("SPID"));
                }
                return put(o, "Result", "0", "transactionID", c.param("transactionID"), "UserID", id, "SPID", c.param("SPID"),
                    "NewUserToken", st.newToken(id), "TokenExpiredTime", expiry());
            }
            case "smsauthcode": {
                // 1212: an SMS code for SMS login; kept on the portal, never sent anywhere.
                JsonObject u = st.findUser(c.param("userID"));
                JsonObject o = new JsonObject();
                if (u == null) {
                    return put(o, "result", "1101", "description", "user does not exist", "transactionID", c.param("transactionID"));
                }
                String code = st.newSmsCode(Store.text(u, "id"));
                if (!Store.text(u, "mobile").isEmpty()) {
                    st.smsCodes.put(Store.text(u, "mobile"), code);
                }
                String token = "E" + java.util.UUID.randomUUID().toString().replace("-", "");
                st.encryTokens.put(Store.text(u, "id"), token);
                return put(o, "result", "0", "description", "", "transactionID", c.param("transactionID"), "encryToken", token);
            }
            default:
                return null;
        }
    }

    /** The user info of a session (the EPG75 fields the app reads). */
    private JsonObject userInfo(JsonObject o, PortalServer.Call c, String id, String token) {
        JsonObject u = st.user(id);
        String epg = "http://" + c.host + ":" + portOf(c) + "/iptvepg/";
        String transactionToken = "X" + token;
        st.transactionTokens.put(transactionToken, id);
        return put(o, "UserID", id, "UserName", Store.text(u, "name"), "UserToken", token, "TokenExpiredTime", expiry(),
            "UserTokenExpiredTime", expiry(), "SerIpAddress", c.host, "EPGDomain", epg, "StypeUrl", Store.text(st.data, "frame"),
            "TeamID", "1", "LimitLevel", "0", "LimitPwd", "", "FatherUserID", id, "transactionToken", transactionToken,
            "iemg", "0", "STBID", c.param("STBID"), "UserIP", c.host, "EpgServerIP", c.host,
            "ServNodeIP", c.host, "ServNodePort", portOf(c), "UserStatus", "1", "DefaultLang",
            Store.text(u, "language").isEmpty() ? "1" : Store.text(u, "language"), "AreaNO", "1",
            "CityCode", "1", "BoCode", "bo1", "Definition", "4", "TerminalNo", "2", "IsSupportLock", "0", "IsLocked", "0",
            "LoginDate", Store.format(new Date(), Store.TIME), "isUTCTime", "0", "paymode", "0", "ChannelSwitchmode", "0",
            "PreviewMsecond", "300000");
    }

    private static String expiry() {
        return Store.format(new Date(Store.now() + 2 * 3600000L), Store.TIME);
    }

    /** When the user's right to play content of the product ends: the end of the order's period, the token's for free content. */
    private String authExpiry(String user, String product) {
        return product.isEmpty() ? expiry() : Store.format(new Date(st.expiry(user, product)), Store.TIME);
    }

    private static String portOf(PortalServer.Call c) {
        return String.valueOf(PortalServer.portOf(c));
    }

    private String fill(String v, PortalServer.Call c) {
        return v.replace("{host}", c.host).replace("{port}", portOf(c));
    }

    // ================= account services

    private Object authCode(PortalServer.Call c) {
        // 1208: a registration or reset SMS code for a mobile number / user id.
        String key = c.param("ottuserid");
        if (key.isEmpty()) {
            return rc("1", "ottuserid is empty");
        }
        // The code is not texted to the phone, as a real SMS code would be. It is only stored on
        // the portal. This method adds it under the matched user's id, where login in SMS mode and
        // resetpassword look for it, and /stub/sms can read smsCodes back.
        String code = st.newSmsCode(key);
        JsonObject u = st.findUser(key);
        if (u != null) {
            st.smsCodes.put(Store.text(u, "id"), code);
        }
        return rc("0", "");
    }

    /**
     * 1210: authinfo = Base64("userID=<phone>$token=<password>$sign=<md5(text before $sign + SMS code)>"); the SMS code is
     * the one getauthcode (1208) issued to that phone, so a wrong code gives another sign.
     */
    private Object register(PortalServer.Call c) {
        String id = c.param("ottuserid");
        String text = "";
        try {
            text = new String(Base64.getDecoder().decode(c.param("authinfo").replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return rc("1202", "authinfo is not valid");
        }
        int sign = text.lastIndexOf("$sign=");
        Map<String, String> info = decodeInfo(c.param("authinfo"));
        if (id.isEmpty() || st.user(id) != null) {
            return rc("1201", "user already exists");
        }
        String code = st.smsCodes.get(id);
        if (code == null) {
            code = st.smsCodes.get(c.param("mobileno"));
        }
        if (code == null || sign < 0 || !md5(text.substring(0, sign) + code).equalsIgnoreCase(text.substring(sign + 6))) {
            return rc("1103", "SMS code is wrong");
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("password", info.getOrDefault("token", ""));
        u.addProperty("name", c.param("customername").isEmpty() ? id : c.param("customername"));
        u.addProperty("nickname", c.param("customername"));
        u.addProperty("mobile", c.param("mobileno").isEmpty() ? id : c.param("mobileno"));
        u.addProperty("email", c.param("email"));
        u.addProperty("area", c.param("citycode"));
        u.addProperty("loggedIn", false);
        u.add("owns", new JsonArray());
        u.add("iptv", new JsonArray());
        st.users.put(id, u);
        st.smsCodes.remove(id);
        st.smsCodes.remove(c.param("mobileno"));
        return rc("0", "");
    }

    private Object modifyPassword(PortalServer.Call c) {
        Map<String, String> info = decodeInfo(c.param("INFO"));
        JsonObject u = st.user(info.get("userID"));
        JsonObject o = new JsonObject();
        if (u == null) {
            return put(o, "result", "1101", "description", "user does not exist", "transactionID", c.param("transactionID"));
        }
        if (!Store.text(u, "password").equals(info.get("oldPassword"))) {
            return put(o, "result", "1102", "description", "old password is wrong", "transactionID", c.param("transactionID"));
        }
        u.addProperty("password", info.get("newPassword"));
        return put(o, "result", "0", "description", "", "transactionID", c.param("transactionID"));
    }

    private Object resetPassword(PortalServer.Call c) {
        Map<String, String> info = decodeInfo(c.param("INFO"));
        JsonObject u = st.findUser(String.valueOf(info.get("userID")));
        JsonObject o = new JsonObject();
        if (u == null) {
            return put(o, "result", "1101", "description", "user does not exist", "transactionID", c.param("transactionID"));
        }
        String sent = st.smsCodes.get(Store.text(u, "id"));
        if (sent == null || !sent.equals(info.get("code"))) {
            return put(o, "result", "1103", "description", "SMS code is wrong", "transactionID", c.param("transactionID"));
        }
        st.smsCodes.remove(Store.text(u, "id"));
        u.addProperty("password", info.get("newPassword"));
        return put(o, "result", "0", "description", "", "transactionID", c.param("transactionID"));
    }

    /** INFO / authinfo: Base64 of "name=value$name=value$sign=md5"; plain "name=value" pieces are read too. */
    static Map<String, String> decodeInfo(String info) {
        Map<String, String> out = new HashMap<String, String>();
        if (info == null || info.isEmpty()) {
            return out;
        }
        String text = info;
        try {
            text = new String(Base64.getDecoder().decode(info.trim().replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            text = info;
        }
        for (String piece : text.split("[$&]")) {
            String[] kv = piece.split("=", 2);
            if (kv.length == 2) {
                out.put(kv[0], kv[1]);
            }
        }
        return out;
    }

    private Object profile(String user) {
        JsonObject u = st.user(user);
        JsonObject o = rc("0", "");
        o.addProperty("nickname", Store.text(u, "nickname"));
        o.addProperty("area", Store.text(u, "area"));
        o.addProperty("mobile", Store.text(u, "mobile"));
        return o;
    }

    private Object userMod(PortalServer.Call c) {
        JsonObject u = st.user(c.param("ottuserid"));
        if (u == null || !c.param("ottuserid").equals(st.tokens.get(c.param("userToken")))) {
            return rc("1105", "user token is not valid");
        }
        // profile = "nickname;area;title", an empty part sent as "####" (or its escaped form).
        String[] profile = c.param("profile").split(";", -1);
        String[] fields = {"nickname", "area"};
        for (int i = 0; i < fields.length && i < profile.length; i++) {
            if (!profile[i].isEmpty() && !profile[i].startsWith("#") && !profile[i].startsWith("%23")) {
                u.addProperty(fields[i], profile[i]);
            }
        }
        return rc("0", "");
    }

    private Object bindUserList(PortalServer.Call c, String user) {
        JsonObject u = st.user(c.param("userid").isEmpty() ? user : c.param("userid"));
        JsonObject o = rc(u == null ? "1101" : "0", u == null ? "user does not exist" : "");
        o.add("binduserlist", u == null || !u.has("iptv") ? new JsonArray() : u.getAsJsonArray("iptv"));
        return o;
    }

    /** 1416: actiontype "1" binds the IPTV account scanned from its QR code to the OTT user, "0" unbinds. */
    private Object authInfo(PortalServer.Call c) {
        JsonObject u = st.user(c.param("ottuserid"));
        if (u == null) {
            return rc("1101", "user does not exist");
        }
        if (!c.param("ottuserid").equals(st.tokens.get(c.param("userToken")))) {
            return rc("1105", "user token is not valid");
        }
        String iptv = c.param("iptvuserid");
        JsonArray list = u.getAsJsonArray("iptv");
        if ("1".equals(c.param("actiontype"))) {
            if (iptv.isEmpty()) {
                return rc("1106", "no IPTV account");
            }
            if (!list.contains(new com.google.gson.JsonPrimitive(iptv))) {
                list.add(iptv);
            }
        } else if (iptv.isEmpty()) {
            u.add("iptv", new JsonArray());
        } else if (!list.remove(new com.google.gson.JsonPrimitive(iptv))) {
            return rc("1107", "IPTV account is not bound");
        }
        return rc("0", "");
    }

    // ================= columns and VOD

    private Object columns(PortalServer.Call c) {
        String parent = c.param("columncode");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject col : st.list("columns")) {
            if (Store.text(col, "parent").equals("0".equals(parent) ? "" : parent)) {
                boolean sub = false;
                for (JsonObject other : st.list("columns")) {
                    sub |= Store.text(other, "parent").equals(Store.text(col, "code"));
                }
                String code = Store.text(col, "code");
                rows.add(row("columncode", code, "parentcode", parent, "columnname", Store.text(col, "name"),
                    "description", Store.text(col, "name"), "subexist", sub ? "1" : "0", "columntype", Store.text(col, "type"),
                    "hasposter", "1", "customprice", "0", "status", "1", "telecomcode", code, "mediacode", code,
                    "bocode", "bo1", "advertised", "0", "normalposter", poster(code), "smallposter", poster(code),
                    "bigposter", poster(code), "iconposter", poster(code), "titleposter", poster(code),
                    "advertisementposter", "", "sketchposter", "", "bgposter", "", "otherposter1", "", "otherposter2", "",
                    "otherposter3", "", "otherposter4", "", "ishidden", "0",
                    "vodcount", String.valueOf("1".equals(Store.text(col, "type")) ? st.channelsOf(code).size() : st.vodsOf(code).size()),
                    "sortname", Store.text(col, "name"), "channelcode", ""));
            }
        }
        if ("13".equals(c.param("sorttype")) || "3".equals(c.param("sorttype"))) {
            rows.sort((a, b) -> a.get("columnname").getAsString().compareTo(b.get("columnname").getAsString()));
        }
        return pagedTable(c, rows);
    }

    /** The raw VOD item of ServiceInfo (1506, 1518, 1522, 1542). */
    private JsonObject vodItem(JsonObject v, String user) {
        String code = Store.text(v, "code");
        int[] r = st.rating(code);
        JsonObject o = row("programcode", code, "programname", Store.text(v, "name"), "programtype", Store.text(v, "type"),
            "columncode", Store.text(v, "column"), "contentcode", code, "seriesprogramcode", Store.text(v, "series"),
            "seriesnum", v.has("episodes") ? String.valueOf(v.getAsJsonArray("episodes").size()) : Store.text(v, "seriesnum"),
            "description", Store.text(v, "description"), "actor", Store.text(v, "actor"), "director", Store.text(v, "director"),
            "genre", Store.text(v, "genre"), "countryname", Store.text(v, "region"), "releasedate", Store.text(v, "year"),
            "elapsedtime", Store.text(v, "length"), "posterfilelist", poster(code), "ratingid", "0",
            "price", price(v), "definition", "4", "ratingnum", String.valueOf(r[1]), "ratingsum", String.valueOf(r[0]),
            "starlevel", star(r), "isfavorite", isFavorite(user, code) ? "1" : "0", "mediaservices", mediaServices(user), "cpcode", "cp1",
            "bocode", "bo1", "ispurchased", st.owns(user, st.product(v)) ? "1" : "0");
        JsonObject b = user == null ? null : st.bookmarks(user).get(code);
        o.addProperty("bookmarktype", b == null ? "" : Store.text(b, "bookmarktype"));
        o.addProperty("breakpoint", breakpoint(user, code));
        o.addProperty("bookmarktime", b == null ? "" : Store.text(b, "time"));
        return o;
    }

    private Object vodList(PortalServer.Call c, String user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject v : st.vodsOf(c.param("columncode"))) {
            rows.add(vodItem(v, user));
        }
        return rawPage(c, rows, "vodinfo");
    }

    private Object vodDetail(PortalServer.Call c, String user) {
        JsonObject v = st.vod(c.param("contentcode").isEmpty() ? c.param("programcode") : c.param("contentcode"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        if (v != null) {
            rows.add(vodItem(v, user));
        }
        JsonObject o = rc(v == null ? "1507" : "0", v == null ? "content does not exist" : "");
        o.addProperty("totalcount", String.valueOf(rows.size()));
        o.add("vodinfo", array(rows));
        return o;
    }

    private Object seriesChildren(PortalServer.Call c, String user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject ep : st.episodes(c.param("seriesprogramcode"))) {
            rows.add(vodItem(ep, user));
        }
        return rawPage(c, rows, "vodinfo");
    }

    private Object bookmarkList(PortalServer.Call c, String user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        List<JsonObject> marks = new ArrayList<JsonObject>(st.bookmarks(user).values());
        Collections.reverse(marks);
        for (JsonObject b : marks) {
            JsonObject v = st.vod(Store.text(b, "contentcode"));
            String type = c.param("bookmarktype");
            if (v != null && (type.isEmpty() || type.contains(Store.text(b, "bookmarktype")))) {
                JsonObject item = vodItem(v, user);
                // In a bookmark list the elapsed time is where playback stopped.
                item.addProperty("elapsedtime", item.get("breakpoint").getAsString());
                rows.add(item);
            }
        }
        return rawPage(c, rows, "vodinfo");
    }

    private Object addBookmark(PortalServer.Call c, String user) {
        String code = c.param("contentcode");
        if (st.vod(code) == null && st.prevue(code) == null) {
            return rc("7001", "content does not exist");
        }
        JsonObject b = row("contentcode", code, "columncode", c.param("columncode"), "bookmarktype", c.param("bookmarktype"),
            "breakpoint", c.param("breakpoint").isEmpty() ? "0" : c.param("breakpoint"), "time", Store.format(new Date(), Store.TIME));
        st.bookmarks(user).remove(code);
        st.bookmarks(user).put(code, b);
        return rc("0", "");
    }

    private Object delBookmarks(PortalServer.Call c, String user) {
        String codes = c.param("contentcodes").isEmpty() ? c.param("contentcode") : c.param("contentcodes");
        int removed = 0;
        for (String code : codes.split(",")) {
            removed += st.bookmarks(user).remove(code.trim()) == null ? 0 : 1;
        }
        return removed == 0 && !codes.isEmpty() ? rc("7002", "bookmark does not exist") : rc("0", "");
    }

    private Object queryBookmark(PortalServer.Call c, String user) {
        JsonObject b = st.bookmarks(user).get(c.param("contentcode"));
        JsonObject o = rc("0", "");
        o.addProperty("breakpoint", b == null ? "0" : Store.text(b, "breakpoint"));
        return o;
    }

    // ================= favourites and ratings

    private boolean isFavorite(String user, String code) {
        if (user == null) {
            return false;
        }
        for (JsonObject f : st.favorites(user).values()) {
            if (Store.text(f, "contentcode").equals(code)) {
                return true;
            }
        }
        return false;
    }

    private Object addFavorite(PortalServer.Call c, String user) {
        String code = c.param("contentcode");
        String type = c.param("favoritetype").isEmpty() ? "1" : c.param("favoritetype");
        if (st.vod(code) == null && st.channel(code) == null) {
            return rc("5001", "content does not exist");
        }
        if (st.favorites(user).containsKey(type + "|" + code)) {
            return rc("5002", "already in favourites");
        }
        st.favorites(user).put(type + "|" + code, row("contentcode", code, "columncode", c.param("columncode"),
            "favoritetype", type, "time", Store.format(new Date(), Store.TIME)));
        return rc("0", "");
    }

    private Object delFavorite(PortalServer.Call c, String user) {
        String code = c.param("contentcode");
        String type = c.param("favoritetype");
        boolean removed = false;
        for (String key : new ArrayList<String>(st.favorites(user).keySet())) {
            if (key.endsWith("|" + code) && (type.isEmpty() || key.startsWith(type + "|"))) {
                removed |= st.favorites(user).remove(key) != null;
            }
        }
        return removed ? rc("0", "") : rc("5003", "not in favourites");
    }

    /** returncode "0" when the content is a favourite of the user, "5003" when it is not. */
    private Object checkFavorite(PortalServer.Call c, String user) {
        return isFavorite(user, c.param("contentcode")) ? rc("0", "") : rc("5003", "not in favourites");
    }

    private Object delFavoriteBatch(PortalServer.Call c, String user) {
        String[] codes = c.param("contentcodes").split(",");
        String[] types = c.param("favoritetypes").split(",");
        for (int i = 0; i < codes.length; i++) {
            String key = (i < types.length ? types[i].trim() : "") + "|" + codes[i].trim();
            if (st.favorites(user).remove(key) == null) {
                return rc("5003", "not in favourites: " + codes[i]);
            }
        }
        return rc("0", "");
    }

    private Object favoriteList(PortalServer.Call c, String user) {
        String types = "," + c.param("favoritetype") + ",";
        List<JsonObject> items = new ArrayList<JsonObject>();
        List<JsonObject> programs = new ArrayList<JsonObject>();
        for (JsonObject f : st.favorites(user).values()) {
            if (!",,".equals(types) && !types.contains("," + Store.text(f, "favoritetype") + ",")) {
                continue;
            }
            JsonObject v = st.vod(Store.text(f, "contentcode"));
            JsonObject it = v != null ? movieItem(v, user, c) : new JsonObject();
            it.addProperty("contentcode", Store.text(f, "contentcode"));
            it.addProperty("columncode", Store.text(f, "columncode"));
            it.addProperty("favoritetype", Store.text(f, "favoritetype"));
            items.add(it);
            programs.add(row("contentcode", Store.text(f, "contentcode"), "columncode", Store.text(f, "columncode")));
        }
        List<JsonObject> page = page(c, items);
        JsonObject o = rc("0", "");
        o.addProperty("status", "ok");
        o.addProperty("totalcount", String.valueOf(items.size()));
        o.add("item", array(page));
        o.add("program", array(programs));
        return o;
    }

    private Object rate(PortalServer.Call c, String user) {
        String code = c.param("contentcode");
        int value = c.num("starrating", c.num("ratingvalue", -1));
        if (st.vod(code) == null) {
            return rc("1513", "content does not exist");
        }
        if (value < 1 || value > 10) {
            return rc("1514", "rating out of range");
        }
        int[] r = st.rating(code);
        r[0] += value;
        r[1]++;
        return rc("0", "");
    }

    private Object queryRating(PortalServer.Call c) {
        String codes = c.param("contentcodes").isEmpty() ? c.param("contentcode") : c.param("contentcodes");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (String code : codes.split(",")) {
            int[] r = st.rating(code.trim());
            rows.add(row("contentcode", code.trim(), "ratingnum", String.valueOf(r[1]), "ratingsum", String.valueOf(r[0]),
                "starlevel", star(r)));
        }
        return table("0", "", rows, "contentcode", "ratingnum", "ratingsum", "starlevel");
    }

    private Object batchStarLevel(PortalServer.Call c) {
        String[] codes = c.param("contentcodes").split(",");
        String[] types = c.param("contenttypes").split(",");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].trim().isEmpty()) {
                continue;
            }
            int[] r = st.rating(codes[i].trim());
            rows.add(row("ratingnum", String.valueOf(r[1]), "contentcode", codes[i].trim(), "ratingvalue",
                r[1] == 0 ? "0" : String.valueOf(r[0] / r[1]), "ratingsum", String.valueOf(r[0]), "contenttype",
                i < types.length ? types[i] : "", "starlevel", star(r)));
        }
        return table("0", "", rows, "ratingnum", "contentcode", "ratingvalue", "ratingsum", "contenttype", "starlevel");
    }

    private static String star(int[] r) {
        return r[1] == 0 ? "0" : String.valueOf(Math.round(r[0] / (double) r[1] / 2.0));
    }

    // ================= locks, recordings, reminders, view records and settings of the user

    private Object setUserField(String user, String field, String value) {
        JsonObject u = st.user(user);
        if (u == null) {
            return rc("1101", "user does not exist");
        }
        u.addProperty(field, value);
        return rc("0", "");
    }

    /** The media service the user set (1400), HLS ("2") until then. */
    private String mediaServices(String user) {
        String m = Store.text(st.user(user), "mediaservices");
        return m.isEmpty() ? "2" : m;
    }

    private boolean exists(String code) {
        return st.vod(code) != null || st.channel(code) != null || st.prevue(code) != null || st.column(code) != null;
    }

    /** lock.jsp: 4502 adds a lock (only it sends limitaction), 4504 deletes one. */
    private Object lock(PortalServer.Call c, String user) {
        String code = c.param("contentcode");
        Map<String, JsonObject> locks = Store.mine(st.locks, user);
        if (!c.params.containsKey("limitaction")) {
            return locks.remove(c.param("limittype") + "|" + code) == null ? rc("4505", "lock does not exist") : rc("0", "");
        }
        if (!exists(code)) {
            return rc("4503", "content does not exist");
        }
        locks.put(c.param("limittype") + "|" + code, row("limittype", c.param("limittype"), "contentcode", code, "isshared",
            c.param("isshared"), "blocktitleenable", c.param("blocktitleenable"), "limitaction", c.param("limitaction"), "time",
            Store.format(new Date(), Store.TIME)));
        return rc("0", "");
    }

    /** querylock.jsp: 4506 the user's locks of a type (of one content when it is named), 7500 (timestamp) all of them. */
    private Object queryLock(PortalServer.Call c, String user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject l : Store.mine(st.locks, user).values()) {
            if (c.params.containsKey("timestamp") || (Store.text(l, "limittype").equals(c.param("limittype"))
                && (c.param("contentcode").isEmpty() || Store.text(l, "contentcode").equals(c.param("contentcode"))))) {
                rows.add(l);
            }
        }
        return table("0", "", rows, "limittype", "contentcode");
    }

    /** npvr.jsp: 6500 records a programme (it names the channel or an action), 6502 deletes the recording. */
    private Object npvr(PortalServer.Call c, String user) {
        String code = c.param("prevuecode");
        Map<String, JsonObject> recordings = Store.mine(st.recordings, user);
        if (!c.params.containsKey("channelcode") && !c.params.containsKey("action")) {
            return recordings.remove(code) == null ? rc("6503", "recording does not exist") : rc("0", "");
        }
        if (st.prevue(code) == null) {
            return rc("6501", "programme does not exist");
        }
        recordings.put(code, row("prevuecode", code, "channelcode", Store.text(st.prevue(code), "channelcode"), "mediaservices",
            c.param("mediaservices").isEmpty() ? mediaServices(user) : c.param("mediaservices"), "time", Store.format(new Date(), Store.TIME)));
        return rc("0", "");
    }

    /** prevuelimit.jsp: 3020 sets a reminder of a programme (it sends limitaction and aheadtime), 3022 removes it. */
    private Object prevueLimit(PortalServer.Call c, String user) {
        String code = c.param("prevuecode");
        Map<String, JsonObject> reminders = Store.mine(st.reminders, user);
        if (!c.params.containsKey("limitaction")) {
            return reminders.remove(code) == null ? rc("3023", "reminder does not exist") : rc("0", "");
        }
        if (st.prevue(code) == null) {
            return rc("3021", "programme does not exist");
        }
        reminders.put(code, row("prevuecode", code, "limitaction", c.param("limitaction"), "isshared", c.param("isshared"),
            "aheadtime", c.param("aheadtime")));
        return rc("0", "");
    }

    private Object addViewRecord(PortalServer.Call c, String user) {
        String code = c.param("contentcode");
        if (!exists(code)) {
            return rc("1509", "content does not exist");
        }
        Map<String, JsonObject> records = Store.mine(st.viewRecords, user);
        records.remove(code);
        records.put(code, row("contentcode", code, "columncode", c.param("columncode"), "contentname", c.param("contentname"),
            "limitaction", c.param("limitaction"), "time", Store.format(new Date(), Store.TIME)));
        return rc("0", "");
    }

    private Object delViewRecords(PortalServer.Call c, String user) {
        int removed = 0;
        for (String code : c.param("contentcodes").split(",")) {
            removed += Store.mine(st.viewRecords, user).remove(code.trim()) == null ? 0 : 1;
        }
        return removed == 0 ? rc("1511", "view record does not exist") : rc("0", "");
    }

    /** getadvertise.jsp (3509-3515): the data's adverts for the content or channel asked for. */
    private Object adverts(PortalServer.Call c) {
        String code = c.param("Contentcode").isEmpty() ? c.param("Channelcode") : c.param("Contentcode");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject ad : st.list("adverts")) {
            if (ad.getAsJsonArray("for").contains(new com.google.gson.JsonPrimitive(code))) {
                rows.add(row("adcode", Store.text(ad, "code"), "adname", Store.text(ad, "name"), "videocode", Store.text(ad, "videocode"),
                    "url", stream(c, Store.text(ad, "videocode"), "1"), "type", Store.text(ad, "type"), "duration", Store.text(ad, "duration")));
            }
        }
        return table("0", "", rows, "adcode", "adname", "videocode", "url", "type", "duration");
    }

    /** getprerollad.jsp (3512): the stream of each advert video named in videocodes. */
    private Object preRollAd(PortalServer.Call c) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (String code : c.param("videocodes").split(",")) {
            for (JsonObject ad : st.list("adverts")) {
                if (Store.text(ad, "videocode").equals(code.trim())) {
                    rows.add(row("videocode", code.trim(), "url", stream(c, code.trim(), "1")));
                }
            }
        }
        return table("0", "", rows, "videocode", "url");
    }

    // ================= live TV

    private Object channelInfo(PortalServer.Call c, String user) {
        JsonObject ch = st.channel(c.param("channelcode"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        if (ch != null) {
            JsonObject[] nn = st.nowNext(ch, new Date());
            rows.add(row("channelcode", Store.text(ch, "code"), "channelname", Store.text(ch, "name"), "columncode",
                c.param("columncode").isEmpty() ? ch.getAsJsonArray("columns").get(0).getAsString() : c.param("columncode"), "mixno", Store.text(ch, "mixno"), "channelurl", stream(c, Store.text(ch, "code"), "4"),
                "posterfilelist", logo(Store.text(ch, "code")), "isfavorite", isFavorite(user, Store.text(ch, "code")) ? "1" : "0",
                "prevuename", Store.text(nn[0], "prevuename"), "prevuecode", Store.text(nn[0], "prevuecode"), "begintime",
                Store.text(nn[0], "begintime"), "endtime", Store.text(nn[0], "endtime")));
        }
        JsonObject o = rc(ch == null ? "3001" : "0", ch == null ? "channel does not exist" : "");
        o.addProperty("totalcount", String.valueOf(rows.size()));
        o.add("channelinfo", array(rows));
        return o;
    }

    /** 3006: the programme, with the user's reminder (3020) and network recording (6500) of it. */
    private Object prevueInfo(PortalServer.Call c, String user) {
        JsonObject p = st.prevue(c.param("prevuecode").isEmpty() ? c.param("prevueid") : c.param("prevuecode"));
        JsonObject o = rc(p == null ? "3007" : "0", p == null ? "programme does not exist" : "");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        if (p != null) {
            String code = Store.text(p, "prevuecode");
            JsonObject ch = st.channel(Store.text(p, "channelcode"));
            JsonObject rec = user == null ? null : Store.mine(st.recordings, user).get(code);
            JsonObject item = row("prevueid", code, "prevuecode", code, "prevuename",
                Store.text(p, "prevuename"), "channelcode", Store.text(p, "channelcode"), "channelname", Store.text(ch, "name"),
                "begintime", Store.text(p, "begintime"), "endtime", Store.text(p, "endtime"), "telecomcode", code,
                "mediacode", code, "bocode", "bo1", "mediaservices", mediaServices(user), "description",
                Store.text(p, "prevuename"), "actor", "", "director", "", "ratingid", "0", "genre", "",
                "isreminded", user != null && Store.mine(st.reminders, user).containsKey(code) ? "1" : "0",
                "hasprivaterecord", rec == null ? "0" : "1");
            if (rec != null) {
                JsonArray records = new JsonArray();
                records.add(row("recordcode", "R" + code, "cdnchannelcode", Store.text(p, "channelcode"), "mediaservice",
                    Store.text(rec, "mediaservices"), "recordtelecomcode", code, "recordmediacode", code, "recorddefinition", "4"));
                item.add("recordInfo", records);
            }
            rows.add(item);
        }
        o.add("prevueinfo", array(rows));
        return o;
    }

    private Object prevueBatch(PortalServer.Call c) {
        Date at = Store.parse(c.param("begintime"), Store.TIME);
        JsonArray items = new JsonArray();
        for (String code : c.param("channelcodes").split(",")) {
            JsonObject ch = st.channel(code.trim());
            if (ch == null) {
                continue;
            }
            JsonArray pair = new JsonArray();
            for (JsonObject p : st.nowNext(ch, at == null ? new Date() : at)) {
                pair.add(row("channelcode", Store.text(ch, "code"), "prevuecode", Store.text(p, "prevuecode"), "prevuename",
                    Store.text(p, "prevuename"), "begintime", Store.text(p, "begintime"), "endtime", Store.text(p, "endtime"),
                    "telecomcode", Store.text(p, "prevuecode"), "isprotection", "0"));
            }
            items.add(pair);
        }
        JsonObject o = rc("0", "");
        o.add("item", items);
        return o;
    }

    /** A channel item of get_channellist / get_channelbyid, with what is on at the given time. */
    private JsonObject channelItem(JsonObject ch, String user, PortalServer.Call c, Date at, String column) {
        String code = Store.text(ch, "code");
        JsonObject[] nn = st.nowNext(ch, at);
        boolean allowed = st.owns(user, Store.text(ch, "product"));
        return row("id", code, "tv_name", Store.text(ch, "name"), "mixno", Store.text(ch, "mixno"), "tv_code", code,
            "tv_description", Store.text(ch, "description"), "small_logo1", logo(code), "small_logo2", logo(code),
            "big_logo1", logo(code), "big_logo2", logo(code), "poster_image", logo(code),
            "live_stream", allowed ? stream(c, code, "1") + "," + stream(c, code, "4") : "", "definition", "1,4",
            "authid", allowed ? "0" : "5", "timeshiftenable", "1", "tsavailable", "1", "columncode", column,
            "prevue_name", Store.text(nn[0], "prevuename"), "begintime", Store.text(nn[0], "begintime"), "endtime",
            Store.text(nn[0], "endtime"), "next_prevue_name", Store.text(nn[1], "prevuename"), "isfavourite",
            isFavorite(user, code) ? "1" : "0", "telecomcode", code, "isprotection", "0", "isdrm", "0",
            "advertisecontent", "");
    }

    private Object channelList(PortalServer.Call c, String user) {
        Date at = Store.parse(c.param("begintime"), Store.TIME);
        String column = c.param("id");
        if (column.isEmpty()) {
            column = c.param("columncode");
        }
        // One row per channel and each of its own columns under the asked one, with that column's code.
        JsonArray items = new JsonArray();
        for (String col : column.split(",")) {
            for (JsonObject ch : st.channelsOf(col.trim())) {
                for (JsonElement own : ch.getAsJsonArray("columns")) {
                    if (col.trim().isEmpty() || st.isUnder(own.getAsString(), col.trim())) {
                        items.add(channelItem(ch, user, c, at == null ? new Date() : at, own.getAsString()));
                    }
                }
            }
        }
        return status(items);
    }

    private Object channelById(PortalServer.Call c, String user) {
        JsonObject ch = st.channel(c.param("id"));
        JsonArray items = new JsonArray();
        if (ch != null) {
            Date at = Store.parse(c.param("begintime"), Store.TIME);
            JsonObject it = channelItem(ch, user, c, at == null ? new Date() : at, ch.getAsJsonArray("columns").get(0).getAsString());
            for (String def : new String[] {"1", "4"}) {
                JsonObject one = it.deepCopy();
                one.addProperty("definition", def);
                one.addProperty("live_stream", st.owns(user, Store.text(ch, "product")) ? stream(c, Store.text(ch, "code"), def) : "");
                items.add(one);
            }
        }
        return status(items);
    }

    private Object schedules(PortalServer.Call c, String user) {
        JsonObject ch = st.channel(c.param("id"));
        if (ch == null) {
            return status(new JsonArray());
        }
        Date day = Store.parse(c.param("date"), "yyyy-MM-dd");
        if (day == null) {
            day = Store.parse(c.param("date"), "yyyy.MM.dd");
        }
        long now = Store.now();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : st.schedule(ch, day == null ? new Date() : day)) {
            boolean ended = p.get("end").getAsLong() <= now;
            if (!"2".equals(c.param("scheduletype")) && !ended) {
                continue;
            }
            rows.add(scheduleItem(p, user, c, ended));
        }
        return status(array(page(c, rows)));
    }

    private JsonObject scheduleItem(JsonObject p, String user, PortalServer.Call c, boolean ended) {
        Date start = new Date(p.get("start").getAsLong());
        Date end = new Date(p.get("end").getAsLong());
        JsonObject ch = st.channel(Store.text(p, "channelcode"));
        boolean allowed = st.owns(user, Store.text(ch, "product"));
        String code = Store.text(p, "prevuecode");
        return row("id", code, "acara", Store.text(p, "prevuename"), "start_time", Store.format(start, "yyyy-MM-dd HH:mm:ss"),
            "end_time", Store.format(end, "yyyy-MM-dd HH:mm:ss"), "jam", Store.format(start, "HH:mm"), "tanggal",
            Store.format(start, "yyyy-MM-dd"), "filename", code, "file_status", ended ? "exist" : start.getTime() <= Store.now() ? "now" : "coming", "need_login", "0",
            "tvod_stream", ended && allowed ? stream(c, code, "4") : "", "definition", "4", "authid", allowed ? "0" : "5",
            "columncode", "", "tv_id", Store.text(p, "channelcode"), "channelcode", Store.text(p, "channelcode"), "programid", code,
            "telecomcode", code, "isprotection", "0");
    }

    private Object tvodById(PortalServer.Call c, String user) {
        JsonObject p = st.prevue(c.param("id"));
        JsonArray items = new JsonArray();
        if (p != null && p.get("end").getAsLong() <= Store.now()) {
            items.add(scheduleItem(p, user, c, true));
        }
        return status(items);
    }

    private Object backPlay(PortalServer.Call c, String user) {
        // What the set-top box plays, pulled to the phone: a channel by mixno/channelcode, or a content URL.
        if ("0".equals(c.param("pushtype"))) {
            JsonObject ch = st.channel(c.param("channelcode").isEmpty() ? c.param("mixno") : c.param("channelcode"));
            if (ch == null) {
                return rc("3001", "channel does not exist");
            }
            JsonObject o = rc("0", "");
            o.addProperty("playurl", stream(c, Store.text(ch, "code"), "4"));
            o.addProperty("programcode", Store.text(ch, "code"));
            return o;
        }
        String url = c.param("url");
        String code = url.replaceAll("^.*/media/", "").replaceAll("_\\d\\.mp4.*$", "");
        if (url.isEmpty() || (st.vod(code) == null && st.channel(code) == null && st.prevue(code) == null)) {
            return rc("3002", "content does not exist");
        }
        JsonObject o = rc("0", "");
        o.addProperty("playurl", stream(c, code, "4"));
        o.addProperty("programcode", code);
        return o;
    }

    // ================= home and VOD pages

    private Object banners(PortalServer.Call c) {
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonObject b : st.list("banners")) {
            n++;
            items.add(row("banner_name", Store.text(b, "name"), "banner_sequence", String.valueOf(n), "phone_banner",
                "/iptvepg/images/banner/" + n + ".png", "tablet_banner", "/iptvepg/images/banner/" + n + ".png",
                "source_type", Store.text(b, "link_type"), "banner_type", Store.text(b, "banner_type"), "link_type",
                Store.text(b, "link_type"), "link_source", fill(Store.text(b, "link_source"), c), "sortnum", String.valueOf(n)));
        }
        return status(items);
    }

    /** The films ordered by how much they were watched (bookmarks of all users) and rated. */
    private List<JsonObject> mostViewed() {
        Map<String, Integer> count = new HashMap<String, Integer>();
        for (Map<String, JsonObject> marks : st.bookmarks.values()) {
            for (String code : marks.keySet()) {
                JsonObject v = st.vod(code);
                String head = v != null && v.has("series") ? Store.text(v, "series") : code;
                count.merge(head, 1, Integer::sum);
            }
        }
        List<JsonObject> all = st.vodsOf("");
        all.sort((a, b) -> {
            int d = count.getOrDefault(Store.text(b, "code"), 0) - count.getOrDefault(Store.text(a, "code"), 0);
            return d != 0 ? d : st.rating(Store.text(b, "code"))[1] - st.rating(Store.text(a, "code"))[1];
        });
        return all;
    }

    private Object recommendVideo(PortalServer.Call c) {
        JsonArray items = new JsonArray();
        for (JsonObject v : mostViewed()) {
            items.add(row("id", Store.text(v, "code"), "title", Store.text(v, "name"), "programtype", Store.text(v, "type"),
                "category_code", Store.text(v, "column"), "poster_img", poster(Store.text(v, "code"))));
        }
        return status(items);
    }

    private Object recommendChannel(PortalServer.Call c) {
        JsonArray items = new JsonArray();
        for (JsonObject ch : st.list("channels")) {
            String code = Store.text(ch, "code");
            items.add(row("id", code, "channelname", Store.text(ch, "name"), "channelcode", code, "telecomcode", code,
                "isprotection", "0", "columncode", ch.getAsJsonArray("columns").get(0).getAsString(), "mixno",
                Store.text(ch, "mixno"), "posterimage", logo(code)));
        }
        return status(items);
    }

    private Object recommendTvod(PortalServer.Call c) {
        JsonArray items = new JsonArray();
        long now = Store.now();
        for (JsonObject ch : st.list("channels")) {
            JsonObject last = null;
            // The programme that ended last, from yesterday's schedule too (before today's first one ends).
            for (long day : new long[] {now - 86400000L, now}) {
                for (JsonObject p : st.schedule(ch, new Date(day))) {
                    if (p.get("end").getAsLong() <= now) {
                        last = p;
                    }
                }
            }
            if (last != null) {
                items.add(row("prevuecode", Store.text(last, "prevuecode"), "channelcode", Store.text(ch, "code"), "prevuename",
                    Store.text(last, "prevuename"), "start_time", Store.format(new Date(last.get("start").getAsLong()),
                    "yyyy-MM-dd HH:mm:ss"), "end_time", Store.format(new Date(last.get("end").getAsLong()),
                    "yyyy-MM-dd HH:mm:ss"), "posterimage", logo(Store.text(ch, "code")), "channelname", Store.text(ch, "name")));
            }
        }
        return status(items);
    }

    private Object homeContent(PortalServer.Call c, String user) {
        String vodtype = c.param("vodtype");
        List<JsonObject> vods = new ArrayList<JsonObject>();
        for (JsonObject v : mostViewed()) {
            if (vodtype.isEmpty() || vodtype.equals(Store.text(v, "type"))) {
                vods.add(v);
            }
        }
        List<JsonObject> newest = new ArrayList<JsonObject>(vods);
        newest.sort((a, b) -> Store.text(b, "year").compareTo(Store.text(a, "year")));
        JsonArray types = new JsonArray();
        types.add(homeType("New", newest, user, c));
        types.add(homeType("Most Viewed", vods, user, c));
        JsonObject o = rc("0", "");
        o.add("type", types);
        return o;
    }

    private JsonObject homeType(String name, List<JsonObject> vods, String user, PortalServer.Call c) {
        JsonArray items = new JsonArray();
        for (JsonObject v : vods) {
            String code = Store.text(v, "code");
            int[] r = st.rating(code);
            boolean allowed = st.owns(user, st.product(v));
            items.add(row("programtype", Store.text(v, "type"), "vId", code, "vTitle", Store.text(v, "name"), "vActor",
                Store.text(v, "actor"), "vDescription", Store.text(v, "description"), "vDirector", Store.text(v, "director"),
                "vRegion", Store.text(v, "region"), "vGenre", Store.text(v, "genre"), "vCategory", Store.text(v, "column"),
                "vPcategory", Store.text(st.column(Store.text(v, "column")), "parent"), "vSmallImg1", poster(code), "vSmallImg2",
                poster(code), "vBigImg1", poster(code), "vPosterImg", poster(code), "vYear", Store.text(v, "year"), "vLength",
                Store.text(v, "length"), "vUrlStreaming", allowed ? stream(c, code, "4") : "", "vPackage",
                Store.text(st.find("products", st.product(v)), "name"), "vPackageCode", st.product(v), "vPrice", price(v),
                "thumb_image", poster(code), "poster_image", poster(code), "ratingnum", String.valueOf(r[1]), "ratingsum",
                String.valueOf(r[0]), "starlevel", star(r)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", name);
        o.add("item", items);
        return o;
    }

    private Object homeColumns(PortalServer.Call c) {
        JsonArray items = new JsonArray();
        String root = Store.text(st.data.getAsJsonObject("properties"), "video_column");
        for (JsonObject col : st.list("columns")) {
            if (Store.text(col, "parent").equals(root)) {
                items.add(row("columncode", Store.text(col, "code"), "columnname", Store.text(col, "name")));
            }
        }
        JsonObject o = rc("0", "");
        o.add("columninfo", items);
        return o;
    }

    /** The VOD item of the .jsp pages (get_moviebycolumn, get_moviebyid, favourites). */
    private JsonObject movieItem(JsonObject v, String user, PortalServer.Call c) {
        String code = Store.text(v, "code");
        int[] r = st.rating(code);
        JsonObject product = st.find("products", st.product(v));
        boolean allowed = st.owns(user, st.product(v));
        return row("id", code, "title", Store.text(v, "name"), "programtype", Store.text(v, "type"), "actor",
            Store.text(v, "actor"), "director", Store.text(v, "director"), "genre", Store.text(v, "genre"), "language", "id",
            "length", Store.text(v, "length"), "region", Store.text(v, "region"), "year", Store.text(v, "year"), "category_code",
            Store.text(v, "column"), "parent_category_code", Store.text(st.column(Store.text(v, "column")), "parent"), "poster_img",
            poster(code), "small_img1", poster(code), "small_img2", poster(code), "big_img1", poster(code), "big_img2",
            poster(code), "stream_url", allowed ? stream(c, code, "4") : "", "trailer", stream(c, code + "_trailer", "1"),
            "clipcode", code, "itemcode", code, "package_code", st.product(v), "package", Store.text(product, "name"),
            "price", price(v), "web_url", "http://" + c.host + ":" + portOf(c) + "/iptvepg/videodetail.jsp?videoid=" + code,
            "ratingnum", String.valueOf(r[1]), "ratingsum", String.valueOf(r[0]), "starlevel", star(r), "description",
            Store.text(v, "description"), "definition", "4", "contentcode", code, "contentType", Store.text(v, "type"), "isdrm",
            "0", "auth_returncode", allowed ? "0" : "5", "advertisecontent", "", "cpcode", "cp1", "bocode", "bo1",
            "isfavorite", isFavorite(user, code) ? "1" : "0", "seriesnum",
            v.has("episodes") ? String.valueOf(v.getAsJsonArray("episodes").size()) : Store.text(v, "seriesnum"),
            "isprotection", "0", "telecomcode", code, "videoelapsedtime", breakpoint(user, code), "ExpiredTime",
            allowed ? authExpiry(user, st.product(v)) : "");
    }

    /** The user's breakpoint (s) in the content, "0" without a bookmark. */
    private String breakpoint(String user, String code) {
        JsonObject b = user == null ? null : st.bookmarks(user).get(code);
        return b == null ? "0" : Store.text(b, "breakpoint");
    }

    private Object moviesByColumn(PortalServer.Call c, String user) {
        String type = c.param("vodtype");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject v : st.vodsOf(c.param("id"))) {
            if (type.isEmpty() || "-1".equals(type) || type.equals(Store.text(v, "type"))) {
                rows.add(movieItem(v, user, c));
            }
        }
        sortVods(rows, c.param("sorttype"));
        int size = c.num("pagesize", c.num("numperpage", rows.size()));
        int index = c.num("pageindex", c.num("pageno", 1));
        JsonObject o = status(array(slice(rows, index, size)));
        o.addProperty("totalcount", String.valueOf(rows.size()));
        return o;
    }

    private Object movieById(PortalServer.Call c, String user) {
        JsonObject v = st.vod(c.param("id"));
        JsonArray items = new JsonArray();
        if (v != null) {
            items.add(movieItem(v, user, c));
        }
        return status(items);
    }

    private static void sortVods(List<JsonObject> rows, String sorttype) {
        if ("6".equals(sorttype) || "13".equals(sorttype)) {
            rows.sort((a, b) -> Store.text(a, "title").compareTo(Store.text(b, "title")));
        } else if ("5".equals(sorttype) || "1".equals(sorttype)) {
            rows.sort((a, b) -> Store.text(b, "year").compareTo(Store.text(a, "year")));
        }
    }

    private Object searchVod(PortalServer.Call c) {
        // Column posters with the filters of getvodfilterbycolumn (genre, region, year) as parameters.
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject v : st.vodsOf(c.param("columncode"))) {
            boolean match = true;
            for (String key : new String[] {"genre", "region", "year"}) {
                String want = c.param(key);
                match &= want.isEmpty() || want.equalsIgnoreCase("all") || Store.text(v, key).equalsIgnoreCase(want);
            }
            if (match) {
                int[] r = st.rating(Store.text(v, "code"));
                rows.add(row("programcode", Store.text(v, "code"), "programname", Store.text(v, "name"), "columncode",
                    Store.text(v, "column"), "contentcode", Store.text(v, "code"), "poster4", poster(Store.text(v, "code")),
                    "ratingnum", String.valueOf(r[1]), "ratingsum", String.valueOf(r[0]), "programtype", Store.text(v, "type"),
                    "starlevel", star(r), "year", Store.text(v, "year")));
            }
        }
        if ("6".equals(c.param("sorttype"))) {
            rows.sort((a, b) -> Store.text(a, "programname").compareTo(Store.text(b, "programname")));
        } else {
            rows.sort((a, b) -> Store.text(b, "year").compareTo(Store.text(a, "year")));
        }
        return pagedTable(c, rows, "programcode", "programname", "columncode", "contentcode", "poster4", "ratingnum",
            "ratingsum", "programtype", "starlevel");
    }

    /** keylist names the filters (each a comma list of names), valuelist names the lists of their codes. */
    private Object vodFilter(PortalServer.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", "0");
        o.addProperty("keylist", "columncode,genre,region,year");
        o.addProperty("valuelist", "columnname,genrecode,regioncode,yearcode");
        o.addProperty("columncode", c.param("columncode"));
        o.addProperty("columnname", Store.text(st.column(c.param("columncode")), "name"));
        for (String key : new String[] {"genre", "region", "year"}) {
            List<String> distinct = new ArrayList<String>();
            for (JsonObject v : st.vodsOf(c.param("columncode"))) {
                if (!distinct.contains(Store.text(v, key))) {
                    distinct.add(Store.text(v, key));
                }
            }
            Collections.sort(distinct);
            o.addProperty(key, String.join(",", distinct));
            o.addProperty(key + "code", String.join(",", distinct));
        }
        return o;
    }

    private Object staticList() {
        JsonArray items = new JsonArray();
        for (JsonObject p : st.list("pages")) {
            items.add(row("page_title", Store.text(p, "title"), "page_content", Store.text(p, "content")));
        }
        return status(items);
    }

    // ================= search server (9001, 9006, 9008)

    private Object search(PortalServer.Call c, String page) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorCode", 0);
        o.addProperty("Description", "");
        if ("hotkeywords".equals(page)) {
            List<String> words = new ArrayList<String>();
            for (JsonElement e : st.data.getAsJsonArray("hotkeywords")) {
                words.add(e.getAsString());
            }
            List<String> searched = new ArrayList<String>(st.searchCounts.keySet());
            searched.sort((a, b) -> st.searchCounts.get(b) - st.searchCounts.get(a));
            for (String w : searched) {
                if (!words.contains(w)) {
                    words.add(0, w);
                }
            }
            o.addProperty("TotalHits", words.size());
            o.add("ItemList", array(words));
            return o;
        }
        String word = c.param("Condition").isEmpty() ? c.param("Keywords") : c.param("Condition");
        if ("hint".equals(page)) {
            List<String> names = new ArrayList<String>();
            List<String> byTitle = new ArrayList<String>();
            List<String> byActor = new ArrayList<String>();
            List<String> byDirector = new ArrayList<String>();
            for (JsonObject v : st.vodsOf("")) {
                for (String[] kind : new String[][] {{"name", "1"}, {"actor", "2"}, {"director", "3"}}) {
                    for (String part : Store.text(v, kind[0]).split(",")) {
                        if (!word.isEmpty() && part.trim().toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))
                            && !names.contains(part.trim())) {
                            names.add(part.trim());
                            byTitle.add("1".equals(kind[1]) ? "1" : "0");
                            byActor.add("2".equals(kind[1]) ? "1" : "0");
                            byDirector.add("3".equals(kind[1]) ? "1" : "0");
                        }
                    }
                }
            }
            int rows = Math.max(1, c.num("PageRows", 10));
            o.addProperty("TotalHits", names.size());
            o.addProperty("TotalPages", (names.size() + rows - 1) / rows);
            o.add("ContentName", array(slice(names, c.num("PageNum", 1), rows)));
            o.add("ItemList", array(slice(names, c.num("PageNum", 1), rows)));
            o.add("WordType", array(slice(byTitle, c.num("PageNum", 1), rows)));
            o.add("ByTitle", array(slice(byTitle, c.num("PageNum", 1), rows)));
            o.add("ByActor", array(slice(byActor, c.num("PageNum", 1), rows)));
            o.add("ByDirector", array(slice(byDirector, c.num("PageNum", 1), rows)));
            return o;
        }
        if (word.isEmpty()) {
            o.addProperty("ErrorCode", 9002);
            o.addProperty("Description", "empty condition");
            return o;
        }
        st.searchCounts.merge(word, 1, Integer::sum);
        String lower = word.toLowerCase(Locale.ROOT);
        String contentType = c.param("ContentType").isEmpty() ? "0" : c.param("ContentType");
        List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
        if (contentType.contains("0")) {
            for (JsonObject v : st.vodsOf("")) {
                if ((Store.text(v, "name") + "|" + Store.text(v, "actor") + "|" + Store.text(v, "director")).toLowerCase(Locale.ROOT).contains(lower)) {
                    hits.add(Store.map("ContentCode", Store.text(v, "code"), "ContentName", Store.text(v, "name"), "ContentType",
                        "0", "SubType", Store.text(v, "type"), "SubjectCode", Store.text(v, "column"), "SubjectName",
                        Store.text(st.column(Store.text(v, "column")), "name"), "ProgramCode", Store.text(v, "code"), "PostFileList",
                        Store.text(v, "code") + ".png", "Actor", Store.text(v, "actor"), "Director", Store.text(v, "director"),
                        "Genre", Store.text(v, "genre"), "ReleaseYear", Store.text(v, "year"), "ElapsedTime", Store.text(v, "length"),
                        "SeriesNum", v.has("episodes") ? String.valueOf(v.getAsJsonArray("episodes").size()) : "0",
                        "CountryName", Store.text(v, "region")));
                }
            }
        }
        long now = Store.now();
        for (JsonObject ch : st.list("channels")) {
            String code = Store.text(ch, "code");
            String column = ch.getAsJsonArray("columns").get(0).getAsString();
            if (contentType.contains("2") && Store.text(ch, "name").toLowerCase(Locale.ROOT).contains(lower)) {
                hits.add(Store.map("ContentCode", code, "ContentName", Store.text(ch, "name"), "ContentType", "2",
                    "ChannelCode", code, "ChannelName", Store.text(ch, "name"), "SubjectCode", column, "MediaServices", "2",
                    "PostFileList", code + ".png"));
            }
            if (contentType.contains("3")) {
                for (int d = 1; d >= 0; d--) {
                    for (JsonObject p : st.schedule(ch, new Date(now - d * 86400000L))) {
                        if (p.get("end").getAsLong() <= now && Store.text(p, "prevuename").toLowerCase(Locale.ROOT).contains(lower)) {
                            hits.add(Store.map("ContentCode", Store.text(p, "prevuecode"), "ContentName", Store.text(p, "prevuename"),
                                "ContentType", "3", "ChannelCode", code, "ChannelName", Store.text(ch, "name"), "SubjectCode",
                                column, "PrevueCode", Store.text(p, "prevuecode"), "StartTime", Store.text(p, "begintime"),
                                "EndTime", Store.text(p, "endtime"), "UtcStartTime", Store.text(p, "begintime"), "UtcEndTime",
                                Store.text(p, "endtime"), "PostFileList", code + ".png"));
                        }
                    }
                }
            }
        }
        int rows = Math.max(1, c.num("PageRows", 10));
        List<Map<String, String>> page1 = slice(hits, c.num("PageNum", 1), rows);
        o.addProperty("TotalHits", hits.size());
        o.addProperty("TotalPages", (hits.size() + rows - 1) / rows);
        for (String key : new String[] {"ContentCode", "ContentName", "ContentType", "SubType", "SubjectCode", "SubjectName",
            "ChannelCode", "ChannelName", "ProgramCode", "StartTime", "EndTime", "RatingId", "CpCode", "CpName", "PostFileList",
            "ContentName_KeyWords", "Reduplicate", "BitRate", "SeriesNum", "Actor", "UtcStartTime", "UtcEndTime",
            "ContentNameHead", "MediaServices", "MediaService", "MarkFileName", "VideoCode", "EpisodeTitle", "Genre",
            "SubGenre", "ReleaseYear", "ElapsedTime", "PrevueCode", "CountryName", "Director", "SupColumnName", "ValidTime",
            "Definition", "Usermixnum", "TopPick", "TopPick "}) {
            JsonArray values = new JsonArray();
            for (Map<String, String> h : page1) {
                values.add(h.getOrDefault(key.trim(), defaultOf(key.trim())));
            }
            o.add(key, values);
        }
        return o;
    }

    private static String defaultOf(String key) {
        switch (key) {
            case "RatingId": case "Reduplicate": case "TopPick": case "Usermixnum": return "0";
            case "Definition": return "4";
            case "MediaServices": case "MediaService": return "2";
            case "CpCode": return "cp1";
            default: return "";
        }
    }

    // ================= recommend server (1550)

    private Object recommend(PortalServer.Call c) {
        JsonObject from = st.vod(c.param("contentcode").isEmpty() ? c.param("programcode") : c.param("contentcode"));
        List<JsonObject> others = new ArrayList<JsonObject>();
        for (JsonObject v : mostViewed()) {
            if (from != null && Store.text(v, "code").equals(Store.text(from, "code"))) {
                continue;
            }
            boolean related = from == null || Store.text(v, "genre").equals(Store.text(from, "genre"))
                || Store.text(v, "director").equals(Store.text(from, "director")) || Store.text(v, "column").equals(Store.text(from, "column"));
            if (related) {
                others.add(v);
            }
        }
        int n = Math.min(others.size(), c.num("rec_num", 5));
        JsonArray out = new JsonArray();
        for (JsonObject v : others.subList(0, n)) {
            String code = Store.text(v, "code");
            out.add(row("bocode", "bo1", "cpcode", "cp1", "cpname", "UseeTV", "langtype", "1", "mediaservices", "2",
                "programcode", code, "seriesprogramcode", v.has("episodes") ? code : "", "columncode", Store.text(v, "column"),
                "columnname", Store.text(st.column(Store.text(v, "column")), "name"), "contenttype", Store.text(v, "type"),
                "contentcode", code, "contentname", Store.text(v, "name"), "programname", Store.text(v, "name"), "posterfilelist",
                poster(code), "onlinetime", Store.text(v, "year") + ".01.01 00:00:00"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("rec_num", n);
        o.add("programInfo", out);
        return o;
    }

    // ================= play URLs, authorisation, orders

    /** 4000: "0" when free or owned, else "5" with one row per product that gives the content. */
    private Object userAuth(PortalServer.Call c, String user) {
        String code = c.param("programcode").isEmpty() ? c.param("contentcode") : c.param("programcode");
        JsonObject content = st.vod(code);
        if (content == null) {
            content = st.channel(code);
        }
        if (content == null && st.prevue(code) != null) {
            content = st.channel(Store.text(st.prevue(code), "channelcode"));
        }
        if (content == null) {
            return rc("4001", "content does not exist");
        }
        String product = st.product(content);
        if (st.owns(user, product)) {
            Long ordered = Store.mine(st.orderTimes, user).get(product);
            return table("0", "", List.of(row("authorizationid", user + "_" + code, "productcode", product, "isfree",
                product.isEmpty() ? "1" : "0", "effectivedate", Store.format(product.isEmpty() ? new Date() : new Date(ordered),
                Store.TIME), "expiredtime", authExpiry(user, product))), "authorizationid", "productcode", "isfree",
                "effectivedate", "expiredtime");
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : st.list("products")) {
            if (Store.text(p, "code").equals(product)) {
                rows.add(productRow(p, code, Store.text(content, "column")));
            }
        }
        return table("5", "content is not ordered", rows);
    }

    private JsonObject productRow(JsonObject p, String content, String column) {
        return row("productcode", Store.text(p, "code"), "productname", Store.text(p, "name"), "productdesc",
            Store.text(p, "description"), "fee", Store.text(p, "fee"), "listprice", Store.text(p, "fee"), "purchasetype",
            Store.text(p, "purchasetype"), "rentalterm", Store.text(p, "rentalterm"), "rentalunit", Store.text(p, "rentalunit"),
            "contentcode", content, "columncode", column, "billdate", "", "ordertype", "0", "autocontinueoption",
            Store.text(p, "autocontinue"), "servicecode", Store.text(p, "code"), "starttime", "", "endtime", "", "terminalflags",
            "2", "balance", "0", "reserve1", "", "purchasephone ", "", "prevuename", "", "previewstarttime", "",
            "previewendtime", "", "effecttime", "", "userscenetype", "0", "chargetype", "0", "limittimes", "0",
            "authorizationid", "", "effectivedate", "", "expiredtime", "", "isfree", "0", "producttype", Store.text(p, "purchasetype"));
    }

    /** 4002: ordering goes through billing, which is another stand-in's: the portal records no purchase. */
    private Object subscribe(PortalServer.Call c, String user) {
        JsonObject p = st.find("products", c.param("productcode"));
        if (p == null) {
            return rc("4003", "product does not exist");
        }
        if (st.owns(user, c.param("productcode"))) {
            return rc("4005", "product already ordered");
        }
        return rc("4006", "payment required");
    }

    private Object tradeNo(PortalServer.Call c, String user) {
        JsonObject p = st.find("products", c.param("productid"));
        if (p == null) {
            return rc("4003", "product does not exist");
        }
        JsonObject o = rc("0", "");
        o.addProperty("tradeNo", "TN" + Store.now() + c.param("productid"));
        o.addProperty("notifyURL", "http://" + c.host + ":" + portOf(c) + "/iptvepg/function/paynotify.jsp");
        return o;
    }

    private Object playUrl(PortalServer.Call c, String user) {
        // 3500: playtype 1 live, 2 time-shift, 3 catch-up (prevuecode).
        JsonObject ch = st.channel(c.param("channelcode"));
        if (ch == null) {
            return rc("3001", "channel does not exist");
        }
        if (!st.owns(user, Store.text(ch, "product"))) {
            return rc("5", "content is not ordered");
        }
        String code = Store.text(ch, "code");
        if ("3".equals(c.param("playtype"))) {
            JsonObject p = st.prevue(c.param("prevuecode"));
            if (p == null || p.get("end").getAsLong() > Store.now()) {
                return rc("3007", "programme is not recorded");
            }
            code = Store.text(p, "prevuecode");
        }
        String def = c.param("definition").isEmpty() ? "4" : c.param("definition");
        return table("0", "", List.of(row("playurl", stream(c, code, def) + ("2".equals(c.param("playtype")) ? "?timeshift=1" : ""))),
            "playurl");
    }

    private Object vodUrl(PortalServer.Call c, String user) {
        String code = c.param("programcode").isEmpty() ? c.param("prevuecode") : c.param("programcode");
        JsonObject v = st.vod(code);
        if (v == null && st.prevue(code) == null) {
            return rc("1507", "content does not exist");
        }
        if (v != null && !st.owns(user, st.product(v))) {
            return rc("5", "content is not ordered");
        }
        return table("0", "", List.of(row("playurl", stream(c, code, c.param("definition").isEmpty() ? "4" : c.param("definition")))),
            "playurl");
    }

    /** 1552: one vodInfo per definition; auth_returncode "5" and no URL when the user does not own the content. */
    private Object multipleUrl(PortalServer.Call c, String user) {
        String code = c.param("programcode").isEmpty() ? c.param("contentcode") : c.param("programcode");
        JsonObject v = st.vod(code);
        if (v == null) {
            return rc("1507", "content does not exist");
        }
        boolean allowed = st.owns(user, st.product(v));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (String def : new String[] {"1", "4"}) {
            rows.add(row("auth_returncode", allowed ? "0" : "5", "playurl", allowed ? stream(c, code, def) : "", "definition",
                def, "programcode", code, "programtype", Store.text(v, "type"), "columncode", Store.text(v, "column"), "ExpiredTime",
                allowed ? authExpiry(user, st.product(v)) : ""));
        }
        return rawPage(c, rows, "vodInfo");
    }

    private Object codeTrans(PortalServer.Call c) {
        // What a code names: a film (type 1) or series (14), a channel (2) or a catch-up programme (4).
        String code = c.param("contentcode");
        JsonObject v = st.vod(code);
        String type = v != null ? Store.text(v, "type") : st.channel(code) != null ? "2" : st.prevue(code) != null ? "4" : "";
        JsonObject o = rc(type.isEmpty() ? "2001" : "0", type.isEmpty() ? "content does not exist" : "");
        o.addProperty("columncode", v == null ? "" : Store.text(v, "column"));
        o.addProperty("contentcode", code);
        o.addProperty("contenttype", c.param("contenttype").isEmpty() ? type : c.param("contenttype"));
        o.addProperty("programcode", type.isEmpty() ? "" : v == null ? code : Store.text(v, "code"));
        return o;
    }

    /** 5518 and userOrderProductQuery: the products the user owns, with renewal state. */
    private Object orders(PortalServer.Call c) {
        Map<String, String> info = decodeInfo(c.param("INFO"));
        JsonObject u = st.user(info.get("userID"));
        JsonObject o = new JsonObject();
        if (u == null || !Store.text(u, "id").equals(st.tokens.get(info.get("userToken")))) {
            return put(o, "result", "1105", "description", "user token is not valid", "transactionID", c.param("transactionID"));
        }
        JsonArray orders = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("owns")) {
            JsonObject p = st.find("products", e.getAsString());
            if (p == null) {
                continue;
            }
            boolean renew = "1".equals(Store.text(p, "autocontinue"))
                && !st.renewalCancelled.getOrDefault(Store.text(u, "id"), List.of()).contains(Store.text(p, "code"));
            String id = Store.text(u, "id");
            long ordered = Store.mine(st.orderTimes, id).get(Store.text(p, "code"));
            JsonObject ord = row("orderTransactionID", "OT" + Store.text(p, "code"), "subscriptionID", "S" + Store.text(p, "code"),
                "productID", Store.text(p, "code"), "productName", Store.text(p, "name"), "itemID", Store.text(p, "code"), "itemName",
                Store.text(p, "description"), "subscribeTime", Store.format(new Date(ordered), "yyyyMMddHHmmss"),
                "expiredTime", Store.format(new Date(st.expiry(id, Store.text(p, "code"))), "yyyyMMddHHmmss"));
            ord.addProperty("fee", Long.parseLong(Store.text(p, "fee")));
            ord.addProperty("orderFlag", 1);
            // subscriptionExtend (and productFlag): 0 while the order renews itself, 1 once its renewal was cancelled.
            ord.addProperty("productFlag", renew ? 0 : 1);
            ord.addProperty("productType", Integer.parseInt(Store.text(p, "purchasetype")));
            ord.addProperty("purchaseType", Integer.parseInt(Store.text(p, "purchasetype")));
            ord.addProperty("subscriptionExtend", renew ? 0 : 1);
            orders.add(ord);
        }
        put(o, "result", "0", "description", "", "transactionID", c.param("transactionID"));
        o.add("orderArray", orders);
        return o;
    }

    private Object cancelRenewal(PortalServer.Call c) {
        JsonObject u = st.user(c.param("userID"));
        String product = c.param("productID");
        JsonObject o = new JsonObject();
        if (u == null || !st.owns(Store.text(u, "id"), product)) {
            return put(o, "result", "4007", "description", "no such subscription", "transactionID", c.param("transactionID"));
        }
        List<String> cancelled = st.renewalCancelled.computeIfAbsent(Store.text(u, "id"), k -> new ArrayList<String>());
        if (!cancelled.contains(product)) {
            cancelled.add(product);
        }
        return put(o, "result", "0", "description", "", "contentID", "", "expiredTime",
            Store.format(new Date(st.expiry(Store.text(u, "id"), product)), "yyyyMMddHHmmss"), "productID", product,
            "serviceID", product, "transactionID", c.param("transactionID"));
    }

    // ================= upgrade (9800)

    private Object upgrade(PortalServer.Call c) {
        // The market's access token, and sign = md5(access_token + timestamp + channel uid), the key both sides know.
        JsonObject props = st.data.getAsJsonObject("properties");
        JsonObject o = new JsonObject();
        if (!Store.text(props, "APP_Market_Access_Token").equals(c.param("access_token"))
            || !md5(c.param("access_token") + c.param("timestamp") + Store.text(props, "APP_Market_Channel_Uid")).equalsIgnoreCase(c.param("sign"))) {
            o.addProperty("resCode", 9801);
            o.addProperty("resDesc", "access token or sign is not valid");
            return o;
        }
        List<JsonObject> versions = st.list("versions");
        JsonObject latest = versions.get(0);
        for (JsonObject v : versions) {
            if (compareVersions(Store.text(v, "versionName"), Store.text(latest, "versionName")) > 0) {
                latest = v;
            }
        }
        o.addProperty("resCode", 0);
        o.addProperty("resDesc", "");
        JsonObject item = new JsonObject();
        item.addProperty("appId", 1);
        item.addProperty("appName", "UseeTV");
        item.addProperty("author", "UseeTV");
        item.addProperty("iconUrl", "http://" + c.host + ":" + portOf(c) + "/iptvepg/images/app/icon.png");
        item.addProperty("cutUrl", "http://" + c.host + ":" + portOf(c) + "/iptvepg/images/app/cut.png");
        item.addProperty("appBrief", Store.text(latest, "brief"));
        item.addProperty("downloadTimes", 0);
        item.addProperty("versionName", Store.text(latest, "versionName"));
        item.addProperty("versionCode", versions.indexOf(latest) + 1);
        // appSize is fixed at 262144, the length media() returns for the .apk at downUrl, whatever
        // the version. A real app market reports each package's own size, and the body served here
        // is generated bytes, not an installable package.
        item.addProperty("appSize", 262144);
        item.addProperty("downUrl", "http://" + c.host + ":" + portOf(c) + "/media/useetv-" + Store.text(latest, "versionName") + ".apk");
        item.addProperty("pkgName", "com.zenbevex.useetv");
        item.addProperty("isAct", 1);
        o.add("item", item);
        return o;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0) - (i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** The user's messages sent after begintime (yyyyMMddHHmmss), oldest first. */
    private Object messages(PortalServer.Call c, String user) {
        JsonArray items = new JsonArray();
        for (JsonObject m : st.inbox(user)) {
            if (Store.text(m, "time").compareTo(c.param("begintime")) > 0) {
                JsonObject copy = m.deepCopy();
                copy.remove("read");
                items.add(copy);
            }
        }
        return status(items);
    }

    // ================= crash logs, media, images, test hooks

    private Object crashUpload(PortalServer.Call c) {
        Map<String, String> fields = Multipart.parse(c.contentTypeIn, c.raw);
        if (!fields.containsKey("file") && c.raw.length == 0 && c.params.isEmpty()) {
            return rc("1", "no log file");
        }
        if (!fields.containsKey("file")) {
            fields.put("file", new String(c.raw, StandardCharsets.ISO_8859_1));
        }
        fields.putAll(c.params);
        fields.put("page", c.page);
        synchronized (st.crashLogs) {
            st.crashLogs.add(fields);
        }
        return rc("0", "");
    }

    /**
     * The streams and downloads: plain bytes of a fixed size per file, with Range support for resumed downloads;
     * a film whose data names audio and subtitle tracks streams as an HLS playlist of its length that lists them.
     */
    private Object media(PortalServer.Call c) {
        JsonObject v = st.vod(c.path.replaceAll("^/media/|_\\d\\.mp4$", ""));
        if (v != null && v.has("audio")) {
            StringBuilder m3u = new StringBuilder("#EXTM3U\n");
            for (String type : new String[] {"audio", "subtitles"}) {
                for (JsonElement name : v.getAsJsonArray(type)) {
                    m3u.append("#EXT-X-MEDIA:TYPE=").append(type.toUpperCase(Locale.ROOT)).append(",GROUP-ID=\"")
                        .append(type).append("\",NAME=\"").append(name.getAsString()).append("\"\n");
                }
            }
            c.contentType = "application/vnd.apple.mpegurl";
            // The playlist has one segment, seg0.ts, spanning the whole length. That name resolves
            // against the playlist's /media/ path, so this same method answers it with generated
            // bytes, not the MPEG-TS video an HLS server would send.
            return m3u.append("#EXTINF:").append(Store.text(v, "length")).append(",\nseg0.ts\n#EXT-X-ENDLIST\n").toString();
        }
        // A real media server sends the stored video. Here any other /media/ path, even one that
        // names no content, answers with 262144 bytes computed from the path's hash. The same path
        // therefore always gives the same bytes, so a resumed download joins up with what came
        // before.
        byte[] all = new byte[256 * 1024];
        int seed = c.path.hashCode();
        for (int i = 0; i < all.length; i++) {
            all[i] = (byte) (seed + i * 31);
        }
        c.contentType = c.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4";
        // Of the Range forms HTTP defines, only the open form bytes=N- is read. An end such as the
        // 99 in bytes=0-99 is ignored, and everything from N to the last byte is sent with a
        // matching Content-Range. A suffix range, several ranges or a start at or past 262144 get
        // the whole body without a 206.
        if (c.range != null && c.range.matches("bytes=\\d+-\\d*")) {
            int from = Integer.parseInt(c.range.substring(6, c.range.indexOf('-')));
            if (from < all.length) {
                c.status = 206;
                c.contentRange = "bytes " + from + "-" + (all.length - 1) + "/" + all.length;
                return java.util.Arrays.copyOfRange(all, from, all.length);
            }
        }
        return all;
    }

    /** A solid 8x8 PNG whose colour follows the file name, so posters of different items look different. */
    static byte[] png(String name) {
        int h = name.hashCode();
        int r = 64 + (h & 0x7f), g = 64 + ((h >> 8) & 0x7f), b = 64 + ((h >> 16) & 0x7f);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 8; y++) {
                raw.write(0);
                for (int x = 0; x < 8; x++) {
                    raw.write(r);
                    raw.write(g);
                    raw.write(b);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            byte[] buf = new byte[1024];
            int n = d.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[] {0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Calls for the README's commands and tests: /stub/push, /stub/sms, /stub/version, /stub/property, /stub/expire, /stub/crashlogs. */
    private Object hook(PortalServer.Call c, String page) {
        switch (page) {
            case "push":
                st.push(c.param("user"), c.param("title"), c.param("content"), c.param("type"), c.param("link"));
                return rc("0", "");
            case "sms": {
                JsonObject o = rc(st.smsCodes.containsKey(c.param("user")) ? "0" : "1", "");
                o.addProperty("code", st.smsCodes.get(c.param("user")));
                return o;
            }
            case "version":
                st.addVersion(c.param("name"), c.param("brief"), "1".equals(c.param("force")));
                return rc("0", "");
            case "property":
                st.setProperty(c.param("key"), c.param("value"));
                return rc("0", "");
            case "expire":
                st.sessions.clear();
                return rc("0", "");
            case "crashlogs":
                return PortalServer.GSON.toJsonTree(st.crashLogs);
            default:
                return null;
        }
    }

    // ================= response helpers

    static JsonObject rc(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("returncode", code);
        o.addProperty("errormsg", msg);
        return o;
    }

    static JsonObject put(JsonObject o, String... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    static JsonObject row(String... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject status(JsonArray items) {
        JsonObject o = rc("0", "");
        o.addProperty("status", "ok");
        o.addProperty("totalcount", String.valueOf(items.size()));
        o.add("item", items);
        return o;
    }

    static <T> JsonArray array(List<T> list) {
        JsonArray a = new JsonArray();
        for (T t : list) {
            if (t instanceof JsonElement) {
                a.add((JsonElement) t);
            } else {
                a.add(String.valueOf(t));
            }
        }
        return a;
    }

    static <T> List<T> slice(List<T> all, int pageNo, int size) {
        if (size <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** pageno/numperpage of the request; without numperpage the whole list. */
    static <T> List<T> page(PortalServer.Call c, List<T> all) {
        return slice(all, c.num("pageno", 1), c.num("numperpage", all.size()));
    }

    /** SimpleJSON: returncode, errormsg, totalcount and one array per column (rows of the requested page). */
    static JsonObject table(String code, String msg, List<JsonObject> rows, String... columns) {
        JsonObject o = rc(code, msg);
        o.addProperty("totalcount", String.valueOf(rows.size()));
        Map<String, JsonArray> cols = new LinkedHashMap<String, JsonArray>();
        for (String col : columns) {
            cols.put(col, new JsonArray());
        }
        for (JsonObject r : rows) {
            for (String key : r.keySet()) {
                cols.computeIfAbsent(key, k -> new JsonArray());
            }
        }
        for (JsonObject r : rows) {
            for (Map.Entry<String, JsonArray> e : cols.entrySet()) {
                e.getValue().add(r.has(e.getKey()) ? r.get(e.getKey()).getAsString() : "");
            }
        }
        for (Map.Entry<String, JsonArray> e : cols.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    static JsonObject pagedTable(PortalServer.Call c, List<JsonObject> rows, String... columns) {
        JsonObject o = table("0", "", page(c, rows), columns);
        o.addProperty("totalcount", String.valueOf(rows.size()));
        return o;
    }

    /** B1 raw page: returncode/errormsg/totalcount strings and the page's items under one key. */
    static JsonObject rawPage(PortalServer.Call c, List<JsonObject> rows, String key) {
        JsonObject o = rc("0", "");
        o.addProperty("totalcount", String.valueOf(rows.size()));
        o.add(key, array(page(c, rows)));
        return o;
    }

    private String price(JsonObject v) {
        return Store.text(st.find("products", st.product(v)), "fee").isEmpty() ? "0" : Store.text(st.find("products", st.product(v)), "fee");
    }

    static String poster(String code) {
        return "/iptvepg/images/poster/" + code + ".png";
    }

    static String logo(String code) {
        return "/iptvepg/images/logo/" + code + ".png";
    }

    /** A stream the player stand-in can open: a plain file on this portal, one per content and definition. */
    private static String stream(PortalServer.Call c, String code, String definition) {
        return "http://" + c.host + ":" + portOf(c) + "/media/" + code + "_" + definition + ".mp4";
    }
}
