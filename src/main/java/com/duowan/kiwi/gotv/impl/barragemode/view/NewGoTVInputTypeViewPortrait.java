/*
 * Portrait input bar that extends GoTVInputTypeViewPortrait, inflates the general input layout,
 * and colours the edit text and its container by selected position. It holds a landscape flag
 * whose setter also drops edit focus when landscape is turned on. It also has a default fans click
 * handler and a holder for an OnBarClickListener.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.kiwi.gotv.impl.util.GoTVGetBadgeUtils;

public class NewGoTVInputTypeViewPortrait extends GoTVInputTypeViewPortrait {
    public static final String TAG = "NewGoTVInputTypeViewPortrait";
    public boolean isLandscapeMode = false;

    /**
     * 点击回调
     */
    public interface OnBarClickListener {
    }

    public OnBarClickListener listener = null;

    /**
     * Clears edit focus first, then asks GoTVGetBadgeUtils to try getting a badge for this view's
     * context.
     */
    public final View.OnClickListener defaultFansClickListener = v -> {
        setInputEditFocused(false);
        GoTVGetBadgeUtils.Companion.tryGetBadge(getContext());
    };

    public NewGoTVInputTypeViewPortrait(Context context) {
        super(context);
    }

    public NewGoTVInputTypeViewPortrait(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewGoTVInputTypeViewPortrait(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return com.duowan.kiwi.gotv.impl.R.layout.layout_go_tv_show_input_view_general;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void setInputEditFocused(boolean isFocus) {
        super.setInputEditFocused(isFocus);
    }

    public void setLandscapeMode(boolean isLandscapeMode) {
        this.isLandscapeMode = isLandscapeMode;
        // Turning landscape on drops edit focus. Turning it off leaves focus as it was.
        if (isLandscapeMode) {
            setInputEditFocused(false);
        }
    }

    public void setListener(OnBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * The text colour comes from the caller. The container background is the presenter's drawable
     * for position pos, requested with false.
     */
    @Override
    public void updateEditTextUI(int color, int pos) {
        mBarrageEditText.setTextColor(color);
        mBarrageContainer.setBackground(mPresenter.getDrawableByPosition(pos, false));
    }
}
