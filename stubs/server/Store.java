// Stand-in for the backend's data and rules, in memory: accounts, tokens, captchas, SMS codes, devices, products, OTA, app releases, languages.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Store {
    public static final String APP = "PRIRAREX_TRAVEL_APP_01", PID = "1001", CAPTCHA_KEY = "rainbowstone-sms-guard";
    // Refusal codes, matching the texts the app shows for them (res/values/strings.xml error_code_*).
    public static final int BAD = 10000, MISSING = 10004, TOKEN = 10021, NOT_REGISTERED = 20504, ALREADY_REGISTERED = 20503,
            WRONG_PASSWORD = 20502, WRONG_CODE = 20505, WRONG_CAPTCHA = 20505, OLD_MOBILE_UNCHECKED = 10004, SHARE_SELF = 21506,
            NO_DEVICE = 21501, BOUND_TO_OTHER = 21502, NOT_OWNER = 21500, OFFLINE = 21500, NOT_BOUND = 21503;
    static final long CODE_TTL = 300_000;
    static final SecureRandom RND = new SecureRandom();
    static final Gson GSON = new Gson();

    public static class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;
        public Refuse(int code, String msg) { super(msg); this.code = code; }
    }
    public static class User { public String id, mobile, salt, passHash, nickName, avatar = "", gender = "", age = "", city = "", area = "", address = "", provincial = ""; public long created, oldMobileChecked; }
    public static class Token { public String token, userId; public long issued, expires; }
    public static class Sms { public String phone, type, code; public long time; public boolean used; }
    public static class Share { public long since, until; }
    public static class Device {
        public String sn, productId, deviceName = "", modelName = "", catSN, ownerId, deviceKey;
        public long bound, updated;
        public boolean online;
        public double lat = 30.2741, lon = 120.1551;
        public final Map<String, String> state = new LinkedHashMap<>(), settings = new LinkedHashMap<>();
        public final Map<String, Share> shares = new LinkedHashMap<>();
    }
    public static class Product {
        public String id, code, name, commType, modelName, defaultName, image;
        public final List<Map<String, Object>> menus = new ArrayList<>();
    }
    public static class Command { public String id, userId, sn, productId, endPointType, content; public Map<String, String> values = new LinkedHashMap<>(); public long time; }
    public static class Firmware { public long id, time; public String moduleCode, hardware, version, src, md5, title, desc; }
    public static class Release { public String code, version, url, title, context, titleEn, contextEn; public int pushType; }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public final List<Sms> outbox = new ArrayList<>();
    final Map<String, Sms> codes = new HashMap<>();
    final Map<String, String[]> captchas = new HashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final List<Command> commands = new ArrayList<>();
    public final List<Firmware> firmware = new ArrayList<>();
    public final Map<String, Release> releases = new HashMap<>();
    public final Map<String, Map<String, Map<String, String>>> languages = new HashMap<>();
    public final List<Map<String, Object>> logReports = new ArrayList<>();
    /** The cellular modules of powered bikes in reach, by CAT SN: each takes the commands sent to its bike. */
    final Map<String, Consumer<Map<String, String>>> modules = new HashMap<>();
    /** What each module last reported, by CAT SN, for a device registered with it later. */
    final Map<String, Map<String, String>> reported = new HashMap<>();
    public long tokenTtlMs = 7L * 24 * 3600_000;
    public BiConsumer<String, String> publisher = (t, j) -> {};
    public String mqttUri = "";
    final Oss oss;
    long seq, userSeq = 10000;

    Store(Oss oss) {
        this.oss = oss;
        Product p = new Product();
        p.id = PID; p.code = "RS_E1"; p.name = "E1 city bike"; p.commType = "ble,net"; p.modelName = "E1"; p.defaultName = "E1"; p.image = "model/e1.png";
        Map<String, String> cn = new LinkedHashMap<>(), en = new LinkedHashMap<>();
        String item = "{\"acceleratorFault\":\"0\",\"brakeFault\":\"0\",\"batteryFault\":\"0\",\"controllerFault\":\"0\",\"motorFault\":\"0\"}";
        for (String row : ("start,1,BOOL,,Start,启动;openDoor,2,BOOL,,Open cabin,开仓;lockDoor,3,BOOL,,Close cabin,关仓;"
                + "fortification,4,BOOL,,Arm,设防;carSearch,5,BOOL,,Find bike,寻车;cushionLock,6,BOOL,,Seat lock,座桶锁;"
                + "farthestDistance,7,INT,km,Range,续航;batteryLevel,8,INT,%,Battery,电量;NFC,9,ENTER,,NFC cards,NFC卡;"
                + "senselessUnlocking,10,BOOL,,Proximity unlock,无感解锁;HIDBind,11,BOOL,,Phone key,手机钥匙;"
                + "antiTheftSensitivity,13,ENUM,,Alarm sensitivity,防盗灵敏度;muteArming,14,BOOL,,Silent arming,静音设防;"
                + "sensingDistance,15,ENUM,,Sensing distance,感应距离;autoLockTime,16,ENUM,,Auto lock,自动锁车;automaticLight,17,BOOL,,Auto light,自动大灯;"
                + "totalMileage,19,INT,km,Total mileage,总里程;currentVoltage,20,INT,V,Voltage,电压;internalMap,23,BOOL,,Navigation,导航;"
                + "batteryTemperature,24,INT,℃,Battery temperature,电池温度;physicalExamination,25,STRING,,Self-test,车辆体检").split(";")) {
            String[] c = row.split(",", -1);
            p.menus.add(m("id", PID + "-" + c[1], "dpId", Integer.parseInt(c[1]), "name", c[4], "tag", c[0], "type", c[2],
                    "unit", c[3].isEmpty() ? null : c[3], "productCode", p.code, "item", c[0].equals("physicalExamination") ? item : null));
            en.put(c[0], c[4]);
            cn.put(c[0], c[5]);
        }
        products.put(PID, p);
        putLanguage(PID, cn, en);
        putLanguage(APP, new LinkedHashMap<>(Map.of("login", "登录", "register_new", "注册新账号", "sms_login", "验证码登录")),
                new LinkedHashMap<>(Map.of("login", "Log in", "register_new", "Create account", "sms_login", "Log in with SMS code")));
        setRelease(APP, "1.4.8", 2, "http://127.0.0.1/download/app-1.4.8.apk");
    }

    // ---------- helpers
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
    static String s(JsonObject b, String k) {
        JsonElement e = b.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static String req(JsonObject b, String k) {
        String v = s(b, k);
        if (v.isEmpty()) throw new Refuse(MISSING, k + " is required");
        return v;
    }
    static long now() { return System.currentTimeMillis(); }
    static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }
    static String rand(int bytes) { byte[] b = new byte[bytes]; RND.nextBytes(b); return hex(b); }
    static String hex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }
    static byte[] digest(String alg, byte[] data) {
        try { return MessageDigest.getInstance(alg).digest(data); } catch (Exception e) { throw new IllegalStateException(e); }
    }
    static byte[] hmac(String alg, String key, String data) {
        try {
            Mac mac = Mac.getInstance(alg);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), alg));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    /** What the app's crypto.CodeEncryptor.encrypt(challenge) must give: hex HMAC-SHA256 under the shared app key. */
    public static String safeCode(String challenge) { return hex(hmac("HmacSHA256", CAPTCHA_KEY, challenge)); }
    static int cmpVersion(String a, String b) {
        String[] x = a.replaceAll("^\\D+", "").split("\\D+"), y = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    // ---------- accounts
    public synchronized User user(String mobile) { return users.get(mobile); }
    User need(String mobile) {
        User u = users.get(mobile);
        if (u == null) throw new Refuse(NOT_REGISTERED, "account not registered");
        return u;
    }
    User byId(String id) { for (User u : users.values()) if (u.id.equals(id)) return u; return null; }
    void setPassword(User u, String pass) { u.salt = rand(8); u.passHash = hex(digest("SHA-256", (u.salt + pass).getBytes(StandardCharsets.UTF_8))); }

    public synchronized User addUser(String mobile, String password) {
        if (users.containsKey(mobile)) throw new Refuse(ALREADY_REGISTERED, "account already registered");
        User u = new User();
        u.id = String.valueOf(++userSeq); u.mobile = mobile; u.created = now();
        u.nickName = "user" + mobile.substring(Math.max(0, mobile.length() - 4));
        setPassword(u, password);
        users.put(mobile, u);
        return u;
    }
    public synchronized User auth(String token) {
        Token t = token == null ? null : tokens.get(token);
        User u = t == null ? null : byId(t.userId);
        if (u == null || t.expires < now()) { if (t != null) tokens.remove(token); throw new Refuse(TOKEN, "token invalid or expired"); }
        return u;
    }
    public synchronized void expireTokens(String mobile) { User u = need(mobile); tokens.values().forEach(t -> { if (t.userId.equals(u.id)) t.expires = 0; }); }
    Map<String, Object> issue(User u) {
        Token t = new Token();
        t.token = rand(24); t.userId = u.id; t.issued = now(); t.expires = t.issued + tokenTtlMs;
        tokens.put(t.token, t);
        return m("expireDate", fmt(t.expires), "id", String.valueOf(++seq), "token", t.token, "updateDate", fmt(t.issued), "userId", u.id);
    }
    Map<String, Object> reissue(User u) { tokens.values().removeIf(t -> t.userId.equals(u.id)); return issue(u); }

    public synchronized String picture(String mobile, String type) {
        byte[] b = new byte[12];
        RND.nextBytes(b);
        String challenge = Base64.getEncoder().encodeToString(b);
        captchas.put(mobile + "|" + type, new String[]{challenge, String.valueOf(now())});
        return challenge;
    }
    public synchronized String sendCode(String mobile, String type, String safeCode) {
        String[] c = captchas.remove(mobile + "|" + type);
        if (c == null || now() - Long.parseLong(c[1]) > CODE_TTL
                || !MessageDigest.isEqual(safeCode(c[0]).getBytes(StandardCharsets.UTF_8), safeCode.getBytes(StandardCharsets.UTF_8)))
            throw new Refuse(WRONG_CAPTCHA, "captcha check failed");
        boolean fresh = type.equals("1") || type.equals("5");
        if (fresh && users.containsKey(mobile)) throw new Refuse(ALREADY_REGISTERED, "account already registered");
        if (!fresh) need(mobile);
        Sms s = new Sms();
        s.phone = mobile; s.type = type; s.code = String.format("%04d", RND.nextInt(10000)); s.time = now();
        codes.put(mobile + "|" + type, s);
        outbox.add(s);
        // No message is sent to the phone: the code is only kept in outbox and printed here, and
        // latestCode reads it back from outbox.
        System.out.println("[sms] to " + mobile + " type " + type + ": " + s.code);
        return "sent";
    }
    public synchronized String latestCode(String mobile) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i).phone.equals(mobile)) return outbox.get(i).code;
        return null;
    }
    public synchronized void checkCode(String mobile, String type, String code, boolean consume) {
        Sms s = codes.get(mobile + "|" + type);
        if (s == null || s.used || now() - s.time > CODE_TTL || !s.code.equals(code)) throw new Refuse(WRONG_CODE, "wrong or expired verification code");
        if (consume) s.used = true;
    }

    synchronized boolean register(JsonObject b) {
        String mobile = req(b, "mobile"), pass = req(b, "password");
        if (users.containsKey(mobile)) throw new Refuse(ALREADY_REGISTERED, "account already registered");
        checkCode(mobile, "1", req(b, "verificationCode"), true);
        User u = addUser(mobile, pass);
        if (!s(b, "nickName").isEmpty()) u.nickName = s(b, "nickName");
        u.avatar = s(b, "avatar");
        return true;
    }
    synchronized Map<String, Object> login(JsonObject b) {
        User u = need(req(b, "mobile"));
        String h = hex(digest("SHA-256", (u.salt + req(b, "password")).getBytes(StandardCharsets.UTF_8)));
        if (!h.equals(u.passHash)) throw new Refuse(WRONG_PASSWORD, "wrong password");
        return issue(u);
    }
    synchronized Map<String, Object> smsLogin(JsonObject b) {
        User u = need(req(b, "mobile"));
        checkCode(u.mobile, "2", req(b, "verificationCode"), true);
        return issue(u);
    }
    synchronized Map<String, Object> forgetPass(JsonObject b) {
        User u = need(req(b, "mobile"));
        checkCode(u.mobile, "3", req(b, "verificationCode"), true);
        setPassword(u, req(b, "newPass"));
        return reissue(u);
    }
    synchronized Map<String, Object> changePass(User u, JsonObject b) { setPassword(u, req(b, "newPass")); return reissue(u); }
    synchronized boolean checkOldMobile(User u, JsonObject b) {
        checkCode(u.mobile, "4", req(b, "oldMobileVerificationCode"), true);
        u.oldMobileChecked = now();
        return true;
    }
    synchronized Map<String, Object> changeMobile(User u, JsonObject b) {
        String mobile = req(b, "newMobile");
        if (now() - u.oldMobileChecked > 600_000) throw new Refuse(OLD_MOBILE_UNCHECKED, "verify the old phone number first");
        if (users.containsKey(mobile)) throw new Refuse(ALREADY_REGISTERED, "account already registered");
        checkCode(mobile, "5", req(b, "newMobileVerificationCode"), true);
        users.remove(u.mobile);
        u.mobile = mobile; u.oldMobileChecked = 0;
        users.put(mobile, u);
        return reissue(u);
    }
    synchronized boolean cancel(User u, JsonObject b) {
        if (!u.mobile.equals(req(b, "mobile"))) throw new Refuse(BAD, "mobile does not match the account");
        checkCode(u.mobile, "6", req(b, "verificationCode"), true);
        for (Device d : devices.values()) {
            d.shares.remove(u.id);
            if (u.id.equals(d.ownerId)) unbindAll(d, true);
        }
        tokens.values().removeIf(t -> t.userId.equals(u.id));
        users.remove(u.mobile);
        return true;
    }
    Map<String, Object> info(User u) {
        return m("nickName", u.nickName, "gender", u.gender, "age", u.age, "city", u.city, "area", u.area, "address", u.address, "provincial", u.provincial);
    }
    synchronized Map<String, Object> changeInfo(User u, JsonObject b) {
        if (b.has("nickName")) u.nickName = s(b, "nickName");
        if (b.has("gender")) u.gender = s(b, "gender");
        if (b.has("age")) u.age = s(b, "age");
        if (b.has("city")) u.city = s(b, "city");
        if (b.has("area")) u.area = s(b, "area");
        if (b.has("address")) u.address = s(b, "address");
        if (b.has("provincial")) u.provincial = s(b, "provincial");
        return info(u);
    }
    synchronized boolean reportLog(User u, JsonObject b) {
        String url = req(b, "url");
        logReports.add(m("userId", u.id, "url", url, "reportTime", s(b, "reportTime"), "time", now(), "stored", oss.get("iot-app-log", url) != null));
        return true;
    }

    // ---------- devices
    public synchronized Device device(String sn) { return devices.get(sn); }
    Device dev(String sn) {
        Device d = devices.get(sn);
        if (d == null) throw new Refuse(NO_DEVICE, "device not found");
        return d;
    }
    static boolean shared(Device d, String uid) { Share s = d.shares.get(uid); return s != null && (s.until == 0 || s.until > now()); }
    Device bound(User u, String sn) {
        Device d = dev(sn);
        if (!u.id.equals(d.ownerId) && !shared(d, u.id)) throw new Refuse(NOT_BOUND, "device not bound to this account");
        return d;
    }
    Device owned(User u, String sn) {
        Device d = dev(sn);
        if (!u.id.equals(d.ownerId)) throw new Refuse(NOT_OWNER, "only the owner may do this");
        return d;
    }
    Product product(String pid) {
        Product p = products.get(pid);
        if (p == null) throw new Refuse(NO_DEVICE, "unknown product");
        return p;
    }

    /** A device known to the server (made in the factory) but bound to nobody yet. */
    public synchronized Device addDevice(String sn, String pid, String catSN) {
        Device d = devices.computeIfAbsent(sn, k -> new Device());
        Product p = product(pid);
        d.sn = sn; d.productId = p.id; d.catSN = catSN; d.modelName = p.modelName; d.updated = now();
        if (d.deviceName.isEmpty()) d.deviceName = p.defaultName;
        link(d);
        return d;
    }
    public synchronized Device bindDevice(String sn, String mobile) {
        Device d = devices.containsKey(sn) ? devices.get(sn) : addDevice(sn, PID, null);
        d.ownerId = need(mobile).id; d.bound = now();
        return d;
    }
    void unbindAll(Device d, boolean clear) {
        d.ownerId = null; d.deviceKey = null; d.shares.clear();
        if (clear) { d.settings.clear(); d.state.clear(); link(d); }
    }
    synchronized boolean registerDevice(User u, JsonObject b) {
        String sn = req(b, "sn"), pid = s(b, "productId"), cat = s(b, "catSN");
        Device d = dev(sn);
        if (d.ownerId != null && !d.ownerId.equals(u.id)) throw new Refuse(BOUND_TO_OTHER, "device is bound to another account");
        if (!pid.isEmpty()) d.productId = product(pid).id;
        if (d.ownerId == null) { d.ownerId = u.id; d.bound = now(); }
        if (!s(b, "deviceName").isEmpty()) d.deviceName = s(b, "deviceName");
        if (!s(b, "modelName").isEmpty()) d.modelName = s(b, "modelName");
        if (!cat.isEmpty()) { d.catSN = cat; link(d); }
        return true;
    }
    Map<String, Object> bindEntity(Device d, User holder, Share s) {
        return m("createTime", fmt(s == null ? d.bound : s.since), "effectiveTime", s == null ? null : s.until == 0 ? "" : fmt(s.until),
                "id", d.sn + ":" + holder.id, "masterUserId", d.ownerId, "mobile", holder.mobile, "own", s == null ? "1" : "0",
                "productCode", product(d.productId).code, "sn", d.sn, "uid", holder.id, "userName", holder.nickName, "deviceName", d.deviceName,
                "productId", d.productId, "appCode", APP, "deviceKey", d.deviceKey, "catSN", d.catSN);
    }
    synchronized List<Object> bindList(User u) {
        List<Object> r = new ArrayList<>();
        for (Device d : devices.values())
            if (u.id.equals(d.ownerId)) r.add(bindEntity(d, u, null));
            else if (shared(d, u.id)) r.add(bindEntity(d, u, d.shares.get(u.id)));
        return r;
    }
    Map<String, Object> self(Device d) {
        List<Object> list = new ArrayList<>();
        d.shares.forEach((uid, s) -> { User h = byId(uid); if (h != null && shared(d, uid)) list.add(bindEntity(d, h, s)); });
        User o = byId(d.ownerId);
        Product p = product(d.productId);
        return m("createTime", fmt(d.bound), "deviceBindEntityList", list, "deviceName", d.deviceName, "id", d.sn, "pid", d.productId,
                "productCode", p.code, "productName", p.name, "sn", d.sn, "status", d.online ? 1 : 0, "sysSetting", GSON.toJson(d.settings),
                "uid", d.ownerId, "updateTime", fmt(d.updated), "userName", o == null ? "" : o.nickName, "userSetting", GSON.toJson(d.state));
    }
    synchronized Map<String, Object> self(User u, String sn) { return self(bound(u, sn)); }
    synchronized List<Object> sharedList(User u) {
        List<Object> selfs = new ArrayList<>();
        for (Device d : devices.values()) if (!u.id.equals(d.ownerId) && shared(d, u.id)) selfs.add(self(d));
        return selfs.isEmpty() ? selfs : List.of(m("self", selfs));
    }
    synchronized boolean share(User u, JsonObject b) {
        Device d = owned(u, req(b, "sn"));
        User t = need(req(b, "mobile"));
        if (t == u) throw new Refuse(SHARE_SELF, "cannot share a device with yourself");
        long until = b.has("effectiveTime") ? b.get("effectiveTime").getAsLong() : 0;
        if (until != 0 && until < now()) throw new Refuse(BAD, "effectiveTime is in the past");
        Share s = new Share();
        s.since = now(); s.until = until;
        d.shares.put(t.id, s);
        return true;
    }
    synchronized boolean unbind(User u, JsonObject b) {
        String sn = req(b, "sn"), share = s(b, "share");
        if (share.equals("toOthers")) {
            if (owned(u, sn).shares.remove(req(b, "shareUid")) == null) throw new Refuse(NOT_BOUND, "device is not shared with that user");
        } else if (share.equals("1")) {
            if (dev(sn).shares.remove(u.id) == null) throw new Refuse(NOT_BOUND, "device not shared with this account");
        } else unbindAll(owned(u, sn), s(b, "type").equals("1"));
        return true;
    }
    synchronized boolean setting(User u, JsonObject b) {
        Device d = bound(u, req(b, "sn"));
        if (!s(b, "deviceName").isEmpty()) d.deviceName = s(b, "deviceName");
        if (b.has("deviceKey")) d.deviceKey = s(b, "deviceKey");
        String sys = s(b, "sysSetting");
        if (!sys.isEmpty()) { d.settings.put(sys, s(b, "userSetting")); apply(d, sys, s(b, "userSetting")); }
        d.updated = now();
        return true;
    }
    /** A command in the SendMessage bean's form: the values in content go to the device deviceUnique, through its cellular module. */
    synchronized boolean send(User u, JsonObject b) {
        JsonElement ce = b.get("content");
        JsonObject content = ce == null || ce.isJsonNull() ? new JsonObject() : ce.isJsonObject() ? ce.getAsJsonObject() : JsonParser.parseString(ce.getAsString()).getAsJsonObject();
        Device d = bound(u, req(b, "deviceUnique"));
        if (!d.online) throw new Refuse(OFFLINE, "device offline");
        Command c = new Command();
        c.id = !s(b, "unique").isEmpty() ? s(b, "unique") : UUID.randomUUID().toString();
        c.userId = u.id; c.sn = d.sn; c.productId = d.productId; c.endPointType = s(b, "endPointType"); c.content = content.toString(); c.time = now();
        for (String k : content.keySet()) if (!k.equals("sn")) c.values.put(k, s(content, k));
        commands.add(c);
        c.values.forEach((k, v) -> apply(d, k, v));
        Consumer<Map<String, String>> module = d.catSN == null ? null : modules.get(d.catSN);
        if (module != null) module.accept(c.values);
        return true;
    }
    synchronized Map<String, Object> commandStatus(User u, String sn) {
        Device d = bound(u, sn);
        Map<String, Object> values = new LinkedHashMap<>();
        d.state.forEach((k, v) -> values.put(k, m("sn", d.sn, k, v)));
        values.put("GPS", m("sn", d.sn, "longitude", d.lon, "latitude", d.lat));
        return m("deviceUnique", d.sn, "productId", d.productId, "onlineStatus", d.online ? "online" : "offline", "endPointValue", values);
    }
    synchronized Map<String, Object> gps(User u, String sn) {
        Device d = bound(u, sn);
        return m("coordinate", "WGS-84", "latitude", d.lat, "longitude", d.lon, "sn", d.sn);
    }
    synchronized Map<String, Object> modelInfo(String sn) {
        Device d = dev(sn);
        Product p = product(d.productId);
        return m("productModelImage", p.image, "deviceDefaultName", d.ownerId == null ? p.defaultName : d.deviceName,
                "productModelName", d.modelName.isEmpty() ? p.modelName : d.modelName, "sn", sn);
    }
    synchronized List<Map<String, Object>> menus(String pid) { Product p = products.get(pid); return p == null ? List.of() : p.menus; }
    synchronized String commType(String pid) {
        Product p = products.get(pid);
        if (p == null) throw new Refuse(NO_DEVICE, "unknown product");
        return p.commType;
    }
    // The app builds its topics itself (product/{pid}/{userId or sn}/toApp, .../toDevice/ack)
    String mqttChannel(User u, String token) {
        return GSON.toJson(m("uri", mqttUri, "clientId", "app_" + u.id + "_" + rand(3), "username", u.id, "password", token));
    }

    // ---------- device side: state changes, alarms, GPS (tests call these as the bike would)
    String message(Device d, String type, Object content) {
        String t = fmt(now());
        return GSON.toJson(m("version", "1", "type", type, "endPointType", type, "content", GSON.toJson(content), "mac", d.sn, "deviceUnique", d.sn,
                "productId", d.productId, "unique", UUID.randomUUID().toString(), "seq", String.valueOf(++seq), "platform", "server",
                "messageType", "once", "gatherTime", t, "sendTime", t, "serviceTime", t, "time", t, "echo", "no", "ack", "no"));
    }
    void toApp(Device d, String type, Object content) { publisher.accept("product/" + d.productId + "/" + d.sn + "/toApp", message(d, type, content)); }
    void apply(Device d, String key, String value) {
        if (!value.equals(d.state.put(key, value))) { d.updated = now(); toApp(d, key, m(key, value, "sn", d.sn)); }
    }
    public synchronized void report(String sn, String key, String value) { apply(dev(sn), key, value); }
    /** Brings the device of [d]'s CAT SN to what its module last reported, online while the module is up. */
    void link(Device d) {
        if (d.catSN == null) return;
        Map<String, String> values = reported.get(d.catSN);
        if (values != null) values.forEach((k, v) -> apply(d, k, v));
        if (d.online != modules.containsKey(d.catSN)) setOnline(d.sn, !d.online);
    }
    /** The cellular module of the bike [cat] comes up (powered and in reach): commands sent to its device go to [commands]. */
    public synchronized void moduleUp(String cat, Consumer<Map<String, String>> commands) {
        modules.put(cat, commands);
        for (Device d : devices.values()) if (cat.equals(d.catSN)) link(d);
    }
    public synchronized void moduleDown(String cat) {
        modules.remove(cat);
        for (Device d : devices.values()) if (cat.equals(d.catSN)) link(d);
    }
    /** The module [cat] sends an event of its bike (a value that is no state) to the app. */
    public synchronized void moduleEvent(String cat, String key, String value) {
        for (Device d : devices.values()) if (cat.equals(d.catSN)) toApp(d, key, m(key, value, "sn", d.sn));
    }
    /** The module [cat] reports its bike's state, by data point. */
    public synchronized void moduleReport(String cat, Map<String, String> values) {
        reported.computeIfAbsent(cat, k -> new LinkedHashMap<>()).putAll(values);
        for (Device d : devices.values()) if (cat.equals(d.catSN)) link(d);
    }
    public synchronized void setOnline(String sn, boolean online) {
        Device d = dev(sn);
        d.online = online;
        toApp(d, "onlineStatus", m("onlineStatus", online ? "online" : "offline", "sn", sn));
    }
    public synchronized void setGps(String sn, double lat, double lon) {
        Device d = dev(sn);
        d.lat = lat; d.lon = lon;
        toApp(d, "GPS", m("GPS", lon + "," + lat, "longitude", String.valueOf(lon), "latitude", String.valueOf(lat), "sn", sn));
    }
    /** An alarm (e.g. low_power, shake_alarm) sent to the owner's and the sharers' user topics. */
    public synchronized void alarm(String sn, String type, String val) {
        Device d = dev(sn);
        String msg = message(d, "alarm", m("type", type, "val", val, "sn", sn));
        List<String> uids = new ArrayList<>();
        if (d.ownerId != null) uids.add(d.ownerId);
        d.shares.keySet().forEach(uid -> { if (shared(d, uid)) uids.add(uid); });
        for (String uid : uids) publisher.accept("product/" + d.productId + "/" + uid + "/toApp", msg);
    }

    // ---------- catalogue: OTA, app releases, languages
    public synchronized Firmware addFirmware(String moduleCode, String hardware, String version, byte[] data, String desc) {
        Firmware f = new Firmware();
        f.id = ++seq; f.time = now(); f.moduleCode = moduleCode; f.hardware = hardware; f.version = version; f.title = moduleCode + " " + version; f.desc = desc;
        f.src = "fota/" + moduleCode + "/" + version + ".bin";
        f.md5 = hex(digest("MD5", data));
        oss.put("rciot", f.src, data, "application/octet-stream");
        firmware.add(f);
        return f;
    }
    synchronized Map<String, Object> fota(JsonObject b) {
        String module = s(b, "moduleCode"), hw = s(b, "hardware"), version = s(b, "version");
        Firmware best = null;
        for (Firmware f : firmware)
            if ((module.isEmpty() || module.equals(f.moduleCode)) && (f.hardware.isEmpty() || f.hardware.equals(hw))
                    && cmpVersion(f.version, version) > 0 && (best == null || cmpVersion(f.version, best.version) > 0)) best = f;
        if (best == null) return m("hardware", hw, "moduleCode", module, "productCode", s(b, "productCode"), "type", "0", "version", version, "md5", "", "src", "");
        return m("createTime", fmt(best.time), "filter", "", "hardware", best.hardware, "hardwareSequence", "", "id", best.id, "moduleCode", best.moduleCode,
                "productCode", s(b, "productCode"), "sequence", "", "src", best.src, "md5", best.md5, "status", "1", "title", best.title, "type", "1",
                "updateTime", fmt(best.time), "version", best.version, "versionDesc", best.desc);
    }
    public synchronized Release setRelease(String code, String version, int pushType, String url) {
        Release r = new Release();
        r.code = code; r.version = version; r.pushType = pushType; r.url = url;
        r.title = "新版本 " + version; r.context = "修复问题，提升体验"; r.titleEn = "Version " + version; r.contextEn = "Fixes and improvements";
        releases.put(code, r);
        return r;
    }
    synchronized Map<String, Object> upgrade(String code, String version) {
        Release r = releases.get(code.equals("YOUR_PRODUCT_CODE") ? APP : code);
        if (r == null) throw new Refuse(MISSING, "unknown app code");
        return m("code", r.code, "name", "rainbowstone", "version", r.version, "pushType", cmpVersion(r.version, version) > 0 ? r.pushType : 1,
                "androidInternalDownAddress", r.url, "androidInternalTitle", r.title, "androidInternalContext", r.context,
                "androidInternalTitleEn", r.titleEn, "androidInternalContextEn", r.contextEn);
    }
    public synchronized void putLanguage(String id, Map<String, String> china, Map<String, String> english) {
        Map<String, Map<String, String>> l = languages.computeIfAbsent(id, k -> new HashMap<>());
        l.computeIfAbsent("china", k -> new LinkedHashMap<>()).putAll(china);
        l.computeIfAbsent("english", k -> new LinkedHashMap<>()).putAll(english);
    }
    synchronized Map<String, Map<String, String>> language(String id) {
        Map<String, Map<String, String>> l = languages.get(id.equals("YOUR_PRODUCT_CODE") ? APP : id);
        if (l == null) throw new Refuse(MISSING, "no language pack for " + id);
        return l;
    }
}
