/*
 * Builds a settings row from an inflated layout: a container, a main label, an optional second
 * label, a BaseFloatingSwitch and a bottom line. Every constructor runs initView, which inflates
 * the layout into this view and looks the children up by id. When XML attributes are given,
 * initView then styles each part from one TypedArray, read by position. Paddings and margins
 * follow one rule throughout: a nonzero all-sides value wins, and otherwise the four per-side
 * values apply. After construction, callers drive the switch through setChecked,
 * setOnCheckedChangeListener and setCheckStatusSilently, which share the listener stored in
 * mOnCheckedChangeListener.
 */
package com.duowan.kiwi.videoview.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.switchs.BaseFloatingSwitch;
import com.dallevex.mtp.utils.DensityUtil;

public class BaseSettingFloatingSwitch extends FrameLayout {
    public TextView mLeftTextView;
    public TextView mLeftSecTextView;
    public RelativeLayout mViewContainer;
    public BaseFloatingSwitch mFloatingSwitch;
    public View mBottomLine;
    public final String TAG = "BaseSettingFloatingSwitch";
    /**
     * Read from the application context when each instance is created. It is the line color used
     * when index 0 gives neither a resource id nor a color.
     */
    public final int DEFAULT_BOTTOM_LINE_COLOR = BaseApp.gContext.getResources().getColor(2131100914);
    public final int DEFAULT_BACKGROUND_RESOURCE = 0;
    public final int DEFAULT_CONTAINER_BACKGROUND_COLOR = 0;
    public final int DEFAULT_LEFT_TEXT_COLOR = BaseApp.gContext.getResources().getColor(2131101043);
    /**
     * Converted to pixels, so it can be compared directly with the pixel value that getDimension
     * returns for the text size attributes.
     */
    public final float DEFAULT_LEFT_TEXT_SIZE = DensityUtil.dip2px(BaseApp.gContext, 10);
    /**
     * Zero as the all-sides value means "not set" and selects the per-side values, which also
     * default to zero.
     */
    public final float DEFAULT_MARGIN_OR_PADDING = 0;

    /**
     * Kept so that setCheckStatusSilently can reattach the same listener after a silent change.
     */
    public CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    public BaseSettingFloatingSwitch(Context context) {
        super(context);
        // With null attributes, initView only inflates the layout and finds the children, and
        // applies no styling.
        initView(context, null);
    }

    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);


    }

    /**
     * Inflates into this view as parent, so the children lookups below must run after the inflate.
     * Each lookup may return null, and every styling block checks for that before it touches its
     * view.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131495608, this);


        mLeftTextView = (TextView) findViewById(R.id.base_setting_left_text);
        mLeftSecTextView = (TextView) findViewById(R.id.base_setting_left_sec_text);
        mFloatingSwitch = (BaseFloatingSwitch) findViewById(R.id.base_setting_switch);
        mBottomLine = findViewById(R.id.base_setting_top_line);
        mViewContainer = (RelativeLayout) findViewById(R.id.base_setting_container);

        if (attrs != null) {
            // Every get below reads by position in this array, not by attribute id, so reordering
            // the array changes which value each index returns.
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{2130968954, 2130968955, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
                    2130969159, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837,
                    2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845,
                    2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853,
                    2130969854, 2130969855, 2130969856, 2130970614, 2130970615, 2130970616, 2130970617, 2130970618,
                    2130970619, 2130970620, 2130970621, 2130970622, 2130970623, 2130970624});

            if (array != null) {
                // 外部容器的属性
                int backgroundResID = array.getResourceId(2, DEFAULT_BACKGROUND_RESOURCE);
                // Reads index 2 as a color only when no resource id was found above, as
                // applyBackground then uses the color.
                int containerBackgroundColor = backgroundResID == DEFAULT_BACKGROUND_RESOURCE
                        ? array.getColor(2, DEFAULT_CONTAINER_BACKGROUND_COLOR) : DEFAULT_CONTAINER_BACKGROUND_COLOR;
                float paddingSize = array.getDimension(3, DEFAULT_MARGIN_OR_PADDING);
                float paddingLeft = array.getDimension(5, DEFAULT_MARGIN_OR_PADDING);
                float paddingRight = array.getDimension(6, DEFAULT_MARGIN_OR_PADDING);
                float paddingTop = array.getDimension(7, DEFAULT_MARGIN_OR_PADDING);
                float paddingBottom = array.getDimension(4, DEFAULT_MARGIN_OR_PADDING);

                if (mViewContainer != null) {
                    // A nonzero all-sides padding overrides the per-side ones. For example, a
                    // paddingSize of 8px with a paddingLeft of 16px gives 8 on every side. The int
                    // casts truncate, so 7.9px becomes 7.
                    if (paddingSize == 0) {
                        mViewContainer.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                    } else {
                        mViewContainer.setPadding((int) paddingSize, (int) paddingSize, (int) paddingSize, (int) paddingSize);

                    }
                }
                // A resource id takes precedence over the color. With neither set, the container's
                // background color is set to 0.
                applyBackground(mViewContainer, backgroundResID, containerBackgroundColor);


                // main text
                String leftText = array.getString(8);
                // Compared against the default further down, so only a color different from the
                // default replaces the one the inflated layout already set.
                int textColor = array.getColor(32, DEFAULT_LEFT_TEXT_COLOR);
                float textSize = array.getDimension(33, DEFAULT_LEFT_TEXT_SIZE);

                float paddingSize_2 = array.getDimension(14, DEFAULT_MARGIN_OR_PADDING);
                float paddingLeft_2 = array.getDimension(16, DEFAULT_MARGIN_OR_PADDING);
                float paddingRight_2 = array.getDimension(17, DEFAULT_MARGIN_OR_PADDING);
                float paddingTop_2 = array.getDimension(18, DEFAULT_MARGIN_OR_PADDING);
                float paddingBottom_2 = array.getDimension(15, DEFAULT_MARGIN_OR_PADDING);

                float marginSize_2 = array.getDimension(9, DEFAULT_MARGIN_OR_PADDING);
                float marginLeft_2 = array.getDimension(11, DEFAULT_MARGIN_OR_PADDING);
                float marginRight_2 = array.getDimension(12, DEFAULT_MARGIN_OR_PADDING);
                float marginTop_2 = array.getDimension(13, DEFAULT_MARGIN_OR_PADDING);
                float marginBottom_2 = array.getDimension(10, DEFAULT_MARGIN_OR_PADDING);

                if (mLeftTextView != null) {
                    if (paddingSize_2 == 0) {
                        mLeftTextView.setPadding((int) paddingLeft_2, (int) paddingTop_2, (int) paddingRight_2, (int) paddingBottom_2);
                    } else {
                        mLeftTextView.setPadding((int) paddingSize_2, (int) paddingSize_2, (int) paddingSize_2, (int) paddingSize_2);
                    }


                    // The cast requires the label's parent in the inflated layout to be a
                    // LinearLayout. Any other parent type throws ClassCastException here.
                    LinearLayout.LayoutParams params_2 = (LinearLayout.LayoutParams) mLeftTextView.getLayoutParams();
                    if (marginSize_2 == 0) {
                        params_2.setMargins((int) marginLeft_2, (int) marginTop_2, (int) marginRight_2, (int) marginBottom_2);
                    } else {
                        params_2.setMargins((int) marginSize_2, (int) marginSize_2, (int) marginSize_2, (int) marginSize_2);
                    }
                    // Setting the mutated params back is what makes the new margins trigger a
                    // relayout.
                    mLeftTextView.setLayoutParams(params_2);


                    // A color or size equal to the default is skipped, even when set explicitly,
                    // so the layout's own value stays.
                    if (textColor != DEFAULT_LEFT_TEXT_COLOR) {
                        mLeftTextView.setTextColor(textColor);
                    }
                    if (textSize != DEFAULT_LEFT_TEXT_SIZE) {
                        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                    // A missing or empty string hides the label with GONE, so it takes no space in
                    // the row.
                    if (!TextUtils.isEmpty(leftText)) {
                        mLeftTextView.setText(leftText);
                        mLeftTextView.setVisibility(VISIBLE);
                    } else {
                        mLeftTextView.setVisibility(GONE);
                    }
                }


                // sec text
                String leftText_2 = array.getString(19);
                int textColor_2 = array.getColor(30, DEFAULT_LEFT_TEXT_COLOR);
                float textSize_2 = array.getDimension(31, DEFAULT_LEFT_TEXT_SIZE);

                float paddingSize_3 = array.getDimension(25, DEFAULT_MARGIN_OR_PADDING);
                float paddingLeft_3 = array.getDimension(27, DEFAULT_MARGIN_OR_PADDING);
                float paddingRight_3 = array.getDimension(28, DEFAULT_MARGIN_OR_PADDING);
                float paddingTop_3 = array.getDimension(29, DEFAULT_MARGIN_OR_PADDING);
                float paddingBottom_3 = array.getDimension(26, DEFAULT_MARGIN_OR_PADDING);

                float marginSize_3 = array.getDimension(20, DEFAULT_MARGIN_OR_PADDING);
                float marginLeft_3 = array.getDimension(22, DEFAULT_MARGIN_OR_PADDING);
                float marginRight_3 = array.getDimension(23, DEFAULT_MARGIN_OR_PADDING);
                float marginTop_3 = array.getDimension(24, DEFAULT_MARGIN_OR_PADDING);
                float marginBottom_3 = array.getDimension(21, DEFAULT_MARGIN_OR_PADDING);
                if (mLeftSecTextView != null) {
                    if (paddingSize_3 == 0) {
                        mLeftSecTextView.setPadding((int) paddingLeft_3, (int) paddingTop_3, (int) paddingRight_3, (int) paddingBottom_3);
                    } else {
                        mLeftSecTextView.setPadding((int) paddingSize_3, (int) paddingSize_3, (int) paddingSize_3, (int) paddingSize_3);
                    }


                    LinearLayout.LayoutParams params_3 = (LinearLayout.LayoutParams) mLeftSecTextView.getLayoutParams();
                    if (marginSize_3 == 0) {
                        params_3.setMargins((int) marginLeft_3, (int) marginTop_3, (int) marginRight_3, (int) marginBottom_3);
                    } else {
                        params_3.setMargins((int) marginSize_3, (int) marginSize_3, (int) marginSize_3, (int) marginSize_3);
                    }
                    mLeftSecTextView.setLayoutParams(params_3);


                    // Unlike the main label, color and size are always applied here. When the
                    // attributes are absent, that means the default color and the 10dp size.
                    mLeftSecTextView.setTextColor(textColor_2);
                    mLeftSecTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_2);
                    if (!TextUtils.isEmpty(leftText_2)) {
                        mLeftSecTextView.setText(leftText_2);
                        mLeftSecTextView.setVisibility(VISIBLE);
                    } else {
                        mLeftSecTextView.setVisibility(GONE);
                    }
                }

                // switch
                boolean checkStatus = array.getBoolean(34, false);

                float switchPaddingSize = array.getDimension(40, DEFAULT_MARGIN_OR_PADDING);
                float switchPaddingLeft = array.getDimension(42, DEFAULT_MARGIN_OR_PADDING);
                float switchPaddingRight = array.getDimension(43, DEFAULT_MARGIN_OR_PADDING);
                float switchPaddingTop = array.getDimension(44, DEFAULT_MARGIN_OR_PADDING);
                float switchPaddingBottom = array.getDimension(41, DEFAULT_MARGIN_OR_PADDING);

                float switchMarginSize = array.getDimension(35, DEFAULT_MARGIN_OR_PADDING);
                float switchMarginLeft = array.getDimension(37, DEFAULT_MARGIN_OR_PADDING);
                float switchMarginRight = array.getDimension(38, DEFAULT_MARGIN_OR_PADDING);
                float switchMarginTop = array.getDimension(39, DEFAULT_MARGIN_OR_PADDING);
                float switchMarginBottom = array.getDimension(36, DEFAULT_MARGIN_OR_PADDING);

                if (mFloatingSwitch != null) {
                    if (switchPaddingSize == 0) {
                        mFloatingSwitch.setPadding((int) switchPaddingLeft, (int) switchPaddingTop, (int) switchPaddingRight, (int) switchPaddingBottom);
                    } else {
                        mFloatingSwitch.setPadding((int) switchPaddingSize, (int) switchPaddingSize, (int) switchPaddingSize, (int) switchPaddingSize);
                    }

                    // Reuses the switch's layout params from the inflated layout, so its
                    // alignment rules are kept and only the margins change.
                    MarginLayoutParams params = (MarginLayoutParams) mFloatingSwitch.getLayoutParams();
                    if (switchMarginSize == 0) {
                        params.setMargins((int) switchMarginLeft, (int) switchMarginTop, (int) switchMarginRight, (int) switchMarginBottom);

                    } else {
                        params.setMargins((int) switchMarginSize, (int) switchMarginSize, (int) switchMarginSize, (int) switchMarginSize);
                    }
                    mFloatingSwitch.setLayoutParams(params);
                    // Runs inside the constructor, before any listener is stored through
                    // setOnCheckedChangeListener, so this initial state is not passed to that
                    // listener.
                    mFloatingSwitch.setChecked(checkStatus);
                }


                // Index 0 is read as a resource id, and as the line color only when it holds no
                // resource id.
                int setVisibility = array.getInt(1, View.VISIBLE);
                int setBackgroundResourcesID = array.getResourceId(0, 0);
                int setColor = setBackgroundResourcesID == 0 ? array.getColor(0, DEFAULT_BOTTOM_LINE_COLOR) : DEFAULT_BOTTOM_LINE_COLOR;
                applyVisibility(mBottomLine, setVisibility);
                applyBackground(mBottomLine, setBackgroundResourcesID, setColor);

                array.recycle();
            }
        }
    }

    /**
     * A resource id of 0 means "none", so the color is applied instead. A null view is skipped,
     * with a log line in debuggable builds only.
     */
    public final void applyBackground(View view, int backgroundResId, int backgroundColor) {
        if (view == null) {
            if (ArkValue.debuggable())
                KLog.debug(TAG, "view is null");
            return;
        }

        if (backgroundResId == 0) {
            view.setBackgroundColor(backgroundColor);
        } else {
            view.setBackgroundResource(backgroundResId);
        }
    }


    /**
     * 4 and 8 are the values of View.INVISIBLE and View.GONE. Any other value, for example 3,
     * makes the view VISIBLE.
     */
    public final void applyVisibility(View view, int visibility) {
        if (view == null) {
            if (ArkValue.debuggable())
                KLog.debug(TAG, "view is null");
            return;
        }

        switch (visibility) {
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            case 8:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * 判断 switch 是否打开
     *
     * @return true 表示打开
     */
    public boolean isSwitchChecked() {
        // Reports unchecked when the layout has no switch.
        return mFloatingSwitch != null && mFloatingSwitch.isChecked();
    }

    /**
     * 只设置present 自己的状态值，不带监听器的回调
     *
     * @param isChecked
     */
    public void setCheckStatusSilently(boolean isChecked) {
        if (mFloatingSwitch == null) {
            return;
        }
        // Detaching first keeps this change from reaching the listener. Afterwards the stored
        // listener is attached again, and it replaces any listener set on the switch by other
        // means.
        mFloatingSwitch.setOnCheckedChangeListener(null);
        mFloatingSwitch.setChecked(isChecked);
        mFloatingSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    public void setChecked(boolean isChecked) {
        if (mFloatingSwitch != null) {
            // Leaves the listener attached, unlike setCheckStatusSilently.
            mFloatingSwitch.setChecked(isChecked);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        if (mFloatingSwitch != null) {
            // The listener is stored only while the switch exists. When the layout has no switch,
            // nothing is kept for setCheckStatusSilently to reattach.
            mOnCheckedChangeListener = onCheckedChangeListener;
            mFloatingSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }


}
