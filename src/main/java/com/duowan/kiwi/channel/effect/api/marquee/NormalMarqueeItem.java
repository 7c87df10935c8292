/*
 * Base marquee entry that is itself a horizontal LinearLayout. Each constructor inflates a layout
 * into it and looks up an icon and two text views, and subclasses fill those views from a typed
 * data object through setupData. Height and top offset come from fixed dimension resources, the
 * text is null, and the start and stop hooks do nothing unless overridden.
 */
package com.duowan.kiwi.channel.effect.api.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;

import app.core.ViewInflater;

/**
 * 可以自定义 icon 和 数据部分
 */
public abstract class NormalMarqueeItem<T> extends LinearLayout implements IMarqueeItemView {
    /**
     * Read through the application context once per instance, not through the constructor's
     * context, and used as both the left and right padding in initViews.
     */
    public int sHorizontalPadding = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.kiwi_5dp);
    public ImageView mIcon;
    public TextView mName;
    public TextView mDesc;

    public T mData;

    public NormalMarqueeItem(Context context) {
        super(context);
        initViews(context);
    }

    public NormalMarqueeItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NormalMarqueeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public int getLayoutRes() {
        return R.layout.layout_multilevel_scroll_text_item;
    }

    /**
     * Runs inside the constructors, before any subclass field initialisers, so overrides of
     * getLayoutRes or hasIcon must not rely on subclass instance state.
     */
    public void initViews(Context context) {
        ViewInflater.inflate(context, getLayoutRes(), this);
        setBackgroundResource(R.drawable.normal_marquee_view_bg);
        mIcon = findViewById(R.id.icon);
        mName = findViewById(R.id.name);
        mDesc = findViewById(R.id.desc);
        // The icon is hidden unless a subclass overrides hasIcon to return true.
        mIcon.setVisibility(hasIcon() ? View.VISIBLE : View.GONE);
        setPadding(sHorizontalPadding, 0, sHorizontalPadding, 0);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public boolean hasIcon() {
        return false;
    }

    /**
     * Stores the data before calling the hook, so onSetupData may also read mData; returning this
     * allows chaining.
     */
    public final NormalMarqueeItem<T> setupData(T data) {
        mData = data;
        onSetupData(data);
        return this;
    }

    /**
     * you can setup the data to view here
     */
    public abstract void onSetupData(T data);

    @Override
    public View getView() {
        return this;
    }

    @Override
    public CharSequence getText() {
        return null;
    }

    /**
     * 默认的高度
     */
    @Override
    public int getViewHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.height_multilevel_marquee_view);
    }

    /**
     * 距离顶部的距离
     */
    @Override
    public int getViewTop(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.top_multilevel_marquee_view);
    }

    @Override
    public void onStart(long duration) {

    }

    @Override
    public void onStop() {

    }
}
