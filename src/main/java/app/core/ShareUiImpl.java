/*
 * Builds share boards and share requests and hands the actual dialogs and sharing to the
 * IKiwiShareUI service, which it looks up through ServiceCenter2. Each dialog method builds a
 * ShareConfig2, shows the board and sends the entry report through ShareReportHelper. When the
 * user picks a platform, the board's listener calls one of the shareToPlatform variants. The
 * live-room and video variants first ask IKiwiShareInfoService for share params and only share
 * from its callback. They wrap the caller's listener in a ShareReportListener subclass that adds
 * success reporting and screenshot cleanup. The only instance state, mLiveRoomShareShown, makes
 * the live-room board preselect the last used platform only the first time it opens on a given
 * instance.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.base.share.api2.config.ShareBoardTheme;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.api2.listener.SharePictureListener;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.api.IShareModule;
import com.duowan.kiwi.base.share.biz.api.api.IShareUI;
import com.duowan.kiwi.base.share.biz.api.event.IScreenShotEvents;
import com.duowan.kiwi.base.share.biz.api.model.ShareConfigSwitch;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.base.share.biz.screenshot.ScreenShotWithShareDialogAr;
import com.duowan.kiwi.base.share.biz.screenshot.VirtualRoomScreenShotManager;
import com.duowan.kiwi.base.share.biz.service.IKiwiShareInfoService;
import com.duowan.kiwi.base.share.biz.service.IKiwiShareReportService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.system.AppConstant;
import com.facebook.react.bridge.ReadableMap;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.Iterator;
import java.util.List;

/**
 * Reached through getInstance. Most public entry points end early after ArkUtils.crashIfDebug when
 * the activity is null or the share type is null or Unknown, so a bad call shares nothing.
 */
public class ShareUiImpl implements IShareUI {

    /**
     * Holds the lazily created shared object. It is public and non-final, so code outside
     * getInstance can read or replace it.
     */
    public static ShareUiImpl instance;

    /**
     * Creates the object on the first call while the field is null and returns that same object on
     * later calls. This is what lets mLiveRoomShareShown carry over from one live-room dialog to
     * the next.
     */
    public static ShareUiImpl getInstance() {
        if (instance == null) {
            instance = new ShareUiImpl();
        }
        return instance;
    }

    /**
     * 直播间分享弹窗是否已默认选中过上次的分享平台
     */
    public boolean mLiveRoomShareShown = false;

    /**
     * Only signals a null reportParam through crashIfDebug. It neither returns a result nor stops
     * the caller, so every caller carries on with the same reportParam afterwards.
     */
    public final void checkShareReportParam(ShareReportParam reportParam) {
        if (reportParam == null) {
            ArkUtils.crashIfDebug("ShareUI", "checkShareReportParam return,  cause: reportParam is null");
        }
    }

    @Override
    public void shareToPlatform(@NonNull Activity activity, KiwiShareParams shareParams, @NonNull ShareReportParam reportParam, KiwiShareListener listener) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "shareToPlatform return, cause: activity is null");
            return;
        }

        KLog.info("ShareUI", "shareToPlatform");
        checkShareReportParam(reportParam);
        // A listener that is already a ShareReportListener is passed on unchanged, so its report
        // callbacks are not layered twice. Any other listener, null included, is wrapped together
        // with reportParam so the share result still gets reported.
        if (listener instanceof ShareReportListener) {
            ServiceCenter2.getService(IKiwiShareUI.class).shareToPlatform(activity, shareParams, listener);
        } else {
            ServiceCenter2.getService(IKiwiShareUI.class).shareToPlatform(activity, shareParams, new ShareReportListener(reportParam, listener));
        }
    }

    @Override
    public void showShareDialog(@NonNull FragmentActivity activity, @NonNull IShareParamsProxy paramsProxy,  @NonNull ShareReportParam reportParam,  KiwiShareListener shareListener,
                                OnShareBoardListener2 boardListener) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "showShareDialog return, cause: activity is null");
            return;
        }

        KLog.info("ShareUI", "showShareDialog");
        checkShareReportParam(reportParam);

        // THEME_DEFAULT stays unless the proxy supplies CommonShareBaseInfo. In that case the
        // custom-top theme takes that info's icon, both titles and background URL.
        ShareBoardTheme theme = ShareBoardTheme.THEME_DEFAULT;
        CommonShareBaseInfo commonShareBaseInfo = paramsProxy.getCommonShareBaseInfo();
        if (commonShareBaseInfo != null) {
            theme = ShareBoardTheme.THEME_CUSTOM_TOP;
            theme.setIcon(commonShareBaseInfo.sIcon);
            theme.setMainTitle(commonShareBaseInfo.sMainTitle);
            theme.setSubTitle(commonShareBaseInfo.sSubTitle);
            theme.setBackGroundURL(commonShareBaseInfo.sBackGroundURL);
        }
        // The platform list comes from the info service with both flags false. Nothing is
        // preselected and forceShow is off.
        ShareConfig2 shareConfig2 = new ShareConfig2.Builder()
                .setPlatforms(ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(false,false))
                .duration(0)
                .forceShow(false)
                .theme(theme)
                .build();
        // Wraps boardListener so the caller still hears of selection and dismissal, while a
        // selection also turns into an actual share.
        OnShareBoardListener2 listener = new OnShareBoardListener2() {

            @Override
            public void onShow(Dialog dialog, View view) {
                OnShareBoardListener2.super.onShow(dialog, view);
            }

            @Override
            public void onPlatformSelected(KiwiShareType type) {
                if (boardListener != null) {
                    boardListener.onPlatformSelected(type);
                }

                // The proxy builds share params only after the user picks a platform, for that
                // platform alone. They go through shareToPlatform above so the report wrapping
                // applies.
                KiwiShareParams params = paramsProxy.getShareParams(type);
                shareToPlatform(activity, params, reportParam, shareListener);
            }

            @Override
            public void onDismiss() {
                if (boardListener != null) {
                    boardListener.onDismiss();
                }
            }
        };

        ServiceCenter2.getService(IKiwiShareUI.class).showShareDialog(activity.getSupportFragmentManager(), shareConfig2, listener);
        // The entry report is sent right after the dialog request, whether or not the user goes on
        // to pick a platform.
        ShareReportHelper.report(reportParam);
    }

    @Override
    public void shareToPlatform4LiveRoom(KiwiShareType type, @NonNull Activity activity, final boolean isScreenShot, final boolean isFromH5, boolean isArAction,
                                         @NonNull ShareReportParam reportParam, KiwiShareListener listener) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "shareToPlatform4LiveRoom return, cause: activity is null");
            return;
        }

        KLog.info("ShareUI", "shareToPlatform4LiveRoom, type: %s, isScreenShot: %b, isFromH5: %b", type, isScreenShot, isFromH5);
        checkShareReportParam(reportParam);

        // A null or Unknown type stops here, before the presenter uid is read or any params are
        // requested, so no listener callback is made for it.
        if (type == null || KiwiShareType.Unknown.equals(type)) {
            ArkUtils.crashIfDebug("ShareUI", "shareToPlatform4LiveRoom return, cause: type = %s", type);
            return;
        }

        // The presenter uid is read once and captured by both the report listener and the params
        // request; uid is the same value under a second name.
        final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        final long uid = presenterUid;
        // Adds live-room steps on top of the base report listener. Each override calls super
        // first, so the base reporting and the caller's listener run before the extra steps.
        ShareReportListener reportListener = new ShareReportListener(reportParam, listener) {
            @Override
            public void onStart(KiwiShareParams shareParams) {
                super.onStart(shareParams);
                // For a screenshot share, the screenshot dialog is hidden as soon as sharing
                // starts. Success, failure and cancel each recycle the screenshot, so it is
                // released however the share ends.
                if (isScreenShot) {
                    hideScreenShotDialog();
                }
            }

            @Override
            public void onSuccess(KiwiShareParams shareParams) {
                super.onSuccess(shareParams);
                if (isScreenShot) {
                    recycleScreenShot();
                }
                // IM and Copy results skip the live share success report; every other type is
                // reported with the presenter uid and the H5 flag.
                if ((!KiwiShareType.IM.equals(shareParams.type)) && (!KiwiShareType.Copy.equals(shareParams.type))) {
                    ServiceCenter2.getService(IKiwiShareReportService.class).reportShareLiveSuccess(shareParams, presenterUid, isFromH5);
                }
                // The type that succeeded is stored as the last live-room platform.
                // showShareDialog4LiveRoom reads it back through the share module to move it to
                // the front and preselect it.
                ServiceCenter2.getService(IShareModule.class).setShareType4LiveRoom(shareParams.type);
            }

            @Override
            public void onFailed(KiwiShareParams shareParams, OnShareListener.ShareErrorType type) {
                super.onFailed(shareParams, type);
                if (isScreenShot) {
                    recycleScreenShot();
                }
            }

            @Override
            public void onCancel(KiwiShareParams shareParams) {
                super.onCancel(shareParams);
                if (isScreenShot) {
                    recycleScreenShot();
                }
            }};

        // Runs once the info service has built params for the chosen type; sharing only starts
        // from here.
        IKiwiShareInfoService.ShareParamsCallback callback = new IKiwiShareInfoService.ShareParamsCallback() {
            @Override
            public void onComplete(@NonNull KiwiShareParams shareParams) {
                if (isArAction) {
                    // AR shares get araction=1 appended to the url as a query; the format call
                    // yields exactly that string.
                    shareParams.url = UrlUtils.appendQuery(shareParams.url, String.format("%s=%s", "araction", 1));
                }
                // Goes through the share component's UI instead of IKiwiShareUI directly. Because
                // reportListener is already a ShareReportListener, a shareToPlatform that wraps
                // like the one above passes it on without a second report layer.
                ServiceCenter2.getService(IShareComponent.class).getShareUI().shareToPlatform(activity, shareParams, reportParam , reportListener);
            }
        };

        // All remaining work, including the share itself, happens inside callback when the service
        // calls it.
        ServiceCenter2.getService(IKiwiShareInfoService.class).getShareParams4Live(type, uid, isScreenShot, callback);
    }
    

    @Override
    public void showShareDialog4LiveRoom(@NonNull FragmentActivity activity, final boolean isScreenShot, final boolean isFromH5, boolean isArAction, @NonNull ShareReportParam reportParam, KiwiShareListener shareListener,
                                         OnShareBoardListener2 boardListener) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "showShareDialog4LiveRoom return, cause: activity is null");
            return;
        }

        // Live info is read once and drives the rank flag, the platform list and the log line.
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();

        final long presenterUid = liveInfo.getPresenterUid();
        // The rank section is forced only outside FM and mobile rooms, only in portrait, and not
        // in a game room while Pitaya is on. Example: a portrait game room with Pitaya on gives
        // !true || !true = false, so no rank; the same room with Pitaya off gives true.
        boolean showShareRank = !liveInfo.isFMLiveRoom() && !liveInfo.isMobileLiveRoom() && !OrientationUtil.isLandscape()
                && (!liveInfo.isGameRoom() || !AppConstant.getPitaya());
        KLog.info("ShareUI", "showShareDialog4LiveRoom, presenterUid: %d, showShareRank: %b, isScreenShot: %b, isFromH5: %b",
                presenterUid, showShareRank, isScreenShot, isFromH5);
        checkShareReportParam(reportParam);


        // Pitaya game rooms ask for the list with the first flag true, the same as an FM room; all
        // other rooms pass whether they are FM rooms.
        List<KiwiShareType> shareChannels = liveInfo.isGameRoom() && AppConstant.getPitaya() ? ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(true,false) : ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(liveInfo.isFMLiveRoom(), false);
        //上次在直播间使用的分享平台排到最前面
        KiwiShareType selectedType = ServiceCenter2.getService(IShareComponent.class).getShareModule().getShareType4LiveRoom();
        // Example: list [A, B, C] with last type C becomes [C, A, B]. If the last type is not in
        // the list, the order stays as it is and the type is not added.
        if (selectedType != null) {
            Iterator<KiwiShareType> iterator = shareChannels.iterator();
            while (iterator.hasNext()) {
                KiwiShareType nowType = iterator.next();
                if (nowType.equals(selectedType)) {
                    // The list is changed while its iterator is still open, so the loop must break
                    // right after the move instead of calling next again.
                    ListUtils.remove(shareChannels, nowType);
                    ListUtils.add(shareChannels, 0, selectedType);
                    break;
                }
            }
        }

        // 只在第一次弹出时默认选中上次的分享平台
        KiwiShareType defaultPlatform = null;
        // The flag is set only when a last type exists, so boards opened before any live share
        // still get to preselect later. A last type that was missing from the list is still passed
        // as the default.
        if (!mLiveRoomShareShown && selectedType != null) {
            defaultPlatform = selectedType;
            mLiveRoomShareShown = true;
        }

        // Unlike the general dialog, this config sets a default platform, passes the presenter uid
        // to duration, forces rank by showShareRank and carries the flag value 1001.
        ShareConfig2 shareConfig2 = new ShareConfig2.Builder()
                .setPlatforms(shareChannels)
                .platform(defaultPlatform)
                .duration(presenterUid)
                .forceShow(showShareRank)
                .flags(1001)
                .build();

        OnShareBoardListener2 listener = new OnShareBoardListener2() {
            @Override
            public void onShow(Dialog dialog, View view) {
                OnShareBoardListener2.super.onShow(dialog, view);
            }

            @Override
            public void onPlatformSelected(KiwiShareType type) {
                // Here the share starts before boardListener hears of the selection, the reverse
                // of the order in showShareDialog.
                shareToPlatform4LiveRoom(type, activity, isScreenShot, isFromH5, isArAction, reportParam, shareListener);
                if (boardListener != null) {
                    boardListener.onPlatformSelected(type);
                }
            }

            @Override
            public void onDismiss() {
                if (boardListener != null) {
                    boardListener.onDismiss();
                }
            }
        };
        ServiceCenter2.getService(IKiwiShareUI.class).showShareDialog(activity.getSupportFragmentManager(), shareConfig2, listener);
        ShareReportHelper.report(reportParam);
    }


    /**
     * Used by the match ticket board. Unlike the other share methods it checks no activity and
     * takes ready-made params instead of fetching them.
     */
    public void shareMatchTicket(KiwiShareType type, @NonNull Activity activity, @NonNull ShareReportParam reportParam, KiwiShareParams shareParams, KiwiShareListener listener) {
        checkShareReportParam(reportParam);

        if (type == null || KiwiShareType.Unknown.equals(type)) {
            ArkUtils.crashIfDebug("ShareUI", "shareMatchTicket return, cause: type = %s", type);
            return;
        }
        ServiceCenter2.getService(IShareComponent.class).getShareUI().shareToPlatform(activity, shareParams, reportParam, listener);
    }

    @Override
    public void showShareMatchTicketDialog(@NonNull FragmentActivity activity, @NonNull final ShareReportParam reportParam, ReadableMap shareInfo) {
        // The presenter uid comes from the current live info and is passed to the config's
        // duration.
        final ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        final long presenterUid = ticket.getPresenterUid();
        KLog.info("ShareUI", "showShareMatchTicketDialog, presenterUid: %d", presenterUid);
        checkShareReportParam(reportParam);

        // 保存到本地排在最前面
        List<KiwiShareType> shareChannels = ticket.isGameRoom() && AppConstant.getPitaya() ? ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(true,false) : ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(ticket.isFMLiveRoom(), false);
        // SaveToLocal is always inserted at index 0, ahead of the fetched list, so it is shown
        // first.
        ListUtils.add(shareChannels, 0, KiwiShareType.SaveToLocal);

        ShareConfig2 shareConfig2 = new ShareConfig2.Builder()
                .setPlatforms(shareChannels)
                .duration(presenterUid)
                .build();

        // A single report listener with no inner listener serves both content clicks and platform
        // picks, so reports go out but no caller is notified.
        final ShareReportListener shareReportListener = new ShareReportListener(reportParam, null);
        SharePictureListener listener = new SharePictureListener() {
            @Override
            public void onShow(Dialog dialog, View view) {
                SharePictureHelper.sharePicture(this, dialog, view);
            }

            @Override
            public void onContentClick(KiwiShareParams params) {
                // A click on the content counts as a share start for reporting, before any
                // platform is chosen.
                shareReportListener.onStart(params);
            }

            // There is no caller listener on this board, so dismissal has nothing to forward.
            @Override
            public void onDismiss() {

            }

            @Override
            public void onPlatformSelected(KiwiShareType type, KiwiShareParams shareParams) {
                // On this board the selection arrives with its params already built, and they go
                // straight to shareMatchTicket.
                shareMatchTicket(type, activity, reportParam, shareParams, shareReportListener);
            }
        };

        ServiceCenter2.getService(IKiwiShareUI.class).showShareMatchTicketDialog(activity.getSupportFragmentManager(), shareConfig2, listener, shareInfo);
        ShareReportHelper.report(reportParam);
    }

    @Override
    public void showVirtualRoomScreenShotDialog(@NonNull FragmentActivity activity, String screenShotId) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "showScreenShotDialog return, cause: activity is null");
            return;
        }
        VirtualRoomScreenShotManager.Companion.getInstance().showScreenShot(activity, screenShotId);
    }

    @Override
    public void showScreenShotDialog(@NonNull FragmentActivity activity, boolean isLandscape, String screenShotId, boolean isGame) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "showScreenShotDialog return, cause: activity is null");
            return;
        }
        // Orientation and the game flag come from the caller here, whereas showArScreenShotDialog
        // reads orientation from the activity itself.
        ScreenShotManager.getInstance().show(activity, isLandscape, screenShotId, isGame);
    }

    @Override
    public void showArScreenShotDialog(@NonNull FragmentActivity activity, String screenShotId) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "showArScreenShotDialog return, cause: activity is null");
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        // The transaction is opened before the dialog fragment is fetched, so adding and showing
        // go into one commit.
        FragmentTransaction trans = fm.beginTransaction();
        OnShareBoardListener2 listener = new OnShareBoardListener2() {
            @Override
            public void onPlatformSelected(KiwiShareType type) {
                // The report param is built at selection time, so each pick gets a fresh trace id
                // plus the current game id, presenter uid and login uid.
                ShareReportParam shareReportParam = new ShareReportParam.Builder()
                        .setEventId("click/share/entry")
                        .setPosition("live_screenshot")
                        .setContentType("live")
                        .setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId())
                        .setAnchorUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                        .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                        .setShareTraceId(ShareReportHelper.generateTraceId())
                        .build();

                // Shared as a screenshot share, not from H5, without the AR query and with no
                // caller listener. The screenshot is hidden on start and recycled when the share
                // ends.
                shareToPlatform4LiveRoom(type, activity, true, false, false, shareReportParam, null);
            }

            @Override
            public void onShow(Dialog dialog, View view) {
                OnShareBoardListener2.super.onShow(dialog, view);
            }

            @Override
            public void onDismiss() {
            }
        };

        int orientation = activity.getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        // getInstance takes the screenshot id and the orientation flag; the dialog gets the
        // listener before it is added or shown.
        ScreenShotWithShareDialogAr shotShareDialog = ScreenShotWithShareDialogAr.getInstance(screenShotId, isLandscape);
        shotShareDialog.setShareBoardListener(listener);
        // Adding a fragment that is already added makes the transaction fail, so the add is queued
        // only when the fragment is not yet in the manager.
        if (!shotShareDialog.isAdded()) {
            trans.add(shotShareDialog, "ScreenShotWithShareDialogAr");
        }
        Dialog dialog = shotShareDialog.getDialog();
        // show is queued only when the dialog exists and is hidden. Before the fragment has
        // created its dialog, getDialog returns null and the add alone puts it on screen.
        if (dialog != null && !dialog.isShowing()) {
            trans.show(shotShareDialog);
        }
        // commitAllowingStateLoss keeps the commit from throwing once the activity has saved its
        // state, at the cost that this change can be lost if that state is restored.
        trans.commitAllowingStateLoss();
        AppUtils3.executePendingSafelyWithTransaction("ScreenShotWithShareDialogAr", fm,
            trans);

        // The ScreenShotShow event goes out after the commit, on a first show and on a re-show
        // alike.
        ArkUtils.send(new IScreenShotEvents.ScreenShotShow());
    }

    @Override
    public void hideScreenShotDialog() {
        // Hides both the regular and the AR screenshot dialogs, so the live-room share's onStart
        // hides whichever one is open.
        ScreenShotManager.getInstance().hide();
        ScreenShotWithShareDialogAr.hide();
    }

    @Override
    public void recycleScreenShot() {
        // Only ScreenShotManager's screenshot is recycled; hideScreenShotDialog only hides the AR
        // dialog.
        ScreenShotManager.getInstance().recycle();
    }

    @Override
    public void shareToPlatform4Video(KiwiShareType type, @NonNull Activity activity, long vid, @NonNull final ShareReportParam reportParam, KiwiShareListener listener) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "shareToPlatform4Video return, cause: activity is null");
            return;
        }

        KLog.info("ShareUI", "shareToPlatform4Video, type: %s, vid: %d", type, vid);
        checkShareReportParam(reportParam);

        if (type == null || KiwiShareType.Unknown.equals(type)) {
            ArkUtils.crashIfDebug("ShareUI", "shareToPlatform4Video return, cause: type = %s", type);
            return;
        }

        // tmpVid holds the same value as vid and is what the success override reports.
        final long tmpVid = vid;
        ShareReportListener reportListener = new ShareReportListener(reportParam, listener) {
            @Override
            public void onSuccess(KiwiShareParams shareParams) {
                super.onSuccess(shareParams);
                // IM and Copy results are left out of the video success report; other types report
                // the vid and the url that was shared.
                if ((!KiwiShareType.IM.equals(shareParams.type)) && (!KiwiShareType.Copy.equals(shareParams.type))) {
                    ServiceCenter2.getService(IKiwiShareReportService.class).reportShareVideoSuccess(tmpVid, shareParams.url);
                }
            }
        };

        IKiwiShareInfoService.ShareParamsCallback callback = new IKiwiShareInfoService.ShareParamsCallback() {
            @Override
            public void onComplete(@NonNull KiwiShareParams shareParams) {
                // Goes straight to IKiwiShareUI with reportListener, so this path does not pass
                // through shareToPlatform above.
                ServiceCenter2.getService(IKiwiShareUI.class).shareToPlatform(activity, shareParams, reportListener);
            }
        };

        ServiceCenter2.getService(IKiwiShareInfoService.class).getShareParams4Video(type, vid, callback);
    }

    @Override
    public void shareToPlatform4Video(KiwiShareType type, @NonNull Activity activity, @NonNull MomentInfo momentInfo, @NonNull final ShareReportParam reportParam, KiwiShareListener listener) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "shareToPlatform4Video return, cause: activity is null");
            return;
        }
        // Both the moment and its video info must be present, because the vid is read from
        // tVideoInfo.lVid.
        if (momentInfo == null || momentInfo.tVideoInfo == null) {
            ArkUtils.crashIfDebug("ShareUI", "shareToPlatform4Video return, cause: momentInfo or tVideoInfo is null");
            return;
        }

        final long vid = momentInfo.tVideoInfo.lVid;
        KLog.info("ShareUI", "shareToPlatform4Video, type: %s, momentInfo: %s", type, momentInfo.toString());
        checkShareReportParam(reportParam);

        if (type == null || KiwiShareType.Unknown.equals(type)) {
            ArkUtils.crashIfDebug("ShareUI", "shareToPlatform4Video return, cause: type = %s", type);
            return;
        }

        ShareReportListener reportListener = new ShareReportListener(reportParam, listener) {
            @Override
            public void onSuccess(KiwiShareParams shareParams) {
                super.onSuccess(shareParams);
                if ((!KiwiShareType.IM.equals(shareParams.type)) && (!KiwiShareType.Copy.equals(shareParams.type))) {
                    ServiceCenter2.getService(IKiwiShareReportService.class).reportShareVideoSuccess(vid, shareParams.url);
                }
            }
        };

        IKiwiShareInfoService.ShareParamsCallback callback = new IKiwiShareInfoService.ShareParamsCallback() {
            @Override
            public void onComplete(@NonNull KiwiShareParams shareParams) { // 转发时带上动态信息，以链接形式分享
                // Repost shares carry the moment itself and are sent as a link; other types keep
                // the params exactly as the service built them.
                if (shareParams.type == KiwiShareType.Repost) {
                    shareParams.moment = momentInfo;
                    shareParams.contentType = ShareParams.ContentType.LINK;
                }

                ServiceCenter2.getService(IKiwiShareUI.class).shareToPlatform(activity, shareParams, reportListener);
            }
        };

        // Params are requested by the vid taken from the moment, the same request the vid overload
        // makes.
        ServiceCenter2.getService(IKiwiShareInfoService.class).getShareParams4Video(type, vid, callback);
    }

    @Override
    public void showShareDialog4Video(@NonNull FragmentActivity activity, long vid, long presenterUid, @NonNull final ShareReportParam reportParam, @NonNull ShareConfigSwitch shareConfigSwitch, KiwiShareListener shareListener,
                                      OnShareBoardListener2 boardListener) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "showShareDialog4Video return, cause: activity is null");
            return;
        }
        if (shareConfigSwitch == null) {
            ArkUtils.crashIfDebug("ShareUI", "showShareDialog4Video return, cause: shareConfigSwitch is null");
            return;
        }

        KLog.info("ShareUI", "showShareDialog4Video, vid: %d, presenterUid: %d", vid, presenterUid);
        checkShareReportParam(reportParam);

        // Orientation is read from the activity's configuration only once, when the board opens.
        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The second flag to getSharePlatforms comes from getNeedDynamic, and rank is forced only
        // when portrait and getNeedRank both hold. Example: landscape with needRank true gives
        // forceShow false.
        ShareConfig2 shareConfig2 = new ShareConfig2.Builder()
                .setPlatforms(ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(false, shareConfigSwitch.getNeedDynamic()))
                .duration(presenterUid)
                .forceShow(isPortrait && shareConfigSwitch.getNeedRank())
                .flags(1002)
                .build();

        OnShareBoardListener2 listener = new OnShareBoardListener2() {
            @Override
            public void onShow(Dialog dialog, View view) {
                // onShow is forwarded to boardListener instead of falling back to the default
                // onShow.
                if (boardListener != null) {
                    boardListener.onShow(dialog, view);
                }
            }

            @Override
            public void onPlatformSelected(KiwiShareType type) {
                // The pick is reported with a ref built from a fixed player share-button path plus
                // the platform type, before the share starts.
                RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("视频播放器/分享按钮/" + type);
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/share/platformchoose", refInfo);

                // The share starts before boardListener hears of the pick.
                shareToPlatform4Video(type, activity, vid, reportParam, shareListener);
                if (boardListener != null) {
                    boardListener.onPlatformSelected(type);
                }
            }

            @Override
            public void onDismiss() {
                if (boardListener != null) {
                    boardListener.onDismiss();
                }
            }
        };

        ServiceCenter2.getService(IKiwiShareUI.class).showShareDialog(activity.getSupportFragmentManager(), shareConfig2, listener);
        ShareReportHelper.report(reportParam);
    }

    @Override
    public void showShareDialog4Video(@NonNull FragmentActivity activity, @NonNull MomentInfo momentInfo, @NonNull final ShareReportParam reportParam, @NonNull ShareConfigSwitch shareConfigSwitch, KiwiShareListener shareListener,
                                      OnShareBoardListener2 boardListener) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "showShareDialog4Video return, cause: activity is null");
            return;
        }
        if (shareConfigSwitch == null) {
            ArkUtils.crashIfDebug("ShareUI", "showShareDialog4Video return, cause: shareConfigSwitch is null");
            return;
        }
        if (momentInfo == null || momentInfo.tVideoInfo == null) {
            ArkUtils.crashIfDebug("ShareUI", "showShareDialog4Video return, cause: momentInfo or tVideoInfo is null");
            return;
        }

        final long vid = momentInfo.tVideoInfo.lVid;
        // The presenter uid here is the video's actor uid from the moment, not a value from the
        // current live info.
        final long presenterUid = momentInfo.tVideoInfo.lActorUid;
        KLog.info("ShareUI", "showShareDialog4Video, vid: %d, presenterUid: %d", vid, presenterUid);
        checkShareReportParam(reportParam);

        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        ShareConfig2 shareConfig2 = new ShareConfig2.Builder()
                .setPlatforms(ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(false, shareConfigSwitch.getNeedDynamic()))
                .duration(presenterUid)
                .forceShow(isPortrait && shareConfigSwitch.getNeedRank())
                .flags(1002)
                .build();

        OnShareBoardListener2 listener = new OnShareBoardListener2() {
            @Override
            public void onShow(Dialog dialog, View view) {
                if (boardListener != null) {
                    boardListener.onShow(dialog, view);
                }
            }

            @Override
            public void onPlatformSelected(KiwiShareType type) {
                // This ref path differs from the player share-button path used by the vid
                // overload.
                RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("分享/" + type);
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/share/platformchoose", refInfo);

                // Shares through the moment overload, so a Repost pick carries the moment as a
                // link.
                shareToPlatform4Video(type, activity, momentInfo, reportParam, shareListener);

                if (boardListener != null) {
                    boardListener.onPlatformSelected(type);
                }
            }

            @Override
            public void onDismiss() {
                if (boardListener != null) {
                    boardListener.onDismiss();
                }
            }
        };

        ServiceCenter2.getService(IKiwiShareUI.class).showShareDialog(activity.getSupportFragmentManager(), shareConfig2, listener);
        ShareReportHelper.report(reportParam);
    }

    @Override
    public void showShareDialog4Video(@NonNull Activity activity, long vid, long presenterUid, @NonNull ShareReportParam reportParam, KiwiShareListener shareListener,
                                      OnShareBoardListener2 boardListener) {
        // Only a FragmentActivity can show the board; any other activity, and null, makes this
        // call do nothing. The switch passed on is built from two false values.
        if (activity instanceof FragmentActivity) {
            showShareDialog4Video(((FragmentActivity) activity), vid, presenterUid, reportParam, new ShareConfigSwitch(false, false), shareListener,
                    boardListener);
        }
    }

    @Override
    public void showShareDialog4Platform(@NonNull FragmentActivity activity, @NonNull IShareParamsProxy paramsProxy,
                                         @NonNull ShareReportParam reportParam, @NonNull List<KiwiShareType> platforms,
                                         KiwiShareListener shareListener, OnShareBoardListener2 boardListener) {
        KLog.info("ShareUI", "showShareDialog4Platform");
        checkShareReportParam(reportParam);
        // setPlatforms is called twice, first with the service's default list and then with the
        // caller's platforms. No theme is set, so CommonShareBaseInfo from the proxy is not used
        // here.
        ShareConfig2 shareConfig2 = new ShareConfig2.Builder()
                .setPlatforms(ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(false,false))
                .duration(0)
                .forceShow(false)
                .setPlatforms(platforms)
                .build();
        OnShareBoardListener2 listener = new OnShareBoardListener2() {

            @Override
            public void onShow(Dialog dialog, View view) {
                OnShareBoardListener2.super.onShow(dialog, view);
            }

            @Override
            public void onPlatformSelected(KiwiShareType type) {
                if (boardListener != null) {
                    boardListener.onPlatformSelected(type);
                }

                KiwiShareParams params = paramsProxy.getShareParams(type);
                shareToPlatform(activity, params, reportParam, shareListener);
            }

            @Override
            public void onDismiss() {
                if (boardListener != null) {
                    boardListener.onDismiss();
                }
            }
        };

        ServiceCenter2.getService(IKiwiShareUI.class).showShareDialog(activity.getSupportFragmentManager(), shareConfig2, listener);
        ShareReportHelper.report(reportParam);
    }

    @Override
    public void showShareDialog(@NonNull FragmentActivity activity, @NonNull MomentInfo momentInfo, @NonNull IShareParamsProxy paramsProxy,
                                @NonNull ShareReportParam reportParam, KiwiShareListener shareListener, OnShareBoardListener2 boardListener) {
        if (activity == null) {
            ArkUtils.crashIfDebug("ShareUI", "showShareDialog return, cause: activity is null");
            return;
        }
        if (momentInfo == null) {
            ArkUtils.crashIfDebug("ShareUI", "showShareDialog return, cause: momentInfo is null");
            return;
        }

        KLog.info("ShareUI", "showShareDialog");
        checkShareReportParam(reportParam);

        // The second flag is fixed to true here, whereas the video dialogs take it from
        // getNeedDynamic.
        ShareConfig2 shareConfig2 = new ShareConfig2.Builder()
                .setPlatforms(ServiceCenter2.getService(IKiwiShareInfoService.class).getSharePlatforms(false,true))
                .duration(0)
                .forceShow(false)
                .build();
        OnShareBoardListener2 listener = new OnShareBoardListener2() {

            @Override
            public void onShow(Dialog dialog, View view) {
                OnShareBoardListener2.super.onShow(dialog, view);
            }

            @Override
            public void onPlatformSelected(KiwiShareType type) {
                if (boardListener != null) {
                    boardListener.onPlatformSelected(type);
                }

                KiwiShareParams params = paramsProxy.getShareParams(type);
                // 转发时带上动态信息
                if (type == KiwiShareType.Repost) {
                    // Only the moment is attached; unlike the video Repost path, contentType is
                    // left as the proxy set it.
                    params.moment = momentInfo;
                }
                shareToPlatform(activity, params, reportParam, shareListener);
            }

            @Override
            public void onDismiss() {
                if (boardListener != null) {
                    boardListener.onDismiss();
                }
            }
        };

        ServiceCenter2.getService(IKiwiShareUI.class).showShareDialog(activity.getSupportFragmentManager(), shareConfig2, listener);
        ShareReportHelper.report(reportParam);
    }

    @Override
    public void hideShareDialog() {
        // This and the two queries below only delegate to IKiwiShareUI; this class keeps no record
        // of which dialog is open.
        ServiceCenter2.getService(IKiwiShareUI.class).hideShareDialog();
    }

    @Override
    public boolean isShareDialogVisible() {
        return ServiceCenter2.getService(IKiwiShareUI.class).isShareDialogVisible();
    }

    @Override
    public boolean isShareMatchTicketDialogShowing() {
        return ServiceCenter2.getService(IKiwiShareUI.class).isShareMatchTicketDialogShowing();
    }
}
