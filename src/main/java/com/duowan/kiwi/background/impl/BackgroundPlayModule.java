/*
 * Background-playback service that holds the playing and deviant flags, delegates notification
 * work to a BackgroundPlayNotifier and listener handling to BackgroundPlayController, and reacts
 * to event-bus events. onStart must run first: it creates the notifier and listener list, applies
 * the current dynamic config, then registers on the bus. On return to foreground it cancels the
 * notification and may stop background playback; every foreground change is then relayed to
 * registered background listeners. Dynamic config updates feed the A/B, notification and
 * audio-focus settings into AudioConfig.
 */
package com.duowan.kiwi.background.impl;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.background.api.IAppBackgroundListener;
import com.duowan.kiwi.background.api.IAudioConfig;
import com.duowan.kiwi.background.api.IBackgroundPlayListener;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.background.api.dynamic.DynamicConfigInterface;
import com.duowan.kiwi.background.impl.config.AudioConfig;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.BackgroundPlayController;
import app.core.BackgroundPlayNotifier;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.ListUtils;
import app.core.ServiceCenter2;

@Service
public class BackgroundPlayModule extends AbsXService implements IBackgroundPlayModule {
    public static final String TAG = "BackgroundPlayModule";

    /**
     * Created in onStart; every notification method dereferences it, so calling them before
     * onStart throws NullPointerException.
     */
    public BackgroundPlayNotifier mBackgroundPlayNotifier;
    /**
     * Copy-on-write, so notifyAppBackground can iterate while other threads register listeners
     * without a ConcurrentModificationException.
     */
    public List<IAppBackgroundListener> mAppBackgroundListenerList;
    public boolean mIsBackgroundPlaying = false;
    /**
     * Volatile so a value written on one thread is seen by readers on another.
     */
    public volatile boolean mActivityLifeDeviant = false;

    @Override
    public boolean acquireActivityDeviant() {
        return mActivityLifeDeviant;
    }

    @Override
    public void controlActivityDeviant(boolean isActivityDeviant) {
        KLog.info(TAG, "controlActivityDeviant deviant=%s", isActivityDeviant);
        mActivityLifeDeviant = isActivityDeviant;
    }

    @Override
    public boolean isBackgroundPlaying() {
        return mIsBackgroundPlaying;
    }

    @Override
    public IAudioConfig getConfig() {
        return AudioConfig.getInstance();
    }

    @Override
    public void onStart() {
        mBackgroundPlayNotifier = new BackgroundPlayNotifier();
        mAppBackgroundListenerList = new CopyOnWriteArrayList<>();
        // Applies the config already loaded before registering, so settings are set even if no
        // config event arrives later.
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
        // Registration comes last so no bus event reaches the handlers before the notifier and
        // listener list exist.
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void preShowNotification() {
        mBackgroundPlayNotifier.prepare();
    }

    @Override
    public boolean isNotificationShowing() {
        return mBackgroundPlayNotifier.isShowing();
    }

    @Override
    public void onNotificationRemoved() {
        mBackgroundPlayNotifier.onRemoved();
    }

    @Override
    public void showNotification(String anchorName, String roomName,
                                 String image) {
        mBackgroundPlayNotifier.show(anchorName, roomName, image);
    }

    @Override
    public void updateNotification(String anchorName, String roomName, String image) {
        mBackgroundPlayNotifier.update(anchorName, roomName, image);
    }

    @Override
    public void updateNotification(boolean isPlay) {
        mBackgroundPlayNotifier.refresh(isPlay);
    }

    @Override
    public void removeNotification() {
        mBackgroundPlayNotifier.cancel();
        setListener(null);
    }

    @Override
    public void registerAppBackgroundListener(IAppBackgroundListener appBackgroundListener) {
        // Duplicate registrations are ignored, and the interface has no unregister, so a listener
        // stays in the list once added.
        if (!ListUtils.contains(mAppBackgroundListenerList, appBackgroundListener)) {
            ListUtils.add(mAppBackgroundListenerList, appBackgroundListener);
        }

    }

    @Override
    public void setListener(IBackgroundPlayListener listener) {
        BackgroundPlayController.INSTANCE.addListener(listener);
    }

    @Override
    public void setBackgroundPlaying(boolean isBackgroundPlaying) {
        mIsBackgroundPlaying = isBackgroundPlaying;
    }

    @Override
    public void setPauseAction(boolean isLivePlay) {
        mBackgroundPlayNotifier.setPauseAction(isLivePlay);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        KLog.info(TAG, "onAppGround mIsForeGround = " + event.foreground);
        if (event.foreground) {
            mBackgroundPlayNotifier.cancel();
            // Stops playback only when background playing was on and the floating video window is
            // not active, so a floating window keeps playing.
            if (isBackgroundPlaying() && !ServiceCenter2.getService(IFloatingPermissionVideo.class).inFloating()) {
                BackgroundPlayController.INSTANCE.stopIfLeavingApp();
            }

            // Called on every return to foreground; whether a dialog shows is left to AudioConfig.
            getConfig().showBackgroundPlayDialog();
        }
        // Listeners get the inverse of foreground: true when the app goes to background, false
        // when it returns.
        notifyAppBackground(!event.foreground);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onDynamicConfig(IDynamicConfigResult dynamicConfigEvent) {
        if (dynamicConfigEvent != null) {
            // Defaults: A/B value 0 and notification value 1; the audio-focus flag is on only when
            // the value is exactly 1, so 0 or 2 both mean off.
            reportBackgroundPlayABTestStatus(dynamicConfigEvent.getIntValue(DynamicConfigInterface.KEY_BACKGROUND_PLAY_ABTEST, 0));
            getConfig().setShowBackgroundNotification(dynamicConfigEvent.getIntValue(DynamicConfigInterface.KEY_BACKGROUND_PLAY_NOTIFICATION, 1));
            boolean isShowIgnoreAudioFocus = dynamicConfigEvent.getIntValue(DynamicConfigInterface.KEY_SHOW_IGNORE_AUDIO_FOCUS, 0) == 1;
            getConfig().setShowIgnoreAudioFocus(isShowIgnoreAudioFocus);
        }
    }

    /**
     * If onStart has not created the list yet, this only logs and no listener is told.
     */
    private void notifyAppBackground(boolean isBackground) {
        KLog.info(TAG, "notifyAppBackground:%s", isBackground);

        if (mAppBackgroundListenerList != null) {
            for (IAppBackgroundListener backgroundListener : mAppBackgroundListenerList) {
                backgroundListener.onAppBackground(isBackground);
            }
        } else {
            KLog.info(TAG, "notifyAppBackground: fail because appBackgroundListenerList is null!");
        }
    }

    private void reportBackgroundPlayABTestStatus(int abTest) {
        KLog.info(TAG, "abTestValueChanged value=%d", abTest);
        // Only a first install with no style stored yet (style <= 0) takes the A/B value, so later
        // config changes do not move an existing user between groups. Example: abTest 1 stores 1
        // and reports "A"; 0 or 2 reports "B".
        if (getConfig().isFirstInstall() && getConfig().getShowBackgroundPlayStyle() <= 0) {
            getConfig().setShowBackgroundABTestStyle(abTest);
            ServiceCenter2.getService(IReportModule.class).event("Status/BackgroundPlayABTest", abTest == 1 ? "A" : "B");
        }
    }
}
