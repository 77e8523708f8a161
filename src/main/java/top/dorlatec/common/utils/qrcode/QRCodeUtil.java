/*
 * Builds QR code bitmaps, turns views into bitmaps and saves bitmaps to the gallery. setActionQR
 * draws the code with createQRCode and shows it at once. When a head URL is given, it then loads
 * that picture through Glide and replaces the image with the combined result of addLogo.
 * createBitmap renders a view, laying it out first if needed, and saveImageToGallery writes a
 * bitmap as JPEG through MediaStore. Both outcomes of the save are reported with a toast.
 */
package top.dorlatec.common.utils.qrcode;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import top.dorlatec.common.utils.toast.ToastUtil;

/**
 * 二维码工具类：生成二维码（可在中间放头像）、把 View 转成图片、保存图片到相册
 */
public class QRCodeUtil {

    private static final String TAG = "QRCodeUtil";

    /**
     * 视图还没有宽度时二维码的边长（像素）
     */
    private static final int DEFAULT_SIZE = 600;

    /**
     * 把 url 生成二维码设置到 iv 上；headUrl 不为空时再加载头像，画在二维码中间（约 1/5 大小）后重新设置
     */
    public static void setActionQR(Context context, final ImageView iv, String headUrl, String url) {
        // A view that is not laid out yet has width 0, so a call from onCreate gives a 600×600
        // code that the ImageView then scales.
        int size = iv.getWidth() > 0 ? iv.getWidth() : DEFAULT_SIZE;
        final Bitmap qrBitmap = createQRCode(url, size);
        // An empty URL or a failed encoding leaves the view's current image untouched.
        if (qrBitmap == null) {
            return;
        }
        iv.setImageBitmap(qrBitmap);
        if (TextUtils.isEmpty(headUrl)) {
            // Drops a head picture still loading for an earlier code on this view.
            Glide.with(context).clear(iv);
            return;
        }
        // For a 600 px code the head picture is requested at 120×120, the same area that addLogo
        // fills.
        final int logoSize = qrBitmap.getWidth() / 5;
        // A view target: a new call for the same view cancels the load of the previous one, so
        // a late head picture cannot land on a newer code.
        Glide.with(context)
                .asBitmap()
                .load(headUrl)
                .override(logoSize, logoSize)
                .centerCrop()
                .into(new CustomViewTarget<ImageView, Bitmap>(iv) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // qrBitmap is the plain code captured above. addLogo draws on a copy, so
                        // this bitmap stays plain.
                        view.setImageBitmap(addLogo(qrBitmap, resource));
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The plain code stays on the view.
                    }

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        // The combined bitmap is a copy, so nothing on the view refers to the
                        // cleared head picture.
                    }
                });
    }

    /**
     * 生成二维码：UTF-8 编码，边距 1，容错级别 H（中间放头像后仍能识别）
     *
     * @return 二维码图片，内容为空或生成失败时为 null
     */
    private static Bitmap createQRCode(String content, int size) {
        // Empty content returns null before ZXing is called.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Level H can restore about 30% of damaged codewords. The head picture plus its border
            // covers a square 0.24 of the side, which is under 6% of the area.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The matrix size is read back below instead of reusing size, because the writer may
            // return a matrix of a different size.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row at index y*width+x. Set modules become black
                    // and the rest become white.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(TAG, "createQRCode failed", e);
            return null;
        }
    }

    /**
     * 在二维码中间画上头像，头像外留一圈白边
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logo) {
        // The result is a mutable copy, which a Canvas can draw on, and the input bitmap stays
        // unchanged.
        Bitmap result = qrBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int width = result.getWidth();
        int height = result.getHeight();
        // For a 600 px code, logoSize is 120 and border is 12. dst then spans 240 to 360 on each
        // axis, and the white square spans 228 to 372.
        float logoSize = width / 5f;
        float border = logoSize / 10f;
        RectF dst = new RectF((width - logoSize) / 2f, (height - logoSize) / 2f,
                (width + logoSize) / 2f, (height + logoSize) / 2f);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.WHITE);
        // The white square is drawn first so that the border separates the head picture from the
        // dark modules around it.
        canvas.drawRect(dst.left - border, dst.top - border, dst.right + border, dst.bottom + border, paint);
        // The whole logo is scaled into dst. Because Glide already delivers it at about that size
        // and square-cropped, the scaling is close to 1:1.
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()), dst, paint);
        return result;
    }

    /**
     * 把 View 当前显示的内容画成图片。
     * A view not laid out yet is measured and laid out at its wrapped size first; an ImageView
     * holding a bitmap then gives that bitmap.
     *
     * @return 图片，View 没有大小时为 null
     */
    public static Bitmap createBitmap(View view) {
        // A zero width or height means the view has not been laid out, or it is empty.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            if (view instanceof ImageView) {
                Drawable drawable = ((ImageView) view).getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    // This is the ImageView's own bitmap object, so changing it changes what the
                    // view shows.
                    return ((BitmapDrawable) drawable).getBitmap();
                }
            }
            // UNSPECIFIED lets the view pick its wrapped size, and layout at the origin gives the
            // view those bounds.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Still zero after measuring, for example an empty layout, so there is nothing to draw.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Renders the view and its children at the view's current size.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到系统相册（JPEG），并提示保存成功或失败
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        // A null bitmap, for example from createBitmap, is reported as a failure without touching
        // MediaStore.
        if (bitmap == null) {
            ToastUtil.showShortToast("保存失败");
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save its own file name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "qrcode_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from API 29. On older versions MediaStore chooses the folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        try {
            // The gallery entry is created before any bytes are written, which is why the catch
            // block deletes it again on failure.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                ToastUtil.showShortToast("保存失败");
                return;
            }
            OutputStream out = resolver.openOutputStream(uri);
            if (out == null) {
                // Throwing here sends a missing stream to the catch block, so the empty entry is
                // deleted and a failure toast is shown.
                throw new IllegalStateException("no output stream for " + uri);
            }
            try {
                // JPEG keeps no alpha channel. Quality 100 is the highest setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                // Closed in finally, so the stream is released even if compress throws.
                out.close();
            }
            // Reached only after the stream closed without an exception.
            ToastUtil.showShortToast("保存成功");
        } catch (Exception e) {
            Log.e(TAG, "saveImageToGallery failed", e);
            if (uri != null) {
                // Removes the empty entry the failed write left in the gallery.
                resolver.delete(uri, null, null);
            }
            ToastUtil.showShortToast("保存失败");
        }
    }
}
