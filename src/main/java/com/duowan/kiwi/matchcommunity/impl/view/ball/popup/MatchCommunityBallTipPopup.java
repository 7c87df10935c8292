/*
 * Popup window that wraps a MatchCommunityBallTipView and forwards its setting button clicks to a
 * listener that can be set later. The popup sizes itself to wrap content with a transparent
 * background. Its reported width and height come from the tip view's fixed dp sizes rather than
 * from measuring.
 */
package com.duowan.kiwi.matchcommunity.impl.view.ball.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.duowan.ark.app.BaseApp;

public class MatchCommunityBallTipPopup extends PopupWindow {

    private MatchCommunityBallTipView mCommunityBallTipView;

    private View.OnClickListener mSettingClickListener;

    /**
     * Building the content before the size and background are set means the popup holds its
     * content view from the start.
     */
    public MatchCommunityBallTipPopup(Context context) {
        super(context);
        initView();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the popup are not treated as outside touches.
        setOutsideTouchable(false);
    }

    private void initView() {
        // The tip view is built with the application context, not the context passed to the
        // constructor.
        mCommunityBallTipView = new MatchCommunityBallTipView(BaseApp.gContext);
        mCommunityBallTipView.setSettingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so setSettingClickListener works
                // before or after showing and can be cleared with null.
                if (mSettingClickListener != null) {
                    mSettingClickListener.onClick(view);
                }
            }
        });
        setContentView(mCommunityBallTipView);
    }

    /**
     * These return the tip view's fixed dp sizes in pixels, usable to position the popup before it
     * is measured.
     */
    public int getPopupHeight() {
        return mCommunityBallTipView.getTipHeight();
    }

    public int getPopupWidth() {
        return mCommunityBallTipView.getTipWidth();
    }

    public void setSettingClickListener(View.OnClickListener settingClickListener) {
        mSettingClickListener = settingClickListener;
    }
}
