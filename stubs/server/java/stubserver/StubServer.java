// Stand-in for the app's API server (test scope): the HTTP server the app talks to on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The API under /api/ (signed requests; all but the SMS code and the login need the token the
 * login issued), the uploaded avatars under /files/avatar/, the update package at
 * /download/app.apk and the two H5 pages under /h5/. Every answer is computed from data.json (on
 * the class path) and the request. Errors come back as HTTP 200 in the envelope the app reads:
 * {status, hasError, error:{message, code}, serverTimestamp, data}, or for the partner customer
 * and sub-partner calls the bean's own {result, errorCode, errorMessage}.
 */
public final class StubServer {
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private static final int BAD_REQUEST = 400;
    private static final int NOT_LOGGED_IN = 401;
    private static final int BAD_SIGN = 403;
    private static final int NOT_FOUND = 404;

    private final HttpServer server;
    private final StubData data;
    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** token -> userId */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** userId -> JPEG bytes */
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    private final AtomicInteger downloadCount = new AtomicInteger();
    private final byte[] apk;

    private StubServer(HttpServer server, StubData data) throws IOException {
        this.server = server;
        this.data = data;
        this.apk = apk(data.update.clientVersion);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 at the given port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer stub = new StubServer(httpServer, StubData.load("/data.json"));
        httpServer.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code most recently sent to the phone and not yet used to log in, or null. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** How many times the app reported an update download. */
    public int downloadCount() {
        return downloadCount.get();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub API server listening on http://127.0.0.1:" + stub.port() + "/");
    }

    // ---- routing ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(exchange, path.substring("/api/".length()));
            } else if (path.startsWith("/files/avatar/") && path.endsWith(".jpg")) {
                String userId = path.substring("/files/avatar/".length(), path.length() - ".jpg".length());
                byte[] avatar = avatars.get(userId);
                if (avatar != null) {
                    send(exchange, 200, "image/jpeg", avatar);
                } else {
                    send(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/download/app.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk);
            } else if (path.equals("/h5/agreement.html") || path.equals("/h5/privacy.html")) {
                send(exchange, 200, "text/html; charset=UTF-8", resource(path));
            } else {
                send(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** A request's parameters (form fields, JSON top-level primitives, multipart text parts) and files. */
    private static final class Params {
        final Map<String, String> values = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String name) {
            String value = values.get(name);
            return value != null ? value : "";
        }

        int getInt(String name, int fallback) {
            String value = values.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }
    }

    private static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void api(HttpExchange exchange, String name) throws IOException {
        boolean beanAnswer = name.equals("partner/customers") || name.equals("partner/customerDetail")
                || name.equals("partner/subPartners");
        Map<String, Object> json = new LinkedHashMap<>();
        try {
            Object answer = answer(exchange, name, params(exchange));
            if (beanAnswer) {
                send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            json.put("status", 200);
            json.put("hasError", false);
            json.put("serverTimestamp", System.currentTimeMillis());
            json.put("data", answer);
        } catch (ApiError e) {
            if (beanAnswer) {
                json.put("result", 0);
                json.put("errorCode", e.code);
                json.put("errorMessage", e.getMessage());
            } else {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("message", e.getMessage());
                error.put("code", e.code);
                json.put("status", e.code);
                json.put("hasError", true);
                json.put("error", error);
                json.put("serverTimestamp", System.currentTimeMillis());
            }
        }
        send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(HttpExchange exchange, String name, Params params) throws ApiError {
        String timestamp = exchange.getRequestHeaders().getFirst("timestamp");
        Map<String, String> signed = new HashMap<>(params.values);
        signed.put("timestamp", timestamp);
        if (timestamp == null || !Signature.sign(signed).equals(exchange.getRequestHeaders().getFirst("sign"))) {
            throw new ApiError(BAD_SIGN, "签名错误");
        }
        String base = baseUrl(exchange);
        if (name.equals("sms/code")) {
            return smsCode(params.get("phone"));
        }
        if (name.equals("user/login")) {
            return login(params.get("phone"), params.get("verifyCode"), base);
        }

        String token = exchange.getRequestHeaders().getFirst("token");
        String userId = token != null ? tokens.get(token) : null;
        StubData.Account user = userId != null ? data.accountById(userId) : null;
        if (user == null) {
            throw new ApiError(NOT_LOGGED_IN, "请先登录");
        }
        try {
            switch (name) {
                case "user/info":
                case "user/basicInfo":
                    return data.userInfo(user, token, base);
                case "user/nickname":
                    String nickName = params.get("nickName").trim();
                    if (nickName.isEmpty()) {
                        throw new ApiError(BAD_REQUEST, "昵称不能为空");
                    }
                    user.nickName = nickName;
                    return data.userInfo(user, token, base);
                case "user/avatar":
                    byte[] avatar = params.files.get("file");
                    if (avatar == null || avatar.length == 0) {
                        throw new ApiError(BAD_REQUEST, "请选择头像图片");
                    }
                    avatars.put(user.userId, avatar);
                    // The version makes each upload a new address, so image caches load it again.
                    user.headPic = "files/avatar/" + user.userId + ".jpg?v=" + System.currentTimeMillis();
                    return data.userInfo(user, token, base);
                case "user/logout":
                    tokens.remove(token);
                    return new LinkedHashMap<String, Object>();
                case "user/shareInfo":
                    return data.shareInfo(user, base);
                case "app/update":
                    return data.updateInfo(base);
                case "app/downloadCount":
                    downloadCount.incrementAndGet();
                    return new LinkedHashMap<String, Object>();
                case "partner/index":
                    return data.home(user, base, 1);
                case "partner/report":
                    int type = params.getInt("type", 0);
                    if (type != 1 && type != 2) {
                        throw new ApiError(BAD_REQUEST, "参数错误");
                    }
                    return data.home(user, base, type);
                case "partner/customers":
                    int level = params.getInt("relationshipLevel", 0);
                    if (level != 1 && level != 2) {
                        throw new ApiError(BAD_REQUEST, "参数错误");
                    }
                    int count = params.getInt("count", 20);
                    return data.customersPage(user, level, params.get("lastId"), count > 0 ? count : 20);
                case "partner/customerDetail":
                    Map<String, Object> detail = data.customerDetail(user, params.get("customerUserId"));
                    if (detail == null) {
                        throw new ApiError(NOT_FOUND, "客户不存在");
                    }
                    return detail;
                case "partner/subPartners":
                    return data.subPartners(user, base);
                default:
                    throw new ApiError(NOT_FOUND, "接口不存在");
            }
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, "参数错误");
        }
    }

    private Object smsCode(String phone) throws ApiError {
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        }
        if (data.accountByPhone(phone) == null) {
            throw new ApiError(NOT_FOUND, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // The SMS gateway is a host we lack: the code is printed instead.
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return new LinkedHashMap<String, Object>();
    }

    /** Every account gets a token; the app itself refuses a disabled one (userStatus -1). */
    private Object login(String phone, String verifyCode, String base) throws ApiError {
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(verifyCode)) {
            throw new ApiError(BAD_REQUEST, "验证码错误");
        }
        smsCodes.remove(phone);
        StubData.Account account = data.accountByPhone(phone);
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.userId);
        return data.userInfo(account, token, base);
    }

    // ---- requests and responses ----

    private static String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host + "/";
    }

    private Params params(HttpExchange exchange) throws IOException {
        Params params = new Params();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) {
            return params;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            for (String field : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (field.isEmpty()) {
                    continue;
                }
                int eq = field.indexOf('=');
                String key = eq >= 0 ? field.substring(0, eq) : field;
                String value = eq >= 0 ? field.substring(eq + 1) : "";
                params.values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        } else if (lower.contains("json")) {
            JsonElement json = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
            if (json != null && json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        params.values.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        } else if (lower.startsWith("multipart/form-data")) {
            multipart(type, body, params);
        }
        return params;
    }

    /** Splits a multipart/form-data body: parts with a filename are files, the others text. */
    private static void multipart(String type, byte[] body, Params params) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String disposition = "";
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    disposition = line.substring("content-disposition:".length()).trim();
                }
            }
            byte[] content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next - 2);
            Matcher matcher = PART_NAME.matcher(disposition);
            if (matcher.find()) {
                if (disposition.contains("filename=")) {
                    params.files.put(matcher.group(1), content);
                } else {
                    params.values.put(matcher.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] resource(String path) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path + " is not on the class path");
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    /** The update package: a small zip made in memory, holding a placeholder manifest. */
    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<!-- placeholder: the stub server's update package -->\n"
                    + "<manifest package=\"top.dorlatec.westylewin\" versionName=\"" + version + "\"/>\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
