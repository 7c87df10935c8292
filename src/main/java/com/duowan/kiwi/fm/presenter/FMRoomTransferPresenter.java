/*
 * Watches the meeting transfer state for the logged-in user and turns it into dialogs: an
 * invitation prompt while an invite is pending, and a one-off notice when that same invite later
 * times out. register() binds a ViewBinder that passes each pushed state to updateState, which
 * filters it, caches it in liveRoomState and shows or hides dialogs; all invitation and overtime
 * dialog work is posted to the main thread. The invitation's buttons, or cancelling it, lead to
 * takeOverLiveMeetingRoom: accepting checks the network and the installed live-helper version,
 * then opens a launchapp URL through ISpringBoard, while refusing sends a TakeOverLiveMeetingRoom
 * request. Static invite keys remember which invite, identified by invite time and target uid,
 * already produced each dialog.
 */
package com.duowan.kiwi.fm.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.duowan.HUYA.TakeOverLiveMeetingRoomReq;
import com.duowan.HUYA.TakeOverLiveMeetingRoomRsp;
import com.duowan.HUYA.TransferLiveRoomState;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.fm.wupfunction.WupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.Ver;
import com.dallevex.mtp.utils.VersionUtil;

import java.net.URLEncoder;
import java.util.regex.Matcher;

import app.core.PackageUtils;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;

public class FMRoomTransferPresenter implements IFMRoomTransferPresenter {

    private static final String TAG = "FMRoomTransferPresenter";

    @NonNull
    private final Context context;

    /**
     * Last state addressed to the current user; the main-thread runnables read it when they run,
     * so they may see a state newer than the one that posted them.
     */
    private TransferLiveRoomState liveRoomState;

    /**
     * Each dialog is built lazily on first use and then reused, so its title, message and
     * listeners are fixed at creation.
     */
    private KiwiAlert invitationDialog;
    private KiwiAlert overTimeDialog;
    private KiwiAlert versionTooLowDialog;

    /**
     * (invite time, target uid) of the last invitation actually shown; being static, it outlives
     * this presenter, so a re-created presenter will not prompt again for the same invite.
     */
    private static Pair<Long, Long> transferInviteKey;

    /**
     * (invite time, target uid) of the last overtime notice shown, used so each timed-out invite
     * is announced at most once.
     */
    private static Pair<Long, Long> overtimeInviteKey;


    /**
     * The positive button accepts the transfer; any other button is treated as a refusal.
     */
    private DialogInterface.OnClickListener onDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                KLog.info(TAG, "onClick positive");
                takeOverLiveMeetingRoom(true);
            } else {
                KLog.info(TAG, "onClick negative");
                takeOverLiveMeetingRoom(false);
            }
        }
    };

    /**
     * Cancelling, for example with the back key, also counts as a refusal; touch-outside
     * cancelling is turned off in showDialog.
     */
    private DialogInterface.OnCancelListener onDialogCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            KLog.info(TAG, "onCancel");
            takeOverLiveMeetingRoom(false);
        }
    };

    public FMRoomTransferPresenter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * The binding is keyed on this presenter, so unregister() must be called to drop it.
     */
    @Override
    public void register() {
        bindTransferState();
    }

    @Override
    public void unregister() {
        unbindTransferState();
    }

    private void bindTransferState() {
        ServiceCenter2.getService(IMeetingComponent.class).getTransferModule().bindTransferLiveRoomState(this,
                new ViewBinder<FMRoomTransferPresenter, TransferLiveRoomState>() {
                    @Override
                    public boolean bindView(FMRoomTransferPresenter presenter, TransferLiveRoomState data) {
                        updateState(data);
                        return false;
                    }
                });
    }

    private void unbindTransferState() {
        ServiceCenter2.getService(IMeetingComponent.class).getTransferModule().unBindTransferLiveRoomState(this);
    }

    /**
     * A null state, or one aimed at another uid, only hides the invitation and leaves
     * liveRoomState unchanged. A pending invite shows the prompt unless it was already shown; any
     * other state hides the prompt and checks for a timeout.
     */
    private void updateState(TransferLiveRoomState transferLiveRoomState) {
        if (transferLiveRoomState == null) {
            KLog.info(TAG, "updateState return, cause: transferLiveRoomState == null");
            hideDialog();
            return;
        }

        if (transferLiveRoomState.lTargetUid != ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
            KLog.info(TAG, "updateState return, cause: targetUid=%d currentUid=%d", transferLiveRoomState.lTargetUid,
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
            hideDialog();
            return;
        }

        KLog.info(TAG, "updateState, transferLiveRoomState:%s", transferLiveRoomState);

        // Cached only after both filters pass, so liveRoomState always targets the logged-in uid
        // as it was at that moment.
        liveRoomState = transferLiveRoomState;

        if (isInvitingState(liveRoomState)) {
            // Without this check, every re-push of the same pending state would show the prompt
            // again after the user has already answered it. Example: a key of (1700, 42) blocks a
            // repeated push with invite time 1700 for uid 42, while a new invite with time 1800 is
            // shown.
            if (needInterceptTransferAlert(liveRoomState)) {
                KLog.info(TAG, "updateState return, cause: needIntercept");
                return;
            }

            showDialog();
        } else {
            hideDialog();
            tryToHandleOverTimeState();
        }
    }

    /**
     * Dismisses only the invitation; the overtime and version dialogs stay as they are.
     */
    private void hideDialog() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != invitationDialog && invitationDialog.isShowing()) {
                    invitationDialog.dismiss();
                    KLog.info(TAG, "hideDialog success");
                }
            }
        });
    }

    /**
     * The presenter name is read only when the dialog is first built, so later invites reuse that
     * first message.
     */
    private void showDialog() {
        KLog.info(TAG, "showDialog");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (invitationDialog == null) {
                    String lineName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
                    Resources resources = BaseApp.gContext.getResources();
                    String dialogMessage = resources.getString(R.string.fm_meeting_transfer_invitation_dialog_message_text, TextSpanUtils.ellipsizeDefault(lineName));

                    KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
                    builder.setTitle(R.string.fm_meeting_transfer_invitation_dialog_title_text);
                    builder.setMessage(dialogMessage);
                    builder.setPositiveButton(R.string.fm_meeting_over_time_dialog_positive_btn_text);
                    builder.setNegativeButton(R.string.fm_meeting_transfer_invitation_dialog_negative_bt_text);
                    builder.setOnClickListener(onDialogClickListener);
                    builder.setOnCancelListener(onDialogCancelListener);
                    invitationDialog = builder.create();
                    invitationDialog.setCanceledOnTouchOutside(false);
                }
                if (!invitationDialog.isShowing()) {
                    KLog.info(TAG, "showDialog success");
                    invitationDialog.show();
                    // The key is recorded only when the dialog actually appears, which is what
                    // later lets an overtime notice match this invite.
                    transferInviteKey = new Pair<>((long) liveRoomState.iInviteTime, liveRoomState.lTargetUid);
                }
            }
        });
    }

    /**
     * State 1 with a positive invite time counts as a pending invitation.
     */
    private boolean isInvitingState(@NonNull TransferLiveRoomState transferLiveRoomState) {
        return transferLiveRoomState.iState == 1 && transferLiveRoomState.iInviteTime > 0;
    }

    /**
     * State 2 together with result 2 is the combination this class handles as a timed-out invite.
     */
    private boolean isOverTimeState(@NonNull TransferLiveRoomState transferLiveRoomState) {
        return transferLiveRoomState.iState == 2 && transferLiveRoomState.iResult == 2;
    }

    private boolean needInterceptTransferAlert(@NonNull TransferLiveRoomState transferLiveRoomState) {
        // Long and int/long operands are unboxed here, so values are compared numerically, not by
        // reference.
        return null != transferInviteKey && transferInviteKey.first == transferLiveRoomState.iInviteTime && transferInviteKey.second == transferLiveRoomState.lTargetUid;
    }

    private boolean needInterceptOvertimeAlert(@NonNull TransferLiveRoomState transferLiveRoomState) {
        return null != overtimeInviteKey && overtimeInviteKey.first == transferLiveRoomState.iInviteTime && overtimeInviteKey.second == transferLiveRoomState.lTargetUid;
    }

    /**
     * The overtime notice appears only if the state is timed out, the invitation for exactly this
     * key was shown earlier, and no notice has yet been shown for that key. Example:
     * transferInviteKey (1700, 42), state iState 2 and iResult 2 with invite time 1700 for uid 42,
     * and no overtime key set gives one notice; a second identical push is blocked.
     */
    private void tryToHandleOverTimeState() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (liveRoomState == null) {
                    return;
                }

                if (!isOverTimeState(liveRoomState)) {
                    return;
                }

                if (needInterceptTransferAlert(liveRoomState)) {
                    if (needInterceptOvertimeAlert(liveRoomState)) {
                        KLog.info(TAG, "tryToHandleOverTimeState failed, cause: needInterceptOvertimeAlert == true");
                        return;
                    }

                    KLog.info(TAG, "tryToHandleOverTimeState success");

                    if (overTimeDialog == null) {
                        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
                        builder.setTitle(R.string.fm_meeting_transfer_invitation_dialog_title_text);
                        builder.setMessage(R.string.fm_meeting_over_time_dialog_message_text);
                        builder.setPositiveButton(R.string.fm_meeting_over_time_dialog_positive_btn_text);
                        overTimeDialog = builder.create();
                    }

                    if (!overTimeDialog.isShowing()) {
                        overTimeDialog.show();
                        overtimeInviteKey = new Pair<>((long) liveRoomState.iInviteTime, liveRoomState.lTargetUid);
                    }
                } else {
                    KLog.info(TAG, "tryToHandleOverTimeState failed, cause: needInterceptTransferAlert == false");
                    return;
                }
            }
        });
    }

    /**
     * Accepting sends no request from here and only tries to launch the live helper; refusing
     * reports action 2 for the current meeting session.
     */
    private void takeOverLiveMeetingRoom(final boolean isAccept) {
        KLog.info(TAG, "takeOverLiveMeetingRoom, isAccept: %b", isAccept);

        if (isAccept) {
            tryToStartLiveRoom();
        } else {
            TakeOverLiveMeetingRoomReq req = new TakeOverLiveMeetingRoomReq();
            // refuse the transfer
            req.iAction = 2;
            req.lSessionId = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getSessionId();
            new WupFunction.FMRoomWupFunction.TakeOverLiveMeetingRoom(req) {

                @Override
                public void onResponse(TakeOverLiveMeetingRoomRsp response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    KLog.info(TAG, "takeOverLiveMeetingRoom.onSuccess");
                }

                @Override
                public void onError(DataException e, boolean fromCache) {
                    super.onError(e, fromCache);
                    KLog.error(TAG, "takeOverLiveMeetingRoom.onError", e);

                    // The toast appears only when the device is offline; other errors are only
                    // logged.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtil.showToastResId(R.string.fm_meeting_transfer_network_activity_tip);
                    }
                }

            }.execute();
        }
    }

    /**
     * Checks run in order: network, then installed version, then launch. Either failure stops
     * before any URL is built.
     */
    private void tryToStartLiveRoom() {
        KLog.info(TAG, "tryToStartLiveRoom");

        if (!NetworkUtils.isNetworkAvailable()) {
            KLog.info(TAG, "tryToStartLiveRoom return, cause: no network");
            ToastUtil.showToastResId(R.string.fm_meeting_transfer_network_activity_tip);
            return;
        }

        if (isHuyaLiveVersionTooLow()) {
            KLog.info(TAG, "tryToStartLiveRoom return, cause: huyalive version too low");
            if (versionTooLowDialog == null) {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
                builder.setTitle(R.string.fm_meeting_transfer_invitation_dialog_title_text);
                builder.setMessage(R.string.fm_meeting_version_too_low_dialog_message_text);
                builder.setPositiveButton(R.string.fm_meeting_over_time_dialog_positive_btn_text);
                versionTooLowDialog = builder.create();
            }
            if (!versionTooLowDialog.isShowing()) {
                versionTooLowDialog.show();
            }
            return;
        }

        final String actionUrl = getLaunchActionUrl();

        // The context given to the constructor must be an Activity, or this cast throws.
        ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) context, actionUrl);
        KLog.info(TAG, "tryToStartLiveRoom, launch huyalive, actionUrl: %s", actionUrl);
    }

    /**
     * Encoded so that the ? and = of the download URL do not split the outer launchapp query when
     * embedded as its downloadurl value.
     */
    private String getHuyaLiveDownloadUrl() {
        String downloadUrl = ServiceCenter2.getService(IDynamicConfigModule.class).getString("huya_live_download_url", "http://release.example/a/apk/zs?key=zsandriod");
        KLog.info(TAG, "huyaliveDownloadUrl: %s", downloadUrl);
        downloadUrl = URLEncoder.encode(downloadUrl);
        return downloadUrl;
    }

    /**
     * Builds a launchapp URL carrying the encoded download URL, a tip text, the app name and
     * package, the game id as sectionid, the meeting session id and the user id; only the download
     * URL is encoded.
     */
    private String getLaunchActionUrl() {
        String tip = "亲！马上下载直播助手开播，3分钟完成认证！视频连麦、你画我猜等特色功能等你来玩";
        String actionUrl = String.format("launchapp://downloadurl=%s&tip=%s&appname=直播助手&appkey=com.duowan.live&sectionid=%s&take_over_session_id=%s&user_uid=%s",
                getHuyaLiveDownloadUrl(),
                tip,
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId(),
                ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getSessionId(),
                ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUserId());
        return actionUrl;
    }

    /**
     * Returns false, allowing the launch, when the package is not installed or either version
     * string cannot be parsed; it returns true only if smallThan reports the installed version as
     * below the configured minimum.
     */
    private boolean isHuyaLiveVersionTooLow() {
        PackageInfo huyaLiveInfo = PackageUtils.getInstalledPackageInfo(context, "com.duowan.live");
        if (huyaLiveInfo == null) {
            KLog.info(TAG, "huyalive not install");
            return false;
        }
        Ver currentVersion = parseVersion(huyaLiveInfo.versionName);
        Ver minVersion = parseVersion(getHuyaLiveMinVersion());

        KLog.info(TAG, "currentVersion: %s, minVersion: %s", currentVersion, minVersion);

        return currentVersion != null && minVersion != null && currentVersion.smallThan(minVersion);
    }

    private String getHuyaLiveMinVersion() {
        String minVersion = ServiceCenter2.getService(IDynamicConfigModule.class).getString("huya_live_min_version_for_transfer", "2.10.0");
        KLog.info(TAG, "huyaliveMinVersion: %s", minVersion);
        return minVersion;
    }

    private Ver parseVersion(String versionName) {
        if (FP.empty(versionName)) {
            return null;
        }

        String versionNum = "";
        Matcher matcher = IFMRoomTransferPresenter.versionPattern.matcher(versionName);

        if (matcher.find()) {
            versionNum = matcher.group();
        }

        return !TextUtils.isEmpty(versionNum) ? VersionUtil.getVerFromStr(versionNum) : null;
    }

}
