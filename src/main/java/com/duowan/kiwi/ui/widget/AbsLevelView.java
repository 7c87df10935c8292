/*
 * Base frame that inflates a layout chosen by a subclass into itself and hands the subclass its
 * container, level text and level icon to fill in setLevel. The layout is inflated in every
 * constructor, so the subclass layout must contain fl_container, tv_level and iv_level or those
 * fields stay null.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A simple container view that shows a level icon and a level text.
 */
public abstract class AbsLevelView extends FrameLayout {
    // Container
    public FrameLayout flContainer;

    // Text
    public TextView tvLevel;

    // Icon
    public ImageView mIvLevel;


    public AbsLevelView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public AbsLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AbsLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        flContainer = findViewById(R.id.fl_container);
        tvLevel = findViewById(R.id.tv_level);
        mIvLevel = findViewById(R.id.iv_level);
    }

    /**
     * This runs from the superclass constructors before any subclass field is assigned, so
     * implementations should return a constant resource id.
     */
    public abstract int getLayoutId();

    public abstract void setLevel(int level, boolean isYellowUser);

    /**
     * The float is truncated, so 23.7 becomes 23. The cast needs flContainer to carry FrameLayout
     * layout params.
     */
    public void adjustHeight(float height) {
        LayoutParams layoutParams = (LayoutParams)flContainer.getLayoutParams();
        layoutParams.height = (int)height;
        flContainer.setLayoutParams(layoutParams);
    }
}
