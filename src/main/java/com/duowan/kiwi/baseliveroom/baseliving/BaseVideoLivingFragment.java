/*
 * Base fragment for a live video room that ties media playback to the fragment lifecycle and to
 * app-wide events. Subclasses plug in an extender and a props expense center through the create
 * hooks during onCreate. The extender is registered in onViewCreated and unregistered in
 * onDestroyView. The expense center connects in onResume, disconnects in onPause and is destroyed
 * in onDestroy. Video size changes, display add and remove callbacks, and main-thread event-bus
 * events drive the display ratio, window content security, mute and forced pause, and the two
 * force flags carry a forced pause or mute over to onResume.
 */
package com.duowan.kiwi.baseliveroom.baseliving;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.OpenFloatWindowDialog;
import com.duowan.kiwi.annotation.MuteFloatLive;
import com.duowan.kiwi.baseliveroom.baseliving.event.LiveRoomRNNotifyEvent;
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule;
import com.duowan.kiwi.helper.OpenFloatPermissionHelper;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.livead.api.adplugin.api.IPresenterAdModule;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.liveroom.extender.BaseLiveExtender;
import com.duowan.kiwi.props.api.IPropsExpenseCenter;
import com.duowan.kiwi.utils.DisplayManagerListener;
import com.duowan.kiwi.utils.WindowContentSecure;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.MathUtils2;
import app.core.DisplayRatioConfig;
import app.core.KRouterCore;
import app.core.OverlayPermissionHelper;
import app.core.RegisterableActivityUI;
import app.core.FloatPlayerHelper;
import app.core.BooleanHolder;
import app.core.IntRange2;
import app.core.ScreenSizeChangedEvent;
import app.core.ReturnLivingRoomEvent;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.EmptyMarker;
import app.core.ForcePauseVideoLivingEvent;
import app.core.BooleanFlagHolder;

@MuteFloatLive
public abstract class BaseVideoLivingFragment<T extends BaseLiveExtender> extends BaseLivingFragment implements DisplayManagerListener.DisplayListener {
    public static final String TAG = "BaseVideoLivingFragment";
    /**
     * Read from dynamic config in onCreate with a default of 3, and passed unchanged to
     * WindowContentSecure on every screen-record update.
     */
    public int mForbidRecordStatus;
    /**
     * Created by createLiveExtender before super.onCreate. Null means no extender, and each use
     * checks for that.
     */
    public T mLiveExtender;
    public IPropsExpenseCenter mPropsExpenseCenter;
    /**
     * Screen width plus height in dp, used as a cheap fingerprint to detect real size changes in
     * onConfigurationChanged.
     */
    public double mSumWidthAndHeight;
    public boolean isFoldedFlatState = false;
    /**
     * Set only when tryPauseVideoLiving actually paused the media; onResume resumes playback and
     * clears it.
     */
    public boolean mForcePauseVideoLiving = false;
    /**
     * True only after a forced mute was applied. onResume calls tryMuteLiving(false), which clears
     * it only if the live has begun and is playing.
     */
    public boolean mForceMuteLiving = false;

    /**
     * Hook for subclasses. The default null means no extender, and the lifecycle methods then skip
     * register and unregister.
     */
    public T createLiveExtender() {
        return null;
    }

    public IPropsExpenseCenter createExpenseCenter() {
        return null;
    }

    /**
     * Subscribes only when listenVideoSizeChange returns true. The binder forwards a size only
     * when both dimensions are positive: 1920x1080 reaches onVideoSizeChanged, while 0x1080 is
     * only logged and bindView returns false.
     */
    private void bindVideoSizeChange() {
        if (listenVideoSizeChange()) {
            LivingSession.getInstance().bindVideoSizeChange(this, new ViewBinder<BaseVideoLivingFragment, IntRange2>() {
                @Override // com.duowan.ark.bind.ViewBinder
                public boolean bindView(BaseVideoLivingFragment baseVideoLivingFragment, IntRange2 intRange) {
                    if (intRange.startIndex > 0 && intRange.endIndex > 0) {
                        BaseVideoLivingFragment.this.onVideoSizeChanged(intRange.startIndex, intRange.endIndex);
                        return true;
                    }
                    KLog.info(BaseVideoLivingFragment.TAG, "onVideoSizeChanged return videoWidth=%d, videoHeight=%d", Integer.valueOf(intRange.startIndex), Integer.valueOf(intRange.endIndex));
                    return false;
                }
            });
        }
    }

    /**
     * Called from onDestroyView every time, even when bindVideoSizeChange did not bind.
     */
    private void unbindVideoSizeChange() {
        LivingSession.getInstance().unbindVideoSizeChange(this);
    }

    /**
     * Compares the new ratio with the stored display ratio using exact float equality. Only a
     * different value is saved and passed to updateUIByVideoSize, so a repeated size does nothing.
     */
    public void onVideoSizeChanged(int width, int height) {
        float parseVideoRadio = parseVideoRadio(width, height);
        float floatValue = DisplayRatioConfig.getDisplayRatioDp().get();
        if (parseVideoRadio != floatValue) {
            KLog.info(TAG, "onVideoSizeChanged old ratio: " + floatValue + " new ratio: " + parseVideoRadio + " W:" + width + " H:" + height);
            DisplayRatioConfig.setDisplayRatio(parseVideoRadio);
            updateUIByVideoSize(width, height, parseVideoRadio);
        }
    }

    /**
     * Empty hook for subclasses. It is called only after the new ratio has been stored.
     */
    public void updateUIByVideoSize(int width, int height, float ratio) {
    }

    /**
     * Divides by MathUtils2.maxInt(height, 1) rather than by height directly. For 1280x720, with
     * maxInt returning the larger argument, the ratio is 1280/720, about 1.778.
     */
    public float parseVideoRadio(int width, int height) {
        return (width * 1.0f) / MathUtils2.maxInt(height, 1);
    }

    /**
     * Defaults to false, so video size binding stays off unless a subclass opts in. It is checked
     * on each onViewCreated.
     */
    public boolean listenVideoSizeChange() {
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Fires ScreenSizeChangedEvent only when the dp sum moves by more than 100 from the stored
        // one. Rotating 400x800 to 800x400 keeps 1200 and sends nothing, while going from 1200 to
        // 1400 sends the event and stores 1400.
        double sumWidthAndHeight = configuration.screenWidthDp + configuration.screenHeightDp;
        if (Math.abs(this.mSumWidthAndHeight - sumWidthAndHeight) > 100.0d) {
            this.mSumWidthAndHeight = sumWidthAndHeight;
            ArkUtils.send(new ScreenSizeChangedEvent());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The extender exists before super.onCreate runs. The display ratio is reset so a previous
        // room's ratio is not reused.
        this.mLiveExtender = createLiveExtender();
        super.onCreate(bundle);
        DisplayRatioConfig.resetDisplayRatio();
        this.mPropsExpenseCenter = createExpenseCenter();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Initial size fingerprint in dp, computed as pixels divided by density, with density
        // passed through maxFloat against 1.0f. For example, 1080x2340 pixels at density 3 gives
        // 360 + 780 = 1140.
        this.mSumWidthAndHeight = (double) (displayMetrics.widthPixels / MathUtils2.maxFloat(displayMetrics.density, 1.0f)) + displayMetrics.heightPixels / MathUtils2.maxFloat(displayMetrics.density, 1.0f);
        this.mForbidRecordStatus = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("forbidRecordStatus", 3);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The expense center is destroyed after the base teardown. It is null when a subclass did
        // not create one.
        IPropsExpenseCenter iPropsExpenseCenter = this.mPropsExpenseCenter;
        if (iPropsExpenseCenter != null) {
            iPropsExpenseCenter.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the three registrations made in onViewCreated, so a recreated view can register
        // again.
        RegisterableActivityUI registerableActivityUI = this.mLiveExtender;
        if (registerableActivityUI != null) {
            registerableActivityUI.unregister();
        }
        unbindVideoSizeChange();
        DisplayManagerListener.Companion.unregister(this);
    }

    @Override
    public void onPause() {
        // Disconnects before super.onPause, mirroring onResume, which connects after
        // super.onResume.
        IPropsExpenseCenter iPropsExpenseCenter = this.mPropsExpenseCenter;
        if (iPropsExpenseCenter != null) {
            iPropsExpenseCenter.disConnect();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        IPropsExpenseCenter iPropsExpenseCenter = this.mPropsExpenseCenter;
        if (iPropsExpenseCenter != null) {
            iPropsExpenseCenter.connect();
        }
        // A forced pause is undone only while still joined to the channel. The flag is cleared
        // even if tryResumeVideoLiving finds nothing paused.
        if (this.mIsJoinChannel && this.mForcePauseVideoLiving) {
            tryResumeVideoLiving();
            this.mForcePauseVideoLiving = false;
        }
        // The mute flag is not cleared here; tryMuteLiving(false) clears it only when the live has
        // begun and is playing.
        if (this.mIsJoinChannel && this.mForceMuteLiving) {
            tryMuteLiving(false);
        }
        showOpenFloatPermissionDialogIfNeed();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RegisterableActivityUI registerableActivityUI = this.mLiveExtender;
        // Registers the extender, the video size binder and the display listener, each with a
        // matching removal in onDestroyView.
        if (registerableActivityUI != null) {
            registerableActivityUI.register();
        }
        bindVideoSizeChange();
        DisplayManagerListener.Companion.register(this);
    }

    @Override // com.duowan.kiwi.utils.DisplayManagerListener.DisplayListener
    public void onDisplayAdded() {
        // A display being added or removed reapplies window security with the current pay-room
        // status and the new display state.
        setScreenRecording(true);
    }

    @Override // com.duowan.kiwi.utils.DisplayManagerListener.DisplayListener
    public void onDisplayRemoved() {
        setScreenRecording(false);
    }

    private void setScreenRecording(boolean displayAdded) {
        KLog.info(TAG, "setScreenRecording: " + displayAdded);
        // The first argument is false because only the display state changed, not the pay-room
        // status.
        setForbidScreenRecord(false, ServiceCenter2.getService(IWatchTogetherVipModule.class).isPayLiveRoom(), displayAdded);
    }

    private void setForbidScreenRecord(boolean payLiveRoomChanged, boolean isPayLiveRoom, boolean hasDisplay) {
        Activity activity = getActivity();
        // Does nothing once the activity is gone, finishing or destroyed, so late callbacks after
        // teardown have no effect.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            WindowContentSecure.INSTANCE.setWindowContentSecure(getActivity(), payLiveRoomChanged, isPayLiveRoom, this.mForbidRecordStatus, hasDisplay);
        }
    }

    public void setMute(boolean mute) {
        KLog.info(TAG, "setMute:%s", Boolean.valueOf(mute));
        // Forwards the negated value to the live controller, so setMute(false) here calls the
        // controller's setMute(true), and the reverse.
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(!mute);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveRNNotification(LiveRoomRNNotifyEvent liveRoomRNNotifyEvent) {
        // Only the recommend-turn-on-sound notification is handled, and it calls setMute(false).
        if (LiveRoomRNNotifyEvent.kNotificationHUYALiveRoomRecommendTrunOnSound == liveRoomRNNotifyEvent) {
            setMute(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onForcePauseVideoLiving(ForcePauseVideoLivingEvent forcePauseVideoEvent) {
        // A forced pause applies only while joined to the channel. It passes true so that onResume
        // later resumes playback.
        if (this.mIsJoinChannel) {
            tryPauseVideoLiving(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onForceMuteLiving(EmptyMarker emptyMarker) {
        KLog.info(TAG, "Corvin** onForceMuteLiving mIsJoinChannel: " + this.mIsJoinChannel);
        // A forced mute applies only while joined to the channel, and onResume later tries to
        // unmute.
        if (this.mIsJoinChannel) {
            tryMuteLiving(true);
        }
    }

    private void tryPauseVideoLiving(boolean forcePause) {
        // Pauses only if the live has begun and is playing. A visible floating video is stopped
        // first and ReturnLivingRoomEvent is sent, and the force flag is set only when a pause
        // actually happened.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving() && ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying()) {
            if (ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown()) {
                ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(true);
                ArkUtils.send(new ReturnLivingRoomEvent());
            }
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().pauseMedia();
            this.mForcePauseVideoLiving = forcePause;
        }
    }

    private void tryResumeVideoLiving() {
        // Resumes only when the live has begun and the controller reports paused media, so it does
        // nothing when nothing is paused.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving() && ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
        }
    }

    private void tryMuteLiving(boolean isMute) {
        KLog.info(TAG, "Corvin** tryMuteLiving isMute: " + isMute);
        // The flag follows the requested value only when the mute was applied; otherwise the mute
        // state and the flag both stay unchanged.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving() && ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying()) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(isMute);
            this.mForceMuteLiving = isMute;
        }
    }

    public void showOpenFloatPermissionDialogIfNeed() {
        boolean landingStarted = OpenFloatPermissionHelper.INSTANCE.getLiveRoomHasStartLanding();
        boolean otherAppStarted = OpenFloatPermissionHelper.INSTANCE.getLiveRoomHasStartOtherApp();
        boolean landingOrAppStarted = landingStarted || otherAppStarted;
        final boolean systemFloatOn = OverlayPermissionHelper.getInstance().hasOverlayPermission(BaseApp.gContext);
        boolean isFloatingShowOtherApp = FloatPlayerHelper.INSTANCE.isFloatingShowOtherApp();
        boolean isLiving = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving();
        KLog.info(TAG, "Corvin** run showOpenFloatPermissionDialogIfNeed(). landingStarted: " + landingStarted + ", otherAppStarted: " + otherAppStarted + ", landingOrAppStarted: " + landingOrAppStarted + ", systemFloatOn: " + systemFloatOn + ", outsideFloatOn: " + isFloatingShowOtherApp);
        // Shows only while living, in one of two cases: the overlay permission is off and a
        // landing page or another app was started, or the permission is on, floating over other
        // apps is off and another app was started. For example, permission off with landing
        // started shows the dialog, while permission on with floating over other apps already on
        // does not.
        if (isLiving && ((!systemFloatOn && landingOrAppStarted) || (systemFloatOn && !isFloatingShowOtherApp && otherAppStarted))) {
            // The click handler checks getActivity again because the fragment may be detached by
            // then. If the permission is already granted it opens settings; otherwise it requests
            // the permission with request code 100.
            OpenFloatWindowDialog.show(getActivity(), systemFloatOn, view -> {
                if (getActivity() != null) {
                    if (systemFloatOn) {
                        KRouterCore.builderFromString("settings/setting").start(getActivity());
                    } else {
                        FloatPlayerHelper.INSTANCE.applyPermission(getActivity(), 100, false);
                    }
                }
            });
        }
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // treasure_source is forwarded only when non-empty, while contractid, slotid and
            // channelname are forwarded even when absent, as null.
            String stringExtra = intent.getStringExtra("treasure_source");
            if (!TextUtils.isEmpty(stringExtra)) {
                ServiceCenter2.getService(IComponentModule.class).setTreasureSource(stringExtra);
            }
            ServiceCenter2.getService(IPresenterAdModule.class).setEnterContractId(intent.getStringExtra("contractid"), intent.getStringExtra("slotid"));
            ServiceCenter2.getService(ILiveCommon.class).setChannelName(intent.getStringExtra("channelname"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveMatchRn2LocalMuteEvent(BooleanHolder booleanHolder) {
        // false always unmutes. true mutes only in landscape, and true in portrait does nothing.
        if (!booleanHolder.value) {
            setMute(false);
        } else if (booleanHolder.value && OrientationUtil.isLandscape()) {
            setMute(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetIsPayLiveRoom(BooleanFlagHolder booleanFlagHolder) {
        KLog.info(TAG, "setIsPayLiveRoom: " + booleanFlagHolder.enabled);
        // The pay-room status changed, so the first argument is true and the display state is
        // queried fresh rather than taken from a callback.
        setForbidScreenRecord(true, booleanFlagHolder.enabled, DisplayManagerListener.Companion.hasDisplayId());
    }
}
