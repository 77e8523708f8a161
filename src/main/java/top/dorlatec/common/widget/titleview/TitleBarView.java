/*
 * Builds a title bar with a left, center and right area by inflating common_view_titlebar into
 * this view and then applying the TitlebarView XML attributes and the setters below to the
 * inflated children. The constructor works in a fixed order. It inflates first, then calls
 * initView to look up the children and set the theme background, then reads the attributes, and
 * last attaches click handlers to the left and right containers. Those handlers forward taps to a
 * single onViewClick listener. The listener is read at tap time, so it may be set or replaced at
 * any point after construction.
 */
package top.dorlatec.common.widget.titleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.dorlatec.common.R;

public class TitleBarView extends RelativeLayout {

    /**
     * Receiver of left and right taps. It is null until setOnViewClick is called, and until then
     * taps are dropped.
     */
    private onViewClick mClick;

    private TextView mLeftText;

    private TextView mCenterText;

    private TextView mRightText;

    private ImageView mIleft;

    private ImageView mIRight;

    private LinearLayout layout_left;

    private LinearLayout layout_right;

    private View view_line;

    public TitleBarView( Context context) {
        this(context, null);
    }

    public TitleBarView( Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the layout's views to this view. initView's lookups depend on
        // that, and those lookups must run before any attribute below touches the child fields.
        LayoutInflater.from(context).inflate(R.layout.common_view_titlebar, this, true);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitlebarView, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();

        // getIndexCount covers only attributes that resolved to a value, so each branch runs only
        // for an attribute that was given. Anything else keeps what the inflated layout set, which
        // is why the getColor and getBoolean defaults rarely matter.
        for (int i = 0; i < indexCount; i++){
            int index = typedArray.getIndex(i);
            if (index == R.styleable.TitlebarView_leftTextColor){
                mLeftText.setTextColor(typedArray.getColor(index, Color.BLACK));
            }else if (index == R.styleable.TitlebarView_leftDrawble){
                mIleft.setImageResource(typedArray.getResourceId(index, 0));
            }else if (index == R.styleable.TitlebarView_leftShow){
                // leftShow hides the left icon with GONE, so it takes no space in the row; the
                // left text is not affected.
                mIleft.setVisibility(typedArray.getBoolean(index, true) ? View.VISIBLE : View.GONE);
            }else if (index == R.styleable.TitlebarView_leftText){
                mLeftText.setText(typedArray.getString(index));
            }else if (index == R.styleable.TitlebarView_centerTextColor){
                mCenterText.setTextColor(typedArray.getColor(index, Color.BLACK));
            }else if (index == R.styleable.TitlebarView_centerTitle){
                mCenterText.setText(typedArray.getString(index));
            }else if (index == R.styleable.TitlebarView_rightDrawable){
                mIRight.setImageResource(typedArray.getResourceId(index, 0));
            }else if (index == R.styleable.TitlebarView_rightText){
                mRightText.setText(typedArray.getString(index));
            }else if (index == R.styleable.TitlebarView_rightTextColor){
                mRightText.setTextColor(typedArray.getColor(index, Color.BLACK));
            }else if (index == R.styleable.TitlebarView_showBottomLine){
                view_line.setVisibility(typedArray.getBoolean(index, false) ? View.VISIBLE : View.GONE);
            }
        }
        // The array goes back to the framework here and must not be read after this line.
        typedArray.recycle();
        // The whole left container is the tap target, so leftClick fires for a tap anywhere inside
        // it. The right container below works the same way with rightClick.
        layout_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null==v||null==mClick){
                    return;
                }
                mClick.leftClick();
            }
        });
        layout_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null==v||null==mClick){
                    return;
                }
                mClick.rightClick();
            }
        });
    }
    public void initView(){
        mLeftText = findViewById(R.id.tv_left);
        mCenterText = findViewById(R.id.tv_title);
        mRightText = findViewById(R.id.tv_right);
        mIleft = findViewById(R.id.iv_left);
        mIRight = findViewById(R.id.iv_right);
        layout_left = findViewById(R.id.layout_left);
        layout_right = findViewById(R.id.layout_right);
        view_line = findViewById(R.id.view_line);
        // The super constructor has already applied any background given in XML. Setting
        // main_theme_color here, after inflation, therefore overwrites that background for every
        // instance.
        setBackgroundColor(getResources().getColor(R.color.main_theme_color));
    }

    /**
     * Sets the top margin to zero on the left text, left icon, center text and right icon. The
     * casts require each of them to sit directly inside a LinearLayout, otherwise a
     * ClassCastException is thrown.
     */
    public void setNoPadding(){
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) mLeftText.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams = (LinearLayout.LayoutParams) mIleft.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams = (LinearLayout.LayoutParams) mCenterText.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams = (LinearLayout.LayoutParams) mIRight.getLayoutParams();
        layoutParams.topMargin = 0;
    }

    public void setOnViewClick(onViewClick listener){
        this.mClick = listener;
    }
    public void setTitle(String title){
        mCenterText.setText(title);
    }

    /**
     * Null or empty text is ignored, so the current left text stays. setTitle has no such check,
     * and null or empty input blanks the center.
     */
    public void setLayout_left(String title){
        if (!TextUtils.isEmpty(title)){
            mLeftText.setText(title);
        }
    }
    public void setLayout_rightt(String title){
        if (!TextUtils.isEmpty(title)){
            mRightText.setText(title);
        }
    }
    /**
     * The size is in scaled pixels, so 18 means 18sp and grows with the user's font scale setting.
     */
    public void setTitleSize(int size) {
        if (mCenterText != null) {
            mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
    public void setLeftTextSize(int size) {
        if (mLeftText != null) {
            mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
    public void setRightTextSize(int size) {
        if (mRightText != null) {
            mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setLeftDrawable(int leftDrawable){
        if (mIleft != null){
            mIleft.setImageResource(leftDrawable);
        }
    }
    public void setRightDrawable(int rightDrawable){
        if (mIRight != null){
            mIRight.setImageResource(rightDrawable);
        }
    }
    /**
     * Takes a color resource id such as R.color.main_theme_color, not an ARGB value; the id is
     * resolved through the resources before the color is applied.
     */
    public void setCenterTextColor(int colorId){
        if (mCenterText != null){
            mCenterText.setTextColor(getResources().getColor(colorId));
        }
    }

    public void showBottomLine(boolean isShow){
        if (view_line != null){
            view_line.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both methods must be implemented. leftClick comes from a tap on the left container and
     * rightClick from a tap on the right one.
     */
    public interface onViewClick{
        void leftClick();
        void rightClick();
    }

    /**
     * Calling setOnClickListener on the returned container replaces the handler set in the
     * constructor, so rightClick stops firing after that.
     */
    public LinearLayout getRightView(){
        return layout_right;
    }

}
