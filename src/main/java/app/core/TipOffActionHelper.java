/*
 * Performs report (tip-off) and mute actions for the current live room, reading room data from
 * ILiveInfoModule through ServiceCenter2 on each call. tipOffLiveRoom chooses between opening the
 * H5 page built by openReportPage and capturing a player frame, broadcast as OnCaptureFrame;
 * reportWithScreenshot saves such a frame before opening the page. muteUser and tipOffContent
 * build requests from a message and the live ticket and hand the server's answer to an optional
 * callback.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MuteRoomUserReq;
import com.duowan.HUYA.MuteRoomUserRsp;
import com.duowan.HUYA.RMessageBase;
import com.duowan.HUYA.RMessageScene;
import com.duowan.HUYA.ReportMessageReq;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.tipoff.api.event.OnCaptureFrame;
import com.duowan.kiwi.tipoff.api.event.TipOffResultEntity;
import com.duowan.kiwi.tipoff.api.interfaces.ITipOffResultCallback;
import com.duowan.kiwi.tipoff.api.message.ContentMessage;
import com.duowan.kiwi.tipoff.api.message.MuteUserMessage;
import com.duowan.kiwi.tipoff.impl.utils.TipOffUtil;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 举报操作辅助类
 */
public final class TipOffActionHelper {

    private static final String TAG = "TipOffActionHelper";

    /**
     * Chosen once when the class loads, so a later change of ArkValue's test environment does not
     * change the page used.
     */
    private static final String URL_ENV = ArkValue.isTestEnv()
            ? "https://web-test.report.example/h5/accusation.html"
            : "https://web.report.example/h5/accusation.html";

    /**
     * Already carries a query string, so openReportPage appends its parameters with & only; bizId
     * is the literal 0.
     */
    public static final String accusationUrl = URL_ENV + "?hideShareButton=1&appId=" + "YOUR_APP_ID" + "&bizId=" + 0;

    /**
     * Copies the current room's presenter uid, live id, sub-sid and sid into the scene; note
     * sub-sid goes to lSid and sid to lTid.
     */
    public static RMessageScene buildScene() {
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        RMessageScene scene = new RMessageScene();
        scene.lPid = ticket.getPresenterUid();
        scene.lLiveId = ticket.getLiveId();
        scene.lSid = ticket.getSubSid();
        scene.lTid = ticket.getSid();
        return scene;
    }

    public static void showResultToast(boolean success) {
        ToastUtil.showToastResId(success ? R.string.tf_result_success_toast : R.string.tf_result_fail_toast);
    }

    public static void openReportPage(Activity activity, long uid) {
        long streamerUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // Defaults to true; only FM rooms ask the meeting module whether video is present.
        boolean hasVideo = true;
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            hasVideo = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
        }
        // Values are appended with Java's string conversion, so hasVideo becomes true or false and
        // each uid its decimal digits.
        String url = accusationUrl +
                "&submitUid=" +
                WupHelper.getUserId().lUid +
                "&reportedUid=" +
                uid +
                "&streamerUid=" +
                streamerUid +
                "&hasVideo=" +
                hasVideo +
                "&gameId=" +
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId() +
                "&guid=" +
                WupHelper.getGuid();
        KLog.info(TAG, "===report url:===>" + url);
        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, url);
    }

    /**
     * 有截图时先异步保存截图，再打开举报页面
     */
    public static void reportWithScreenshot(Activity activity, Bitmap bitmap) {
        // A null or recycled bitmap skips saving and opens the page at once on the calling thread;
        // otherwise saving and opening run in order in one background task, so the page opens only
        // after saveTipOffPic returns. The presenter is the reported uid either way.
        if (bitmap == null || bitmap.isRecycled()) {
            openReportPage(activity, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        } else {
            ThreadUtils.runAsync(() -> {
                CaptureCache.saveTipOffPic(bitmap);
                openReportPage(activity, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            });
        }
    }

    /**
     * 举报直播
     */
    public static boolean tipOffLiveRoom(Activity activity, int source, long uid) {
        // Returns false only for a refused check or a source other than 0 or 1; otherwise true,
        // before any page or capture result arrives.
        if (!TipOffUtil.canTipOff(activity)) {
            return false;
        }

        if (!(source == 0 || source == 1)) {
            KLog.info(TAG, "===tipOffLiveRoom source not right===");
            return false;
        }

        // A uid of 0 or the presenter's uid reports the room: FM rooms, and game rooms when
        // AppConstant.getPitaya is true, open the H5 page, other rooms capture a frame; any other
        // uid opens the page for that user. Example: uid 0 in a game room with getPitaya false
        // goes to frame capture.
        if (uid == 0 || uid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()
                    || (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom()
                    && AppConstant.getPitaya())) {
                //游戏直播或fm，跳转h5
                openReportPage(activity, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            } else {
                //传统直播，截图
                ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().captureFrame(bitmap -> {
                    // The bitmap may be null; it is still sent as OnCaptureFrame, and the log
                    // records whether one arrived.
                    KLog.info(TAG, "===onCaptureFrame result:%s===", bitmap != null);
                    ArkUtils.send(new OnCaptureFrame(bitmap));
                });
            }
        } else {
            openReportPage(activity, uid);
        }

        return true;
    }

    public static void muteUser(@NonNull MuteUserMessage message, ITipOffResultCallback<MuteUserMessage> callback) {
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        MuteRoomUserReq req = new MuteRoomUserReq();
        req.lUid = message.getUid();
        req.sText = message.getContent();
        req.iMutedTime = message.getTime();
        req.lSubcid = ticket.getSubSid();
        req.lPresenterUid = ticket.getPresenterUid();
        req.iMutedAction = 0;
        new GameLiveWupFunction.muteRoomUser(req) {
            @Override
            public void onResponse(MuteRoomUserRsp data, boolean fromCache) {
                super.onResponse(data, fromCache);
                TipOffResultEntity<MuteUserMessage> entity;
                // A null response counts as failure; otherwise success means iRetCode 0 and the
                // server's sMsg travels with the result. The callback is called directly here,
                // without the main-thread post ReportMessageTask uses.
                if (data == null) {
                    entity = new TipOffResultEntity<>(false, null, message);
                    KLog.error(TAG, "[ActionMute] mute user(%d,%s)(%s) failed", message.getUid(), message.getNickName(), message.getContent());
                } else {
                    entity = new TipOffResultEntity<>(data.iRetCode == 0, data.sMsg, message);
                    KLog.info(TAG, "[ActionMute] mute user(%d,%s)(%s) success", message.getUid(), message.getNickName(), message.getContent());
                }
                if (callback != null) {
                    callback.onResult(entity);
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                if (callback != null) {
                    callback.onResult(new TipOffResultEntity<>(false, null, message));
                }
                KLog.error(TAG, "[ActionMute] mute user(%d,%s)(%s) failed", message.getUid(), message.getNickName(), message.getContent());
            }
        }.execute();
    }

    public static void tipOffContent(ContentMessage message, ITipOffResultCallback<ContentMessage> callback) {
        // The scene comes from buildScene, so it reflects the room current at call time;
        // ReportMessageTask handles the answer.
        ReportMessageReq req = new ReportMessageReq();
        RMessageBase base = new RMessageBase();
        base.lSenderUid = message.getUid();
        base.sSenderNick = message.getNickName();
        base.sContent = message.getContent();
        req.tMessage = base;
        req.tScene = buildScene();
        new ReportMessageTask(req, callback, message).execute();
    }

}
