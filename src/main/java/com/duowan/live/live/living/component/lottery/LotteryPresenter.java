/*
 * Keeps a lottery view up to date from two sources. One is a WUP fetch on resume and when the
 * network comes back; the other is server pushes received while registered with TransmitService.
 * Pushes are decoded from JCE bytes into a panel, data or end notice, wrapped in holders and
 * posted with ArkUtils.send, and the @IASlot methods take the panel and data holders. Every update
 * ends in setPanel, which stores the panel and hands it to the weakly held view. Watchers are
 * registered in onCreate and removed in onDestroy, so the same three push types must appear there
 * and in onCastPush.
 */
package com.duowan.live.live.living.component.lottery;

import com.duowan.HUYA.LotteryData;
import com.duowan.HUYA.LotteryEndNotice;
import com.duowan.HUYA.LotteryPanel;
import com.duowan.HUYA.LotteryUserReq;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.live.living.component.lottery.wup.ILotteryWup;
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

import app.core.LotteryDataHolder;
import app.core.LotteryEndNoticeHolder;
import app.core.LotteryEntry;
import app.core.LotteryPanelHolder;

public class LotteryPresenter extends BasePresenter implements IPushWatcher {

    // 抽奖视图的弱引用
    public WeakReference<LotteryEntry> viewRef;
    /**
     * The last panel handed to the view. It stays null until the first panel arrives, so data
     * updates that come before then are dropped.
     */
    public LotteryPanel panel;

    public LotteryPresenter(LotteryEntry fragment) {
        // A weak reference lets the view be collected while requests are still running; setPanel
        // then skips the update.
        this.viewRef = new WeakReference<>(fragment);
    }

    @IASlot(executorID = 1)
    public void onLotteryData(LotteryDataHolder lotteryDataHolder) {
        // 用新的抽奖数据更新当前面板
        if (lotteryDataHolder != null && lotteryDataHolder.lotteryData != null) {
            if (this.panel == null) {
                return;
            }
            // Only tData is replaced; the rest of the stored panel is kept, and the whole object
            // is passed back through setPanel.
            this.panel.tData = lotteryDataHolder.lotteryData;
            this.setPanel(this.panel);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TransmitService service = TransmitService.getInstance();
        // Without a TransmitService instance no watcher is registered, and onDestroy likewise
        // skips unregistering.
        if (service == null) {
            return;
        }
        service.registerWatcher(this, 6285);
        service.registerWatcher(this, 6286);
        service.registerWatcher(this, 6288);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransmitService service = TransmitService.getInstance();
        if (service == null) {
            return;
        }
        service.unregisterWatcher(this, 6285);
        service.unregisterWatcher(this, 6286);
        service.unregisterWatcher(this, 6288);
    }

    @Override
    public void onCastPush(int eType, byte[] body) {
        switch (eType) {
            case 6285:
                this.handleLotteryPanel(body);
                break;
            case 6286:
                this.handleLotteryData(body);
                break;
            case 6288:
                this.handleLotteryEndNotice(body);
                break;

            // Any other push type is ignored.
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches the panel again on every resume, so the view gets the server's current state
        // after a pause.
        this.fetchLotteryPanel();
    }

    @IASlot(mark = "networkAvailable")
    public void onNetworkStatusChanged(PropertySet<Boolean> networkIsAvailable) {
        // Connectivity is checked through NetworkUtils at call time, and a fetch runs only when a
        // network is reported.
        if (NetworkUtils.isNetworkAvailable()) {
            this.fetchLotteryPanel();
        }
    }

    public final void fetchLotteryPanel() {
        LotteryUserReq req = new LotteryUserReq();
        req.tUserId = UserApi.getUserId();
        // pid, tid and sid all carry the same logged-in uid from LoginApi.
        req.lPid = LoginApi.getUid();
        req.lTid = LoginApi.getUid();
        req.lSid = LoginApi.getUid();
        // Runs the request on the io scheduler, delivers the result on the main thread and binds
        // the subscription to this presenter with RxLife.
        NS.get(ILotteryWup.class).getLotteryPanel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<LotteryPanel>() {

                    @Override
                    public void onError(Throwable e) {
                        L.error("component_lottery", "getLotteryPanel error " + e);
                    }

                    @Override
                    public void onNext(LotteryPanel response) {
                        // Responses without tData or tAggreData are skipped because the log line
                        // below reads those nested fields.
                        if (response == null || response.tData == null || response.tData.tAggreData == null) {
                            return;
                        }
                        L.info("component_lottery", "getLotteryPanel LotteryId:%d, TicketNum:%d, UserNum:%d",
                                response.tData.tAggreData.lLotteryId, response.tData.tAggreData.iTicketNum,
                                response.tData.tAggreData.iUserNum);
                        setPanel(response);
                    }
                });
    }

    public final void handleLotteryPanel(byte[] body) {
        try {
            LotteryPanel lotteryPanel = new LotteryPanel();
            JceInputStream jceInputStream = new JceInputStream(body);
            lotteryPanel.readFrom(jceInputStream);
            // If decoding throws, or tData or tAggreData is null, the catch logs the error and no
            // holder is posted.
            L.info("component_on_tv", "onLotteryPanel LotteryId:%d, TicketNum:%d, UserNum:%d",
                    lotteryPanel.tData.tAggreData.lLotteryId, lotteryPanel.tData.tAggreData.iTicketNum,
                    lotteryPanel.tData.tAggreData.iUserNum);
            LotteryPanelHolder holder = new LotteryPanelHolder(lotteryPanel);
            ArkUtils.send(holder);
        } catch (Exception e) {
            L.error(LotteryPresenter.class.getSimpleName(), e);
        }
    }

    public final void handleLotteryData(byte[] body) {
        try {
            LotteryData lotteryData = new LotteryData();
            JceInputStream jceInputStream = new JceInputStream(body);
            lotteryData.readFrom(jceInputStream);
            L.info("component_on_tv", "onLotteryData LotteryId:%d, TicketNum:%d, UserNum:%d",
                    lotteryData.tAggreData.lLotteryId, lotteryData.tAggreData.iTicketNum,
                    lotteryData.tAggreData.iUserNum);
            LotteryDataHolder holder = new LotteryDataHolder(lotteryData);
            ArkUtils.send(holder);
        } catch (Exception e) {
            L.error(LotteryPresenter.class.getSimpleName(), e);
        }
    }

    public final void handleLotteryEndNotice(byte[] body) {
        try {
            LotteryEndNotice lotteryEndNotice = new LotteryEndNotice();
            JceInputStream jceInputStream = new JceInputStream(body);
            lotteryEndNotice.readFrom(jceInputStream);
            L.info("component_lottery", "onLotteryEndNotice, %s", lotteryEndNotice);
            LotteryEndNoticeHolder holder = new LotteryEndNoticeHolder(lotteryEndNotice);
            ArkUtils.send(holder);
        } catch (Exception e) {
            L.error(LotteryPresenter.class.getSimpleName(), e);
        }
    }

    @IASlot(executorID = 1)
    public void onLotteryPanel(LotteryPanelHolder lotteryPanelHolder) {
        // Receives LotteryPanelHolder, the type that handleLotteryPanel posts, and applies its
        // panel when one is present.
        if (lotteryPanelHolder != null && lotteryPanelHolder.panel != null) {
            LotteryPanel panel = lotteryPanelHolder.panel;
            this.setPanel(panel);
        }
    }

    public final void setPanel(LotteryPanel panel) {
        // When the view is gone, the new panel is not stored either, so this.panel keeps its
        // previous value.
        if (this.viewRef == null || this.viewRef.get() == null) {
            return;
        }
        if (this.panel != null) {
            int prevState = this.panel.iState;
        }
        this.panel = panel;
        this.viewRef.get().updateLotteryPanel(this.panel);
    }
}
