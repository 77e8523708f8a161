/*
 * native-lib: the request signature behind top.dorlatec.westylewin.Sign.getSign.
 *
 * The (key, value) pairs are sorted by key (UTF-8 byte order), pairs whose key is "sign" are
 * skipped, the rest are joined as k1=v1&k2=v2..., "&key=" and the app secret are appended, and
 * the result is the lowercase hex MD5 of those UTF-8 bytes. The server checks it the same way.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

static const char APP_SECRET[] = "9f3c2a7e5b8d4c61a0e7f2d93b6c8e14";

/* ---- MD5 (RFC 1321) ---- */

static const uint32_t MD5_K[64] = {
        0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
        0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
        0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
        0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
        0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
        0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
        0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
        0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391
};

static const unsigned char MD5_R[64] = {
        7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22,
        5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20,
        4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23,
        6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21
};

static void md5_block(uint32_t h[4], const unsigned char *p) {
    uint32_t m[16], a = h[0], b = h[1], c = h[2], d = h[3];
    int i;
    for (i = 0; i < 16; i++) {
        m[i] = (uint32_t) p[i * 4] | ((uint32_t) p[i * 4 + 1] << 8)
               | ((uint32_t) p[i * 4 + 2] << 16) | ((uint32_t) p[i * 4 + 3] << 24);
    }
    for (i = 0; i < 64; i++) {
        uint32_t f, t;
        int g;
        if (i < 16) {
            f = (b & c) | (~b & d);
            g = i;
        } else if (i < 32) {
            f = (d & b) | (~d & c);
            g = (5 * i + 1) % 16;
        } else if (i < 48) {
            f = b ^ c ^ d;
            g = (3 * i + 5) % 16;
        } else {
            f = c ^ (b | ~d);
            g = (7 * i) % 16;
        }
        t = d;
        d = c;
        c = b;
        f = a + f + MD5_K[i] + m[g];
        b = b + ((f << MD5_R[i]) | (f >> (32 - MD5_R[i])));
        a = t;
    }
    h[0] += a;
    h[1] += b;
    h[2] += c;
    h[3] += d;
}

/* Writes the 32 lowercase hex digits and a NUL into out. */
static void md5_hex(const unsigned char *data, size_t len, char out[33]) {
    static const char HEX[] = "0123456789abcdef";
    uint32_t h[4] = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476};
    unsigned char tail[128];
    uint64_t bits = (uint64_t) len * 8;
    size_t done = len - len % 64, rest = len % 64, tail_len, i;

    for (i = 0; i < done; i += 64) {
        md5_block(h, data + i);
    }
    memset(tail, 0, sizeof(tail));
    memcpy(tail, data + done, rest);
    tail[rest] = 0x80;
    tail_len = rest < 56 ? 64 : 128;
    for (i = 0; i < 8; i++) {
        tail[tail_len - 8 + i] = (unsigned char) (bits >> (8 * i));
    }
    for (i = 0; i < tail_len; i += 64) {
        md5_block(h, tail + i);
    }
    for (i = 0; i < 16; i++) {
        unsigned char byte = (unsigned char) (h[i / 4] >> (8 * (i % 4)));
        out[i * 2] = HEX[byte >> 4];
        out[i * 2 + 1] = HEX[byte & 0x0f];
    }
    out[32] = '\0';
}

/* ---- building the signed text ---- */

typedef struct {
    char *text;
    size_t len;
} bytes_t;

typedef struct {
    bytes_t key;
    bytes_t value;
} pair_t;

/* The string's standard UTF-8 bytes, as Java's String.getBytes(UTF_8) gives them
 * (GetStringUTFChars gives modified UTF-8, which differs for NUL and characters outside the BMP).
 * A null string gives no bytes. */
static bytes_t utf8_of(JNIEnv *env, jstring str) {
    bytes_t out = {NULL, 0};
    const jchar *chars;
    jsize n, i;
    size_t at = 0;

    if (str == NULL) {
        out.text = calloc(1, 1);
        return out;
    }
    n = (*env)->GetStringLength(env, str);
    chars = (*env)->GetStringChars(env, str, NULL);
    out.text = malloc((size_t) n * 3 + 1);
    for (i = 0; i < n; i++) {
        uint32_t cp = chars[i];
        if (cp >= 0xd800 && cp <= 0xdbff && i + 1 < n && chars[i + 1] >= 0xdc00 && chars[i + 1] <= 0xdfff) {
            cp = 0x10000 + ((cp - 0xd800) << 10) + (chars[i + 1] - 0xdc00);
            i++;
        } else if (cp >= 0xd800 && cp <= 0xdfff) {
            cp = '?'; /* an unpaired surrogate, replaced as Java's encoder does */
        }
        if (cp < 0x80) {
            out.text[at++] = (char) cp;
        } else if (cp < 0x800) {
            out.text[at++] = (char) (0xc0 | (cp >> 6));
            out.text[at++] = (char) (0x80 | (cp & 0x3f));
        } else if (cp < 0x10000) {
            out.text[at++] = (char) (0xe0 | (cp >> 12));
            out.text[at++] = (char) (0x80 | ((cp >> 6) & 0x3f));
            out.text[at++] = (char) (0x80 | (cp & 0x3f));
        } else {
            out.text[at++] = (char) (0xf0 | (cp >> 18));
            out.text[at++] = (char) (0x80 | ((cp >> 12) & 0x3f));
            out.text[at++] = (char) (0x80 | ((cp >> 6) & 0x3f));
            out.text[at++] = (char) (0x80 | (cp & 0x3f));
        }
    }
    (*env)->ReleaseStringChars(env, str, chars);
    out.len = at;
    return out;
}

static int compare_pairs(const void *left, const void *right) {
    const bytes_t *a = &((const pair_t *) left)->key;
    const bytes_t *b = &((const pair_t *) right)->key;
    size_t n = a->len < b->len ? a->len : b->len;
    int c = memcmp(a->text, b->text, n);
    if (c != 0) {
        return c;
    }
    return a->len < b->len ? -1 : (a->len > b->len ? 1 : 0);
}

JNIEXPORT jstring JNICALL
Java_top_dorlatec_westylewin_Sign_getSign(JNIEnv *env, jobject thiz, jobjectArray keys, jobjectArray values) {
    jsize key_count = keys != NULL ? (*env)->GetArrayLength(env, keys) : 0;
    jsize value_count = values != NULL ? (*env)->GetArrayLength(env, values) : 0;
    jsize count = key_count < value_count ? key_count : value_count, i;
    pair_t *pairs = calloc((size_t) count + 1, sizeof(pair_t));
    size_t used = 0, total = sizeof(APP_SECRET) + 8, at = 0;
    unsigned char *text;
    char hex[33];
    (void) thiz;

    for (i = 0; i < count; i++) {
        jstring key = (jstring) (*env)->GetObjectArrayElement(env, keys, i);
        jstring value = (jstring) (*env)->GetObjectArrayElement(env, values, i);
        pair_t pair;
        pair.key = utf8_of(env, key);
        pair.value = utf8_of(env, value);
        if (key != NULL) (*env)->DeleteLocalRef(env, key);
        if (value != NULL) (*env)->DeleteLocalRef(env, value);
        if (pair.key.len == 4 && memcmp(pair.key.text, "sign", 4) == 0) {
            free(pair.key.text);
            free(pair.value.text);
            continue;
        }
        pairs[used++] = pair;
        total += pair.key.len + pair.value.len + 2;
    }
    qsort(pairs, used, sizeof(pair_t), compare_pairs);

    text = malloc(total);
    for (i = 0; i < (jsize) used; i++) {
        if (i > 0) text[at++] = '&';
        memcpy(text + at, pairs[i].key.text, pairs[i].key.len);
        at += pairs[i].key.len;
        text[at++] = '=';
        memcpy(text + at, pairs[i].value.text, pairs[i].value.len);
        at += pairs[i].value.len;
        free(pairs[i].key.text);
        free(pairs[i].value.text);
    }
    memcpy(text + at, "&key=", 5);
    at += 5;
    memcpy(text + at, APP_SECRET, sizeof(APP_SECRET) - 1);
    at += sizeof(APP_SECRET) - 1;

    md5_hex(text, at, hex);
    free(text);
    free(pairs);
    return (*env)->NewStringUTF(env, hex);
}
