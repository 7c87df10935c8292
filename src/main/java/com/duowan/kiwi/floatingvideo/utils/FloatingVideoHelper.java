/*
 * Decides what happens to the live stream when the app moves between foreground and background or
 * the screen changes state: keep it in the floating window, keep it as background audio with a
 * notification, or stop it. Each decision reads the other-app display preference from
 * FloatPlayerHelper.floatingPreferences, then drives FloatPlayerHelper.floatPlayer and the live,
 * background-play, gang-up and live-info services looked up through ServiceCenter2. Static helpers
 * also cover overlay permission, list muting, device-brand toasts and intent extras, and a nested
 * class owns one shared close-floating tip dialog.
 */
package com.duowan.kiwi.floatingvideo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.livestatistic.ILivePageListener;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.audioplay.VoiceHelper;
import com.duowan.kiwi.floats.permission.floating.state.PermissionApplyState;
import com.duowan.kiwi.gangup.api.IGangUpModule;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.uiWhiteBoxTest.api.UiTestConfig;

import app.core.BackgroundPlayController2;
import app.core.DeviceInfo3;
import app.core.FloatPlayerHelper;
import app.core.MuteListManager;
import app.core.OverlayPermissionHelper;
import app.core.ServiceCenter2;

/**
 * The Helper of Floating Video.
 */
public class FloatingVideoHelper {

    public static final String TAG = "FloatingVideoHelper";

    /**
     * Starts true and is changed only through setAppGround; being static, it is shared by the
     * whole process rather than held by the singleton.
     */
    public static boolean mIsForeGround = true;

    public static volatile FloatingVideoHelper mInstance;

    /**
     * Double-checked lazy singleton; the volatile field keeps the unlocked read from seeing a
     * half-built instance.
     */
    public static FloatingVideoHelper getInstance() {
        if (null == mInstance) {
            synchronized (FloatingVideoHelper.class) {
                if (null == mInstance) {
                    mInstance = new FloatingVideoHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Resets the permission dialog state to -1 as a side effect before reporting whether overlay
     * permission is currently held.
     */
    public static boolean checkDialogState() {
        PermissionApplyState.setDialogState(-1);
        return OverlayPermissionHelper.getInstance().hasPermission(BaseApp.gContext);
    }

    /**
     * Both branches pass false as the second argument, so this equals
     * MuteListManager.setMuteState(needMute, false).
     */
    public static void setListCoverNodeMute(boolean needMute) {
        if (!needMute) {
            MuteListManager.setMuteState(false, false);
        } else {
            MuteListManager.setMuteState(true, false);
        }
    }

    /**
     * True only when the top context implements ILivePageListener and its lifecycle is at least
     * RESUMED; a started-but-paused page, or any other kind of top context, gives false.
     */
    public static boolean isLivingRoomOnTop() {
        Context top = BaseApp.gStack.getTopContext();
        if (top instanceof ILivePageListener) {
            Lifecycle.State state = ((ILivePageListener) top).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                KLog.info(TAG, "isLivingRoomOnTop mIsForeGround : true");
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public void showOppoNoVideoTipIfNeed(boolean otherFloatingShown){
        String brandName = DeviceInfo3.getManufacturer();

        // Requires otherFloatingShown to be true and the manufacturer string to equal exactly
        // "oppo"; the flag is cleared after the toast, so it shows once each time the flag is set.
        if(otherFloatingShown && "oppo".equals(brandName)){
            if(DeviceInfo3.isOppoAudioWithNoVideo()){
                ToastUtil.showToastResIdWithFlag(R.string.no_video_tip_oppo, true);
                DeviceInfo3.setOppoAudioWithNoVideo(false);
            }
        }
    }

    public void showVivoNoVideoTipIfNeed(boolean otherFloatingShown){
        String brandName = DeviceInfo3.getManufacturer();

        // Unlike the oppo check, this one fires when otherFloatingShown is false; the manufacturer
        // must equal exactly "vivo", and the flag is cleared so the toast appears once.
        if(!otherFloatingShown && "vivo".equals(brandName)){
            if(DeviceInfo3.isVivoAudioWithNoVideo()){
                ToastUtil.showToastResIdWithFlag(R.string.no_video_tip_vivo, true);
                DeviceInfo3.setVivoAudioWithNoVideo(false);
            }
        }
    }

    /**
     * Returns true only when other-app display is off, the app is in the foreground and background
     * audio is off; every other path returns false. With the preference on, moving to the
     * background only shows the notification, and moving to the foreground does nothing.
     */
    public static boolean showFloatingIfNeed(boolean isForeGround) {
        boolean isShowFloatingOnOtherApp = FloatPlayerHelper.floatingPreferences.isFloatingShowOtherApp();
        KLog.info(TAG, "showOtherApp: " + isShowFloatingOnOtherApp);
        // Runs before the preference check, so any move to the background while the stream plays
        // marks the dialog to be shown on return to the foreground.
        if ((!isForeGround) && (ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying())) {
            ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().setNeedShowDialogWhenAppIsForeGround(true);
        }
        if (!isShowFloatingOnOtherApp) {
            if (isForeGround) {
                FloatPlayerHelper.floatPlayer.showFloatingVideo(false);
                // With background audio off the method stops here, after showing the window; with
                // it on, background playing is switched off and the window is told whether the
                // media is paused.
                if (!ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio()) {
                    return true;
                }
                ServiceCenter2.getService(IBackgroundPlayModule.class).setBackgroundPlaying(false);
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setIsNeedBackgroundPlay(false);
                if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
                    FloatPlayerHelper.floatPlayer.onLivePlayStatusChanged(true);
                } else {
                    FloatPlayerHelper.floatPlayer.onLivePlayStatusChanged(false);
                }
            } else {
                // Background with the preference off: if background audio is on or the user is in
                // gang-up, playback continues in the background with a notification and
                // hideFloatingVideo gets false; otherwise the media is stopped and it gets true.
                boolean hide = true;
                if (ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio() ||
                        ServiceCenter2.getService(IGangUpModule.class).isUserIn()) {
                    ServiceCenter2.getService(IBackgroundPlayModule.class).setBackgroundPlaying(true);
                    ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setIsNeedBackgroundPlay(true);
                    showNotification(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
                    hide = false;
                } else {
                    ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
                }
                FloatPlayerHelper.floatPlayer.hideFloatingVideo(hide);
            }
        } else if (!isForeGround) {
            showNotification(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        }
        return false;
    }

    public static void showNotification(ILiveTicket info) {
        boolean isRemovable = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isCopyrightLimit();
        // 1 when the floating window is shown and has to be kept, else 0
        int floatKeepActivateType = 0;
        if (FloatPlayerHelper.floatingKeeper.isShown() && FloatPlayerHelper.floatingKeeper.needKeep()) {
            floatKeepActivateType = 1;
        }
        if (isRemovable) {
            if (floatKeepActivateType != 1) {
                FloatPlayerHelper.floatPlayer.hideFloatingVideo(true);
            }
        } else {
            if (info != null) {
                BackgroundPlayController2.getInstance().showBackgroundNotification(info.getPresenterName(), info.getLiveDesc(), info.getScreenShot());
            }
        }
    }

    public static boolean showFloatingIfScreenOnOrUserPresent(boolean isScreenOn) {
        boolean isShowFloatingOnOtherApp = FloatPlayerHelper.floatingPreferences.isFloatingShowOtherApp();
        boolean isLivingRoomOnTop = isLivingRoomOnTop();
        boolean keepFloat = FloatPlayerHelper.floatingKeeper.needKeep();

        // Shows the window only when the screen is off, other-app display is on, and either the
        // live room is not on top or the keeper needs the window kept. For example, screen off
        // with the room on top and no keep request returns false.
        if (!(isScreenOn) && isShowFloatingOnOtherApp && (!isLivingRoomOnTop || keepFloat)) {
            KLog.info(TAG, "showFloatingIfScreenOnOrUserPresent : isScreenOff = %b , isLivingRoomOnTop = %b", isScreenOn, isLivingRoomOnTop);
            FloatPlayerHelper.floatPlayer.showFloatingVideo(true);
            // Without background audio, the line module's inactive state is cleared and the media
            // is started again.
            if (!ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio()) {
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInactivate(false);
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
            }
            return true;
        }
        return false;
    }

    /**
     * Equivalent to isForeGround || the other-app preference: only a background app with the
     * preference off gives false.
     */
    public static boolean isNeedShowOnOtherApp(boolean isForeGround) {
        boolean isShowFloatingOnOtherApp = FloatPlayerHelper.floatingPreferences.isFloatingShowOtherApp();
        KLog.info(TAG, "isForeGround: " + isForeGround + " showOtherApp: " + isShowFloatingOnOtherApp);
        if (!isForeGround && !isShowFloatingOnOtherApp) {
            return false;
        }
        return true;
    }

    public static void setAppGround(boolean isForeGround) {
        mIsForeGround = isForeGround;
    }

    /**
     * A null intent is ignored; otherwise the two flags are added under fixed extra keys.
     */
    public static void setExtraIntent(Intent intent, boolean fullscreen, boolean isAgreeMobileNet) {
        if (intent != null) {
            intent.putExtra("fullscreen", fullscreen);
            intent.putExtra("CHANNEL_PAGE_IS_AGREE_MOBILE_NET", isAgreeMobileNet);
        }
    }

    /**
     * Both fields are static, so every instance shares one dialog reference; getInstance4 lazily
     * creates a single instance.
     */
    public static class CloseFloatingTipDialog {

        public static CloseFloatingTipDialog instance;

        public static KiwiAlert alertDialog;

        /**
         * Skipped entirely during white-box UI tests. A dialog that is already showing is
         * dismissed first, then a new one is built and stored in the static field.
         */
        public void showTipDialog() {
            if (UiTestConfig.isIsRunningWhiteBoxTest()) {
                return;
            }

            if (alertDialog != null && alertDialog.isShowing()) {
                KLog.info(TAG, "mDialog is showing");
                alertDialog.dismiss();
            }
            KiwiAlert.Builder builder = new KiwiAlert.Builder(BaseApp.gContext);
            builder.setMessage(R.string.close_floating_play_button);
            builder.setNegativeButton(R.string.go_on);
            builder.setFloatingType(true);

            builder.setOnClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A positive click opens settings through RouterHelper and dismisses only if
                    // that succeeds; a thrown exception is logged and the dialog stays open. Any
                    // other button just dismisses.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        try {
                            RouterHelper.setting(BaseApp.gContext);
                            dialog.dismiss();
                        } catch (Exception e) {
                            KLog.error(TAG, "start Activity Setting failed, " + e);
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            alertDialog = builder.create();
            // The listener only dismisses the current alertDialog when it is the dialog that
            // fired.
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (getAlertDialog() != null && getAlertDialog() == dialogInterface && getAlertDialog().isShowing()){
                        getAlertDialog().dismiss();
                    }
                }
            });
            Dialog dialog = alertDialog;
            if (dialog != null && !dialog.isShowing()) {
                KLog.info(TAG, "mDialog is not showing");
                alertDialog.show();
            }
        }

        public static KiwiAlert getAlertDialog() {
            return alertDialog;
        }
        public static CloseFloatingTipDialog getInstance4() {
            if (null == instance) {
                instance = new CloseFloatingTipDialog();
            }
            return instance;
        }
    }

    public boolean isNeedOpenOnlyVoice() {
        return VoiceHelper.getInstance().isOnlyVoicePlayOpen();
    }

    /**
     * Shows the dialog on every call; this method makes no first-time check.
     */
    public void showTipCloseFloatingFirstTime() {
        CloseFloatingTipDialog.getInstance4().showTipDialog();
    }

}
