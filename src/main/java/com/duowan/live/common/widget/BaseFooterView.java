package com.duowan.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * LoadMoreListView 的底部视图：按加载状态显示点击加载、加载中、已全部加载
 */
public abstract class BaseFooterView extends FrameLayout {

    public BaseFooterView(Context context) {
        super(context);
    }

    public BaseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void onClickToLoad();

    public abstract void onLoadAll();

    public abstract void onLoading();
}
