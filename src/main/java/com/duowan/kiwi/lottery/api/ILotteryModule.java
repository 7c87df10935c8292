/*
 * Declares the lottery data service. Request methods fetch the lottery panel, the user's lottery
 * info and the card package, or buy tickets. The share-info request reports back through its own
 * callback. Each bind method registers a ViewBinder for one value, keyed by a view object. Its
 * paired unbind takes that same object to drop the registration.
 */
package com.duowan.kiwi.lottery.api;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.HUYA.LotteryPanel;
import com.duowan.HUYA.LotteryUserInfoRsp;
import com.duowan.HUYA.UserPackageItemInfo;
import com.duowan.ark.bind.ViewBinder;

import java.util.ArrayList;

/**
 * 抽奖 Module
 */
public interface ILotteryModule {

    int LOTTERY_TICKET_ID = 999901;

    void getLotteryPanel();

    void getLotteryUserInfo();

    void queryCardPackage();

    /**
     * Buys ticketCount tickets for the lottery identified by lotteryId.
     */
    void buyTicket(long lotteryId, int ticketCount);

    /**
     * Returns the panel data the module holds, unlike getLotteryPanel, which returns nothing.
     */
    LotteryPanel getLotteryData();

    boolean isLotteryVisible();

    /**
     * 重置数据
     */
    void resetData();

    /**
     * 获取分享信息回调
     */
    interface LotteryShareInfoCallback {
        /**
         * Implementations must override this exact spelling to receive the share entries.
         */
        void onSucess(ArrayList<LiveShareInfo> liveShareInfos);

        void onError();
    }

    /**
     * 获取分享
     */
    void getLotteryShareInfo(LotteryShareInfoCallback callback);

    <V> void bindLotteryPanel(V uv, ViewBinder<V, LotteryPanel> binder);

    <V> void unBindLotteryPanel(V uv);

    /**
     * 绑定代币数
     */
    <V> void bindTicketCount(V uv, ViewBinder<V, Long> binder);

    <V> void unbindTicketCount(V uv);

    /**
     * 绑定转盘是否显示的属性
     */
    <V> void bindIsLotteryVisible(V uv, ViewBinder<V, Boolean> binder);

    <V> void unbindIsLotteryVisible(V uv);

    /**
     * 绑定抽奖推荐信息数据
     */
    <V> void bindLotteryUserInfo(V uv, ViewBinder<V, LotteryUserInfoRsp> binder);

    <V> void unBindLotteryUserInfo(V uv);

    /**
     * 绑定道具和金币数据
     */
    <V> void bindLotteryItems(V uv, ViewBinder<V, ArrayList<UserPackageItemInfo>> binder);

    <V> void unbindLotteryItems(V uv);

    <V> void bindLotteryShareSwitcher(V v, ViewBinder<V, Boolean> b);

    <V> void unbindLotteryShareSwitcher(V v);

    <V> void bindLotteryShareUrl(V v, ViewBinder<V, String> b);

    <V> void unbindLotteryShareUrl(V v);

    <V> void bindLotteryRecommend(V v, ViewBinder<V, ArrayList<String>> b);

    <V> void unbindLotteryRecommend(V v);
}
