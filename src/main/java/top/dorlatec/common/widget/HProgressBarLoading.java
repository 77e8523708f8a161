/*
 * Draws a thin bar that fills from the left edge a share mProgress/100 of its width.
 * setNormalProgress sets the value directly. setCurProgress runs a ValueAnimator that updates
 * mProgress and redraws on each frame. mAnimator and mTargetProgress describe the running
 * animation, so a call for the same target is ignored and a call for a new target replaces the old
 * animation. Both calls stop the previous animation before changing mProgress.
 */
package top.dorlatec.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import top.dorlatec.common.R;

/**
 * 网页加载用的横向细进度条：从左向右画出 0 到 100 的进度，颜色为主题色
 */
public class HProgressBarLoading extends View {

    private static final int MAX_PROGRESS = 100;

    private Paint mPaint;

    /**
     * Always between 0 and 100, because every write is either clamped or comes from an animator
     * between clamped values.
     */
    private int mProgress = 0;

    private ValueAnimator mAnimator;

    /**
     * The progress the running animation heads for.
     */
    private int mTargetProgress = -1;

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // The theme colour is resolved once, when the view is built.
        mPaint.setColor(ContextCompat.getColor(context, R.color.main_theme_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a width of 400 and progress 35, the bar is 140 px wide.
        canvas.drawRect(0, 0, getWidth() * mProgress / (float) MAX_PROGRESS, getHeight(), mPaint);
    }

    /**
     * 直接设置进度并重绘，会停止正在进行的动画
     */
    public void setNormalProgress(int progress) {
        cancelAnimation();
        // Out-of-range input is clamped: 120 becomes 100, and -5 becomes 0.
        mProgress = clamp(progress);
        invalidate();
    }

    /**
     * 从当前进度用动画走到 progress，耗时 duration 毫秒，结束后回调 listener。
     * An animation already heading for the same progress is left running, so repeated calls do
     * not start it over; a cancelled animation does not call its listener.
     */
    public void setCurProgress(int progress, long duration, final OnEndListener listener) {
        final int target = clamp(progress);
        // isStarted stays true while the animator runs or waits in a start delay, so a second call
        // for the same target is ignored in both cases.
        if (mAnimator != null && mAnimator.isStarted() && mTargetProgress == target) {
            return;
        }
        // The old animator is stopped first, so it no longer writes mProgress.
        cancelAnimation();
        mTargetProgress = target;
        // The animation starts from the current, possibly mid-animation, value. An animation at 50
        // heading for 90 that is replaced by a call for 30 moves the bar back from 50 to 30.
        mAnimator = ValueAnimator.ofInt(mProgress, target);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // The flag belongs to this one animator, because cancel is followed by onAnimationEnd
            // and the listener must not fire then.
            private boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    // Cleared on a normal end, so a later call for the same progress starts a new
                    // animation.
                    mTargetProgress = -1;
                    if (listener != null) {
                        listener.onEnd();
                    }
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Also cleared when no animator exists, so the duplicate check never matches a stale
        // target.
        mTargetProgress = -1;
    }

    private int clamp(int progress) {
        return Math.max(0, Math.min(MAX_PROGRESS, progress));
    }

    /**
     * 动画结束的回调
     */
    public interface OnEndListener {
        void onEnd();
    }
}
