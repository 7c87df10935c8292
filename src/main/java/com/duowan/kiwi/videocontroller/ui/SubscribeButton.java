/*
 * Text view that shows a subscribe state: updateSubscribe sets the text and the selected state,
 * and updateLivePushStatus records the push flag. Both methods end in updateIconAndPadding, so the
 * icon and left padding reflect both flags whichever method is called first.
 */
package com.duowan.kiwi.videocontroller.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;

public class SubscribeButton extends AppCompatTextView {
    /**
     * Left padding is larger when not subscribed than when subscribed; both values are computed
     * once from the application context.
     */
    public static final int PADDING_LEFT_SUBSCRIBE_CLOSE = DensityUtil.dip2px(BaseApp.gContext, 9f);
    public static final int PADDING_LEFT_SUBSCRIBE_OPEN = DensityUtil.dip2px(BaseApp.gContext, 5f);

    public boolean mIsSubscribe = false;
    public boolean mIsOpenLivePush = false;

    public SubscribeButton(Context context) {
        super(context);
    }

    public SubscribeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscribeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Picks the left icon from both flags: when unsubscribed it uses one drawable and the close
     * padding, whatever the push flag; when subscribed it chooses between two drawables by
     * mIsOpenLivePush and uses the open padding. Each call also sets the top, right and bottom
     * padding to zero.
     */
    public final void updateIconAndPadding() {
        int drawable = 2131235249;
        if (mIsSubscribe) {
            int handler = mIsOpenLivePush ? 2131235081 : 2131235078;
            setPadding(PADDING_LEFT_SUBSCRIBE_OPEN, 0, 0, 0);
            drawable = handler;
        } else {
            setPadding(PADDING_LEFT_SUBSCRIBE_CLOSE, 0, 0, 0);
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    public void updateSubscribe(boolean isSubscribe) {
        mIsSubscribe = isSubscribe;
        // The view is marked selected only while subscribed.
        if (mIsSubscribe) {
            setText(2131824529);
            setSelected(true);
        } else {
            setText(2131824528);
            setSelected(false);
        }
        updateIconAndPadding();
    }

    public void updateLivePushStatus(boolean isOpenLivePush) {
        mIsOpenLivePush = isOpenLivePush;
        updateIconAndPadding();
    }
}
