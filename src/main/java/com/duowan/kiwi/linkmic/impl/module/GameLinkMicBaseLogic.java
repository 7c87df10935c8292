/*
 * Moves the viewer from the current room to another presenter's channel when a link-mic or PK
 * avatar is tapped. Both static jumpChannel entry points stop early when there is no usable
 * activity or no network. They copy the presenter's channel fields into a GameLiveInfo and ask
 * checkShowJumpDialog whether a one-time confirmation must come first. The jump then runs either
 * at once or from the dialog's positive button. The LMPresenterInfo path goes through realJump,
 * which reports by room type before changing channel; the PKUserInfo path reports through
 * pkReport.
 */
package com.duowan.kiwi.linkmic.impl.module;

import android.app.Activity;
import android.content.DialogInterface;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.LMPresenterInfo;
import com.duowan.HUYA.PKUserInfo;
import com.duowan.HUYA.PresenterChannelInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.linkmic.impl.R;
import com.duowan.kiwi.linkmic.impl.report.ReportConst;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.NetworkUtils;

import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import app.core.ServiceCenter2;

public class GameLinkMicBaseLogic<VIEW> {
    /**
     * Config flag marking whether the first-jump dialog is still due; it reads as true when unset
     * and is set to false the first time the dialog is shown.
     */
    public static final String KEY_FIR_CLICK_VIDEO_LINK_MIC_AVTAR = "key_fir_click_video_link_mic_avtar";
    public static final String TAG = "GameLinkMicBaseLogic";
    public Activity mActivity;

    /**
     * The view argument is not kept here; subclasses store their own reference.
     */
    public GameLinkMicBaseLogic(FloatingPermissionActivity activity, VIEW view) {
        mActivity = activity;
    }

    /**
     * Uses the activity given at construction; if it is null, the static overload returns without
     * doing anything.
     */
    public void jumpChannel(LMPresenterInfo lmPresenterInfo, int type) {
        jumpChannel(mActivity, lmPresenterInfo, type);
    }

    /**
     * The info is copied into a GameLiveInfo for the channel change. On the first jump from an SJ_ROOM,
     * the jump waits for confirmation in a dialog.
     */
    public static void jumpChannel(final Activity activity, final LMPresenterInfo lmPresenterInfo, final int type) {
        if (activity == null) {
            return;
        }
        // With no network, a toast is shown and nothing is copied, confirmed or reported.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.network_unavailable);
            return;
        }
        // Only these fields are copied, so fields such as iGameId keep the values of a new
        // GameLiveInfo, and realJump reports iGameId as it stands.
        final GameLiveInfo gameLiveInfo = new GameLiveInfo();
        gameLiveInfo.lChannelId = lmPresenterInfo.lChannelId;
        gameLiveInfo.lSubchannel = lmPresenterInfo.lSubChannelId;
        gameLiveInfo.iSourceType = lmPresenterInfo.iSourceType;
        gameLiveInfo.iScreenType = lmPresenterInfo.iScreenType;
        gameLiveInfo.lUid = lmPresenterInfo.lUid;
        gameLiveInfo.sNick = lmPresenterInfo.sNick;
        gameLiveInfo.iActivityCount = lmPresenterInfo.iActivityCount;
        gameLiveInfo.iLevel = lmPresenterInfo.iLevel;
        gameLiveInfo.lYYId = lmPresenterInfo.lYYId;
        // The listener jumps only on the positive button; any other button leaves the viewer in
        // the current room. When no dialog is shown, the listener is unused and the jump happens
        // below.
        boolean isNeedConfirmed = checkShowJumpDialog(activity, gameLiveInfo, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                realJump(activity, gameLiveInfo, type);
            }
        });
        if (isNeedConfirmed) {
            return;
        }
        realJump(activity, gameLiveInfo, type);
    }

    /**
     * Returns true only in an SJ_ROOM while the flag is still true; it then shows the alert wired
     * to the listener and clears the flag, and the caller must not jump itself. Example: the first
     * tap in an SJ_ROOM shows the dialog and returns true; a later tap returns false and jumps at
     * once, even if the dialog was cancelled. Any other room type returns false and leaves the
     * flag untouched.
     */
    public static boolean checkShowJumpDialog(final Activity activity, final GameLiveInfo gameLiveInfo, DialogInterface.OnClickListener listener) {
        LiveRoomType status = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        switch (status) {
            case SJ_ROOM:
                if (Config.getInstance(BaseApp.gContext).getBoolean(KEY_FIR_CLICK_VIDEO_LINK_MIC_AVTAR, true)) {
                    final KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
                    builder.setTitle(R.string.empty).setMessage(R.string.video_live_room_tip).setPositiveButton(R.string.continue_to_watch).setOnClickListener(listener);
                    KiwiAlert alert = builder.create();
                    alert.show();
                    Config.getInstance(BaseApp.gContext).setBoolean(KEY_FIR_CLICK_VIDEO_LINK_MIC_AVTAR, false);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Chooses the report element by the current room type, reports the inner click with the
     * current presenter and game ids plus the target's ids, adds an event for star-show or
     * mobile-live rooms, and changes channel last. Because the channel changes last, every report
     * still describes the room being left.
     */
    public static void realJump(Activity activity, GameLiveInfo gameLiveInfo, int type) {
        KLog.info(TAG, "jumpChannel info=%s", gameLiveInfo);
        String element = "HorizontalLive/Microphone";
        LiveRoomType status = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        switch (status) {
            case SJ_ROOM:
                element = "Shangjing/Microphone";
                break;
            default:
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Microphone");
                break;
        }
        ServiceCenter2.getService(IReportEnterLiveRoomModule.class).reportLiveRoomInnerClick(element,
                ReportConst.reportLabel,
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(),
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId(), gameLiveInfo.lUid, gameLiveInfo.iGameId);
        // Star-show is checked first, so at most one of these two extra events is sent per jump.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom()) {
            ServiceCenter2.getService(IReportModule.class).event("Click/PhoneShowLive/AnchorVideoEntrance",
                    BaseApp.gContext.getResources().getString(R.string.str_see_link_mic_size_avatar, String.valueOf(gameLiveInfo.lUid), type));
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Shangjing/AnchorVideoOnline/Headjump",
                    BaseApp.gContext.getResources().getString(R.string.str_see_link_mic_size_avatar, String.valueOf(gameLiveInfo.lUid), type));
        }
        ServiceCenter2.getService(ISPringBoardHelper.class).changeChannel(activity, gameLiveInfo);
    }

    /**
     * The PK path also returns for a finishing activity, a null pkUserInfo or a null tLiveInfo. It
     * copies fewer fields than the LMPresenterInfo path and reports through pkReport instead of
     * realJump.
     */
    public static void jumpChannel(final Activity activity, final PKUserInfo pkUserInfo) {
        if (activity == null || activity.isFinishing() || pkUserInfo == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.network_unavailable);
            return;
        }
        final PresenterChannelInfo presenterChannelInfo = pkUserInfo.tLiveInfo;
        if (presenterChannelInfo == null) {
            return;
        }
        final GameLiveInfo gameLiveInfo = new GameLiveInfo();
        gameLiveInfo.lChannelId = presenterChannelInfo.lTid;
        gameLiveInfo.lSubchannel = presenterChannelInfo.lSid;
        gameLiveInfo.iSourceType = presenterChannelInfo.iSourceType;
        gameLiveInfo.iScreenType = presenterChannelInfo.iScreenType;
        gameLiveInfo.lUid = presenterChannelInfo.lUid;
        gameLiveInfo.lYYId = presenterChannelInfo.lYYId;

        // In both branches pkReport runs before changeChannel, so "beforepid" is still the
        // presenter of the room being left.
        boolean isNeedConfirmed = checkShowJumpDialog(activity, gameLiveInfo, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                pkReport(presenterChannelInfo.lUid);
                ServiceCenter2.getService(ISPringBoardHelper.class).changeChannel(activity, gameLiveInfo);
            }
        });
        if (isNeedConfirmed) {
            return;
        }
        pkReport(presenterChannelInfo.lUid);
        ServiceCenter2.getService(ISPringBoardHelper.class).changeChannel(activity, gameLiveInfo);
    }

    /**
     * Sends the PK link click with the presenter uid read from live info at call time and the
     * target uid, both as strings; callers invoke it before changing channel for that reason.
     */
    public static void pkReport(long uid) {
        JsonObject object = new JsonObject();
        object.addProperty("click", "Click");
        object.addProperty("beforepid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() + "");
        object.addProperty("afterpid", uid + "");
        ServiceCenter2.getService(IReportModule.class).event("Click/horizontalLive/PKLink", object);
    }
}
