/*
 * Background face of the floating window: a tips line with an optional action button. showBtnTips
 * sets both texts and hides each part whose text is null, and showTips is the form without a
 * button. settDefaultTipsDelay shows the default tip after two seconds. Every show call first
 * cancels a pending delay, so a newer tip is not overwritten by the delayed default.
 */
package com.duowan.kiwi.gangup.livefloat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.kiwi.gangup.impl.R;

import app.core.ViewInflater;

public class GangUpBackView extends FrameLayout {
    private TextView mTipsBtn;
    private TextView mTipsView;
    private ViewGroup mTipsLayout;

    /**
     * One shared runnable instance, so cancelDelay can remove exactly the callback that was
     * posted.
     */
    private Runnable mTipsRunnable = new Runnable() {
        @Override
        public void run() {
            showTips("连麦中");
        }
    };

    public GangUpBackView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GangUpBackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        ViewInflater.inflate(context, R.layout.floating_gang_up_background, this);
        mTipsBtn = (TextView) findViewById(R.id.btn_back_tips);
        mTipsView = (TextView) findViewById(R.id.tv_back_tips);
        mTipsLayout = (ViewGroup) findViewById(R.id.layout_back_tips);
    }

    public void showTips(String tips) {
        showBtnTips(tips, null);
    }

    public void settDefaultTipsDelay() {
        cancelDelay();
        // Posted on mTipsLayout, the same view cancelDelay removes it from. For example, this call
        // followed by showTips within 2000 ms cancels the default, and the new tip stays.
        mTipsLayout.postDelayed(mTipsRunnable, 2000);
    }

    public void showBtnTips(String tips, String btnTxt) {
        cancelDelay();
        mTipsView.setText(tips);
        mTipsLayout.setVisibility(tips != null ? VISIBLE : GONE);
        mTipsBtn.setText(btnTxt);
        mTipsBtn.setVisibility(btnTxt != null ? VISIBLE : GONE);
    }

    public void cancelDelay() {
        mTipsLayout.removeCallbacks(mTipsRunnable);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void setOnBtnClickListener(OnClickListener onClickListener){
        mTipsBtn.setOnClickListener(onClickListener);
    }
}
