/*
 * Wraps exactly one single-line TextView, created in the constructor with an initial text, pixel
 * size and color. Those come from styled attributes in the XML constructors, otherwise from the
 * defaults of 12 dp and black. A second addView or a removeAllViewsInLayout call only raises
 * crashIfDebug, so child 0 stays the TextView that setText and setTextColor update.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * 描述：一个TextView只有一个子TextView
 */
public class ComponentTextView extends LinearLayout {
    public static final String TAG = "ComponentTextView";

    public int mInitTextSize = 12;
    public ColorStateList mInitTextColor = ColorStateList.valueOf(Color.BLACK);
    public CharSequence mInitText;


    public ComponentTextView(Context context) {
        super(context);
        // The code-only constructor converts the 12 dp default to pixels before building the
        // child.
        mInitTextSize = DensityUtil.dip2px(context, mInitTextSize);
        initTextView();
    }

    public ComponentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The reads below use index 0 for text, 1 for color and 2 for size.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{2130969211, 2130969212, 2130969213});

        mInitText = a.getText(0);

        // 默认字号按dp换算为像素
        mInitTextSize = DensityUtil.dip2px(context, mInitTextSize);
        // A size attribute replaces the converted default.
        mInitTextSize = a.getDimensionPixelSize(2, mInitTextSize);

        ColorStateList colors = a.getColorStateList(1);
        // Black stays when no color attribute is given.
        if (colors != null) {
            mInitTextColor = colors;
        }

        a.recycle();

        initTextView();

    }

    public final void initTextView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Pixel units are used because mInitTextSize already holds pixels; a scaled unit would
        // convert it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInitTextSize);
        textView.setTextColor(mInitTextColor);
        textView.setText(mInitText);
        textView.setSingleLine(true);
        addView(textView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // initTextView's own addView arrives here with no children and passes; any later child
        // trips the debug crash but is still added.
        if (getChildCount() >= 1) {
            ArkUtils.crashIfDebug("ComponentTextView can't add more than 1 views to a ComponentTextView");
        }
        super.addView(child, index, params);
    }

    @Override
    public void removeAllViewsInLayout() {
        ArkUtils.crashIfDebug("ComponentTextView do not support remove child");
    }

    /**
     * 设置内容
     */
    public void setText(int resId) {
        // Returns silently when there is no child to update.
        TextView childAt = (TextView) getChildAt(0);
        if (null == childAt) {
            return;
        }
        childAt.setText(resId);
    }

    /**
     * 设置文字颜色
     */
    public void setTextColor(int resId) {
        TextView childAt = (TextView) getChildAt(0);
        if (null == childAt) {
            return;
        }
        // A resId that is not a color resource leaves the color unchanged; the error is logged
        // only in debuggable builds.
        try {
            final Resources resources = getContext().getResources();
            final ColorStateList colorStateList = resources.getColorStateList(resId);
            childAt.setTextColor(colorStateList);
        } catch (Resources.NotFoundException e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[setTextColor] error, msg:%s", e);
            }
        }
    }
}
