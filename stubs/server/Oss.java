// Stand-in for the OSS object store (own port, path-style http://127.0.0.1:<port>/<bucket>/<key>, V1 signatures) and its STS credentials.
package stubs.server;

import java.io.*;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Keeps buckets of objects in memory and serves them over hand-written HTTP. serve accepts
 * sockets, and connection parses each request, taking a Content-Length or chunked body and keeping
 * the connection open until Connection: close. connection turns a Store.Refuse into an OSS-style
 * XML error, and handle routes by /bucket/key after check verifies a V1 signature against
 * credentials issued by token, which stay valid for credTtlMs.
 */
public class Oss {
    public static class Obj {
        public final byte[] data; public final String type, etag; public final long time = System.currentTimeMillis();
        Obj(byte[] data, String type) { this.data = data; this.type = type; etag = Store.hex(Store.digest("MD5", data)).toUpperCase(); }
    }
    public static class Cred { public String ak, sk, sts, userId; public long expires; }
    static final Set<String> SIGNED = Set.of(("bucketInfo acl uploads location cors logging website referer lifecycle delete append uploadId partNumber "
            + "security-token position response-cache-control response-content-disposition response-content-encoding response-content-language "
            + "response-content-type response-expires x-oss-process sequential symlink restore tagging objectMeta").split(" "));

    public final Map<String, Map<String, Obj>> buckets = new ConcurrentHashMap<>();
    public final Map<String, Cred> creds = new ConcurrentHashMap<>();
    public long credTtlMs = 3600_000;
    public String endpoint = "";

    Oss() { createBucket("iot-app-log"); createBucket("rciot"); }

    public Map<String, Obj> createBucket(String bucket) { return buckets.computeIfAbsent(bucket, k -> new ConcurrentHashMap<>()); }
    public Obj put(String bucket, String key, byte[] data, String type) {
        Obj o = new Obj(data, type == null ? "application/octet-stream" : type);
        createBucket(bucket).put(key, o);
        return o;
    }
    public byte[] get(String bucket, String key) {
        Obj o = buckets.getOrDefault(bucket, Map.of()).get(key);
        return o == null ? null : o.data;
    }

    /** The data of POST /api/user/aliOss (AliOssToken); "endpoint" is extra, for the app's OSS endpoint setting. */
    Map<String, Object> token(String userId) {
        Cred c = new Cred();
        c.ak = "STS." + Store.rand(10); c.sk = Store.rand(15); c.sts = Store.rand(32); c.userId = userId; c.expires = Store.now() + credTtlMs;
        creds.put(c.ak, c);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return Store.m("assumedRoleUser", Store.m("arn", "acs:ram::stub:role/app-oss/" + userId, "assumedRoleId", "stub:" + userId),
                "credentialsEx", Store.m("expiration", iso.format(new Date(c.expires)), "formatExpiration", Store.fmt(c.expires),
                        "securityToken", c.sts, "accessKeyId", c.ak, "accessKeySecret", c.sk),
                "requestId", UUID.randomUUID().toString(), "endpoint", endpoint);
    }

    void serve(ServerSocket ss, ExecutorService pool) {
        pool.execute(() -> {
            while (!ss.isClosed()) try { Socket c = ss.accept(); pool.execute(() -> connection(c)); } catch (IOException e) { return; }
        });
    }
    /** HTTP/1.1 by hand: the JDK server would rewrite "ETag" as "Etag", which the SDK does not find. */
    void connection(Socket c) {
        try (c) {
            c.setSoTimeout(60_000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = new BufferedOutputStream(c.getOutputStream());
            for (String line; (line = line(in)) != null && !line.isEmpty(); ) {
                String[] rl = line.split(" ");
                Map<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (String l; !(l = line(in)).isEmpty(); ) h.put(l.substring(0, l.indexOf(':')).trim(), l.substring(l.indexOf(':') + 1).trim());
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if ("chunked".equalsIgnoreCase(h.get("Transfer-Encoding")))
                    for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) body.write(in.readNBytes(n));
                else body.write(in.readNBytes(Integer.parseInt(h.getOrDefault("Content-Length", "0"))));
                Map<String, String> rh = new LinkedHashMap<>();
                rh.put("x-oss-request-id", Store.rand(12).toUpperCase());
                int status;
                byte[] data;
                try {
                    data = handle(rl[0], URI.create(rl[1]), h, body.toByteArray(), rh);
                    status = rl[0].equals("DELETE") ? 204 : 200;
                } catch (Store.Refuse e) {
                    status = e.code;
                    String[] cm = e.getMessage().split(":", 2);
                    data = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + cm[0] + "</Code>\n  <Message>"
                            + cm[1].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</Message>\n  <RequestId>"
                            + rh.get("x-oss-request-id") + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n").getBytes(StandardCharsets.UTF_8);
                    rh.put("Content-Type", "application/xml");
                }
                System.out.println("[oss] " + rl[0] + " " + rl[1] + " -> " + status);
                rh.put("Content-Length", String.valueOf(data.length));
                StringBuilder head = new StringBuilder("HTTP/1.1 " + status + " " + (status < 300 ? "OK" : "Error") + "\r\n");
                rh.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
                out.write(data);
                out.flush();
                if ("close".equalsIgnoreCase(h.get("Connection"))) return;
            }
        } catch (IOException | RuntimeException e) { /* connection dropped */ }
    }
    static String line(InputStream in) throws IOException {
        StringBuilder s = new StringBuilder();
        for (int b; (b = in.read()) != '\n'; ) { if (b < 0) return s.length() == 0 ? null : s.toString(); if (b != '\r') s.append((char) b); }
        return s.toString();
    }

    byte[] handle(String method, URI uri, Map<String, String> h, byte[] data, Map<String, String> rh) {
        String p = uri.getPath().substring(1);
        int i = p.indexOf('/');
        String bucket = i < 0 ? p : p.substring(0, i), key = i < 0 ? "" : p.substring(i + 1);
        Map<String, Obj> b = buckets.get(bucket);
        if (b == null) throw new Store.Refuse(404, "NoSuchBucket:The specified bucket does not exist.");
        check(method, uri, h, bucket, key);
        // Bucket-level requests such as listing objects, which real OSS supports, are refused here
        // as an empty key.
        if (key.isEmpty()) throw new Store.Refuse(400, "InvalidObjectName:The object key is empty.");
        if (method.equals("PUT")) {
            String md5 = h.get("Content-MD5");
            if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(Store.digest("MD5", data))))
                throw new Store.Refuse(400, "InvalidDigest:The Content-MD5 you specified was invalid.");
            rh.put("ETag", "\"" + put(bucket, key, data, h.get("Content-Type")).etag + "\"");
            return new byte[0];
        }
        if (method.equals("DELETE")) { b.remove(key); return new byte[0]; }
        // Only PUT, GET and DELETE on an object are served; real OSS also answers HEAD and POST,
        // which get 405 here.
        if (!method.equals("GET")) throw new Store.Refuse(405, "MethodNotAllowed:The specified method is not allowed against this resource.");
        // Range headers are ignored, so GET always returns the whole object, unlike real OSS.
        Obj o = b.get(key);
        if (o == null) throw new Store.Refuse(404, "NoSuchKey:The specified key does not exist.");
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        rh.put("Content-Type", o.type);
        rh.put("ETag", "\"" + o.etag + "\"");
        rh.put("Last-Modified", http.format(new Date(o.time)));
        return o.data;
    }

    /** Refuses (403) unless the request is signed (V1) with live STS credentials. */
    void check(String method, URI uri, Map<String, String> hd, String bucket, String key) {
        String a = hd.get("Authorization");
        // Every request must carry a V1 signature from STS credentials, whereas real OSS also
        // serves public-read objects anonymously.
        if (a == null || !a.startsWith("OSS ") || a.indexOf(':') < 0) throw new Store.Refuse(403, "AccessDenied:You have no right to access this object.");
        Cred c = creds.get(a.substring(4, a.lastIndexOf(':')));
        if (c == null) throw new Store.Refuse(403, "InvalidAccessKeyId:The OSS Access Key Id you provided does not exist in our records.");
        if (c.expires < Store.now()) throw new Store.Refuse(403, "SecurityTokenExpired:The security token you provided has expired.");
        if (!c.sts.equals(hd.get("x-oss-security-token"))) throw new Store.Refuse(403, "InvalidSecurityToken:The security token you provided is invalid.");
        TreeMap<String, String> h = new TreeMap<>();
        hd.forEach((k, v) -> { if (k.toLowerCase().startsWith("x-oss-")) h.put(k.toLowerCase(), v); });
        StringBuilder s = new StringBuilder(method).append('\n');
        // The Date header is only signed, never compared with the clock, unlike real OSS, which
        // refuses requests too far from its time.
        for (String k : new String[]{"Content-MD5", "Content-Type", "Date"}) s.append(hd.getOrDefault(k, "")).append('\n');
        h.forEach((k, v) -> s.append(k).append(':').append(v).append('\n'));
        s.append('/').append(bucket).append('/').append(key);
        TreeMap<String, String> q = new TreeMap<>();
        if (uri.getRawQuery() != null) for (String kv : uri.getRawQuery().split("&")) {
            String[] e = kv.split("=", 2);
            String k = URLDecoder.decode(e[0], StandardCharsets.UTF_8);
            if (SIGNED.contains(k)) q.put(k, e.length > 1 ? URLDecoder.decode(e[1], StandardCharsets.UTF_8) : "");
        }
        char sep = '?';
        for (Map.Entry<String, String> e : q.entrySet()) { s.append(sep).append(e.getKey()).append(e.getValue().isEmpty() ? "" : "=" + e.getValue()); sep = '&'; }
        if (!Base64.getEncoder().encodeToString(Store.hmac("HmacSHA1", c.sk, s.toString())).equals(a.substring(a.lastIndexOf(':') + 1)))
            throw new Store.Refuse(403, "SignatureDoesNotMatch:The request signature we calculated does not match the signature you provided. StringToSign: " + s);
    }
}
