/*
 * Keeps an on-TV panel and state in step with the server and shows them in a weakly held
 * container. The panel arrives from fetchPanel, from three push commands routed through
 * onCastPush, and from the countdown timer, and every path ends in setPanel. setPanel also starts
 * or stops a one-second countdown when the panel enters or leaves state 1. fetchState stores the
 * state that every later render passes along. onCreate registers the push watchers, onDestroy
 * removes them and stops the timer, and resume, dialog dismissal and network recovery trigger
 * fresh fetches.
 */
package com.duowan.live.live.living.component.ontv;

import com.duowan.HUYA.OnTVEndNotice;
import com.duowan.HUYA.OnTVPanel;
import com.duowan.HUYA.OnTVStateReq;
import com.duowan.HUYA.OnTVStateRsp;
import com.duowan.HUYA.OnTVUserReq;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.live.living.component.ontv.wup.IOnTvWup;
import com.duowan.live.webview.event.WebViewEvent;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.NetworkUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import app.core.OnTvContainer;
import core.OnTvEndNoticeEvent;
import app.core.OnTvPanelHolder;

public class OnTvPresenter extends BasePresenter implements IPushWatcher {
    /**
     * Held weakly so the presenter does not keep the container alive; every use checks get() for
     * null.
     */
    public WeakReference<OnTvContainer> viewRef;
    public OnTVPanel panel;
    /**
     * Stays null until the first fetchState response, and is passed unchanged with every panel
     * render.
     */
    public OnTVStateRsp state;
    /**
     * Non-null only while a countdown runs; startTimer and stopTimer use the null check as their
     * guard.
     */
    public Timer timer;

    public OnTvPresenter(OnTvContainer viewHolder) {
        viewRef = new WeakReference<>(viewHolder);
    }

    public final void fetchState() {
        OnTVStateReq req = new OnTVStateReq();
        req.tUserId = UserApi.getUserId();
        req.lTid = LoginApi.getUid();
        req.lSid = LoginApi.getUid();
        // The call runs on the IO scheduler and the callbacks run on the main thread, so onNext
        // can touch fields and the view without locking.
        NS.get(IOnTvWup.class).getOnTVState(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<OnTVStateRsp>() {
                    @Override
                    public void onNext(OnTVStateRsp onTVStateRsp) {
                        L.info("component_on_tv", "getOnTvState, Pid:%d, State:%d, OnTvId:%d, GotAwardPanel:%d, reason:%s"
                                , onTVStateRsp.lPid, onTVStateRsp.iPresenterState, onTVStateRsp.lOnTVId, onTVStateRsp.iGotAwardPanel, onTVStateRsp.sReason);
                        // The state is stored before rendering so the repaint below and later
                        // panel renders use it; the panel may still be null here if the panel
                        // response has not arrived.
                        state = onTVStateRsp; //先设置状态
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().updatePanel(panel, state);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error("component_on_tv", "getOnTVState error " + e);
                    }
                });
    }

    public final void fetchPanel() {
        OnTVUserReq req = new OnTVUserReq();
        req.tUserId = UserApi.getUserId();
        req.lPid = LoginApi.getUid();
        req.lTid = LoginApi.getUid();
        req.lSid = LoginApi.getUid();
        req.iSupportFlag = 1;
        // The panel and state requests run independently, and their responses can arrive in either
        // order.
        NS.get(IOnTvWup.class).getOnTVPanel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<OnTVPanel>() {
                    @Override
                    public void onNext(OnTVPanel onTVPanel) {
                        // A panel without tInfo.tData is dropped, so setPanel and the timer can
                        // rely on it being present.
                        if (onTVPanel == null || onTVPanel.tInfo == null || onTVPanel.tInfo.tData == null) {
                            return;
                        }
                        if (onTVPanel.tInfo != null && onTVPanel.tInfo.tData != null) {
                            L.info("component_on_tv", "getTvPanel, OnTVId:%d, State:%d, LeftTime:%d, UserNum:%d"
                                    , onTVPanel.tInfo.tData.lOnTVId, onTVPanel.iState, onTVPanel.tInfo.tData.iLeftTime, onTVPanel.tInfo.tData.iUserNum);
                        }
                        setPanel(onTVPanel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error("component_on_tv", "getOnTVPanel error " + e);
                    }
                });
    }

    public void checkPanelView() {
        if (panel != null) {
            if (panel.iState == 3) {
                if (viewRef != null && viewRef.get() != null) {
                }
            }
        }
    }

    public final void handleItemModePush(byte[] cpsBytes) {
        try {
            OnTVPanel panel = new OnTVPanel();
            panel.readFrom(new JceInputStream(cpsBytes));
            // Logging reads tInfo.tData directly, so a push without it throws here and is only
            // logged by the catch, never rendered.
            L.info("component_on_tv", "onTVSendItemModePanel, OnTVId:%d, State:%d, LeftTime:%d, UserNum:%d"
                    , panel.tInfo.tData.lOnTVId, panel.iState, panel.tInfo.tData.iLeftTime, panel.tInfo.tData.iUserNum);
            // Parsing happens on the calling thread, but the panel is applied on the main thread,
            // where network callbacks and timer ticks also run.
            runOnMainThread(() -> {
                handlePanelEvent(new OnTvPanelHolder(panel));
            });
        } catch (Exception e) {
            L.error("OnTvPresenter", e);
        }
    }

    public final void handleEndNoticePush(byte[] cpsBytes) {
        try {
            OnTVEndNotice notice = new OnTVEndNotice();
            notice.readFrom(new JceInputStream(cpsBytes));
            L.info("component_on_tv", "onTvEndNotice, %s", notice);
            // The end notice is forwarded as an event rather than applied to the panel, so it
            // needs no switch to the main thread.
            ArkUtils.send(new OnTvEndNoticeEvent(notice));
        } catch (Exception e) {
            L.error("OnTvPresenter", e);
        }
    }

    /**
     * This is the common entry for both panel pushes after they reach the main thread.
     */
    public final void handlePanelEvent(OnTvPanelHolder onTvPanel) {
        if (onTvPanel != null && onTvPanel.panel != null) {
            setPanel(onTvPanel.panel);
        } else {
            L.error("OnTvPresenter", (onTvPanel == null ? "onTvPanel" : "onTvPanel.panel") + "is null");
        }
    }

    public final void handlePanelPush(byte[] cpsBytes) {
        try {
            OnTVPanel panel = new OnTVPanel();
            panel.readFrom(new JceInputStream(cpsBytes));
            L.info("component_on_tv", "onTvPanel, OnTVId:%d, State:%d, LeftTime:%d, UserNum:%d"
                    , panel.tInfo.tData.lOnTVId, panel.iState, panel.tInfo.tData.iLeftTime, panel.tInfo.tData.iUserNum);
            runOnMainThread(() -> {
                handlePanelEvent(new OnTvPanelHolder(panel));
            });
        } catch (Exception e) {
            L.error("OnTvPresenter", e);
        }
    }

    @Override
    public void onPause() {
        L.info("OnTvPresenter", "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming refetches both values, because pushes that arrived while no container was
        // present were not kept.
        fetchPanel();
        fetchState();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            // These three command ids must match those removed in onDestroy and handled in
            // onCastPush.
            service.registerWatcher(this, 6295);
            service.registerWatcher(this, 6294);
            service.registerWatcher(this, 6297);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer first keeps a ticking timer thread from posting ticks after
        // destruction.
        stopTimer();
        TransmitService service = TransmitService.getInstance();
        if (service != null) {
            service.unregisterWatcher(this, 6295);
            service.unregisterWatcher(this, 6294);
            service.unregisterWatcher(this, 6297);
        }
    }

    @IASlot(executorID = 1)
    public void onComponentDialogDismiss(WebViewEvent.ComponentDialogDismiss event) {
        fetchState();
        fetchPanel();
    }

    @IASlot(executorID = 1)
    public void onTVEndNotice(OnTvEndNoticeEvent event) {
    }

    @IASlot(mark = "networkAvailable")
    public void onNetworkStatusChanged(PropertySet<Boolean> valueChanged) {
        // Fetches only when the network is reported available, so a loss of connection does not
        // fire failing requests.
        if (NetworkUtils.isNetworkAvailable()) {
            fetchPanel();
            fetchState();
        }
    }

    public final void setPanel(OnTVPanel panel) {
        try {
            OnTvContainer container = null;//未打开界面状态下 不去渲染
            // With no container the incoming panel is not stored, so this.panel and the timer keep
            // their previous values.
            if (viewRef == null || (container = viewRef.get()) == null) {
                L.info("OnTvPresenter", "view null");
                return;
            }
            // With no earlier panel, preState is 0, so a first panel in state 1 counts as entering
            // state 1 and starts the timer.
            int preState = this.panel == null ? 0 : this.panel.iState;

            this.panel = panel;
            container.updatePanel(panel, state);
            L.info("OnTvPresenter", String.format("setTvPanel|iState=%d|preState=%d", panel.iState, preState));
            // Example: a previous state of 0 and a new state of 1 starts the timer; a previous 1
            // and a new 3 stops it; a previous 1 and a new 1 does nothing, which is why timer
            // ticks never restart the countdown.
            if (panel.iState == 1 && panel.iState != preState) {// entering state 1 starts the countdown
                L.info("OnTvPresenter", "startTimer:" + panel.iState + ",preState=" + preState);
                startTimer();
            } else if (preState == 1 && panel.iState != 1) {// leaving state 1 stops the countdown
                L.info("OnTvPresenter", "stopTimer: panel.iState:" + panel.iState + ",preState=" + preState);
                stopTimer();
            }
        } catch (Exception ex) {

        }
    }

    public final void startTimer() {
        // This guard keeps at most one timer alive, so repeated entries into state 1 do not double
        // the countdown speed.
        if (timer != null) {
            return;
        }
        timer = new Timer();
        // Fixed-delay schedule: the first tick comes after one second, then one tick per second,
        // on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick is posted to the main handler so the panel is changed on the same
                // thread as network and push updates.
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count decrements only from 1 or more and stops at 0; for example, 3
                        // becomes 2, 1, 0, and later ticks change nothing until stopTimer runs.
                        if (panel != null && panel.iState == 1 && panel.tInfo != null && panel.tInfo.tData != null && panel.tInfo.tData.iLeftTime >= 1) {
                            panel.tInfo.tData.iLeftTime--;
                            // The same panel object is re-rendered, so preState stays 1 and
                            // setPanel leaves the timer running.
                            setPanel(panel);
                        }
                    }
                });
            }
        }, 1000L, 1000L);
    }

    public final void stopTimer() {
        if (timer == null) {
            return;
        }
        // cancel stops future ticks and purge drops the cancelled task; clearing the field then
        // lets startTimer create a new timer later.
        timer.cancel();
        timer.purge();
        timer = null;
    }

    @Override
    public void onCastPush(int i, byte[] bytes) {
        // 6295 carries a panel, 6294 an item-mode panel and 6297 an end notice; any other command
        // id is ignored.
        switch (i) {
            case 6295:
                handlePanelPush(bytes);
                break;
            case 6294:
                handleItemModePush(bytes);
                break;
            case 6297:
                handleEndNoticePush(bytes);
                break;
        }
    }
}
