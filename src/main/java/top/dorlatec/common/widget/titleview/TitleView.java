/*
 * Builds a title bar from layout_title, with text items on the left, middle and right, icons on
 * the left, right and middle, and a bottom line. initView reads the title_view attributes and
 * applies each text, color, drawable and line flag only when it was given, making a part visible
 * once it has content. Taps on the three texts and the two side icons all come to this view's
 * onClick. That method maps the child's id to one TitleCallBackListener method and passes this
 * TitleView rather than the tapped child. Later setters change the children directly, and most
 * visibility changes go through setViewVisible.
 */
package top.dorlatec.common.widget.titleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.dorlatec.common.R;

public class TitleView extends RelativeLayout implements View.OnClickListener {

    public TextView bt_title_left, bt_title_middle, bt_title_right;
    public ImageView ibt_title_left, ibt_title_right, iv_title_middle;
    private View bottomLine;
    /**
     * Receives forwarded taps. While it is null, onClick returns at once and taps are dropped.
     */
    private TitleCallBackListener callback;

    public void setCallback(TitleCallBackListener callback) {
        this.callback = callback;
    }

    /**
     * These fields are filled from XML in initView. Afterwards only setTitle(Context, int) updates
     * title_view_title_text, and getTitle reads the TextView instead of these fields.
     */
    private CharSequence title_view_left_text;
    private CharSequence title_view_right_text;
    private CharSequence title_view_title_text;

    private int title_view_left_text_color;
    private int title_view_right_text_color;
    private int title_view_title_text_color;

    private int title_view_left_drawable;
    private int title_view_right_drawable;
    private int title_view_middle_drawable;

    public TitleView(Context context, AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleView(Context context) {
        super(context);
        // With null attrs, obtainStyledAttributes in initView can only find values from the theme.
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        // inflate attaches the layout's views to this view, so the findViewById calls below search
        // them.
        inflate(context, R.layout.layout_title, this);
        bt_title_left = findViewById(R.id.bt_title_left);
        bt_title_middle = findViewById(R.id.bt_title_middle);
        bt_title_right = findViewById(R.id.bt_title_right);
        ibt_title_left = findViewById(R.id.ibt_title_left);
        ibt_title_right = findViewById(R.id.ibt_title_right);
        iv_title_middle = findViewById(R.id.iv_title_middle);
        bottomLine = findViewById(R.id.line);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.title_view);

        title_view_left_text = ta.getText(R.styleable.title_view_left_text);
        title_view_right_text = ta.getText(R.styleable.title_view_right_text);
        title_view_title_text = ta.getText(R.styleable.title_view_title_text);

        // A color that is not given keeps the layout's text color; white (-1) is a given color.
        title_view_left_text_color = ta.getColor(R.styleable.title_view_left_text_color, -1);
        title_view_right_text_color = ta.getColor(R.styleable.title_view_right_text_color, -1);
        title_view_title_text_color = ta.getColor(R.styleable.title_view_title_text_color, -1);

        // -1 stands for not given; getResourceId returns it when the attribute is absent.
        title_view_left_drawable = ta.getResourceId(R.styleable.title_view_left_drawable, -1);
        title_view_right_drawable = ta.getResourceId(R.styleable.title_view_right_drawable, -1);
        title_view_middle_drawable = ta.getResourceId(R.styleable.title_view_middle_drawable, -1);

        boolean isShowBottomLine = ta.getBoolean(R.styleable.title_view_bottom_line, false);

        // Empty text counts as absent, so the item keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(title_view_title_text)) {
            bt_title_middle.setText(title_view_title_text);
            bt_title_middle.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(title_view_left_text)) {
            bt_title_left.setText(title_view_left_text);
            bt_title_left.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(title_view_right_text)) {
            bt_title_right.setText(title_view_right_text);
            bt_title_right.setVisibility(VISIBLE);
        }

        if (ta.hasValue(R.styleable.title_view_title_text_color)) {
            bt_title_middle.setTextColor(title_view_title_text_color);
        }

        if (ta.hasValue(R.styleable.title_view_left_text_color)) {
            bt_title_left.setTextColor(title_view_left_text_color);
        }

        if (ta.hasValue(R.styleable.title_view_right_text_color)) {
            bt_title_right.setTextColor(title_view_right_text_color);
        }
        if (title_view_left_drawable != -1) {
            ibt_title_left.setVisibility(VISIBLE);
            ibt_title_left.setImageResource(title_view_left_drawable);
        }
        if (title_view_right_drawable != -1) {
            ibt_title_right.setVisibility(VISIBLE);
            ibt_title_right.setImageResource(title_view_right_drawable);
        }
        if (title_view_middle_drawable != -1) {
            iv_title_middle.setVisibility(VISIBLE);
            iv_title_middle.setImageResource(title_view_middle_drawable);
        }

        if (isShowBottomLine) {
            bottomLine.setVisibility(View.VISIBLE);
        }

        // The array is recycled only after every value above has been read from it.
        ta.recycle();

        // iv_title_middle gets no listener, so taps on the middle icon never reach the callback.
        bt_title_middle.setOnClickListener(this);
        bt_title_left.setOnClickListener(this);
        bt_title_right.setOnClickListener(this);
        ibt_title_left.setOnClickListener(this);
        ibt_title_right.setOnClickListener(this);
    }

    public void setTitle(Context context, int resId) {
        // The string is loaded through the given context's resources and stored in
        // title_view_title_text as well as shown.
        title_view_title_text = context.getResources().getString(resId);
        bt_title_middle.setText(title_view_title_text);
        setViewVisible(bt_title_middle, View.VISIBLE);
    }

    public String getTitle() {
        return bt_title_middle.getText().toString();
    }

    public void setTitle(String titleStr) {
        bt_title_middle.setText(titleStr);
        setViewVisible(bt_title_middle, View.VISIBLE);
    }

    /**
     * On each side, the text and the icon exclude each other. Showing the text sets the icon to
     * View.GONE, and setLeftImage does the reverse.
     */
    public void setLeftText(String titleStr) {
        bt_title_left.setText(titleStr);
        setViewVisible(bt_title_left, View.VISIBLE);
        setViewVisible(ibt_title_left, View.GONE);
    }

    public void setRightText(String titleStr) {
        bt_title_right.setText(titleStr);
        setViewVisible(bt_title_right, View.VISIBLE);
        setViewVisible(ibt_title_right, View.GONE);
    }

    public void setLeftImage(int resId) {
        ibt_title_left.setImageResource(resId);
        setViewVisible(ibt_title_left, View.VISIBLE);
        setViewVisible(bt_title_left, View.GONE);
    }

    public ImageView getLeftImage() {
        return ibt_title_left;
    }

    public void setRightImage(int resId) {
        ibt_title_right.setImageResource(resId);
        setViewVisible(ibt_title_right, View.VISIBLE);
        setViewVisible(bt_title_right, View.GONE);
    }

    public ImageView getRightImage() {
        return ibt_title_right;
    }

    /**
     * Takes a View visibility constant such as View.GONE directly and, unlike setRightTextShow,
     * skips setViewVisible's checks.
     */
    public void setIRisShow(int isShow) {
        ibt_title_right.setVisibility(isShow);
    }
    public void setRightTextShow(int isShow) {
        setViewVisible(bt_title_right, isShow);
    }

    @Override
    public void onClick(View v) {
        if (null == callback) return;
        // One listener serves all five children by branching on the id. The handler learns which
        // child was tapped from the method that is called, because the view argument is always
        // this TitleView.
        int id = v.getId();
        if (id == R.id.bt_title_middle) {
            callback.onTextCenterClick(this);
        } else if (id == R.id.bt_title_left) {
            callback.onTextLeftClick(this);
        } else if (id == R.id.bt_title_right) {
            callback.onTextRightClick(this);
        } else if (id == R.id.ibt_title_left) {
            callback.onImageViewLeftClick(this);
        } else if (id == R.id.ibt_title_right) {
            callback.onImageViewRightClick(this);
        }
    }

    /**
     * With enable set to false, the right text stops firing clicks, so onTextRightClick is not
     * called until it is enabled again.
     */
    public void setRTColor(int color, boolean enable) {
        bt_title_right.setEnabled(enable);
        bt_title_right.setTextColor(color);
    }

    public void setRTColor(int color) {
        bt_title_right.setTextColor(color);
    }

    public void setTitleColor(int color) {
        bt_title_middle.setTextColor(color);
    }

    public void setBottomLine(boolean isShow){
        // Hiding uses INVISIBLE, so the line keeps its space; the bottom_line attribute, by
        // contrast, only ever turns the line VISIBLE.
        bottomLine.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Null views are ignored and a view already in the wanted state is left alone, so callers may
     * pass the same state repeatedly.
     */
    public void setViewVisible(View mView, int visible) {
        if (mView == null) return;
        if (mView.getVisibility() == visible) return;
        mView.setVisibility(visible);
    }
}
