package top.dorlatec.common.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import top.dorlatec.common.R;

/**
 * Glide 图片加载封装
 */
public class GlideUtils {

    /**
     * 加载头像，裁剪为圆形
     */
    public static void loadHeader(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    /**
     * 加载圆形图片。url 可以是网络地址，也可以是本地文件路径（如裁剪后的头像文件）
     */
    public static void loadRound(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    /**
     * Glide reads a string starting with "/" as a local file, so both kinds of url load the same
     * way. A missing or failing picture shows the default head.
     */
    private static void loadCircle(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .fallback(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .into(imageView);
    }

    /**
     * 释放 Glide 的内存缓存。context 为 null 时（如 Fragment 已和 Activity 分离）不做处理
     */
    public static void onLowMemory(Context context) {
        if (context == null) {
            return;
        }
        Glide.get(context).onLowMemory();
    }

    /**
     * Glide refuses a load for an Activity that is already destroyed, which happens when a
     * response arrives after the screen has closed.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
}
