package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 圆角图片: Fresco 图片控件, 圆角 / 圆形由布局里 Fresco 的 roundedCornerRadius、roundAsCircle 等属性或
 * hierarchy 的 RoundingParams 决定。
 */
public class RoundCornerImageView extends SimpleDraweeView {

    public RoundCornerImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getBorderColor() {
        RoundingParams params = getHierarchy().getRoundingParams();
        return params == null ? 0 : params.getBorderColor();
    }

    /**
     * 只改边框颜色, 边框宽度和圆角仍取布局里的设置。
     */
    public void setBorderColor(int color) {
        RoundingParams params = getHierarchy().getRoundingParams();
        if (params == null) {
            params = new RoundingParams();
        }
        params.setBorderColor(color);
        getHierarchy().setRoundingParams(params);
    }
}
