/*
 * A tips panel holding a loading view and an error view; showLoading and showError each show one
 * and hide the other. A click on a third view calls the optional icon listener and then sends a
 * PropsEvents.CheckPropsUpdate event through ArkUtils.send. setVisible switches the whole panel
 * between VISIBLE and INVISIBLE.
 */
package com.duowan.kiwi.props.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.props.api.events.PropsEvents;

public class PropertyTipsView extends RelativeLayout {
    public View mErrorTips;
    public View mLoadingTips;
    public OnIconClickListener mIconClickListener;

    public PropertyTipsView(Context context) {
        super(context);
        initView(context);
    }

    public PropertyTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PropertyTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated with this view as the parent, so the layout's children are attached here and
        // the finds below can reach them.
        LayoutInflater.from(context).inflate(2131494933, this);
        mErrorTips = this.findViewById(2131303032);
        mLoadingTips = this.findViewById(2131303037);
        this.findViewById(2131299150).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mIconClickListener) {
                    // The listener runs first; the event is sent whether or not a listener is set.
                    mIconClickListener.onIconClick();
                }
                ArkUtils.send(new PropsEvents.CheckPropsUpdate());
            }
        });
    }

    public void showLoading() {
        mLoadingTips.setVisibility(VISIBLE);
        mErrorTips.setVisibility(GONE);
    }

    public void showError() {
        mLoadingTips.setVisibility(GONE);
        mErrorTips.setVisibility(VISIBLE);
    }

    public void setVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the hidden panel keeps its layout space.
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setIconClickListener(OnIconClickListener listener) {
        mIconClickListener = listener;
    }

    public interface OnIconClickListener {
        void onIconClick();
    }
}
