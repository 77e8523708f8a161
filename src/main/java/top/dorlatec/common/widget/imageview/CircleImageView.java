/*
 * Draws the image as a filled circle: the largest circle that fits in the content area, with the
 * picture scaled like centerCrop and mapped through a BitmapShader. onDraw asks getBitmap for a
 * bitmap. A BitmapDrawable supplies its own bitmap, and any other drawable is rendered once into a
 * cached bitmap that is reused until the drawable object or its size changes. The ImageView's own
 * drawing is never called, so scaleType and the image matrix have no effect.
 */
package top.dorlatec.common.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片：把图片按 centerCrop 缩放后裁成内容区内最大的圆
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * One paint is reused across draws, and its shader is replaced each time.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();

    /**
     * A drawable that is not a BitmapDrawable is drawn once into this bitmap, which is kept until
     * the drawable or the size changes.
     */
    private Drawable mCachedDrawable;
    private Bitmap mCachedBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The content area excludes padding, so the circle stays inside it.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        Bitmap bitmap = getBitmap(getDrawable(), contentWidth, contentHeight);
        // The method returns without calling super.onDraw, so an empty or zero-sized view draws no
        // image at all.
        if (bitmap == null || contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // For a 200×120 content area without padding, the radius is 60 and the centre is (100,
        // 60).
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;

        // centerCrop: scale the bitmap until it covers the circle, then centre it.
        float scale = Math.max(radius * 2 / bitmap.getWidth(), radius * 2 / bitmap.getHeight());
        // A 300×150 bitmap with diameter 120 gives a scale of max(0.4, 0.8) = 0.8, so it becomes
        // 240×120 and is shifted by (100 − 120, 60 − 60) = (−20, 0).
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(centerX - bitmap.getWidth() * scale / 2f, centerY - bitmap.getHeight() * scale / 2f);
        // CLAMP repeats the edge pixels. Because the scale above covers the circle, those pixels
        // never show inside it.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        canvas.drawCircle(centerX, centerY, radius, mPaint);
    }

    private Bitmap getBitmap(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // Used directly and never cached, because the bitmap already exists.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without their own size (a colour, for example) fill the content area.
        int bitmapWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int bitmapHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        // Happens, for example, with a colour drawable in a view whose content area is zero.
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return null;
        }
        // The cache is reused only for the same drawable object at the same size. A change inside
        // that same object is not redrawn.
        if (drawable == mCachedDrawable && mCachedBitmap != null
                && mCachedBitmap.getWidth() == bitmapWidth && mCachedBitmap.getHeight() == bitmapHeight) {
            return mCachedBitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the bitmap so the drawable fills it completely.
        drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        drawable.draw(canvas);
        // Only one entry is kept, so a new drawable replaces the previous bitmap.
        mCachedDrawable = drawable;
        mCachedBitmap = bitmap;
        return bitmap;
    }
}
