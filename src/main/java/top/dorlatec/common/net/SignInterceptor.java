/*
 * Every outgoing request has its parameters read, gets a timestamp, is signed and then goes on.
 * The body itself is only read, never replaced, so the request still carries the same body. The
 * parameter map is new for each call; the interceptor keeps only the Gson instance and the
 * compiled pattern between requests.
 */
package top.dorlatec.common.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import top.dorlatec.common.base.BaseApplication;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.utils.user.UserUtil;

/**
 * Signs every request. The parameters (form fields; the top-level non-null primitive fields of a
 * JSON body; the text parts of a multipart body) plus "timestamp" are signed by
 * BaseApplication.sign, and the request goes out with the headers timestamp, sign and token (the
 * stored user's token, empty when nobody is logged in).
 */
public class SignInterceptor implements Interceptor {
    /**
     * Matches name="..." at the start of the header or after a semicolon, so in form-data;
     * name="nickName" group 1 is nickName, while filename="..." never matches because "file" comes
     * before "name".
     */
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");

    private final Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The body is read before timestamp is put, so a body field named timestamp is overwritten
        // by the value that goes in the header.
        Map<String, String> params = params(request.body());
        // The same millisecond string is signed and sent as a header, so the server can rebuild
        // the signed map.
        String timestamp = String.valueOf(System.currentTimeMillis());
        params.put("timestamp", timestamp);
        String sign = BaseApplication.app.sign(params);

        UserInfo userInfo = UserUtil.GetData.getUserInfo();
        // An empty string is used rather than null, because OkHttp's header() does not accept a
        // null value.
        String token = userInfo != null && userInfo.token != null ? userInfo.token : "";
        // header() replaces any header of the same name already on the request.
        return chain.proceed(request.newBuilder()
                .header("timestamp", timestamp)
                .header("sign", sign)
                .header("token", token)
                .build());
    }

    private Map<String, String> params(RequestBody body) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                // In a HashMap a repeated name keeps its last value, so a=1&a=2 is signed as a=2.
                params.put(form.name(i), form.value(i));
            }
        } else if (body instanceof MultipartBody) {
            for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                String disposition = part.headers() != null ? part.headers().get("Content-Disposition") : null;
                // Parts with no Content-Disposition and file parts (such as the avatar bytes) are
                // skipped, so uploaded files are never signed.
                if (disposition == null || disposition.contains("filename=")) {
                    continue;
                }
                Matcher matcher = PART_NAME.matcher(disposition);
                if (matcher.find()) {
                    params.put(matcher.group(1), readUtf8(part.body()));
                }
            }
        } else if (body != null) {
            MediaType type = body.contentType();
            // subtype() excludes parameters, so application/json; charset=utf-8 matches, but
            // application/problem+json, whose subtype is problem+json, does not.
            if (type != null && "json".equals(type.subtype())) {
                JsonElement json = gson.fromJson(readUtf8(body), JsonElement.class);
                if (json != null && json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                        // Nested objects and arrays, and JSON null (a JsonNull, not a primitive),
                        // are left out of the signature.
                        if (entry.getValue().isJsonPrimitive()) {
                            params.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            }
        }
        // For a null body or any other content type the map is empty, and only timestamp is
        // signed.
        return params;
    }

    /**
     * Copies the body into an in-memory buffer and decodes it as UTF-8.
     */
    private static String readUtf8(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
