/*
 * Builds a settings row from the view_base_setting_switch layout: a container holding a main
 * label, a secondary label, a BaseFloatingSwitch and a bottom line. Each constructor inflates the
 * layout, then applies the bs_* XML attributes through initViews. After that, callers drive the
 * row through the text setters and the checked-state methods. setOnCheckedChangeListener stores
 * its listener so that setCheckStatusSilently can detach it for a programmatic change and then
 * reattach it.
 */
package com.duowan.kiwi.ui.widget.switchs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.DensityUtil;

public class BaseSettingFloatingSwitch extends FrameLayout {

    public static final String TAG = "BaseSettingFloatingSwitch";

    /**
     * Zero means "not given" for every padding and margin attribute below, so an explicit 0 counts
     * the same as an absent value.
     */
    public static final float DEFAULT_MARGIN_OR_PADDING = 0;
    /**
     * These are instance fields because they resolve colours through getContext(). Java
     * initialises them after super(...) returns, so initViews, called later in each constructor,
     * can read them.
     */
    public final int DEFAULT_BOTTOM_LINE_COLOR = getContext().getResources().getColor(R.color.base_setting_seperate_line_color);
    public final int DEFAULT_BACKGROUND_RESOURCE = 0;
    public final int DEFAULT_CONTAINER_BACKGROUND_COLOR = getContext().getResources().getColor(R.color.base_setting_container_bg_color);
    public final int DEFAULT_LEFT_TEXT_COLOR = getContext().getResources().getColor(R.color.base_setting_left_txt_color);
    /**
     * 12dp in pixels, from the application-wide context. initViews compares the main label's size
     * against it.
     */
    public final float DEFAULT_LEFT_TEXT_SIZE = DensityUtil.dip2px(BaseApp.gContext, 12);

    public TextView mLeftTextView;
    public TextView mLeftSecTextView;
    public BaseFloatingSwitch mFloatingSwitch;
    public View mBottomLine;

    public RelativeLayout mViewContainer;
    
    /**
     * Stored so setCheckStatusSilently can reattach it after muting the switch.
     */
    public CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    public BaseSettingFloatingSwitch(Context context) {
        super(context);
        initViews(context, null);
    }

    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    @TargetApi(21)
    public BaseSettingFloatingSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * Each child lookup may yield null, and each block below skips a missing view. Without attrs,
     * as in the one-argument constructor, the children keep what the layout file defines.
     */
    public final void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_base_setting_switch, this);
        mLeftTextView = findViewById(R.id.base_setting_left_name);
        mLeftSecTextView = findViewById(R.id.base_setting_left_sec_name);
        mFloatingSwitch = findViewById(R.id.base_setting_switch);
        mBottomLine = findViewById(R.id.base_item_bottom_line);

        mViewContainer = findViewById(R.id.base_setting_switch_container);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseSettingFloatingSwitch);
            if (a != null) {
                //容器属性设置
                int backgroundResource = a.getResourceId(R.styleable.BaseSettingFloatingSwitch_bs_container_background, DEFAULT_BACKGROUND_RESOURCE);
                // A resource id wins over a colour. When the attribute names a resource, its id is
                // used and backgroundColor goes unused. Only when no id is found is the attribute
                // read as a raw colour, defaulting to the container colour.
                int backgroundColor = backgroundResource == DEFAULT_BACKGROUND_RESOURCE
                        ? a.getColor(R.styleable.BaseSettingFloatingSwitch_bs_container_background, DEFAULT_CONTAINER_BACKGROUND_COLOR) : DEFAULT_CONTAINER_BACKGROUND_COLOR;
                float paddingAll = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_container_padding, DEFAULT_MARGIN_OR_PADDING);
                float paddingLeft = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_container_padding_left, DEFAULT_MARGIN_OR_PADDING);
                float paddingRight = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_container_padding_right, DEFAULT_MARGIN_OR_PADDING);
                float paddingTop = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_container_padding_top, DEFAULT_MARGIN_OR_PADDING);
                float paddingBottom = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_container_padding_bottom, DEFAULT_MARGIN_OR_PADDING);



                if (mViewContainer != null) {
                    // A nonzero all-sides value overrides the per-side ones. Padding 8dp with
                    // padding_left 4dp gives 8dp on all sides, while padding 0 with padding_left
                    // 4dp gives 4dp left and 0 elsewhere. The int casts truncate the pixel sizes.
                    if (paddingAll == DEFAULT_MARGIN_OR_PADDING) {
                        mViewContainer.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                    } else {
                        mViewContainer.setPadding((int) paddingAll, (int) paddingAll, (int) paddingAll, (int) paddingAll);
                    }
                }
                // Also called when mViewContainer is null; setViewBackground then only logs in
                // debuggable builds.
                setViewBackground(mViewContainer, backgroundResource, backgroundColor);
                // 左边文字属性设置
                String textLeftContent = a.getString(R.styleable.BaseSettingFloatingSwitch_bs_left_text);
                int leftTextColor = a.getColor(R.styleable.BaseSettingFloatingSwitch_bs_left_text_color, DEFAULT_LEFT_TEXT_COLOR);
                float leftTextSize = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_size, DEFAULT_LEFT_TEXT_SIZE);
                // The padding and margin locals are reused per child, so each group re-reads all
                // ten values before applying them.
                paddingAll = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_padding, DEFAULT_MARGIN_OR_PADDING);
                paddingLeft = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_padding_left, DEFAULT_MARGIN_OR_PADDING);
                paddingRight = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_padding_right, DEFAULT_MARGIN_OR_PADDING);
                paddingTop = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_padding_top, DEFAULT_MARGIN_OR_PADDING);
                paddingBottom = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_padding_bottom, DEFAULT_MARGIN_OR_PADDING);

                float marginAll = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_margin, DEFAULT_MARGIN_OR_PADDING);
                float marginLeft = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_margin_left, DEFAULT_MARGIN_OR_PADDING);
                float marginRight = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_margin_right, DEFAULT_MARGIN_OR_PADDING);
                float marginTop = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_margin_top, DEFAULT_MARGIN_OR_PADDING);
                float marginBottom = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_text_margin_bottom, DEFAULT_MARGIN_OR_PADDING);

                if (mLeftTextView != null) {
                    if (paddingAll == DEFAULT_MARGIN_OR_PADDING) {
                        mLeftTextView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                    } else {
                        mLeftTextView.setPadding((int) paddingAll, (int) paddingAll, (int) paddingAll, (int) paddingAll);
                    }
                    // The cast requires the label's parent in the inflated layout to be a
                    // LinearLayout, or it throws ClassCastException.
                    LinearLayout.LayoutParams leftTextParams = (LinearLayout.LayoutParams) mLeftTextView.getLayoutParams();

                    if (marginAll == DEFAULT_MARGIN_OR_PADDING) {
                        leftTextParams.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
                    } else {
                        leftTextParams.setMargins((int) marginAll, (int) marginAll, (int) marginAll, (int) marginAll);
                    }
                    mLeftTextView.setLayoutParams(leftTextParams);
                    mLeftTextView.setTextColor(leftTextColor);
                    // Applied only when it differs from the 12dp default, so a row giving no size,
                    // or exactly 12dp, keeps the layout's own size.
                    if (leftTextSize != DEFAULT_LEFT_TEXT_SIZE) {
                        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
                    }
                    // With no text the label is GONE and takes no space in the row.
                    if (!TextUtils.isEmpty(textLeftContent)) {
                        mLeftTextView.setText(textLeftContent);
                        mLeftTextView.setVisibility(VISIBLE);
                    } else {
                        mLeftTextView.setVisibility(GONE);
                    }
                }

                //  左边文字的附加信息
                String textLeftSecContent = a.getString(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text);
                int leftSecTextColor = a.getColor(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_color, DEFAULT_LEFT_TEXT_COLOR);
                float leftSecTextSize = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_size, DEFAULT_LEFT_TEXT_SIZE);
                paddingAll = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_padding, DEFAULT_MARGIN_OR_PADDING);
                paddingLeft = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_padding_left, DEFAULT_MARGIN_OR_PADDING);
                paddingRight = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_padding_right, DEFAULT_MARGIN_OR_PADDING);
                paddingTop = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_padding_top, DEFAULT_MARGIN_OR_PADDING);
                paddingBottom = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_padding_bottom, DEFAULT_MARGIN_OR_PADDING);

                marginAll = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_margin, DEFAULT_MARGIN_OR_PADDING);
                marginLeft = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_margin_left, DEFAULT_MARGIN_OR_PADDING);
                marginRight = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_margin_right, DEFAULT_MARGIN_OR_PADDING);
                marginTop = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_margin_top, DEFAULT_MARGIN_OR_PADDING);
                marginBottom = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_left_sec_text_margin_bottom, DEFAULT_MARGIN_OR_PADDING);

                if (mLeftSecTextView != null) {
                    if (paddingAll == DEFAULT_MARGIN_OR_PADDING) {
                        mLeftSecTextView.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                    } else {
                        mLeftSecTextView.setPadding((int) paddingAll, (int) paddingAll, (int) paddingAll, (int) paddingAll);
                    }
                    LinearLayout.LayoutParams leftTextParams = (LinearLayout.LayoutParams) mLeftSecTextView.getLayoutParams();

                    if (marginAll == DEFAULT_MARGIN_OR_PADDING) {
                        leftTextParams.setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
                    } else {
                        leftTextParams.setMargins((int) marginAll, (int) marginAll, (int) marginAll, (int) marginAll);
                    }
                    mLeftSecTextView.setLayoutParams(leftTextParams);
                    mLeftSecTextView.setTextColor(leftSecTextColor);
                    // A transparent highlight hides the flash when a link in this text is pressed;
                    // setLeftSecText makes links clickable.
                    mLeftSecTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                    // Unlike the main label, the size is always set, so 12dp applies whenever no
                    // size attribute is given.
                    mLeftSecTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSecTextSize);
                    if (!TextUtils.isEmpty(textLeftSecContent)) {
                        mLeftSecTextView.setText(textLeftSecContent);
                        mLeftSecTextView.setVisibility(VISIBLE);
                    } else {
                        mLeftSecTextView.setVisibility(GONE);
                    }
                }


                // float switch属性
                boolean check = a.getBoolean(R.styleable.BaseSettingFloatingSwitch_bs_check, false);
                paddingAll = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_padding, DEFAULT_MARGIN_OR_PADDING);
                paddingLeft = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_padding_left, DEFAULT_MARGIN_OR_PADDING);
                paddingRight = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_padding_right, DEFAULT_MARGIN_OR_PADDING);
                paddingTop = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_padding_top, DEFAULT_MARGIN_OR_PADDING);
                paddingBottom = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_padding_bottom, DEFAULT_MARGIN_OR_PADDING);

                marginAll = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_margin, DEFAULT_MARGIN_OR_PADDING);
                marginLeft = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_margin_left, DEFAULT_MARGIN_OR_PADDING);
                marginRight = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_margin_right, DEFAULT_MARGIN_OR_PADDING);
                marginTop = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_margin_top, DEFAULT_MARGIN_OR_PADDING);
                marginBottom = a.getDimension(R.styleable.BaseSettingFloatingSwitch_bs_switch_margin_bottom, DEFAULT_MARGIN_OR_PADDING);

                if (mFloatingSwitch != null) {
                    if (paddingAll == DEFAULT_MARGIN_OR_PADDING) {
                        mFloatingSwitch.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
                    } else {
                        mFloatingSwitch.setPadding((int) paddingAll, (int) paddingAll, (int) paddingAll, (int) paddingAll);
                    }
                    // These are the switch's params. Margins are applied only when the parent
                    // supplies MarginLayoutParams; otherwise the margin attributes are ignored.
                    ViewGroup.LayoutParams leftTextParams = mFloatingSwitch.getLayoutParams();
                    if (leftTextParams instanceof MarginLayoutParams) {
                        if (marginAll == DEFAULT_MARGIN_OR_PADDING) {
                            ((MarginLayoutParams) leftTextParams).setMargins((int) marginLeft, (int) marginTop, (int) marginRight, (int) marginBottom);
                        } else {
                            ((MarginLayoutParams) leftTextParams).setMargins((int) marginAll, (int) marginAll, (int) marginAll, (int) marginAll);
                        }
                        mFloatingSwitch.setLayoutParams(leftTextParams);
                    }
                    // Initial state from bs_check, default false. No listener has been stored by
                    // this class yet, so none registered through it hears this change.
                    mFloatingSwitch.setChecked(check);
                }


                // 横线设置
                int visibility = a.getInt(R.styleable.BaseSettingFloatingSwitch_bs_bottom_line_visible, VISIBLE);
                // As for the container, a resource id given for the line colour takes precedence
                // over the colour value, which is then not read.
                backgroundResource = a.getResourceId(R.styleable.BaseSettingFloatingSwitch_bs_bottom_line_color, DEFAULT_BACKGROUND_RESOURCE);
                backgroundColor = backgroundResource == DEFAULT_BACKGROUND_RESOURCE
                        ? a.getColor(R.styleable.BaseSettingFloatingSwitch_bs_bottom_line_color, DEFAULT_BOTTOM_LINE_COLOR) : DEFAULT_BOTTOM_LINE_COLOR;

                setViewVisibility(mBottomLine, visibility);
                setViewBackground(mBottomLine, backgroundResource, backgroundColor);

                a.recycle();
            }
        }
    }

    /**
     * A resourceId of 0 paints the plain colour, and any other id is set as the background
     * resource, the same rule initViews uses. A null view is ignored, with a log only in
     * debuggable builds.
     */
    public final void setViewBackground(@Nullable View view, int resourceId, int color) {
        if (view == null) {
            if (ArkValue.debuggable()) KLog.debug(TAG, "view is null");
            return;
        }
        if (resourceId == DEFAULT_BACKGROUND_RESOURCE) {
            view.setBackgroundColor(color);
        } else {
            view.setBackgroundResource(resourceId);
        }
    }

    /**
     * Only INVISIBLE and GONE are passed through; a value such as 5 falls to the default case and
     * shows the view.
     */
    public final void setViewVisibility(@Nullable View view, int visibility) {
        if (view == null) {
            if (ArkValue.debuggable()) KLog.debug(TAG, "view is null");
            return;
        }

        switch (visibility) {
            case INVISIBLE:
                view.setVisibility(INVISIBLE);
                break;
            case GONE:
                view.setVisibility(GONE);
                break;
            default:
                view.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Gives false rather than throwing when the switch view is missing.
     */
    public boolean isSwitchChecked() {
        return mFloatingSwitch != null && mFloatingSwitch.isChecked();
    }
    
    /**
     * The listener is detached, the state is changed, then mOnCheckedChangeListener is reattached,
     * so no change event is delivered. A listener set directly on mFloatingSwitch is replaced here
     * by the stored one, or by null.
     */
    public void setCheckStatusSilently(boolean isChecked) {
        if (mFloatingSwitch == null)
            return;
        
        mFloatingSwitch.setOnCheckedChangeListener(null);
        mFloatingSwitch.setChecked(isChecked);
        mFloatingSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * Keeps the listener attached, so a real change of state reaches it.
     */
    public void setChecked(boolean isChecked) {
        if (mFloatingSwitch != null) {
            mFloatingSwitch.setChecked(isChecked);
        }
    }

    /**
     * Expects the layout to supply this label, since it is used without a null check.
     * LinkMovementMethod lets clickable spans respond to touches. The label is shown even if
     * initViews hid it for having no text.
     */
    public void setLeftSecText(CharSequence text) {
        mLeftSecTextView.setText(text);
        mLeftSecTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mLeftSecTextView.setVisibility(VISIBLE);
    }

    /**
     * Shows the label even if initViews hid it for lacking bs_left_text; it expects the label to
     * exist.
     */
    public void setLeftText(CharSequence text) {
        mLeftTextView.setText(text);
        mLeftTextView.setVisibility(VISIBLE);
    }

    /**
     * If the switch is missing, the listener is neither attached nor stored, so
     * setCheckStatusSilently has nothing to restore.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        if (mFloatingSwitch != null) {
            mOnCheckedChangeListener = onCheckedChangeListener;
            mFloatingSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }
}
