/*
 * Drives the begin-live notice and reacts to live notices from the server. After onCreate
 * registers it with ArkUtils, its @IASlot handlers receive begin-live notices (storing the live id
 * in dual-stream mode), end-live notices and heartbeat errors, and report the latter two to
 * BeginLiveCallback on the main thread. sendBeginLiveNotice schedules noticeRunnable 30 seconds
 * out, and that runnable asks BeginLiveNoticePresenter to send. The IView callbacks
 * (onSendSuccess, onSendError, onSendFailed, updateTime) then either retry after another 30
 * seconds or report a result. noticeTryNum is the shared attempt counter and is -1 when idle.
 */
package com.dallevex.live.liveroom.baselive.impl;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.live.beginlive.api.IBeginLiveInterface;
import com.dallevex.live.beginlive.presenter.BeginLiveNoticePresenter;
import com.dallevex.live.liveroom.baselive.LiveApiOption;
import com.dallevex.live.liveroom.baselive.api.BeginLiveApi;
import com.dallevex.live.liveroom.baselive.api.LiveMsgBoardApi;
import com.dallevex.live.service.IManager;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.LiveConfigStore;
import app.core.EndLiveNoticeHolder;
import core.HeartBeatErrorEvent;
import app.core.LiveConfigManager;
import app.core.LiveNoticeHolder;
import app.core.MediaModel;
import app.core.ReportManager;
import app.core.StatReporter2;

/**
 * BeginLiveApi impl
 */
public class BeginLiveApiImpl extends IManager implements BeginLiveApi, IBeginLiveInterface.IView {

    /**
     * Fully opaque (alpha 255) text color for the board message shown after a successful notice.
     */
    public static final int HIGHLIGHT_COLOR = Color.argb(255, 253, 225, 98);
    /**
     * Built at construction with this as its view. onDestroy destroys and nulls it, after which
     * noticeRunnable does nothing.
     */
    public BeginLiveNoticePresenter noticePresenter = new BeginLiveNoticePresenter(this);

    @NonNull
    public LiveApiOption liveApiOption;

    public interface BeginLiveCallback {
        void onNoticeResult(boolean isSuccess, String msg, int presenterLivingState);
    }


    /**
     * Receives end-of-live and heartbeat-error results, in both cases posted to the main handler.
     * The noticeTryNum field below is -1 when no notice is in flight, 0 for the first attempt, and
     * 1 or 2 for retries; every terminal outcome resets it to -1.
     */
    public BeginLiveCallback callback;
    /*  开播通知  */
    public int noticeTryNum = -1;

    public BeginLiveApiImpl(@NonNull LiveApiOption liveApiOption, BeginLiveCallback callback) {
        this.liveApiOption = liveApiOption;
        this.callback = callback;
    }

    /**
     * The notice's live id is copied into LiveConfigManager only in dual-stream mode; otherwise
     * the notice is just logged. A null holder or a null notice is ignored.
     */
    @IASlot
    public void onBeginLiveNotice(LiveNoticeHolder holder) {
        if (holder == null || holder.notice == null) {
            return;
        }

        L.info("BeginLiveApiImpl", "onBeginLiveNotice LiveId:" + holder.notice.lLiveId);

        L.info("BeginLiveApiImpl", "onBeginLiveNotice:" + holder.notice.toString());

        LiveConfigManager liveConfigManager = LiveConfigManager.getInstance();
        if (liveConfigManager.isDualStream()) {
            liveConfigManager.setLiveId(holder.notice.lLiveId);
        }

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets the @IASlot methods receive events; onDestroy undoes it.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops new events from arriving, and removing noticeRunnable stops a
        // scheduled send from firing after teardown.
        ArkUtils.unregister(this);
        if (noticePresenter != null) {
            noticePresenter.onDestroy();
            noticePresenter = null;
        }
        ArkValue.gMainHandler.removeCallbacks(noticeRunnable);
        super.onDestroy();
    }

    @IASlot
    public void onEndLiveNotice(final EndLiveNoticeHolder holder) {
        if (holder == null || holder.endLiveNotice == null) {
            return;
        }

        L.info("BeginLiveApiImpl", "onEndLiveNotice LiveId:" + holder.endLiveNotice.lLiveId);

        L.info("BeginLiveApiImpl", "onEndLiveNotice:" + holder.endLiveNotice.toString());

        LiveConfigManager liveConfigManager = LiveConfigManager.getInstance();
        // Outside dual-stream mode, the notice is dropped unless its lLiveId equals the presenter
        // uid held by LiveConfigManager. For example, uid 100 and notice id 200 only logs an
        // error. In dual-stream mode every notice passes.
        if (!liveConfigManager.isDualStream() &&
                liveConfigManager.getPresenterUid() != holder.endLiveNotice.lLiveId) {
            L.error("BeginLiveApiImpl",
                    String.format(Locale.CHINA, "not this live, this live id is %d, server notify live id is %d:",
                            liveConfigManager.getPresenterUid(), holder.endLiveNotice.lLiveId));
            return;
        }

        // The callback runs on the main handler with isSuccess false, a message built from the
        // server's reason, and state 0.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onNoticeResult(false, ArkValue.gContext.getString(R.string.change_live_pack, holder.endLiveNotice.sReason), 0);
                }
            }
        });

        // The counter is reset right away rather than inside the posted runnable, so a later
        // onSendError sees -1 and does not retry.
        noticeTryNum = -1;

    }

    /**
     * A heartbeat failure posts a network-error message to the callback, reports the disconnected
     * live state, and ends notice retries by resetting the counter.
     */
    @IASlot
    public void onHeartBeatError(HeartBeatErrorEvent error) {
        L.error("BeginLiveApiImpl", "onHeartBeatError");
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onNoticeResult(true, ArkValue.gContext.getResources().getString(R.string.bl_network_error), 0);
                }
            }
        });
        ReportManager.getInstance().reportLiveState("断开");
        noticeTryNum = -1;
    }

    @Override
    public void onSendError(int errCode) {
        L.error("BeginLiveApiImpl", "onSendError mNoticeTryNum:" + noticeTryNum);
        LiveNoticeApm.Code.noticeError(noticeTryNum, "接口失败：" + errCode);
        // Retries happen only while the counter is 0 or 1. Starting from 0, the first two errors
        // move it to 1 and then 2, each rescheduling noticeRunnable 30 seconds later. The third
        // error sees 2 and resets it to -1, so at most three requests are sent. A counter of -1
        // never retries.
        if (noticeTryNum >= 0 && noticeTryNum < 2) {
            noticeTryNum++;
            L.info("BeginLiveApiImpl", "sendNoticeRunnable try:" + noticeTryNum);
            //开播通知 或者 失败重新等待
            ArkValue.gMainHandler.removeCallbacks(noticeRunnable);
            ArkValue.gMainHandler.postDelayed(noticeRunnable, 1000 * 30);
        } else {
            noticeTryNum = -1;
        }

    }

    /**
     * A rate-limit rejection is reported with the current attempt number, and no retry follows.
     */
    @Override
    public void onSendFailed() {
        LiveNoticeApm.Code.noticeFail(noticeTryNum, "频率超限制");
        noticeTryNum = -1;
    }

    /**
     * The board message is shown only when LiveApiOption provides a LiveMsgBoardApi, and it is
     * posted with id -1 and HIGHLIGHT_COLOR. Success ends the notice flow.
     */
    @Override
    public void onSendSuccess() {

        if (liveApiOption.getApi(LiveMsgBoardApi.class) != null) {
            MediaModel mediaModel = new MediaModel();
            mediaModel.color = HIGHLIGHT_COLOR;
            mediaModel.id = -1;
            mediaModel.content = ArkValue.gContext.getString(R.string.bl_begin_living_tip);
            liveApiOption.getApi(LiveMsgBoardApi.class).showMsg(mediaModel);
        }

        LiveNoticeApm.Code.noticeSuccess(noticeTryNum);
        noticeTryNum = -1;

    }


    /**
     * Any call here is reported as a count-limit failure and ends the notice flow without a retry.
     */
    @Override
    public void updateTime(long timeLeft) {

        LiveNoticeApm.Code.noticeFail(noticeTryNum, "数量超限制");
        noticeTryNum = -1;
    }

    /**
     * With notice mode on, the status report is followed by bumping the counter (from -1 to 0 for
     * a fresh flow) and scheduling the first send 30 seconds later. Removing any pending runnable
     * first keeps only one send queued. With notice mode off, only the status report happens. A
     * JSONException while building the report is printed and does not stop the scheduling.
     */
    @Override
    public void sendBeginLiveNotice() {
        if (LiveConfigStore.isNoticeModeOn()) {
            try {
                JSONObject extraParams = new JSONObject();
                extraParams.put("status", "on");
                LiveNoticeApm.Code.noticeState("on");
                StatReporter2.event("Sys/Broadcaststart/Livenotice", "系统/直播开始/开播提醒状态", "", extraParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            noticeTryNum++;
            ArkValue.gMainHandler.removeCallbacks(noticeRunnable);
            ArkValue.gMainHandler.postDelayed(noticeRunnable, 1000 * 30);
        } else {
            try {
                JSONObject extraParams = new JSONObject();
                extraParams.put("status", "off");
                LiveNoticeApm.Code.noticeState("off");
                StatReporter2.event("Sys/Broadcaststart/Livenotice", "系统/直播开始/开播提醒状态", "", extraParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends through the presenter and logs the attempt number; does nothing once onDestroy has
     * nulled the presenter.
     */
    public Runnable noticeRunnable = new Runnable() {
        @Override
        public void run() {
            if (noticePresenter != null) {
                noticePresenter.sendBeginLiveNotice();
                LiveNoticeApm.Code.noticeReq(noticeTryNum);
            }
        }
    };


}
