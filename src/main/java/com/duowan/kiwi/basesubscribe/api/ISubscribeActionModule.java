package com.duowan.kiwi.basesubscribe.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;

/**
 * Runs subscribe and unsubscribe with their dialogs. Both overloads return a boolean result to the
 * caller.
 */
public interface ISubscribeActionModule {



    /**
     * 订阅和取消订阅的逻辑，以及相关的ui弹窗
     *
     * @param activity
     * @param uid
     * @param isPrivateChatSubscribe true：私聊订阅 / false：开播提醒
     * @param isLiveTab              是否开播提醒列表点击的订阅
     * @param sourceType             订阅的专场
     * @param callBack
     */
    boolean onClickSubscribeAndLivePush(Activity activity, final long uid, boolean isPrivateChatSubscribe,
                                        boolean isLiveTab, @NonNull SubscribeSourceType sourceType,
                                        SubscribeCallback.ISubscribeCallBack callBack);

    /**
     * 订阅和取消订阅的逻辑，以及相关的ui弹窗
     *
     * @param activity
     * @param uid
     * @param isPrivateChatSubscribe true：私聊订阅 / false：开播提醒
     * @param isLiveTab              是否开播提醒列表点击的订阅
     * @param subscribeSourceType    订阅专场
     * @param callBack
     * @return
     */
    boolean onClickSubscribeAndLivePush(Activity activity, final long uid, boolean isPrivateChatSubscribe,
                                        boolean isLiveTab, @NonNull SubscribeSourceType subscribeSourceType,
                                        final SubscribeCallback.ISubscribeCallBack callBack,
                                        SubscribeCallback.LivePushActionCallback livePushCallback);

    /**
     * 点击订阅按钮的上报
     *
     * @param page
     * @param module
     * @param uid
     * @param position
     */
    void reportClickSubscribe(String page, String module, long uid, int position);

    /**
     * 点击订阅按钮的上报
     *
     * @param page
     * @param module
     * @param uid
     * @param refInfo
     */
    void reportClickSubscribe(String page, String module, long uid, RefInfo refInfo);

    /**
     * 订阅
     *
     * @param fromLive
     * @param activity
     * @param uid
     * @param callBack
     */
    void subscribeFromLive(boolean fromLive, final Activity activity, final long uid, final SubscribeCallback.ISubscribeCallBack callBack);

    /**
     * 请求私聊订阅
     *
     * @param activity
     * @param uid
     * @param isPrivateChatSubscribe true：私聊订阅 / false：开播提醒
     * @param isLiveTab              是否开播提醒列表点击的订阅
     * @param callBack
     */
    void subscribeUser(final Activity activity, final long uid, boolean isPrivateChatSubscribe,
                       boolean isLiveTab, final SubscribeCallback.ISubscribeCallBack callBack);

    /**
     * 订阅
     *
     * @param activity
     * @param uid
     * @param fromLive
     * @param fPrivateChatSubscribe
     * @param callBack
     */
    void subscribeUserAndTip(final Activity activity, final long uid, final boolean fromLive, final boolean fPrivateChatSubscribe, final SubscribeCallback.ISubscribeCallBack callBack);


    /**
     * 订阅失败的处理
     *
     * @param isLivingSubscribe
     * @param count
     * @param message
     */
    void commonActionOnSubscribeFail(final boolean isLivingSubscribe, final int count, final String message);

    /**
     * 订阅失败的处理
     *
     * @param isLivingSubscribe
     * @param callback
     */
    void commonActionOnSubscribeFail(final boolean isLivingSubscribe, final SubscribeCallback.SubscribeAnchorFail callback);
}
