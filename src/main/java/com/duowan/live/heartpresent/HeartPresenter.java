/*
 * Turns favor pushes into hearts on the view. While resumed, it listens for push uri 1000101. Each
 * push first passes favorLimiter, is then decoded as LiveFavorNotify and sent out again as
 * FavorNotifyEvent through ArkUtils.call. The onFavorNotify slot then adds up to five hearts while
 * praiseOn is set. A separate tick loop, which also runs only between resume and pause, uses up
 * pendingHearts one addShare per second. onDestroy drops the view and stops the loop.
 */
package com.duowan.live.heartpresent;

import com.duowan.HUYA.LiveFavorNotify;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;

import core.FavorNotifyEvent;
import core.PraiseOnEvent;
import app.core.RateLimiter;

public class HeartPresenter extends BasePresenter implements IPushWatcher {
    public IHeartPresentView view;
    public boolean praiseOn;
    /**
     * Shares still to show; tickRunnable takes one per second.
     */
    public int pendingHearts = 0;
    /**
     * Stops a second copy of tickRunnable being posted while one is running.
     */
    public boolean ticking = false;

    // 客户端限制策略：限制点赞通知的处理次数
    public RateLimiter favorLimiter = new RateLimiter(10);

    public HeartPresenter(IHeartPresentView view) {
        this.view = view;
    }

    public void setPraiseOn(boolean isPraiseOn) {
        praiseOn = isPraiseOn;
    }

    /**
     * Posts itself again every 1000 ms while the count is positive. When the count reaches 0 it
     * stops posting but leaves ticking true, so startTicking does nothing until stopTicking resets
     * it, as onPause does.
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingHearts > 0) {
                pendingHearts--;
                view.addShare();
                ArkValue.gMainHandler.postDelayed(tickRunnable, 1000);
            }
        }
    };

    @IASlot(executorID = 1)
    public void onPraiseOn(PraiseOnEvent praiseOn) {
        this.praiseOn = praiseOn.isOn;
    }

    /**
     * 收到点赞通知，每次最多显示5个爱心
     */
    @IASlot(executorID = 1)
    public void onFavorNotify(FavorNotifyEvent event) {
        // Notifications that come while praise display is off are dropped, not queued.
        if (!praiseOn) {
            return;
        }
        if (event != null && event.uids != null) {
            // Caps hearts per notification: 12 uids give 5 hearts, 3 uids give 3.
            int size = event.uids.size() > 5 ? 5 : event.uids.size();
            for (int i = 0; i < size; ++i) {
                view.addHeart();
            }
        }
    }

    public final void startTicking() {
        // Starts only when the loop is not running and there is work; the first tick runs on the
        // next main-loop turn.
        if (!ticking && pendingHearts > 0) {
            ArkValue.gMainHandler.post(tickRunnable);
            ticking = true;
        }
    }

    public final void stopTicking() {
        if (ticking) {
            ArkValue.gMainHandler.removeCallbacks(tickRunnable);
            ticking = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
        stopTicking();
    }

    @Override
    public void onResume() {
        super.onResume();
        TransmitService transmitService = TransmitService.getInstance();
        if (null != transmitService) {
            // Registering on resume and unregistering on pause means pushes are handled only while
            // the screen is active.
            transmitService.registerWatcher(this, 1000101);
        }
        startTicking();
    }

    @Override
    public void onPause() {
        super.onPause();
        TransmitService transmitService = TransmitService.getInstance();
        if (null != transmitService) {
            transmitService.unregisterWatcher(this, 1000101);
        }
        stopTicking();
    }

    @Override
    public void onCastPush(int uri, byte[] array) {
        switch (uri) {
            case 1000101:
                // A push the limiter refuses is dropped with a warning before any decoding.
                if (!favorLimiter.tryAcquire()) {
                    L.warn("favor too much");
                    return;
                }

                LiveFavorNotify liveFavorNotify = new LiveFavorNotify();
                JceInputStream input = new JceInputStream(array);
                liveFavorNotify.readFrom(input);
                // Sends the decoded uids and total count out as an event, which slots such as
                // onFavorNotify receive.
                ArkUtils.call(new FavorNotifyEvent(liveFavorNotify.vUids, liveFavorNotify.iTotalCount));
                break;
        }
    }
}
