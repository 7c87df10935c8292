/*
 * A tool button for color barrages that inflates barrage_tool_button and holds its icon ImageView
 * and a new-item flag view. Each color method replaces the icon's background with a fresh rounded,
 * bordered GradientDrawable from createColorDrawable, while setSrcPictureResId sets the icon image
 * on top of that background independently.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;
import com.duowan.kiwi.inputbar.impl.R;

/**
 * 彩色弹幕按钮
 */
public class BarrageItemBar extends RelativeLayout {
    private ImageView mImageIcon;
    private View mNewFlag;

    public BarrageItemBar(Context context) {
        super(context);
        initView(context);
    }

    public BarrageItemBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarrageItemBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflation attaches into this layout, so both fields are found from the children just added;
     * every constructor runs this.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.barrage_tool_button, this);
        mImageIcon = (ImageView)findViewById(R.id.iv_icon);
        mNewFlag = findViewById(R.id.color_barrage_new_news);
    }

    public void setNewFlagShow(boolean bShow){
        // GONE rather than INVISIBLE, so a hidden flag takes no layout space.
        mNewFlag.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    public void updateBarrageBarByColor(int color) {
        mImageIcon.setBackgroundDrawable(createColorDrawable(color));
    }

    /**
     * The dp sizes are converted per call using the application context, e.g. 12 dp becomes 24 px
     * at density 2; a new drawable is built each time and nothing is cached.
     */
    private Drawable createColorDrawable(int color) {
        int roundRadius = DensityUtil.dip2px(BaseApp.gContext, 12); // 圆角半径
        int strokeWidth = DensityUtil.dip2px(BaseApp.gContext, 2); // 边框宽度
        int strokeColor = 0xffd8d8d8;

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(color);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }

    public void setSrcPictureResId(int id) {
        mImageIcon.setImageResource(id);
    }

    public void removeColorBarrageAllColor() {
        // Fill and stroke use the same color here, so the border does not stand out from the fill.
        mImageIcon.setBackgroundDrawable(createColorDrawable(0xffd8d8d8));
    }


    public void removeFansBarrageAllColor() {
        // Produces exactly the same background as removeColorBarrageAllColor.
        mImageIcon.setBackgroundDrawable(createColorDrawable(0xffd8d8d8));
    }

    /**
     * 横屏弹幕背景灰色
     */
    public void setLandscanpColorBarrageBackgroundNoSelect() {
        mImageIcon.setBackgroundDrawable(createColorDrawable(0xff333333));
    }

}
