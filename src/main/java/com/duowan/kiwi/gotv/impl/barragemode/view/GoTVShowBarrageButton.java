/*
 * A selectable button for one barrage style, made of four stacked image layers from an inflated
 * layout. At construction it reads a tint color or color resource, big and year flags and a
 * position index from XML attributes, then applies the default look: a tinted normal layer, either
 * the big or the small type marker, and a hidden selection frame. setItemSelected only toggles the
 * selection frame and the view's selected state. getPosition reports the XML index that callers
 * use to map the button to a style.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn;

import org.jetbrains.annotations.NotNull;

/**
 * 选择弹幕的按钮
 */

public class GoTVShowBarrageButton extends FrameLayout implements IGoTVShowBarrageBtn {

    //若颜色资源变化，需要修改
    public static final int DEFAULT_BARRAGE_COLOR_RESID = 2131099948;
    /**
     * Sentinel meaning no explicit color was set. An XML color equal to this value is treated as
     * unset, and the resource path is used instead.
     */
    public static final int DEFAULT_BARRAGE_COLOR = 0xFF4B4B4B;

    public ImageView mBarrageNormal;
    public ImageView mBarrageTypeBig;
    public ImageView mBarrageSelect;
    public ImageView mBarrageTypeSmall;

    public boolean mIsNeedShowTypeBig = false;          //是否是需要显示bigtype
    public boolean mIsNeedShowTypeYear = false;          //是否需要显示年限限定
    public int mBarrageColorResId = DEFAULT_BARRAGE_COLOR_RESID;   //弹幕的颜色资源的id
    public int mBarrageColor = DEFAULT_BARRAGE_COLOR;
    public int mPosition = 0;

    public GoTVShowBarrageButton(Context context) {
        super(context);
        initView(context, null);
    }

    public GoTVShowBarrageButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GoTVShowBarrageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Example: no attributes leaves both fields at their defaults, so the tint comes from
     * DEFAULT_BARRAGE_COLOR_RESID resolved through getResources().
     */
    private void initDefaultStyle() {
        // A color set in XML takes priority; otherwise the resource id is resolved to a color
        // and passed to setColorFilter.
        if (mBarrageColor != DEFAULT_BARRAGE_COLOR) {
            //如果设置过颜色，就展示设置的颜色
            mBarrageNormal.setColorFilter(mBarrageColor);
        } else {
            //否则展示颜色资源
            if (mBarrageColorResId != DEFAULT_BARRAGE_COLOR_RESID) {
                mBarrageNormal.setColorFilter(getResources().getColor(mBarrageColorResId));
            } else {
                mBarrageNormal.setColorFilter(getResources().getColor(DEFAULT_BARRAGE_COLOR_RESID));
            }
        }
        //显示大型弹幕图标
        mBarrageTypeBig.setVisibility(mIsNeedShowTypeBig ? VISIBLE : INVISIBLE);
        // The big and small markers are mutually exclusive. Exactly one of them is visible.
        mBarrageTypeSmall.setVisibility(mIsNeedShowTypeBig ? INVISIBLE : VISIBLE);

        //显示默认bar
        mBarrageSelect.setVisibility(INVISIBLE);
        // Every button starts unselected, with the selection frame hidden.
        mBarrageNormal.setVisibility(VISIBLE);
    }

    private boolean isNeedShowBigType(boolean b) {
        return mIsNeedShowTypeBig;
    }

    private boolean isNeedShowYearType(boolean b) {
        return mIsNeedShowTypeYear;
    }

    private void initView(Context context, AttributeSet attrs) {
        // The layout must be inflated before the four findViewById lookups. Without attributes,
        // all fields keep their defaults.
        LayoutInflater.from(context).inflate(2131493848, this);
        mBarrageNormal = findViewById(R.id.iv_go_tv_show_barrage_normal);
        mBarrageTypeBig = findViewById(R.id.iv_go_tv_show_barrage_type_big);
        mBarrageSelect = findViewById(R.id.iv_go_tv_show_barrage_selected);
        mBarrageTypeSmall = findViewById(R.id.iv_go_tv_show_barrage_type_small);
        if (attrs != null) {
            // Index order matters: 0 is the color attribute, 1 the big flag, 2 the year flag, 3
            // the position.
            final int[] stencilTextAttrIds = new int[]{
                    2130968749,
                    2130969695,
                    2130969696,
                    2130970115,
            };
            TypedArray ta = context.obtainStyledAttributes(attrs, stencilTextAttrIds);
            mIsNeedShowTypeBig = ta.getBoolean(1, false);
            mIsNeedShowTypeYear = ta.getBoolean(2, false);
            // Index 0 is read twice, once as a resource id and once as a color value.
            // initDefaultStyle prefers the color value when it differs from the default.
            mBarrageColorResId = ta.getResourceId(0, DEFAULT_BARRAGE_COLOR_RESID);
            mBarrageColor = ta.getColor(0, DEFAULT_BARRAGE_COLOR);
            mPosition = ta.getInteger(3, 0);
            ta.recycle();
        }
        // Runs after the attributes are read, so XML values decide the initial tint and marker.
        initDefaultStyle();
    }

    @NotNull
    @Override
    public String getStencilText() {
        // Always returns an empty string for this button.
        return "";
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void setItemSelected(boolean selected) {
        //选中框
        mBarrageSelect.setVisibility(selected ? VISIBLE : INVISIBLE);
        // Marker visibility depends only on mIsNeedShowTypeBig, so selecting the button never
        // switches between the big and small markers.
        mBarrageTypeBig.setVisibility(isNeedShowBigType(selected) ? VISIBLE : INVISIBLE);
        mBarrageTypeSmall.setVisibility(isNeedShowBigType(selected) ? INVISIBLE : VISIBLE);
        // Also sets the FrameLayout's own selected state, which Android passes down to its child
        // views.
        setSelected(selected);
    }

    @Override
    public boolean isQualified() {
        // Every instance reports itself as qualified, without any check.
        return true;
    }

}
