/*
 * Linear layout that inflates a layout chosen through an XML attribute and forwards clicks on its
 * close and handle children to an optional listener. The constructors call initView, which sets
 * this view as the click listener on both children. onClick then dispatches by view id to whatever
 * listener setOnActionListener stored.
 */
package com.duowan.kiwi.tipoff.api.tips;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.kiwi.tipoff.api.R;

import app.core.ViewInflater;

/**
 * 提供一定规格的视图类，方便 view 的展示和数据、事件回调的管理
 */
public class TipOffAdminTips extends LinearLayout implements View.OnClickListener {

    public OnActionListener mOnActionListener;

    public TipOffAdminTips(Context context) {
        super(context);
        initView(context, null);
    }

    public TipOffAdminTips(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TipOffAdminTips(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Does nothing when attrs is null, so a view built from code alone stays empty and never gets
     * clicks.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipOffAdminTips, 0, 0);
            // Falls back to 0 when the attribute is absent.
            int layoutId = typedArray.getResourceId(R.styleable.TipOffAdminTips_layout, 0);
            // Recycled before inflating because only the resource id is needed from it.
            typedArray.recycle();
            ViewInflater.inflate(context, layoutId, this);
            // The inflated layout must contain both close_tip and handle_tip_on; if either is
            // missing, findViewById returns null and these calls throw.
            findViewById(R.id.close_tip).setOnClickListener(this);
            findViewById(R.id.handle_tip_on).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        int id = v.getId();
        if (id == R.id.close_tip) {
            if (mOnActionListener != null) {
                mOnActionListener.onClickClose();
            }

        } else if (id == R.id.handle_tip_on) {
            if (mOnActionListener != null) {
                mOnActionListener.onClickHandle();
            }
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        mOnActionListener = listener;
    }

    public interface OnActionListener {

        void onClickClose();

        void onClickHandle();

    }
}
