/*
 * Subscribe button that combines two flags, subscribed and live-push reminder, into its text,
 * selected state, left icon and left padding. Each update method stores its own flag and then
 * redraws the icon and padding from both flags, so the two calls can come in any order. Text and
 * selected state change only through updateSubscribe.
 */
package com.duowan.kiwi.videoview.video.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;

public class VideoSubscribeTextView extends AppCompatTextView {
    /**
     * Pixel values are computed once from the application context when the class loads.
     */
    public static final int PADDING_LEFT_SUBSCRIBE_CLOSE = DensityUtil.dip2px(BaseApp.gContext , 9);
    public static final int PADDING_LEFT_SUBSCRIBE_OPEN = DensityUtil.dip2px(BaseApp.gContext , 5);

    public boolean mIsSubscribe = false;
    public boolean mIsOpenLivePush = false;

    public VideoSubscribeTextView(Context context) {
        super(context);
    }

    public VideoSubscribeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSubscribeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 更新订阅状态
     */
    public void updateSubscribe(boolean isSubscribed){
        mIsSubscribe = isSubscribed;
        if(isSubscribed){
            setText(R.string.player_common_subscribed);
            setSelected(true);
        }else{
            setText(R.string.player_common_subscribe);
            setSelected(false);
        }
        updateIconAndPadding();
    }

    /**
     * 更新开播提醒状态
     */
    public void updateLivePushStatus(boolean isOpenLivePush){
        mIsOpenLivePush = isOpenLivePush;
        updateIconAndPadding();
    }

    /**
     * 更新订阅图标和text的padding
     */
    public final void updateIconAndPadding(){
        int drawable;
        int padding;
        if(mIsSubscribe){
            drawable = mIsOpenLivePush ? R.drawable.ic_subscribed_open_live_push : R.drawable.ic_subscribed_close_live_push;
            padding = PADDING_LEFT_SUBSCRIBE_OPEN;
        }else{
            drawable = R.drawable.ic_do_subscribe;
            padding = PADDING_LEFT_SUBSCRIBE_CLOSE;
        }
        setPadding(padding,0,0,0);
        setCompoundDrawablesWithIntrinsicBounds(drawable,0,0,0);
    }
}
