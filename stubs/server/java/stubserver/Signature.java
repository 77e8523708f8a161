// Stand-in for the app's API server (test scope): the request signature, computed as the app's
// native-lib (src/main/cpp/native-lib.c) computes it.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The parameters sorted by key (UTF-8 byte order), "sign" left out, joined as k1=v1&k2=v2...,
 * then "&key=" and the app secret appended; the lowercase hex MD5 of those UTF-8 bytes.
 */
final class Signature {
    /** The same secret as APP_SECRET in native-lib.c. */
    static final String APP_SECRET = "9f3c2a7e5b8d4c61a0e7f2d93b6c8e14";

    private Signature() {
    }

    static String sign(Map<String, String> params) {
        List<Map.Entry<String, String>> entries = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                entries.add(entry);
            }
        }
        entries.sort((a, b) -> compareUtf8(a.getKey(), b.getKey()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : entries) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        text.append("&key=").append(APP_SECRET);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int compareUtf8(String left, String right) {
        byte[] a = left.getBytes(StandardCharsets.UTF_8);
        byte[] b = right.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            int c = (a[i] & 0xff) - (b[i] & 0xff);
            if (c != 0) {
                return c;
            }
        }
        return a.length - b.length;
    }
}
