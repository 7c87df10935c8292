/*
 * Builds a settings row from an inflated layout holding a primary text, an optional secondary
 * text, a BaseFloatingSwitch and a bottom divider, and styles each child from XML attributes once,
 * at construction. Every constructor funnels into initView, which finds the children and, only
 * when attributes are given, reads one TypedArray and applies background, padding, margins, text,
 * check state and divider look in that order. setViewBackground and setViewVisibility are the
 * shared helpers for the container and the divider. After construction the check state is driven
 * through setChecked, setCheckStatusSilently and setOnCheckedChangeListener, which share the
 * stored listener so that a silent update can restore it.
 */
package com.duowan.kiwi.videocontroller.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.switchs.BaseFloatingSwitch;
import com.dallevex.mtp.utils.DensityUtil;

public class BaseSettingFloatingSwitch extends FrameLayout {

    /**
     * Log tag the helper methods use in debuggable builds when they are handed a missing view.
     */
    public final String TAG = "BaseSettingFloatingSwitch";
    // FloatingSwitch
    public BaseFloatingSwitch mFloatingSwitch;
    // 上left
    public TextView mLeftTextView;
    // 下left
    public TextView mLeftSecTextView;
    // 底线
    public View mBottomLine;

    // Switch状态变化监听器
    public CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Outer container of the inflated layout, which receives the container background and padding;
     * it is null-checked because findViewById returns null when the layout lacks the id.
     */
    public RelativeLayout mViewContainer;

    /**
     * Divider color used when the divider attribute is absent or is not a resource reference.
     */
    public final int DEFAULT_BOTTOM_LINE_COLOR = Color.parseColor("#26ffffff");
    /**
     * Zero doubles as the "no resource" marker: setViewBackground takes it as a request to paint a
     * plain color instead of a drawable.
     */
    public final int DEFAULT_BACKGROUND_RESOURCE = 0;
    /**
     * Color int 0 is fully transparent, so a container with neither attribute set ends up with a
     * transparent background.
     */
    public final int DEFAULT_CONTAINER_BACKGROUND_COLOR = 0;
    /**
     * Fallback primary-text color; the primary text view keeps its layout color unless the
     * attribute differs from this value.
     */
    public final int DEFAULT_LEFT_TEXT_COLOR = Color.parseColor("#000000");
    /**
     * Fallback text size in pixels, computed once per instance from the application context; the
     * read size is compared against it to decide whether to override the layout's size.
     */
    public final float DEFAULT_LEFT_TEXT_SIZE = DensityUtil.dip2px(BaseApp.gContext, 10.0F);
    /**
     * Zero means "not set" for every padding and margin attribute, which is how the all-sides
     * value is told apart from the per-side values.
     */
    public final float DEFAULT_MARGIN_OR_PADDING = 0;

    /**
     * Code-created instance: initView receives no attributes, so only the layout's own styling
     * applies.
     */
    public BaseSettingFloatingSwitch(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Each XML constructor calls initView after super, so the children are inflated into an
     * already-initialized FrameLayout.
     */
    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Inflates the layout and attaches it to this view through the two-argument inflate, looks up
     * the five children, then applies styled attributes; a child the layout lacks stays null and
     * its styling block is skipped.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(2131495772, this);

        mLeftTextView = (TextView) findViewById(2131302837);
        mLeftSecTextView = (TextView) findViewById(2131302836);
        mFloatingSwitch = (BaseFloatingSwitch) findViewById(2131298338);
        mBottomLine = findViewById(2131302823);
        mViewContainer = (RelativeLayout) findViewById(2131302824);

        if (null != attrs) {
            // The get calls below address attributes by their position in this array, so their
            // indices must stay in step with its order; the ids are in ascending order, as
            // obtainStyledAttributes expects.
            TypedArray attributes = context.obtainStyledAttributes(attrs,
                    new int[]{2130968954, 2130968955, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
                    2130969159, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837,
                    2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845,
                    2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853,
                    2130969854, 2130969855, 2130969856, 2130970614, 2130970615, 2130970616, 2130970617, 2130970618,
                    2130970619, 2130970620, 2130970621, 2130970622, 2130970623, 2130970624});

            if (null != attributes) {
                // 父容器
                int backgroundResource = attributes.getResourceId(2, DEFAULT_BACKGROUND_RESOURCE);
                // Index 2 is read twice: getResourceId returns 0 when the value is a literal color
                // rather than a reference, and only then is it read as a color; with a drawable
                // reference the color stays 0 and the resource wins in setViewBackground.
                int backgroundColor = backgroundResource == DEFAULT_BACKGROUND_RESOURCE
                        ? attributes.getColor(2, DEFAULT_CONTAINER_BACKGROUND_COLOR) : DEFAULT_CONTAINER_BACKGROUND_COLOR;

                float containerPaddingLeft = attributes.getDimension(5, DEFAULT_MARGIN_OR_PADDING);
                float containerAllPadding = attributes.getDimension(3, DEFAULT_MARGIN_OR_PADDING);
                float containerPaddingRight = attributes.getDimension(6, DEFAULT_MARGIN_OR_PADDING);
                float containerPaddingTop = attributes.getDimension(7, DEFAULT_MARGIN_OR_PADDING);
                float containerPaddingBottom = attributes.getDimension(4, DEFAULT_MARGIN_OR_PADDING);

                if (null != mViewContainer) {
                    // A non-zero all-sides value overrides the per-side values: all=8px with
                    // left=4px gives 8px on every side, while all=0 falls back to the four
                    // individual values. The float-to-int casts truncate, so 3.7px becomes 3.
                    if (containerAllPadding == DEFAULT_MARGIN_OR_PADDING) {
                        mViewContainer.setPadding((int) containerPaddingLeft, (int) containerPaddingTop, (int) containerPaddingRight, (int) containerPaddingBottom);
                    } else {
                        mViewContainer.setPadding((int) containerAllPadding, (int) containerAllPadding, (int) containerAllPadding,
                                (int) containerAllPadding);
                    }
                }
                // Called even when the container is missing, because the helper handles null. With
                // neither attribute set, any layout background is replaced by a transparent color.
                setViewBackground(mViewContainer, backgroundResource, backgroundColor);

                // 上Text
                String leftText = attributes.getString(8);
                int leftTextColor = attributes.getColor(32, DEFAULT_LEFT_TEXT_COLOR);
                float leftTextSize = attributes.getDimension(33, DEFAULT_LEFT_TEXT_SIZE);

                float leftTextAllPadding = attributes.getDimension(14, DEFAULT_MARGIN_OR_PADDING);
                float leftTextPaddingLeft = attributes.getDimension(16, DEFAULT_MARGIN_OR_PADDING);
                float leftTextPaddingRight = attributes.getDimension(17, DEFAULT_MARGIN_OR_PADDING);
                float leftTextPaddingTop = attributes.getDimension(18, DEFAULT_MARGIN_OR_PADDING);
                float leftTextPaddingBottom = attributes.getDimension(15, DEFAULT_MARGIN_OR_PADDING);

                float leftTextAllMargin = attributes.getDimension(9, DEFAULT_MARGIN_OR_PADDING);
                float leftTextMarginLeft = attributes.getDimension(11, DEFAULT_MARGIN_OR_PADDING);
                float leftTextMarginRight = attributes.getDimension(12, DEFAULT_MARGIN_OR_PADDING);
                float leftTextMarginTop = attributes.getDimension(13, DEFAULT_MARGIN_OR_PADDING);
                float leftTextMarginBottom = attributes.getDimension(10, DEFAULT_MARGIN_OR_PADDING);

                if (null != mLeftTextView) {
                    if (leftTextAllPadding == DEFAULT_MARGIN_OR_PADDING) {
                        mLeftTextView.setPadding((int) leftTextPaddingLeft, (int) leftTextPaddingTop, (int) leftTextPaddingRight, (int) leftTextPaddingBottom);
                    } else {
                        mLeftTextView.setPadding((int) leftTextAllPadding, (int) leftTextAllPadding, (int) leftTextAllPadding, (int) leftTextAllPadding);
                    }

                    // 设置TextView的margin
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLeftTextView.getLayoutParams();
                    // The cast assumes the text view's parent in the inflated layout is a
                    // LinearLayout; margins follow the same all-versus-per-side rule as padding.
                    if (leftTextAllMargin == DEFAULT_MARGIN_OR_PADDING) {
                        layoutParams.setMargins((int) leftTextMarginLeft, (int) leftTextMarginTop, (int) leftTextMarginRight, (int) leftTextMarginBottom);
                    } else {
                        layoutParams.setMargins((int) leftTextAllMargin, (int) leftTextAllMargin, (int) leftTextAllMargin, (int) leftTextAllMargin);
                    }
                    // Reassigning the params makes the changed margins take effect in the next
                    // layout pass.
                    mLeftTextView.setLayoutParams(layoutParams);

                    // Color and size are applied only when they differ from the defaults, so the
                    // layout's own text style survives when the attributes are omitted; an
                    // attribute set explicitly to the default value looks the same as an absent
                    // one.
                    if (leftTextColor != DEFAULT_LEFT_TEXT_COLOR) {
                        mLeftTextView.setTextColor(leftTextColor);
                    }
                    if (leftTextSize != DEFAULT_LEFT_TEXT_SIZE) {
                        // getDimension already returns pixels, so the pixel unit avoids scaling
                        // the size a second time.
                        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
                    }

                    // Missing or empty text hides the view with GONE, so it takes no space in the
                    // row.
                    if (!TextUtils.isEmpty(leftText)) {
                        mLeftTextView.setText(leftText);
                        mLeftTextView.setVisibility(View.VISIBLE);
                    } else {
                        mLeftTextView.setVisibility(View.GONE);
                    }
                }

                // 下Text
                String leftSecText = attributes.getString(19);
                int leftSecTextColor = attributes.getColor(30, DEFAULT_LEFT_TEXT_COLOR);
                float leftSecTextSize = attributes.getDimension(31, DEFAULT_LEFT_TEXT_SIZE);

                float leftSecTextAllPadding = attributes.getDimension(25, DEFAULT_MARGIN_OR_PADDING);
                float leftSecTextPaddingLeft = attributes.getDimension(27, DEFAULT_MARGIN_OR_PADDING);
                float leftSecTextPaddingRight = attributes.getDimension(28, DEFAULT_MARGIN_OR_PADDING);
                float leftSecTextPaddingTop = attributes.getDimension(29, DEFAULT_MARGIN_OR_PADDING);
                float leftSecTextPaddingBottom = attributes.getDimension(26, DEFAULT_MARGIN_OR_PADDING);

                float leftSecTextAllMargin = attributes.getDimension(20, DEFAULT_MARGIN_OR_PADDING);
                float leftSecTextMarginLeft = attributes.getDimension(22, DEFAULT_MARGIN_OR_PADDING);
                float leftSecTextMarginRight = attributes.getDimension(23, DEFAULT_MARGIN_OR_PADDING);
                float leftSecTextMarginTop = attributes.getDimension(24, DEFAULT_MARGIN_OR_PADDING);
                float leftSecTextMarginBottom = attributes.getDimension(21, DEFAULT_MARGIN_OR_PADDING);

                if (null != mLeftSecTextView) {
                    if (leftSecTextAllPadding == DEFAULT_MARGIN_OR_PADDING) {
                        mLeftSecTextView.setPadding((int) leftSecTextPaddingLeft, (int) leftSecTextPaddingTop, (int) leftSecTextPaddingRight, (int) leftSecTextPaddingBottom);
                    } else {
                        mLeftSecTextView.setPadding((int) leftSecTextAllPadding, (int) leftSecTextAllPadding, (int) leftSecTextAllPadding, (int) leftSecTextAllPadding);
                    }

                    // 设置TextView的margin
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLeftSecTextView.getLayoutParams();
                    if (leftSecTextAllMargin == DEFAULT_MARGIN_OR_PADDING) {
                        layoutParams.setMargins((int) leftSecTextMarginLeft, (int) leftSecTextMarginTop, (int) leftSecTextMarginRight, (int) leftSecTextMarginBottom);
                    } else {
                        layoutParams.setMargins((int) leftSecTextAllMargin, (int) leftSecTextAllMargin, (int) leftSecTextAllMargin, (int) leftSecTextAllMargin);
                    }
                    mLeftSecTextView.setLayoutParams(layoutParams);

                    // Unlike the primary text, color and size are always applied here, so an
                    // absent attribute forces the defaults over the layout's values.
                    mLeftSecTextView.setTextColor(leftSecTextColor);
                    mLeftSecTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSecTextSize);

                    if (!TextUtils.isEmpty(leftSecText)) {
                        mLeftSecTextView.setText(leftSecText);
                        mLeftSecTextView.setVisibility(View.VISIBLE);
                    } else {
                        mLeftSecTextView.setVisibility(View.GONE);
                    }
                }

                // FloatingSwitch
                boolean isChecked = attributes.getBoolean(34, false);

                float switchAllPadding = attributes.getDimension(40, DEFAULT_MARGIN_OR_PADDING);
                float switchPaddingLeft = attributes.getDimension(42, DEFAULT_MARGIN_OR_PADDING);
                float switchPaddingRight = attributes.getDimension(43, DEFAULT_MARGIN_OR_PADDING);
                float switchPaddingTop = attributes.getDimension(44, DEFAULT_MARGIN_OR_PADDING);
                float switchPaddingBottom = attributes.getDimension(41, DEFAULT_MARGIN_OR_PADDING);

                float switchAllMargin = attributes.getDimension(35, DEFAULT_MARGIN_OR_PADDING);
                float switchMarginLeft = attributes.getDimension(37, DEFAULT_MARGIN_OR_PADDING);
                float switchMarginRight = attributes.getDimension(38, DEFAULT_MARGIN_OR_PADDING);
                float switchMarginTop = attributes.getDimension(39, DEFAULT_MARGIN_OR_PADDING);
                float switchMarginBottom = attributes.getDimension(36, DEFAULT_MARGIN_OR_PADDING);

                if (null != mFloatingSwitch) {
                    if (switchAllPadding == DEFAULT_MARGIN_OR_PADDING) {
                        mFloatingSwitch.setPadding((int) switchPaddingLeft, (int) switchPaddingTop, (int) switchPaddingRight,
                                (int) switchPaddingBottom);
                    } else {
                        mFloatingSwitch.setPadding((int) switchAllPadding, (int) switchAllPadding, (int) switchAllPadding,
                                (int) switchAllPadding);
                    }

                    // 设置Switch的margin
                    MarginLayoutParams layoutParams = (MarginLayoutParams) mFloatingSwitch.getLayoutParams();
                    // The switch needs only generic MarginLayoutParams, so this works under any
                    // parent that supports margins.
                    if (switchAllMargin == DEFAULT_MARGIN_OR_PADDING) {
                        layoutParams.setMargins((int) switchMarginLeft, (int) switchMarginTop, (int) switchMarginRight, (int) switchMarginBottom);
                    } else {
                        layoutParams.setMargins((int) switchAllMargin, (int) switchAllMargin, (int) switchAllMargin, (int) switchAllMargin);
                    }
                    mFloatingSwitch.setLayoutParams(layoutParams);
                    // The check state is set before any listener can be registered through this
                    // class, so no callback stored here receives it.
                    mFloatingSwitch.setChecked(isChecked);
                }

                // 底线的可见性和背景
                int bottomLineVisibility = attributes.getInt(1, View.VISIBLE);
                int bottomLineBackground = attributes.getResourceId(0, 0);
                // Same reference-or-color rule as the container background, but at index 0 with
                // its own fallback color.
                int bottomLineColor = bottomLineBackground == 0
                        ? attributes.getColor(0, DEFAULT_BOTTOM_LINE_COLOR) : DEFAULT_BOTTOM_LINE_COLOR;
                // Visibility is read as a raw int, and setViewVisibility maps it to one of the
                // three View constants.
                setViewVisibility(mBottomLine, bottomLineVisibility);
                setViewBackground(mBottomLine, bottomLineBackground, bottomLineColor);

                // 回收
                attributes.recycle();
            }
        }
    }

    /**
     * 设置View的Background，结合background_color和background_resource
     * @param view 要设置Background的View
     * @param backgroundResource 要设置的Background Drawable Id
     * @param backgroundColor 要设置的Background Color
     */
    public final void setViewBackground(View view, int backgroundResource, int backgroundColor) {
        // A missing view is ignored and logged only in debuggable builds, so callers can pass
        // unresolved children without checking them.
        if (null == view) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "view is null");
            }
            return;
        }
        // Exactly one of the two is applied: a non-zero resource id wins and the color argument is
        // then ignored.
        if (DEFAULT_BACKGROUND_RESOURCE == backgroundResource) {
            view.setBackgroundColor(backgroundColor);
        } else {
            view.setBackgroundResource(backgroundResource);
        }
    }

    /**
     * 设置View的visibility，结合View.VISIBLE、View.INVISIBLE和View.GONE
     * @param view 要设置visibility的View
     * @param visibility 要设置的VISIBLE标志
     */
    public final void setViewVisibility(View view, int visibility) {
        if (null == view) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "view is null");
            }
            return;
        }
        // Only INVISIBLE and GONE pass through unchanged; any other int, including an unexpected
        // attribute value, becomes VISIBLE.
        switch (visibility) {
            case View.INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns false when the switch is missing, so a caller cannot tell "unchecked" from "absent".
     */
    public boolean isSwitchChecked() {
        if (null != mFloatingSwitch) {
            return mFloatingSwitch.isChecked();
        }
        return false;
    }

    /**
     * Changes the state without notifying: it detaches the listener, sets the state, then
     * reattaches mOnCheckedChangeListener. That field holds only what was last passed to this
     * class's setOnCheckedChangeListener, so a listener set directly on mFloatingSwitch is
     * replaced, or cleared if none was stored.
     */
    public void setCheckStatusSilently(boolean isChecked) {
        Switch temp = mFloatingSwitch;
        if (null == temp) {
            return;
        }

        mFloatingSwitch.setOnCheckedChangeListener(null);
        mFloatingSwitch.setChecked(isChecked);
        mFloatingSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * Unlike setCheckStatusSilently, this keeps the listener attached, so CompoundButton calls it
     * when the state actually changes.
     */
    public void setChecked(boolean checked){
        if (null != mFloatingSwitch) {
            mFloatingSwitch.setChecked(checked);
        }
    }

    /**
     * Stores the listener and attaches it in one step so setCheckStatusSilently can restore it;
     * when the switch is missing, nothing is stored.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (null != mFloatingSwitch) {
            mOnCheckedChangeListener = listener;
            mFloatingSwitch.setOnCheckedChangeListener(listener);
        }
    }
}
