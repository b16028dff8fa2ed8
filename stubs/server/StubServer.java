// Stand-in for the app's backend server: every ApiService endpoint ({code,msg,data}, token header), the OSS store and the MQTT broker.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import static stubs.server.Store.m;

public class StubServer {
    interface H { Object run(Req r) throws Exception; }
    static class Req {
        List<String> args = new ArrayList<>();
        JsonObject body;
        Store.User user;
        String token, query;
        String a(int i) { return args.get(i); }
        String q(String k) {
            if (query != null) for (String kv : query.split("&")) if (kv.startsWith(k + "=")) return URLDecoder.decode(kv.substring(k.length() + 1), StandardCharsets.UTF_8);
            throw new Store.Refuse(Store.MISSING, k + " is required");
        }
    }
    record Route(String method, String[] parts, boolean auth, H h) {}

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final List<Route> routes = new ArrayList<>();
    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    public final Oss oss = new Oss();
    public final Store store = new Store(oss);
    final ServerSocket ossSocket;
    Broker broker;

    /** REST on 127.0.0.1:port, MQTT on mqttPort (-1 = no broker), OSS on ossPort; 0 = a free port. */
    public static StubServer start(int port, int mqttPort, int ossPort) throws IOException { return new StubServer(port, mqttPort, ossPort); }
    public static StubServer start(int port) throws IOException { return start(port, 0, 0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port, args.length > 1 ? Integer.parseInt(args[1]) : 1883, args.length > 2 ? Integer.parseInt(args[2]) : port + 1);
        System.out.println("stub server: " + s.baseUrl() + "  OSS endpoint: " + s.ossUrl() + "  MQTT: " + s.mqttUri());
    }

    StubServer(int port, int mqttPort, int ossPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        ossSocket = new ServerSocket(ossPort, 50, InetAddress.getLoopbackAddress());
        oss.serve(ossSocket, pool);
        oss.endpoint = ossUrl();
        store.publisher = this::publish;
        if (mqttPort >= 0) try {
            if (mqttPort == 0) try (ServerSocket ss = new ServerSocket(0)) { mqttPort = ss.getLocalPort(); }
            broker = new Broker(mqttPort, store);
            store.mqttUri = mqttUri();
        } catch (Throwable e) { System.out.println("[mqtt] broker not started: " + e); }
        BufferedImage img = new BufferedImage(104, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 104; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, Color.HSBtoRGB(x / 104f, 0.6f, 0.9f));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        oss.put("rciot", "model/e1.png", png.toByteArray(), "image/png");
        routes();
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public String ossUrl() { return "http://127.0.0.1:" + ossSocket.getLocalPort(); }
    public int mqttPort() { return broker == null ? -1 : broker.port; }
    public String mqttUri() { return broker == null ? "" : "tcp://127.0.0.1:" + broker.port; }
    public Store store() { return store; }
    public Oss oss() { return oss; }
    public String latestCode(String phone) { return store.latestCode(phone); }
    public List<Store.Command> commands() { synchronized (store) { return new ArrayList<>(store.commands); } }
    public void alarm(String sn, String type, String val) { store.alarm(sn, type, val); }
    public void publish(String topic, String json) {
        System.out.println("[mqtt] " + topic + " " + json);
        if (broker != null) broker.publish(topic, json);
    }
    public void stop() {
        http.stop(0);
        try { ossSocket.close(); } catch (IOException e) { /* closed */ }
        pool.shutdownNow();
        if (broker != null) broker.stop();
    }

    void pub(String spec, H h) { route(spec, false, h); }
    void auth(String spec, H h) { route(spec, true, h); }
    void route(String spec, boolean auth, H h) { String[] s = spec.split(" "); routes.add(new Route(s[0], s[1].split("/"), auth, h)); }

    void routes() {
        Store s = store;
        pub("POST /api/user/alreadyRegistered", r -> s.user(Store.req(r.body, "mobile")) != null);
        pub("POST /api/user/register", r -> s.register(r.body));
        pub("POST /api/user/login", r -> s.login(r.body));
        pub("POST /api/user/login/message", r -> s.smsLogin(r.body));
        pub("POST /api/user/forgetPass", r -> s.forgetPass(r.body));
        pub("POST /api/user/sms/picture", r -> s.picture(Store.req(r.body, "mobile"), Store.req(r.body, "type")));
        pub("POST /api/user/sms/sendCode", r -> s.sendCode(Store.req(r.body, "mobile"), Store.req(r.body, "type"), Store.req(r.body, "safeCode")));
        pub("POST /api/user/sms/checkMessageCode", r -> {
            s.checkCode(Store.req(r.body, "mobile"), Store.req(r.body, "type"), Store.req(r.body, "messageCode"), false);
            return "ok";
        });
        auth("POST /api/user/checkOldMobile", r -> s.checkOldMobile(r.user, r.body));
        auth("POST /api/user/changeMobile", r -> s.changeMobile(r.user, r.body));
        auth("POST /api/user/changePass", r -> s.changePass(r.user, r.body));
        auth("POST /api/user/cancellation", r -> s.cancel(r.user, r.body));
        auth("GET /api/user/userInfo", r -> s.info(r.user));
        auth("POST /api/user/changeUserInfo", r -> s.changeInfo(r.user, r.body));
        auth("POST /api/user/logout", r -> { synchronized (s) { s.tokens.remove(r.token); } return true; });
        auth("POST /api/user/reportLog", r -> s.reportLog(r.user, r.body));
        auth("POST /api/user/aliOss", r -> oss.token(r.user.id));
        auth("GET /api/device/ext/deviceList/all", r -> s.bindList(r.user));
        auth("GET /api/device/ext/deviceList/self", r -> s.self(r.user, r.q("sn")));
        auth("GET /api/device/ext/deviceList/share", r -> s.sharedList(r.user));
        auth("GET /api/device/ext/isRegister/{}", r -> { synchronized (s) { Store.Device d = s.device(r.a(0)); return d != null && d.ownerId != null; } });
        auth("POST /api/device/ext/register", r -> s.registerDevice(r.user, r.body));
        auth("POST /api/device/ext/setting", r -> s.setting(r.user, r.body));
        auth("POST /api/device/ext/share", r -> s.share(r.user, r.body));
        auth("POST /api/device/ext/unBind", r -> s.unbind(r.user, r.body));
        auth("POST /api/device/ext/message/sendMessageToDevice", r -> s.send(r.user, r.body));
        auth("GET /api/device/ext/command/status/{}/{}", r -> s.commandStatus(r.user, r.a(0)));
        auth("GET /api/device/ext/gps/{}/{}", r -> s.gps(r.user, r.a(0)));
        auth("GET /api/device/ext/modelInfo/{}", r -> s.modelInfo(r.a(0)));
        auth("POST /api/device/ext/high/fota", r -> s.fota(r.body));
        auth("GET /api/device/ext/message/user/mqttChannel/{}", r -> s.mqttChannel(r.user, r.token));
        auth("GET /api/product/ext/product/endpoint/{}", r -> s.menus(r.a(0)));
        auth("GET /api/product/ext/getCommunicationType/{}", r -> s.commType(r.a(0)));
        pub("GET /api/product/app/getAppLanguage/{}", r -> s.language(r.a(0)));
        pub("GET /api/product/app/getProductLanguage/{}", r -> s.language(r.a(0)));
        pub("GET /api/product/app/getupgrade/{}/{}/{}/{}", r -> s.upgrade(r.a(0), r.a(1)));
    }

    void handle(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath();
            Object env;
            int status = 200;
            try {
                Req r = new Req();
                Route rt = find(x.getRequestMethod(), path.split("/"), r.args);
                if (rt == null) { status = 404; throw new Store.Refuse(Store.MISSING, "no such endpoint"); }
                String text = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                if (!body.isJsonObject()) throw new Store.Refuse(Store.BAD, "body must be a JSON object");
                r.body = body.getAsJsonObject();
                r.query = x.getRequestURI().getRawQuery();
                r.token = x.getRequestHeaders().getFirst("token");
                if (rt.auth) r.user = store.auth(r.token);
                env = m("code", 0, "msg", "success", "data", rt.h.run(r));
            } catch (Store.Refuse e) {
                env = m("code", e.code, "msg", e.getMessage(), "data", null);
            } catch (Exception e) {
                env = m("code", Store.BAD, "msg", "bad request: " + e.getMessage(), "data", null);
            }
            byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            System.out.println("[api] " + x.getRequestMethod() + " " + path + " -> " + ((java.util.Map<?, ?>) env).get("code"));
            x.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            x.sendResponseHeaders(status, out.length);
            x.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    Route find(String method, String[] parts, List<String> args) {
        for (Route rt : routes) {
            if (!rt.method.equals(method) || rt.parts.length != parts.length) continue;
            args.clear();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++)
                if (rt.parts[i].equals("{}")) args.add(parts[i]); else ok = rt.parts[i].equals(parts[i]);
            if (ok) return rt;
        }
        return null;
    }
}
