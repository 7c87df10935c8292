/*
 * Decides when to prompt a viewer to subscribe to the current presenter, and posts
 * SubscribeCallback.ShowSubscribeTip events on the ArkUtils bus. bindPresenter registers for bus
 * events and the end-live push, then watches the presenter uid. A positive uid arms a two-minute
 * room timer and waits for a subscribe-status result before it arms the guide timer; a missing uid
 * cancels both timers. Both timers are delayed messages on one main-looper Handler that lead into
 * showSubscribeTip, which also handles end-live pushes and gifts to the current presenter. A
 * once-per-day rule per presenter and user is kept in SharedPreferences as a formatted date
 * string, and release undoes the binding and clears pending messages.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.HUYA.EndLiveNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.basesubscribe.api.ILiveSubscribeModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeLivingTipModule;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.core.GiftMessage2;
import app.core.ServiceCenter2;
import app.core.SubscribeGuideHelper;

public class SubscribeLivingTipModule implements ISubscribeLivingTipModule, IPushWatcher {

    private static final String TAG = "SubscribeLivingTipModule";
    /**
     * Default guide delay of 60 seconds, used when dynamic config returns no other value for the
     * guide-delay key.
     */
    private static final long SUBSCRIBE_DELAY_NEW = 60 * 1000;
    /**
     * Message IDs 4 and 5 share showSubscribeTip's type parameter with status codes 2 and 3, so
     * all four values must stay distinct.
     */
    private static final int MESSAGE_ID_LIVING_ROOM = 4;
    private static final int MESSAGE_ID_NEW_GUIDE = 5;
    private static final long LIVING_ROOM_DELAY = 2 * 60 * 1000;
    private static final int STATUS_LIVING_OTHER = 0;
    private static final int STATUS_LIVING_ROOM = 1;
    private static final int STATUS_END_LIVE = 2;
    private static final int STATUS_SEND_GIFT = 3;
    private static final int END_LIVE_NOTICE_ID = 8001;
    /**
     * Written only by doOnGetLivingInfo and read by the new-guide branch of showSubscribeTip; it
     * is false until the first living info arrives.
     */
    public boolean isLiving = false;
    /**
     * True from prepareSubscribeGuideTimer until the first subscribe-status result; the status
     * handlers touch it without holding this object's lock.
     */
    private volatile boolean waitingSubscribeStatus = false;

    /**
     * Runs on the main looper, so timer-driven tips are produced on the main thread whichever
     * thread scheduled them.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_LIVING_ROOM:
                    showSubscribeTip(MESSAGE_ID_LIVING_ROOM);
                    break;
                case MESSAGE_ID_NEW_GUIDE:
                    if(ArkValue.debuggable()){
                        KLog.debug(TAG,"onGameLiveCountDown");
                    }
                    showSubscribeTip(MESSAGE_ID_NEW_GUIDE);
                    break;
            }
            // Returning true marks every message as handled, including unknown what values.
            return true;
        }
    });
    public final ISubscribeBaseModule subscribeBaseModule;

    public SubscribeLivingTipModule(ISubscribeBaseModule subscribeBaseModule) {
        this.subscribeBaseModule = subscribeBaseModule;
    }

    public final synchronized boolean checkFirstTimeToday() {
        // Seconds since the epoch; formatDate multiplies the value back by 1000.
        long curTime = System.currentTimeMillis()/1000;
        boolean firstShowToday = isFirstShowToday(curTime);
        if(ArkValue.debuggable()){
            KLog.debug(TAG,"todayFirstTime: "+firstShowToday);
        }
        return firstShowToday;
    }

    public final synchronized void saveTodayShown() {
        String key = buildTipKey();

        // No key means no presenter, so nothing is recorded; isFirstShowToday also returns false
        // in that case.
        if (key == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "empty key");
            }
            return;
        }

        long curTime = System.currentTimeMillis() / 1000;
        SharedPreferences sp = BaseApp.gContext.getSharedPreferences("SubscribeLivingTipModule", Context.MODE_PRIVATE);
        String today = formatDate("yyyy-MM-dd", curTime);
        // apply writes in the background, but later reads in the same process already see the new
        // value.
        sp.edit().putString(key, today).apply();
    }

    public static boolean isFirstShowToday(long curTimeMills) {
        String key = buildTipKey();
        // Without a presenter the tip counts as already shown, which suppresses it.
        if (key == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "empty key");
            }
            return false;
        }
        SharedPreferences sp = BaseApp.gContext.getSharedPreferences("SubscribeLivingTipModule", Context.MODE_PRIVATE);
        String today = formatDate("yyyy-MM-dd", curTimeMills);

        String hasShowToday = sp.getString(key, null);
        // A key never written yields null, which never equals the formatted date, so a first visit
        // returns true; a value stored on an earlier day also returns true.
        return !today.equals(hasShowToday);
    }

    public static String buildTipKey() {
        long presenterUid = ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid();
        long uid = WupHelper.getUserId().lUid;

        // Example: presenter 12 and user 345 give the key keyShowSubscribeTip12345; a presenter
        // uid of 0 or less yields null whatever the user uid is.
        if (presenterUid <= 0) {
            return null;
        }
        return "keyShowSubscribeTip" + String.valueOf(presenterUid) + String.valueOf(uid);
    }

    public static String formatDate(String m, long curTime) {
        // SimpleDateFormat uses the default locale and time zone, so the day changes at the
        // device's local midnight.
        return new SimpleDateFormat(m).format(new Date(curTime * 1000));
    }


    public final boolean shouldShowTip() {
        //没登录时提示
        if (isLoggedIn()) {
            //登录且没有关注过主播，且今天首次观看，弹出订阅提示
            return isNoSubscribeAnchor() && checkFirstTimeToday();
        } else {
            //没有登录，直接返回true
            return true;
        }
    }

    public final boolean isLoggedIn() {
        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        boolean login = loginComponent.getLoginModule().isLogin();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "login: " + login);
        }

        return login;
    }

    public final boolean isNoSubscribeAnchor() {
        //关注人数
        int subscribeCount = subscribeBaseModule.getUserSubscribeCount();
        boolean noSubscribeAnchor = isGameLiveNotSubscribed();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "noSubscribeAnchor: " + noSubscribeAnchor + " subscribeCount: " + subscribeCount);
        }

        // True only when the game-live status is anything but 1 and the user follows no anchor; a
        // count of 0 with status 1 gives false.
        return isGameLiveNotSubscribed() && subscribeCount < 1;
    }

    public final boolean isGameLiveNotSubscribed() {
        // Any status other than 1, including 0 or unknown values, counts as not subscribed.
        return subscribeBaseModule.getGameLiveSubscribeStatus() != 1;
    }

    public final void onEndLiveNotice(final EndLiveNotice endLiveNotice) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onEndLiveNotify");
        }

        // The notice content is never read; only its arrival matters.
        onStatusChanged(STATUS_END_LIVE);
    }

    public final synchronized void onStatusChanged(int status) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onStatusChanged status: " + status);
        }
        // Unknown status values are ignored.
        switch (status) {
            case STATUS_END_LIVE:
                showSubscribeTip(STATUS_END_LIVE);
                break;
            case STATUS_SEND_GIFT: {
                showSubscribeTip(STATUS_SEND_GIFT);
                break;
            }
            case STATUS_LIVING_ROOM: {
                //显示房间
                startLivingRoomTimer();
                prepareSubscribeGuideTimer();
                break;
            }
            case STATUS_LIVING_OTHER: {
                // stopSubscribeGuideTimer also unregisters this object from the bus, so gift and
                // tip-confirmation events stop arriving until a later living-room status registers
                // it again.
                stopLivingRoomTimer();
                stopSubscribeGuideTimer();
                break;
            }
        }
    }


    public final void prepareSubscribeGuideTimer() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "prepareSubscribeGuideTimer");
        }
        // Registering here lets onGetSubscribeStatusSuccess start the guide timer; both status
        // handlers stop waiting again after one result.
        waitingSubscribeStatus = true;
        ArkUtils.register(this);
    }

    @Override
    public void onCastPush(int cmdId, Object data) {
        if (cmdId == END_LIVE_NOTICE_ID) {
            // The cast holds because bindPresenter registers command 8001 with EndLiveNotice as
            // its payload class.
            onEndLiveNotice((EndLiveNotice) data);
        }
    }

    @Subscribe
    public void onGetSubscribeStatusFailed(SubscribeCallback.SubscribeAnchoStatusrFail event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGetSubscribeStatusFailed");
        }
        // A failure ends the wait without arming the guide timer; a later success is then ignored
        // until prepareSubscribeGuideTimer runs again.
        waitingSubscribeStatus = false;
    }

    @Subscribe
    public void onGetSubscribeStatusSuccess(final SubscribeCallback.SubscribeAnchorStatusSuccess event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGetSubscribeStatusSuccess");
        }
        // The event content is not read; startSubscribeGuideTimer fetches the current status again
        // itself.
        if (!waitingSubscribeStatus) {
            return;
        }
        waitingSubscribeStatus = false;
        startSubscribeGuideTimer();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onSendGameItemSuccess(final GiftMessage2 sendGiftRsp) {
        // Only gifts whose presenterUid equals the current presenter's uid lead here.
        if (ServiceCenter2.getService(ILiveSubscribeModule.class).getCurrentPresenterUid() == sendGiftRsp.presenterUid) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onSendGameItemSuccess");
            }
            onStatusChanged(STATUS_SEND_GIFT);
        }
    }

    public final synchronized void showSubscribeTip(int type) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showSubscribeTip: " + type);
        }
        // End-live tips skip the daily check and do not save the date; they are suppressed only
        // for a logged-in user who follows an anchor or has subscribed to this game live.
        if (type == STATUS_END_LIVE) {
            if (isLoggedIn() && !isNoSubscribeAnchor()) {
                return;
            }
            ArkUtils.send(new SubscribeCallback.ShowSubscribeTip(type, BaseApp.gContext.getResources().getConfiguration().orientation));
            return;
        }
        // The guide tip depends on live state and the guide limits, not on the daily key, and does
        // not save the date itself.
        if (type == MESSAGE_ID_NEW_GUIDE) {

            if (isLiving && isNeedShowSubscribe()) {
                ArkUtils.send(new SubscribeCallback.ShowSubscribeTip(type, BaseApp.gContext.getResources().getConfiguration().orientation));
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "isLiving=%b,isNeedShow=%b", isLiving, isNeedShowSubscribe());
                }
                // Returns before stopLivingRoomTimer, so a pending room tip stays scheduled when
                // the guide is skipped.
                return;
            }
        } else if (shouldShowTip()) {
            saveTodayShown();
            ArkUtils.send(new SubscribeCallback.ShowSubscribeTip(type, BaseApp.gContext.getResources().getConfiguration().orientation));
        }
        // Reached after a shown guide tip and after every gift or room attempt, shown or not, so a
        // gift cancels a pending room tip.
        stopLivingRoomTimer();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onSendGameItemSuccess(SubscribeCallback.ShowSubscribeTipSuccess event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSendGameItemSuccess");
        }
        // Records today's date whenever a ShowSubscribeTipSuccess is posted, so tip types that do
        // not save the date here still count for the day once this event arrives.
        saveTodayShown();
    }

    public void bindPresenter() {
        ArkUtils.register(this);
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, END_LIVE_NOTICE_ID, EndLiveNotice.class);
        // The uid binding is made off the calling thread, so the binder callback may run on a
        // worker thread; onStatusChanged and the timer methods are synchronized on this object.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                ILiveSubscribeModule liveSubscribeModule = ServiceCenter2.getService(ILiveSubscribeModule.class);
                liveSubscribeModule.bindPresenterUid(SubscribeLivingTipModule.this, new ViewBinder<SubscribeLivingTipModule, Long>() {
                    @Override
                    public boolean bindView(SubscribeLivingTipModule subscribeLivingTipModule, Long aLong) {
                        // Example: a null uid or 0 means no presenter room and cancels both
                        // timers, while any positive uid starts them.
                        if (aLong != null && aLong > 0) {
                            onStatusChanged(STATUS_LIVING_ROOM);
                        } else {
                            onStatusChanged(STATUS_LIVING_OTHER);
                        }
                        return false;
                    }
                });
            }
        });

    }

    @Override
    public void doOnGetLivingInfo(boolean isLiving) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onGetLivingInfo");
        }
        this.isLiving = isLiving;
    }

    public final synchronized void startLivingRoomTimer() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startLivingRoomTimer");
        }
        if (shouldShowTip()) {
            // An already pending message is left alone, so repeated room statuses do not restart
            // the two-minute countdown.
            if (!timerHandler.hasMessages(MESSAGE_ID_LIVING_ROOM)) {
                timerHandler.sendEmptyMessageDelayed(MESSAGE_ID_LIVING_ROOM, LIVING_ROOM_DELAY);
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "No need to timer");
            }
        }
    }

    public final synchronized void startSubscribeGuideTimer() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startSubscribeGuideTimer");
        }
        if (!isNeedShowSubscribe()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "isNeedShowSubscribeNew=false");
            }
            return;
        }
        // isNeedShowSubscribe rejects only status 1; this check also rejects any status other than
        // 0.
        if (!isNotSubscribed()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "isNotSubscribed=false");
            }
            return;
        }
        IDynamicConfigModule dynamicConfigService = ServiceCenter2.getService(IDynamicConfigModule.class);
        // In milliseconds; debug builds replace it with 20 seconds just below.
        long delay = dynamicConfigService.getLong("hyadr_subscribe_delay_new", SUBSCRIBE_DELAY_NEW);
        if (ArkValue.debuggable()) {
            delay = TimeUnit.SECONDS.toMillis(20);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startSubscribeGuideTimer delay=%d", delay);
        }

        // As with the room timer, a pending guide message keeps its original deadline.
        if (!timerHandler.hasMessages(MESSAGE_ID_NEW_GUIDE)) {
            timerHandler.sendEmptyMessageDelayed(MESSAGE_ID_NEW_GUIDE, delay);
        }
    }

    public final boolean isNeedShowSubscribe() {
        // Reads the status through a service lookup rather than through the subscribeBaseModule
        // field.
        return !SubscribeGuideHelper.getInstance().hasUserReachedDailyLimit() && !SubscribeGuideHelper.getInstance().hasReachedPresenterLimit()
                && ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus() != 1;
    }

    public final boolean isNotSubscribed() {
        return ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus() == 0;
    }


    /**
     * Unbinds off the calling thread but unregisters from the event bus at once; pending timer
     * messages are removed here.
     */
    public void release() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                ILiveSubscribeModule liveSubscribeModule = ServiceCenter2.getService(ILiveSubscribeModule.class);
                liveSubscribeModule.unbindPresenterUid(SubscribeLivingTipModule.this);
            }
        });

        stopLivingRoomTimer();
        stopSubscribeGuideTimer();
        ArkUtils.unregister(this);
    }

    public final synchronized void stopLivingRoomTimer() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopLivingRoomTimer");
        }
        // removeMessages does nothing for an absent what value, so the hasMessages check only
        // guards the call.
        if (timerHandler.hasMessages(MESSAGE_ID_LIVING_ROOM)) {
            timerHandler.removeMessages(MESSAGE_ID_LIVING_ROOM);
        }
    }

    public final synchronized void stopSubscribeGuideTimer() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopSubscribeGuideTimer");
        }
        // Unregistering drops every @Subscribe handler of this object, not only the status
        // listeners, including the gift and tip-confirmation handlers.
        ArkUtils.unregister(this);
        if (timerHandler.hasMessages(MESSAGE_ID_NEW_GUIDE)) {
            timerHandler.removeMessages(MESSAGE_ID_NEW_GUIDE);
        }
    }
}
