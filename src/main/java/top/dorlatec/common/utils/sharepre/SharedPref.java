/*
 * Stores settings in the Application's private "config" preferences through a single lazily
 * created instance. Strings and booleans are passed straight through. put turns an object into
 * bytes with Java serialization and saves them as one Base64 line, and get reverses that. The
 * object methods report failures only by printing them: a failed put leaves the old value in
 * place, and a failed get returns null.
 */
package top.dorlatec.common.utils.sharepre;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import top.dorlatec.common.base.BaseApplication;

/**
 * SharedPreferences 封装：字符串、布尔值，以及整个对象（Serializable 序列化后以 Base64 字符串保存）
 */
public class SharedPref {

    private static final String SP_NAME = "config";

    /**
     * Created by getInstance. It holds no data of its own: everything lives in the preferences
     * file.
     */
    private static SharedPref instance;

    /**
     * Reads and writes the file of the Application, so it must not be used before the Application
     * exists.
     */
    public static synchronized SharedPref getInstance() {
        // The lock makes concurrent first calls create just one instance.
        if (instance == null) {
            instance = new SharedPref();
        }
        return instance;
    }

    /**
     * Looked up on each call. Android keeps one SharedPreferences object per name in a process, so
     * all calls see the same data.
     */
    private SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following read sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * 保存对象：value 必须实现 Serializable。value 为 null 时删除该 key
     */
    public void put(String key, Object value) {
        // Removing the key makes a later get return null, the same as for a key never saved.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // A value that is not Serializable, or that holds a field that cannot be serialized,
            // throws here. The catch block then leaves the key's old value as it was.
            oos.writeObject((Serializable) value);
            // Closing first flushes the buffered bytes of the object stream. Without it,
            // toByteArray could return truncated data.
            oos.close();
            // NO_WRAP produces a single line without newlines, and get decodes with the same flag.
            String encoded = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            preferences().edit().putString(key, encoded).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 put 保存的对象
     *
     * @param defaultValue 不使用：从未保存过的 key 返回 null，调用方（如 UserUtil.GetData.isLogin）据此判断
     * @return 保存的对象；key 不存在或内容无法还原时为 null
     */
    public Object get(String key, Object defaultValue) {
        String encoded = preferences().getString(key, null);
        // A missing or empty entry gives null, whatever defaultValue is.
        if (encoded == null || encoded.length() == 0) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // The stored class must still be loadable and compatible. Otherwise, or for a string
            // saved with putString under the same key, decoding fails and null is returned.
            Object value = ois.readObject();
            ois.close();
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        // The removal is applied like the writes: in memory at once, on disk in the background.
        preferences().edit().remove(key).apply();
    }
}
