// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil), written for
// this app: shows a short message, and finds the running Application for the photo helper.
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class BGAPhotoPickerUtil {

    /** Shows the string as a short toast. */
    public static void show(@StringRes int resId) {
        Toast.makeText(app(), resId, Toast.LENGTH_SHORT).show();
    }

    /** The running Application, taken from the framework since no Context is passed in. */
    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no current application", e);
        }
    }
}
