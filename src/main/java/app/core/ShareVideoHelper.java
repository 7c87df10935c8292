/*
 * Static helpers for a video player screen: orientation switching, an activity validity check,
 * speed labels and the share flow. Orientation changes go through the video ticket's sensor tool
 * when the context has one; otherwise they set the Activity's requested orientation directly.
 * Sharing runs showShareDialog, then showShareDialogForItem, then showVideoShareDialog, which
 * builds a ShareReportParam and a KiwiShareListener. The listener reports the click on start. On
 * success, for platforms other than Copy, IM and Repost, it records the share with the moment
 * module, the report module and an ArkUtils event. showMomentShareDialog does the same starting
 * from a MomentInfo.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.VideoInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareConfigSwitch;
import com.duowan.kiwi.base.share.biz.api.model.SharePlatform;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.utils.SJTReportCallback;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.floatingvideo.data.Model.VideoShowItem;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.brisaria.social.share.listener.OnShareListener;

public class ShareVideoHelper {

    /**
     * Every log call in this class uses this tag through getTag.
     */
    public static final String TAG = "hk3";

    public static String getTag() {
        return TAG;
    }

    public static boolean isScaleSupported() {
        // The minimum SDK comes from dynamic config, with 24 as the default. For example, with no
        // config a device on SDK 23 gets false; if the config says 26, a device on SDK 24 also
        // gets false.
        return Build.VERSION.SDK_INT >= ServiceCenter2.getService(IDynamicConfigModule.class).getInt("video_min_version_support_scale", 24);
    }

    /**
     * 设置横竖屏切换
     */
    public static boolean toggleFullScreen(Context context) {

        // Returns false and changes nothing when there is no activity or it is finishing. This
        // check is what keeps activity non-null below, because both use the same findActivity
        // lookup.
        if (ShareVideoHelper.isActivityInvalid(context)) {
            KLog.error(getTag(), "toggleFullScreen context is invalid");
            return false;
        }

        Activity activity = KiwiVideoUtil.findActivity(context);
        IHYVideoTicket hyVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(context);
        // With a sensor tool, the target comes from computeDisplayOrientation with the opposite of
        // the current landscape state, so it flips the screen. Without one, a landscape screen
        // goes to portrait and anything else goes to landscape.
        if (hyVideoTicket != null && hyVideoTicket.getSensorTool() != null) {
            hyVideoTicket.getSensorTool().setDisplayModeWithFlags(
                    hyVideoTicket.getSensorTool().computeDisplayOrientation(BaseApp.gContext, !ScreenUtil3.isLandscape(activity)),
                    false, true, false);
        } else {
            activity.setRequestedOrientation(ScreenUtil3.isLandscape(context) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        return true;
    }

    public static void setOrientation(Context context, int orientation) {
        if (ShareVideoHelper.isActivityInvalid(context)) {
            KLog.error(getTag(), "setRequestedOrientation context is invalid");
            return;
        }
        Activity activity = KiwiVideoUtil.findActivity(context);
        IHYVideoTicket hyVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(context);

        // The orientation argument is used only in the fallback branch. With a sensor tool this
        // flips orientation exactly as toggleFullScreen does.
        if (hyVideoTicket != null && hyVideoTicket.getSensorTool() != null) {
            hyVideoTicket.getSensorTool().setDisplayModeWithFlags(
                    hyVideoTicket.getSensorTool().computeDisplayOrientation(BaseApp.gContext, !ScreenUtil3.isLandscape(activity)),
                    false, true, false);
        } else {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * 设置横竖屏切换
     */
    public static boolean toggleFullScreenWithAction(Context context, IPlayControllerAction playAction) {

        if (ShareVideoHelper.isActivityInvalid(context)) {
            KLog.error(getTag(), "toggleFullScreen context is invalid");
            return false;
        }

        // playAction gets first chance at the zoom click. If it returns true, the click counts as
        // handled: this returns true without rotating, and logs only in debuggable builds.
        if (playAction != null
                && playAction.handleAction(IPlayControllerAction.Action.ACTION_BOTTOM_CLICK_ZOOM, null)) {
            if (ArkValue.debuggable()) {
                KLog.debug(getTag(), "toggleFullScreen has be intercept");
            }
            return true;
        }

        return toggleFullScreen(context);
    }


    /**
     * activity是否无效
     */
    public static boolean isActivityInvalid(Context context) {
        Activity activity = KiwiVideoUtil.findActivity(context);

        return activity == null || activity.isFinishing();
    }


    /**
     * 此方法容易出现错序问题，相同activity类型下，可能当前的activity对象不是顶部activity
     */
    public static boolean isSameActivityClass(Activity cur) {
        // Compares the simple class names of cur and of the activity one below the top of the
        // stack, so classes in different packages with the same simple name count as equal.
        // Returns false if either activity is null.
        Context preActivity = BaseApp.gStack.getBelowActivity(1);
        boolean isSameClass = false;

        if (preActivity != null && cur != null) {
            isSameClass = preActivity.getClass().getSimpleName().equals(cur.getClass().getSimpleName());
        }
        return isSameClass;
    }
    
    public static String formatSpeed(double speed) {
        String speedTxt;
        // Uses exact double equality. For example, 1.25 gives "1.25X", while 1.75 or 0.5 fall
        // through to "1.0X".
        if (speed == 1.25) {
            speedTxt = "1.25X";
        } else if (speed == 1.5) {
            speedTxt = "1.5X";
        } else if (speed == 2.0) {
            speedTxt = "2.0X";
        } else {
            speedTxt = "1.0X";
        }
        return speedTxt;
    }

     public static void reportShareClick(KiwiShareType type) {
        // Defaults to the type's own value; only the listed types are mapped to SharePlatform
        // names.
        String platform = type.value;

        switch (type) {
            case QQ: {
                platform = SharePlatform.QQ.getName();
                break;
            }
            case SinaWeibo: {
                platform = SharePlatform.SINA.getName();
                break;
            }
            case WeiXin: {
                platform = SharePlatform.WEIXIN.getName();
                break;
            }
            case Copy: {
                platform = SharePlatform.COPY.getName();
                break;
            }
            case QZone: {
                platform = SharePlatform.QZONE.getName();
                break;
            }
            case Repost: {
                platform = SharePlatform.REPOST.getName();
                break;
            }
            case Circle: {
                platform = SharePlatform.PENYOUQUAN.getName();
                break;
            }
            case IM: {
                platform = SharePlatform.SIXIN.getName();
                break;
            }
            default:
                break;
        }

        // The ref path is a fixed prefix followed by the type's string form.
        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("分享按钮/" + type);
        ServiceCenter2.getService(IReportModule.class).event("Click/FansRecordVideo/Share/Links", platform, refInfo);
    }


    public static void showShareDialog(Context context, OnShareBoardListener2 listener, String from, IHYVideoTicket ticket) {
        // The entry click is reported before any check, so it is counted even when no dialog
        // appears.
        ServiceCenter2.getService(IReportModule.class).event("Click/FansRecordVideo/Share");
        Activity activity = AppUtils3.getActivity(context);

        if (activity == null) {
            KLog.error(getTag(), "showShareDialog return, cause: activity == null");
            return;
        }

        // An explicit ticket takes priority; otherwise the ticket for the context is looked up.
        if (ticket == null) {
            ticket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(context);
        }

        if (ticket == null) {
            KLog.info(getTag(), "showShareDialog,hyVideoTicket is null");
            return;
        }
        if (ticket.getHyVideoInfo() == null) {
            KLog.info(getTag(), "showShareDialog currentVideo is null");
            return;
        }

        VideoShowItem videoShowItem = ticket.getHyVideoInfo();
        showShareDialogForItem(context, videoShowItem, listener, from);
    }

    public static void showShareDialogForItem(Context context, final VideoShowItem videoShowItem, OnShareBoardListener2 listener, String from) {
        if (videoShowItem == null) {
            return;
        }
        // The from value is carried into ReportInfoData, which supplies the location and the JSON
        // sent on a successful share.
        ReportInfoData reportInfoData = ReportInfoData.buildFromVideoItem(videoShowItem, from);
        showVideoShareDialog(context, videoShowItem, reportInfoData, listener);
    }

    public static void showVideoShareDialog(Context context, final VideoShowItem videoShowItem, final ReportInfoData reportInfoData, OnShareBoardListener2 listener) {
        Activity activity = AppUtils3.getActivity(context);

        if (activity == null) {
            KLog.error(getTag(), "showShareDialog return, cause: activity == null");
            return;
        }
        if (videoShowItem == null) {
            KLog.info(getTag(), "videoShowItem is null");
            return;
        }

        String position;
        // Direction 1 selects "yanzhivideo"; any other value picks horizontal or vertical from the
        // current screen orientation.
        if (videoShowItem.mVideoDirection == 1) {
            position = "yanzhivideo";
        } else {
            position = ScreenUtil3.isLandscape(context) ? "horizontalvideo" : "verticalvideo";
        }
        // A null reportInfoData gives an empty location; on success it gives a null report string.
        String location = (reportInfoData == null) ? "" : reportInfoData.getLocation();
        ShareReportParam shareReportParam = buildShareReportParamForItem(position, videoShowItem, location);

        KiwiShareListener kiwiShareListener = new KiwiShareListener() {

            @Override
            public void onStart(KiwiShareParams params) {
                reportShareClick(params.type);
            }

            @Override
            public void onSuccess(KiwiShareParams params) {
                if (params.type != null) {
                    // A null type and the Copy, IM and Repost types get no success reporting.
                    if (!KiwiShareType.Copy.equals(params.type) && !KiwiShareType.IM.equals(params.type) && !KiwiShareType.Repost.equals(params.type)) {
						String reportInfo = reportInfoData != null ? reportInfoData.toJson() : null;
						ServiceCenter2.getService(IMomentModule.class).shareMoment(videoShowItem.momId, reportInfo);
                        KLog.info(getTag(), "VideoActivity-onShareReportSuccess");
                        ServiceCenter2.getService(IReportModule.class).huyaSJTEvent("Huya/Sjt/Share/Andphone", videoShowItem.vid,  "直播/神镜头/分享次数/andphone", null, videoShowItem.traceId, videoShowItem.iVideoType);
                        ShareUtils.reportShareVideoSuccess("video", ShareUtils.getPlatformByType(params.type), videoShowItem.actorUid, videoShowItem.vid, videoShowItem.traceId);
                        // The event carries shareCount + 1 as the count after this share;
                        // videoShowItem itself is not changed.
                        ArkUtils.send(new SJTReportCallback.ShareReportWithVid(params.type, videoShowItem.momId, videoShowItem.shareCount + 1));
                    }
                }
            }

            @Override
            public void onCancel(KiwiShareParams params) {

            }

            @Override
            public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errType) {

            }
        };
        // The dialog is shown only for a FragmentActivity. Any other activity returns silently,
        // although the click was already reported.
        if (activity instanceof FragmentActivity) {
            ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog4Video(((FragmentActivity) activity), videoShowItem.vid, videoShowItem.actorUid, shareReportParam, kiwiShareListener, listener);
        }
    }

    public static void showMomentShareDialog(Context context, final MomentInfo momentInfo, final ReportInfoData reportInfoData, OnShareBoardListener2 listener) {
        Activity activity = AppUtils3.getActivity(context);
        if (activity == null) {
            KLog.error(getTag(), "showShareDialog return, cause: activity == null");
            return;
        }
        // Both the moment and its video info are required, because the position and the report
        // fields are read from tVideoInfo.
        if (momentInfo == null || momentInfo.tVideoInfo == null) {
            KLog.info(getTag(), "momentInfo is null");
            return;
        }
        String position;
        if (momentInfo.tVideoInfo.iVideoDirection == 1) {
            position = "yanzhivideo";
        } else {
            position = ScreenUtil3.isLandscape(context) ? "horizontalvideo" : "verticalvideo";
        }
        String location = (reportInfoData == null) ? "" : reportInfoData.getLocation();
        ShareReportParam shareReportParam = buildShareReportParam(position, momentInfo.tVideoInfo, location);

        KiwiShareListener kiwiShareListener = new KiwiShareListener() {

            @Override
            public void onStart(KiwiShareParams params) {
                reportShareClick(params.type);
            }

            @Override
            public void onSuccess(KiwiShareParams params) {
                if (params.type != null) {
                    if (!KiwiShareType.Copy.equals(params.type) && !KiwiShareType.IM.equals(params.type) && !KiwiShareType.Repost.equals(params.type)) {
                        String reportInfo = reportInfoData != null ? reportInfoData.toJson() : null;
                        // shareMoment takes the moment id from momentInfo; the ArkUtils event
                        // below takes it from tVideoInfo and carries iShareCount + 1.
                        ServiceCenter2.getService(IMomentModule.class).shareMoment(momentInfo.lMomId, reportInfo);
                        KLog.info(getTag(), "VideoActivity-onShareReportSuccess");
                        ServiceCenter2.getService(IReportModule.class).huyaSJTEvent("Huya/Sjt/Share/Andphone", momentInfo.tVideoInfo.lVid,  "直播/神镜头/分享次数/andphone", null, momentInfo.tVideoInfo.sTraceId, momentInfo.tVideoInfo.iVideoType);
                        ShareUtils.reportShareVideoSuccess("video", ShareUtils.getPlatformByType(params.type), momentInfo.tVideoInfo.lActorUid, momentInfo.tVideoInfo.lVid, momentInfo.tVideoInfo.sTraceId);
                        ArkUtils.send(new SJTReportCallback.ShareReportWithVid(params.type, momentInfo.tVideoInfo.lMomId, momentInfo.iShareCount + 1));
                    }
                }
            }

            @Override
            public void onCancel(KiwiShareParams params) {

            }

            @Override
            public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errType) {

            }
        };
        if (activity instanceof FragmentActivity) {
            // Unlike the video variant, this passes the whole MomentInfo and a ShareConfigSwitch
            // instead of the vid and anchor uid.
            ShareConfigSwitch configSwitch = new ShareConfigSwitch(false, true);
            ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog4Video(((FragmentActivity) activity), momentInfo, shareReportParam, configSwitch, kiwiShareListener, listener);
        }
    }

    /**
     * The event id and content type are fixed. Each call generates a new share trace id and reads
     * the current login uid at build time.
     */
    public static ShareReportParam buildShareReportParam(String position, VideoInfo videoInfo, String location) {
        return new ShareReportParam.Builder()
                .setEventId("click/share/entry")
                .setPosition(position)
                .setContentType("video")
                .setVideoId(videoInfo.lVid)
                .setRelatedAnchorUid(videoInfo.lActorUid)
                .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                .setShareTraceId(ShareReportHelper.generateTraceId())
                .setLocation(location)
                .build();
    }

    /**
     * Same as buildShareReportParam, but the vid and anchor uid come from a VideoShowItem.
     */
    public static ShareReportParam buildShareReportParamForItem(String position, VideoShowItem videoItem, String location) {
        return new ShareReportParam.Builder()
                .setEventId("click/share/entry")
                .setPosition(position)
                .setContentType("video")
                .setVideoId(videoItem.vid)
                .setRelatedAnchorUid(videoItem.actorUid)
                .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                .setShareTraceId(ShareReportHelper.generateTraceId())
                .setLocation(location)
                .build();
    }

    public static void hideShareDialog2() {
        ServiceCenter2.getService(IShareComponent.class).getShareUI().hideShareDialog();
    }
}
