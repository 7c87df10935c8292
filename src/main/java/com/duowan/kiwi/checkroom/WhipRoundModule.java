/*
 * Keeps one live room's red-packet state (status, top senders, sender count, pushed gold amount,
 * full info response and countdown text) in bindable properties that views observe through the
 * bind and unbind pairs. State comes in three ways: an info query sent on start, on a live-info
 * change or when the network comes back; server pushes on two URIs; and the result of sendGift.
 * Each full info response clears all state first, then posts component visibility events, fills
 * the top list, and starts a countdown or schedules hiding the entrance. Queries and pushes are
 * ignored while the live info reports isFMLiveRoom.
 */
package com.duowan.kiwi.checkroom;

import com.duowan.HUYA.GetRedPacketInfoReq;
import com.duowan.HUYA.GetRedPacketInfoRsp;
import com.duowan.HUYA.RedPacketInfo;
import com.duowan.HUYA.RedPacketScoreInfo;
import com.duowan.HUYA.RedPacketUserInfo;
import com.duowan.HUYA.SendGiftInfo;
import com.duowan.HUYA.SendRedPacketReq;
import com.duowan.HUYA.SendRedPacketRsp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.http.v2.CacheType;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.checkroom.impl.R;
import com.duowan.kiwi.checkroom.utils.WhipRoundTimer;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ryxq.ComponentEvents;
import ryxq.DependencyBinder;
import ryxq.EventBus;
import ryxq.LifeCycleCallback;
import ryxq.LiveEvents;
import app.core.ListUtils;
import ryxq.NetworkStatus;
import app.core.ServiceCenter2;
import ryxq.ShowTextEvent;
import de.greenrobot.event.Subscribe;
import ryxq.WupRequest;

/**
 * 打call（红包）的状态、榜单与倒计时数据模块
 */

public class WhipRoundModule extends AbsXService implements IPushWatcher, IWhipRoundModule {

    private static final String TAG = "WhipRoundModule";

    /**
     * Assigned in onStart before the first query, so parseRedPacketInfo and resetState schedule
     * and cancel the same Runnable instance.
     */
    private Runnable mHideComponentEntranceTask;
    /**
     * 榜单最多显示6个人
     */
    private static final int sMaxTopUserCount = 6;

    /**
     * At most one countdown runs: startTimer cancels any previous timer before making a new one,
     * and stopTimer clears it.
     */
    private WhipRoundTimer mOnGoingTimer;

    private DependencyProperty<String> mTimerStr = new DependencyProperty<>("");
    private DependencyProperty<List<RedPacketUserInfo>>
            mTopUserList = new DependencyProperty<>(null);
    private DependencyProperty<Integer> mSendUserCount = new DependencyProperty<>(0);
    /**
     * -1 means no red packet; updateComponentStatus compares the stored value to -1 to detect the
     * step from none to some status.
     */
    private DependencyProperty<Integer> mStatus = new DependencyProperty<>(-1);
    /**
     * 推送下发的实时金额
     */
    private DependencyProperty<Long> mGoldCount = new DependencyProperty<>(0L);

    /**
     * Last successful info response, or null after resetState; isReturnGiftVisible reads its gift
     * list.
     */
    private DependencyProperty<GetRedPacketInfoRsp> mGetRedPacketInfoRsp = new DependencyProperty<>(null);

    @Override
    public void onStart() {
        super.onStart();
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // onCastPush switches on these same two URI values, so changing one here needs the
        // matching case changed too.
        pushService.registerWatcher(this, 1031010,
                RedPacketScoreInfo.class);
        pushService.registerWatcher(this, 1031012,
                GetRedPacketInfoRsp.class);

        EventBus.register(this);

        mHideComponentEntranceTask = () -> {
            KLog.debug(TAG, "hide component button");
            hideComponentEntrance();
        };

        // Runs after the hide task exists, so a response that schedules hiding has a Runnable to
        // post.
        queryReturnGiftInfo();
    }

    private void handleScoreInfo(RedPacketScoreInfo redPacketScoreInfo) {
        if (null == redPacketScoreInfo) {
            return;
        }
        // Pushes for a presenter other than the current room's are dropped.
        if (redPacketScoreInfo.getPresenterUid() !=
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            return;
        }
        KLog.debug(TAG, "[onPanelNotice] RedPacketScoreInfo = %s", redPacketScoreInfo);
        // Status is written directly, not through updateComponentStatus, so a score push never
        // posts Hide or Visibility events.
        mStatus.set(redPacketScoreInfo.getStatus());
        mTopUserList.set(redPacketScoreInfo.vUserList);
        mSendUserCount.set(redPacketScoreInfo.getSendUserCount());
        mGoldCount.set(redPacketScoreInfo.getGoldCount());

    }

    @Override
    public void queryReturnGiftInfo() {
        if (!isNormalLiveRoom()) {
            return;
        }
        GetRedPacketInfoReq req = new GetRedPacketInfoReq();
        req.setUserId(WupHelper.getUserId());
        req.setPresenterUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        // A response goes to parseRedPacketInfo; an error is only passed to super, so current
        // state stays as it was.
        new WupRequest.GetRedPacketInfo(req){
            @Override
            public void onResponse(GetRedPacketInfoRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                parseRedPacketInfo(rsp);
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
            }
        }.execute();
    }

    /**
     * 加载测试数据
     */
    private void loadDebugData() {
        GetRedPacketInfoRsp rsp = new GetRedPacketInfoRsp();
        ArrayList<SendGiftInfo> giftInfoList = new ArrayList<>(6);
        for (int index = 0; index < 6; index++) {
            SendGiftInfo giftInfo = new SendGiftInfo();
            giftInfo.setPrice(index * 100);
            giftInfo.setText("大吉大利 " + index);
            ListUtils.add(giftInfoList, giftInfo);
        }
        rsp.setSendGiftList(giftInfoList);

        ArrayList<RedPacketUserInfo> redPacketUserInfoList = new ArrayList<>(50);
        for (int index = 0; index < 50; index++) {
            RedPacketUserInfo userInfo = new RedPacketUserInfo();
            userInfo.setAvatarUrl("");
            userInfo.setNickName("No." + index);
            userInfo.setScore(12398798 * index);
            ListUtils.add(redPacketUserInfoList, userInfo);
        }
        rsp.setUserList(redPacketUserInfoList);

        RedPacketInfo redPacketInfo = new RedPacketInfo();
        redPacketInfo.setKind(1);
        redPacketInfo.setLevel(5);
        redPacketInfo.setAmount(1234567822345L);
        rsp.setRedPacketInfo(redPacketInfo);

        mGetRedPacketInfoRsp.set(rsp);
        updateComponentStatus(0);
    }

    /**
     * A Visibility(true) event is posted only on a move from -1 to another status: after
     * resetState, a status of 0 shows the entrance, but a later 0 to 1 change posts nothing; a
     * status of -1 posts Hide instead. Visibility is posted only after mStatus already holds the
     * new value.
     */
    private void updateComponentStatus(int status) {
        KLog.debug(TAG, "[updateComponentStatus] status = %s", status);
        ComponentEvents.Visibility visibility = null;
        if (mStatus.get() == -1 && status != -1) {
            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            boolean visible = status != -1;
            KLog.info(TAG, "[updateComponentStatus] visible = %s", visible);
            visibility = new ComponentEvents.Visibility(liveInfo.getPresenterUid(),
                    InteractionComponentType.RETURN_GIFT, visible);
        }
        if (status == -1) {
            KLog.debug(TAG, "[updateComponentVisibility] hide component entrance");
            EventBus.post(new ComponentEvents.Hide());
        }

        mStatus.set(status);

        if (visibility != null) {
            EventBus.post(visibility);
        }
    }

    @Override
    public void onCastPush(int uri, Object data) {
        if (!isNormalLiveRoom()) {
            return;
        }
        switch (uri) {
            case 1031010:
                handleScoreInfo((RedPacketScoreInfo) data);
                break;
            case 1031012:
                parseRedPacketInfo((GetRedPacketInfoRsp) data);
                break;
        }
    }

    private void parseRedPacketInfo(GetRedPacketInfoRsp rsp) {
        KLog.info(TAG, "[parseRedPacketInfoRsp] rsp = %s", rsp);
        // Resetting first puts mStatus back to -1, so every successful response counts as a fresh
        // appearance and posts visibility again; it also stops the countdown and cancels any
        // pending hide.
        resetState();

        // A null response or a nonzero result code leaves all properties at their reset values.
        if (null != rsp && rsp.getResultCode() == 0) {
            RedPacketInfo redPacketInfo = rsp.getRedPacketInfo();
            updateComponentStatus(redPacketInfo.getStatus());
            mGetRedPacketInfoRsp.set(rsp);
            mSendUserCount.set(redPacketInfo.getSendUserCount());
            // Status 0 shows the top list; any other status hides the entrance after iCloseTime
            // seconds, e.g. iCloseTime 5 gives a 5000 ms delay.
            if (redPacketInfo.getStatus() == 0) {
                updateTopUserList(rsp.getUserList());
            } else {
                //其他状态下，iCloseTime 秒后隐藏入口
                BaseApp.runOnMainThreadDelayed(mHideComponentEntranceTask, redPacketInfo.iCloseTime * 1000);
            }

            // Only a positive left time starts the countdown; otherwise mTimerStr keeps the empty
            // value set by resetState.
            int timer = redPacketInfo.getLeftTime();
            if (timer > 0) {
                startTimer(timer);
            }
        }
    }

    /**
     * Posts Visibility(false) rather than Hide and leaves mStatus unchanged, so
     * isReturnGiftVisible can still return true.
     */
    private void hideComponentEntrance() {
        KLog.debug(TAG, "[tryHideComponentEntrance]");
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        EventBus.post(new ComponentEvents.Visibility(liveInfo.getPresenterUid(),
                InteractionComponentType.RETURN_GIFT,
                false));
    }

    private void updateTopUserList(List<RedPacketUserInfo> topUserList) {
        if (!FP.empty(topUserList)) {
            // Takes the smaller of size and cap: 10 users gives 6, 4 users gives 4. A null or
            // empty list leaves the property at its reset value.
            int realCount = topUserList.size() < sMaxTopUserCount ? topUserList.size() : sMaxTopUserCount;
            // Copies the first realCount entries into a new list instead of keeping the server's
            // list.
            List<RedPacketUserInfo> top6 = ListUtils.subList(topUserList, 0, realCount, new ArrayList<RedPacketUserInfo>());
            mTopUserList.set(top6);
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveEvents.LeaveChannel event) {
        KLog.info(TAG, "onLeaveChannel");
        // Clears all state and cancels the timer and hide task so nothing from the old room stays
        // bound.
        resetState();
    }

    /**
     * Runs on a background thread and queries again for the new presenter.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onGetLivingInfo(LiveEvents.LiveInfoChange event) {
        KLog.info(TAG, "onLiveInfoChange");
        queryReturnGiftInfo();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEndLiveNotify(LiveEvents.EndLive notify) {
        KLog.info(TAG, "onEndLiveNotify");
    }

    private void resetState() {
        stopTimer();
        mTopUserList.reset();
        mSendUserCount.reset();
        //先重置，区分从无到0
        mStatus.reset();
        mGetRedPacketInfoRsp.reset();
        mTimerStr.reset();

        // Cancels a hide scheduled by an earlier response so it cannot hide an entrance that a
        // newer response shows.
        BaseApp.removeRunOnMainThread(mHideComponentEntranceTask);
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void networkChanged(NetworkStatus.Event<Boolean> event) {
        KLog.debug(TAG, "networkChanged: " + event.value);
        // Only a reconnect (true) triggers a query; losing the network keeps the current state.
        if (event.value) {
            queryReturnGiftInfo();
        }
    }

    /**
     * Sent with CacheType.NetOnly, so the result always comes from the network and never from
     * cache.
     */
    @Override
    public void sendGift(long giftId, OnSendGiftListener listener) {
        SendRedPacketReq req = new SendRedPacketReq();
        req.setUserId(WupHelper.getUserId());
        req.setPresenterUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        req.setGiftId(giftId);

        new WupRequest.SendRedPacket(req){
            @Override
            public void onResponse(SendRedPacketRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                if (null != rsp) {
                    // On success it refreshes the user's gift package, posts the show text when
                    // iShowText is 1, and publishes the barrage text.
                    if (rsp.iRetCode == 0) {
                        ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);
                        boolean showText = rsp.iShowText == 1;
                        if (showText) {
                            String text = rsp.getShowText();
                            EventBus.post(new ShowTextEvent(text, rsp.getSubText()));
                        }
                        publishDelayedMessage(showText, rsp.getPubText());
                    }
                    // The listener gets the return code and message on both success and failure,
                    // but is not called from onError.
                    if (listener != null) {
                        listener.onSendGiftResult(rsp.iRetCode, rsp.iRetMsg);
                    }
                }

            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * An empty message publishes nothing; otherwise it is published on the main thread after 1500
     * ms when show text was posted, or with no delay if not.
     */
    private void publishDelayedMessage(boolean showText, String message) {
        if (!FP.empty(message)) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ServiceCenter2.getService(IPubTextModule.class).publishMessage(message);
                }
            }, showText ? 1500 : 0);
        }
    }

    private void startTimer(long timer) {
        if (mOnGoingTimer != null) {
            mOnGoingTimer.cancel();
            mOnGoingTimer = null;
        }

        mOnGoingTimer = new WhipRoundTimer(timer);
        mOnGoingTimer.setOnTimerTickListener(new WhipRoundTimer.OnReturnGiftTimerTickListener() {
            @Override
            public void onTimerTick(String timerStr) {
                mTimerStr.set(timerStr);
            }

            @Override
            public void onTimerFinish() {
                // At finish the countdown text is replaced by a string resource instead of being
                // cleared.
                mTimerStr.set(BaseApp.gContext.getResources().getString(R.string.whip_round_timer_finish));
            }
        });

        mOnGoingTimer.start();
    }

    private void stopTimer() {
        if (mOnGoingTimer != null) {
            mOnGoingTimer.cancel();
            mOnGoingTimer = null;
        }
        // The text is reset even when no timer was running, so bound views always see the reset
        // value after a stop.
        mTimerStr.reset();
    }

    /**
     * Each bind call pushes updates of one property to the binder's callback; views must call the
     * matching unbind with the same binder to stop updates.
     */
    @Override
    public <V> void bindTimerStr(V binder, LifeCycleCallback<V, String> callback) {
        DependencyBinder.bind(binder, mTimerStr, callback);
    }

    @Override
    public <V> void unbindTimerStr(V binder) {
        DependencyBinder.unbind(binder, mTimerStr);
    }

    @Override
    public <V> void bindTopUserList(V binder, LifeCycleCallback<V, List<RedPacketUserInfo>> callback) {
        DependencyBinder.bind(binder, mTopUserList, callback);
    }

    @Override
    public <V> void unbindTopUserList(V binder) {
        DependencyBinder.unbind(binder, mTopUserList);
    }

    @Override
    public <V> void bindSendUserCount(V binder, LifeCycleCallback<V, Integer> callback) {
        DependencyBinder.bind(binder, mSendUserCount, callback);
    }

    @Override
    public <V> void unbindSendUserCount(V binder) {
        DependencyBinder.unbind(binder, mSendUserCount);
    }

    @Override
    public <V> void bindGetRedPacketInfoRsp(V binder, LifeCycleCallback<V, GetRedPacketInfoRsp> callback) {
        DependencyBinder.bind(binder, mGetRedPacketInfoRsp, callback);
    }

    @Override
    public <V> void unbindGetRedPacketInfoRsp(V binder) {
        DependencyBinder.unbind(binder, mGetRedPacketInfoRsp);
    }

    @Override
    public <V> void bindStatus(V binder, LifeCycleCallback<V, Integer> callback) {
        DependencyBinder.bind(binder, mStatus, callback);
    }

    @Override
    public <V> void unbindStatus(V binder) {
        DependencyBinder.unbind(binder, mStatus);
    }

    @Override
    public boolean isReturnGiftVisible() {
        // True only when a status other than -1 is set, a response is stored, and its gift list is
        // not empty.
        return mStatus.get() != -1 && mGetRedPacketInfoRsp.get() != null && !FP.empty(mGetRedPacketInfoRsp.get().getSendGiftList());
    }

    private boolean isNormalLiveRoom() {
        // Used by both the query and the push handler, so neither runs while the live info reports
        // isFMLiveRoom.
        return !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom();
    }
}
