/*
 * Declares the subscribe UI entry points: landscape and portrait subscribe buttons, subscribe
 * dialogs, the subscribe icon, a notification tips view and the phone-binding page. Scene codes
 * are plain int constants.
 */
package com.duowan.kiwi.basesubscribe.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.Nullable;

public interface ISubscribeBaseUI {

    /**
     * Four distinct int constants, 1 to 4, named after scenes.
     */
    int PRIVATECHAT = 1;
    int VIDEOCOMMENTS = 2;
    int  VIDEOBARRAGE = 3;
    /**
     * 游戏中心预约
     */
    int  GAME_CENTER_RESERVATION = 4;




    /**
     * Landscape and portrait each get their own button, both returned as ISubscribeStateView.
     */
    ISubscribeStateView getLandscapeSubscribeButton(Context context);

    ISubscribeStateView getPortraitSubscribeButton(Context context);

    void showSubscribeDialog(@NonNull FragmentManager fm, long uid, boolean isLiving, ReportInfoData reportInfoData, @NonNull SubscribeSourceType subscribeSourceType);

    /**
     * Overload that adds a live-push callback and a subscribe callback; both are Nullable, so
     * callers may pass null.
     */
    void showSubscribeDialog(@NonNull FragmentManager fm, final long uid, boolean isLiving ,
                             ReportInfoData reportInfoData,@NonNull SubscribeSourceType subscribeSourceType,
                             @Nullable SubscribeCallback.LivePushActionCallback livePushCallback,@Nullable SubscribeCallback.ISubscribeCallBack callBack);

    /**
     * 显示订阅图标
     * @param realUrl
     * @param icon
     * @param status
     */
    void displaySubscribeIcon(String realUrl,SimpleDraweeView icon,boolean status);

    /**
     * Inflates the tips view against a parent ViewGroup.
     */
    View createSubscribeNotificationTipsView(Context context,ViewGroup parent);

    /**
     * 跳转到手机绑定的页面
     * @param source
     * @param scheme
     * @param blockId
     */
    void toBindPhone(String source, @Nullable String scheme, int blockId);

    /**
     * Overload that adds a publish-view flag and a recharge-energy text.
     */
    void toBindPhone(String source, @Nullable String scheme, int blockId, int showPublishView, String rechargeEnergyContent);
}
