/*
 * Replacement of the app's own HTTP server, for the tests and the start command.
 * It is not the real server: a small in-memory stand-in on 127.0.0.1 that keeps users,
 * coins, daily counters, help questions, redeem requests and news, and answers the app's
 * endpoints as the app's service layer (GetServices, GetData, EnclosedData, native-lib) calls them.
 */
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ReplacementServer {

    public static final int REFER_BONUS = 50, OFFER_COINS = 25, BUMPER_COINS = 50, DAILY_SPINS = 10, BUMPER_SPINS = 5;
    public static final int TELEGRAM_COIN = 20, YOUTUBE_COIN = 20, RS = 100, DOLLER = 7000;
    public static final String KEY = "CashRewardKey#16", IV = "CashRewardIV#016";
    /* the wheel's items (SpinActivity / BumperSpinActivity) */
    static final Set<String> WHEEL = Set.of("0", "1", "2", "3", "5", "10", "15", "20", "22", "25", "30", "50");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static class User {
        public int id;
        public String googleId, name, email, mobileNo, referralCode, token, imei, fcmToken;
        public int balance, earning, referEarning, redeemed;
        public String referrer;                                   // google_id of the code's owner
        public final Set<String> socials = new HashSet<>();       // "telegram", "youtube"
        public final Map<LocalDate, Day> days = new HashMap<>();
    }

    public static class Day {
        public int spins, bumperSpins;
        public boolean offer, bumper;
        public final Set<Integer> checkins = new HashSet<>();     // claimed slot ids (day in the posted zone)
    }

    public static class Question {
        public int id, status;
        public String googleId, question, answer = "", questionDate, answerDate = "";
    }

    public static class Redeem {
        public int id, amount, cost;
        public String googleId, planType, mobileNo, date, status = "0", remark = "";
    }

    public static class News {
        public int id;
        public String title, message, date;
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Question> questions = new ArrayList<>();
    public final List<Redeem> redeems = new ArrayList<>();
    public final List<News> news = new ArrayList<>();
    private int nextId;
    private Clock clock;
    private String offerType, bumperType;
    private int versionCode;
    private boolean hardUpdate;
    private String url;

    private ReplacementServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized void reset() {
        users.clear();
        questions.clear();
        redeems.clear();
        news.clear();
        nextId = 1;
        clock = Clock.systemDefaultZone();
        offerType = null;
        bumperType = null;
        setPackage(2, false, "https://example.invalid/app");
    }

    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    public synchronized void setOfferType(String type) {
        offerType = type;
    }

    public synchronized void setBumperType(String type) {
        bumperType = type;
    }

    public synchronized void setPackage(int versionCode, boolean hardUpdate, String url) {
        this.versionCode = versionCode;
        this.hardUpdate = hardUpdate;
        this.url = url;
    }

    public synchronized User user(String googleId) {
        return users.get(googleId);
    }

    /* A signed-up user, as Android_Login makes it; mobileNo may be null. */
    public synchronized User addUser(String googleId, String name, String email, String mobileNo) {
        User u = new User();
        u.id = nextId++;
        u.googleId = googleId;
        u.name = name;
        u.email = email;
        u.mobileNo = mobileNo;
        u.token = randomText(32);
        do {
            u.referralCode = randomText(6);
        } while (byCode(u.referralCode) != null);
        users.put(googleId, u);
        return u;
    }

    public synchronized List<User> team(String googleId) {
        List<User> team = new ArrayList<>();
        for (User u : users.values()) {
            if (googleId.equals(u.referrer)) team.add(u);
        }
        return team;
    }

    public synchronized News addNews(String title, String message) {
        News n = new News();
        n.id = nextId++;
        n.title = title;
        n.message = message;
        n.date = today().format(DATE);
        news.add(n);
        return n;
    }

    public synchronized boolean answerQuestion(int id, String answer) {
        for (Question q : questions) {
            if (q.id == id) {
                q.answer = answer;
                q.status = 1;
                q.answerDate = today().format(DATE);
                return true;
            }
        }
        return false;
    }

    /* A pending request is cancelled with its reason; its coins go back to the user. */
    public synchronized boolean cancelRedeem(String id, String remark) {
        Redeem r = pending(id);
        if (r == null) return false;
        r.status = "2";
        r.remark = remark;
        User u = users.get(r.googleId);
        u.balance += r.cost;
        u.redeemed -= r.cost;
        return true;
    }

    public synchronized boolean approveRedeem(String id) {
        Redeem r = pending(id);
        if (r == null) return false;
        r.status = "1";
        return true;
    }

    private Redeem pending(String id) {
        for (Redeem r : redeems) {
            if (String.valueOf(r.id).equals(id) && r.status.equals("0")) return r;
        }
        return null;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject out;
        try {
            out = answer(ex);
        } catch (RuntimeException e) {          // unreadable body or a field that does not decrypt
            out = reply(false, "Invalid request", null);
        }
        byte[] bytes = out == null ? new byte[0] : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject body = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        String token = ex.getRequestHeaders().getFirst("token");
        User me = null;
        for (User u : users.values()) {
            if (u.token.equals(token)) me = u;
        }
        switch (path) {
            case "Android_Login":
                return login(body, me);
            case "GetCurrentDate":
                JsonObject date = reply(true, "Success", null);
                date.addProperty("timestamp", clock.instant().getEpochSecond());
                return date;
            case "admin/AddNews":
                addNews(str(body, "title"), str(body, "message"));
                return reply(true, "News added", null);
            case "GetUserData": case "GetTask": case "GetBumperTask": case "GET_Android_Todaytasktest":
            case "AdvertiseView": case "BumperTaskAdvertiseView": case "SocialShare": case "GET_GETPROFILE":
            case "DailyCheckIn": case "DailyCheckInCredit": case "GET_GETHELPSUPPORT": case "POST_HELPSUPPORTREQUEST":
            case "UserRedeemHistory": case "RedeemRequest": case "GetMyTeam": case "CreditSpin":
            case "CreditBumperTaskSpin": case "GetNews":
                if (me == null) {
                    JsonObject o = reply(false, "Session expired, please login again", null);
                    o.addProperty("code", 401);
                    return o;
                }
                return call(path, body, me);
            default:
                return null;
        }
    }

    private JsonObject call(String path, JsonObject body, User me) {
        Day day = day(me, today());
        switch (path) {
            case "GetUserData":
                return reply(true, "Success", userData(me));
            case "GetTask":
                return reply(true, "Success", type(offerType));
            case "GetBumperTask":
                if (day.bumper) return reply(false, "Today's bumper task completed", null);
                return reply(true, "Success", type(bumperType));
            case "GET_Android_Todaytasktest":
                if (day.offer) return reply(false, "Today's task completed", null);
                return reply(true, "Today's task is open", null);
            case "AdvertiseView":
            case "BumperTaskAdvertiseView":
                String taskType = dec(body, "task_type");
                dec(body, "package_name");
                boolean bumper = path.equals("BumperTaskAdvertiseView");
                if (!taskType.equals(taskType(bumper ? bumperType : offerType))) {
                    return reply(false, "This is not today's task", null);
                }
                if (bumper ? day.bumper : day.offer) return reply(false, "Today's task already completed", null);
                if (bumper) day.bumper = true; else day.offer = true;
                credit(me, bumper ? BUMPER_COINS : OFFER_COINS);
                return reply(true, "Success", balance(me));
            case "SocialShare":
                String social = str(body, "type").toLowerCase();
                if (!social.equals("telegram") && !social.equals("youtube")) return reply(false, "Invalid request", null);
                if (!me.socials.add(social)) return reply(false, "Already claimed", null);
                credit(me, social.equals("telegram") ? TELEGRAM_COIN : YOUTUBE_COIN);
                return reply(true, "Success", balance(me));
            case "GET_GETPROFILE":
                JsonObject profile = new JsonObject();
                profile.addProperty("user_name", me.name);
                profile.addProperty("email_id", me.email);
                profile.addProperty("earning", me.earning);
                profile.addProperty("refer_earning", me.referEarning);
                profile.addProperty("redeem", me.redeemed);
                return reply(true, "Success", profile);
            case "DailyCheckIn":
                return reply(true, "Success", slots(me, ZoneId.of(str(body, "timezone"), ZoneId.SHORT_IDS)));
            case "DailyCheckInCredit":
                ZoneId zone = ZoneId.of(dec(body, "timezone"), ZoneId.SHORT_IDS);
                int id = Integer.parseInt(dec(body, "checkin_id"));
                for (JsonElement e : slots(me, zone)) {
                    JsonObject slot = e.getAsJsonObject();
                    if (slot.get("id").getAsInt() == id && slot.get("status").getAsString().equals("2")) {
                        day(me, ZonedDateTime.now(clock.withZone(zone)).toLocalDate()).checkins.add(id);
                        credit(me, slot.get("coin").getAsInt());
                        return reply(true, "Success", balance(me));
                    }
                }
                return reply(false, "This reward is not available now", null);
            case "GET_GETHELPSUPPORT":
                JsonArray help = new JsonArray();
                for (Question q : questions) {
                    if (!q.googleId.equals(me.googleId)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", q.id);
                    o.addProperty("question", q.question);
                    o.addProperty("answer", q.answer);
                    o.addProperty("status", q.status);
                    o.addProperty("question_date", q.questionDate);
                    o.addProperty("answer_date", q.answerDate);
                    help.add(o);
                }
                return reply(true, "Success", help);
            case "POST_HELPSUPPORTREQUEST":
                String question = str(body, "question").trim();
                if (question.isEmpty()) return reply(false, "Query must not be null", null);
                Question q = new Question();
                q.id = nextId++;
                q.googleId = me.googleId;
                q.question = question;
                q.questionDate = today().format(DATE);
                questions.add(q);
                return reply(true, "Your query has been sent", null);
            case "UserRedeemHistory":
                JsonArray history = new JsonArray();
                for (int i = redeems.size() - 1; i >= 0; i--) {
                    Redeem r = redeems.get(i);
                    if (!r.googleId.equals(me.googleId)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", r.id);
                    o.addProperty("plan_type", r.planType);
                    o.addProperty("amount", r.amount);
                    o.addProperty("mobile_no", r.mobileNo);
                    o.addProperty("date", r.date);
                    o.addProperty("status", r.status);
                    o.addProperty("remark", r.remark);
                    history.add(o);
                }
                return reply(true, "Success", history);
            case "RedeemRequest":
                String plan = str(body, "plan_type");
                int amount = body.get("amount").getAsInt();
                if (!plan.equals("Paytm") && !plan.equals("PayPal") || amount <= 0) return reply(false, "Invalid request", null);
                int cost = amount * (plan.equals("Paytm") ? RS : DOLLER);
                if (me.balance < cost) return reply(false, "Insufficient balance", null);
                me.balance -= cost;
                me.redeemed += cost;
                Redeem r = new Redeem();
                r.id = nextId++;
                r.googleId = me.googleId;
                r.planType = plan;
                r.amount = amount;
                r.cost = cost;
                r.mobileNo = str(body, "mobile_no");
                r.date = today().format(DATE);
                redeems.add(r);
                return reply(true, "Redeem request sent", balance(me));
            case "GetMyTeam":
                JsonArray team = new JsonArray();
                for (User u : team(me.googleId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("user_name", u.name);
                    o.addProperty("email_id", u.email);
                    team.add(o);
                }
                return reply(true, "Success", team);
            case "CreditSpin":
            case "CreditBumperTaskSpin":
                String value = dec(body, "spin_value");
                if (!WHEEL.contains(value)) return reply(false, "Invalid request", null);
                boolean bumperSpin = path.equals("CreditBumperTaskSpin");
                int total = bumperSpin ? BUMPER_SPINS : DAILY_SPINS;
                int done = bumperSpin ? day.bumperSpins : day.spins;
                if (done >= total) return reply(false, "Today's spins are over", null);
                done++;
                if (bumperSpin) day.bumperSpins = done; else day.spins = done;
                credit(me, Integer.parseInt(value));
                JsonObject spin = balance(me);
                spin.addProperty("remaining_spin", total - done);
                spin.addProperty("total_spin", total);
                spin.addProperty("complete_spin", done);
                return reply(true, "Success", spin);
            default: // GetNews
                JsonArray items = new JsonArray();
                for (int i = news.size() - 1; i >= 0; i--) {
                    News n = news.get(i);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", n.id);
                    o.addProperty("title", n.title);
                    o.addProperty("message", n.message);
                    o.addProperty("date", n.date);
                    items.add(o);
                }
                return reply(true, "Success", items);
        }
    }

    private JsonObject login(JsonObject body, User me) {
        String name = dec(body, "name"), email = dec(body, "email"), imei = dec(body, "imei_1");
        String googleId = dec(body, "google_id"), fcm = dec(body, "fcm_token");
        String mobile = dec(body, "mobile_no"), code = dec(body, "referral_code");
        dec(body, "imei_2");
        if (me != null) googleId = me.googleId;
        if (googleId.isEmpty()) return refuse(1, "Invalid account");
        for (User u : users.values()) {
            if (imei.equals(u.imei) && !u.googleId.equals(googleId)) {
                return refuse(1, "This device is already registered with another account");
            }
        }
        User owner = code.isEmpty() ? null : byCode(code);
        if (!code.isEmpty() && (owner == null || owner.googleId.equals(googleId))) return refuse(3, "Invalid referral code");
        User u = users.get(googleId);
        if (u == null) u = addUser(googleId, name, email, null);
        if (!name.isEmpty()) u.name = name;
        if (!email.isEmpty()) u.email = email;
        if (!imei.isEmpty()) u.imei = imei;
        if (!fcm.isEmpty()) u.fcmToken = fcm;
        if (!mobile.isEmpty()) u.mobileNo = mobile;
        if (owner != null && u.referrer == null) {
            u.referrer = owner.googleId;
            credit(owner, REFER_BONUS);
            owner.referEarning += REFER_BONUS;
        }
        return reply(true, "Login successful", userData(u));
    }

    private JsonObject userData(User u) {
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("user_name", u.name);
        user.addProperty("email_id", u.email);
        user.addProperty("mobile_no", u.mobileNo);
        user.addProperty("referral_code", u.referralCode);
        user.addProperty("final_balance", u.balance);
        // a claimed kind is no longer offered
        user.addProperty("telegram_url", u.socials.contains("telegram") ? "" : "https://t.me/cashreward");
        user.addProperty("telegram_coin", TELEGRAM_COIN);
        user.addProperty("youtube_url", u.socials.contains("youtube") ? "" : "https://youtube.com/@cashreward");
        user.addProperty("youtube_coin", YOUTUBE_COIN);
        user.addProperty("rs", RS);
        user.addProperty("doller", DOLLER);
        JsonObject pkg = new JsonObject();
        pkg.addProperty("hard_update", hardUpdate);
        pkg.addProperty("version_code", versionCode);
        pkg.addProperty("url", url);
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.addProperty("token", u.token);
        data.addProperty("google_app_id", "app-id");
        data.add("g_banner", keys("banner"));
        data.add("g_interstitial", keys("interstitial"));
        data.add("g_video", keys("video"));
        data.add("g_native", keys("native"));
        data.add("package", pkg);
        return data;
    }

    private static JsonArray keys(String kind) {
        JsonArray keys = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("key", kind + "-" + i);
            keys.add(o);
        }
        return keys;
    }

    /* Six four-hour slots of today in the zone: odd ids give coins, even ids a spin worth more. */
    private JsonArray slots(User u, ZoneId zone) {
        ZonedDateTime now = ZonedDateTime.now(clock.withZone(zone));
        Set<Integer> claimed = day(u, now.toLocalDate()).checkins;
        JsonArray slots = new JsonArray();
        for (int i = 0; i < 6; i++) {
            int id = i + 1;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("task_name", String.format("%02d:00", i * 4));
            o.addProperty("status", claimed.contains(id) ? "1" : i == now.getHour() / 4 ? "2" : i > now.getHour() / 4 ? "3" : "0");
            o.addProperty("type", id % 2 == 1 ? "coin" : "spin");
            o.addProperty("coin", id % 2 == 1 ? 10 : 20);
            slots.add(o);
        }
        return slots;
    }

    private JsonObject type(String override) {
        JsonObject o = new JsonObject();
        o.addProperty("type", taskType(override));
        return o;
    }

    /* the day's task type: the one a test set, else download and click by turns */
    private String taskType(String override) {
        return override != null ? override : today().getDayOfYear() % 2 == 0 ? "download" : "click";
    }

    private static JsonObject balance(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("final_balance", u.balance);
        return o;
    }

    private static void credit(User u, int coins) {
        u.balance += coins;
        u.earning += coins;
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private static Day day(User u, LocalDate date) {
        return u.days.computeIfAbsent(date, d -> new Day());
    }

    private User byCode(String code) {
        for (User u : users.values()) {
            if (u.referralCode.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    private String randomText(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        return sb.toString();
    }

    private static JsonObject reply(boolean flag, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject refuse(int code, String message) {
        JsonObject o = reply(false, message, null);
        o.addProperty("code", code);
        return o;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /* A field as EnclosedData sends it: "" stays "", otherwise hex of AES/CBC/PKCS5Padding. */
    static String dec(JsonObject body, String key) {
        String hex = str(body, key);
        if (hex.isEmpty()) return "";
        try {
            byte[] bytes = HexFormat.of().parseHex(hex);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("not decryptable: " + key, e);
        }
    }
}
