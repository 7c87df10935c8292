package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 拉伸铺满的背景图: 按 url 加载图片并拉伸到控件大小 (用作按钮等的可变尺寸背景)。
 */
public class NinePatchImageView extends SimpleDraweeView {

    public NinePatchImageView(Context context) {
        super(context);
        init();
    }

    public NinePatchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NinePatchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
    }

    /**
     * 空 url 时清掉图片。
     */
    public void loadUri(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            setController(null);
            return;
        }
        setImageURI(url);
    }
}
