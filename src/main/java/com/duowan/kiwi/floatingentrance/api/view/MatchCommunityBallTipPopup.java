/*
 * Popup window that accepts only a BaseTipView as content and gets its size and offset figures
 * from that view. Every accepted content change rewires the tip's click to the settings listener
 * and reapplies the wrap-content size, a background and non-outside-touchable behavior.
 */
package com.duowan.kiwi.floatingentrance.api.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;

import app.core.ColorUtils3;

public class MatchCommunityBallTipPopup extends PopupWindow {
    public static final String TAG = "MatchCommunityBallTipPopup";
    public View.OnClickListener mSettingClickListener;

    public void setSettingClickListener(View.OnClickListener settingClickListener) {
        mSettingClickListener = settingClickListener;
    }

    public MatchCommunityBallTipPopup(Context context, @NonNull BaseTipView tipView) {
        super(context);
        setContentView(tipView);
    }

    /**
     * 初始化气泡参数
     */
    private void initParam() {
        //设置宽、高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background colour is resolved from a resource id each time content is set.
        setBackgroundDrawable(new ColorDrawable(ColorUtils3.getColor(2131101069)));

        setOutsideTouchable(false);
    }

    /**
     * This getter and the three that follow return 0 when the content isn't a BaseTipView.
     * Positioning then falls back to the anchor's coordinates with no size or offset.
     */
    public float getDiffHeight() {
        View view = getContentView();

        if (view instanceof BaseTipView) {
            return ((BaseTipView) view).getDiffHeight();
        } else {
            return 0;
        }
    }

    public float getDiffWidth() {
        View view = getContentView();

        if (view instanceof BaseTipView) {
            return ((BaseTipView) view).getDiffWidth();
        } else {
            return 0;
        }
    }

    public int getPopupHeight() {
        View view = getContentView();
        if (view instanceof BaseTipView) {
            return ((BaseTipView) view).getTipHeight();
        } else {
            return 0;
        }

    }

    public int getPopupWidth() {
        View view = getContentView();
        if (view instanceof BaseTipView) {
            return ((BaseTipView) view).getTipWidth();
        } else {
            return 0;
        }

    }

    @Override
    public void setContentView(View contentView) {
        // Content that isn't a BaseTipView is only logged and the previous content stays in place,
        // which keeps all four size getters meaningful.
        if (contentView instanceof BaseTipView) {
            setTipView((BaseTipView) contentView);
        } else {
            KLog.info(TAG, "setContentView must set view instanceof BaseTipView");
        }
    }

    public void setTipView(BaseTipView tipView) {
        super.setContentView(tipView);
        if (tipView != null) {
            // The click handler reads mSettingClickListener when the click happens, so a listener
            // set after this call, as showPopupTip does, still takes effect.
            tipView.setOnTipViewClickListener(v -> {
                if (mSettingClickListener != null) {
                    mSettingClickListener.onClick(v);
                }
            });
        }
        initParam();
    }
}
