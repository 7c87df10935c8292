/*
 * Drives live playback when the network type changes. The NetworkChangeManager callback and the
 * checkNetworkStatus calls route Wi-Fi to switchToWifi and mobile data to changeTo2G3G. These
 * resume, reroute or stop media through the live services and then pick one of four prompt
 * methods. Each prompt method goes through listenerCtrl; when that has no listeners, it stores the
 * prompt kind in pendingPromptState, and register replays it once a listener arrives. The stop
 * prompt is posted through the shared delayedPrompt runnable, and each prompt method first removes
 * that runnable, so a newer prompt cancels one still waiting. The constructor registers with the
 * event bus before it starts monitoring.
 */
package app.core;

import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.common.network.NetworkChangeManager;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.NetworkListenerCtrl;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.controller.INetworkController;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.live.listener.IFloatingLiveListener;
import com.duowan.kiwi.live.listener.INetworkChangedListener;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class NetworkController implements INetworkController {
    private static final String TAG = "NetworkController";

    public NetworkChangeManager networkManager;
    /**
     * Holds one main listener and one floating listener. It runs the actual prompts and video
     * start or stop, and its isAllEmpty check decides whether a prompt is shown now or deferred.
     */
    public final NetworkListenerCtrl listenerCtrl = new NetworkListenerCtrl();

    public NetworkController() {
        // Registered on the event bus so that MobileDataAutoPlayChangeEvent reaches
        // onMobileDataAutoPlayChange; monitoring starts right after.
        ArkUtils.register(this);
        initNetworkMonitor();
    }

    public final void initNetworkMonitor() {
        networkManager = new NetworkChangeManager();
        networkManager.register();
        networkManager.setListener(new NetworkChangeManager.OnNetworkStatusChangedListener() {
            @Override
            public void onStatusChanged(int oldStatus, int newStatus) {
                KLog.info(TAG, "onNetworkStatusChanged oldStatus=%d, status=%d", oldStatus, newStatus);
                // While no listener is registered, status changes are only logged. Media is
                // neither started nor stopped, and no prompt is deferred for that change.
                if (listenerCtrl.isAllEmpty()) {
                    KLog.info(TAG, "onNetworkStatusChanged not register");
                    return;
                }
                // 1: Wi-Fi，2: 2G/3G/4G，3: 无网络
                switch (newStatus) {
                    // Only statuses 1, 2 and 3 are handled; any other value falls through the
                    // switch with no action.
                    case 1:
                        switchToWifi(0);
                        break;
                    case 2: {
                        changeTo2G3G(0);
                        break;
                    }

                    case 3: {
                        // With no network, media is stopped unless it is already paused, and the
                        // floating video is stopped in every case.
                        if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
                            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
                        }
                        listenerCtrl.stopVideo();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread by the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMobileDataAutoPlayChange(MobileDataAutoPlayChangeEvent holder) {
        KLog.info(TAG, "onMobileDataAutoPlayChange %s", holder);
        // Turning mobile auto-play off while on mobile data re-runs the 2G/3G prompt path, which
        // stops media unless auto-play is still allowed.
        if (!holder.enabled && NetworkUtils.is2GOr3GActive()) {
            show2G3GPrompt2(0);
        }
    }

    /**
     * 检查网络状态
     */
    @Override
    public void checkNetworkStatus() {
        // Runs on the main thread and does the same as the overload with promptTime 0. When
        // neither Wi-Fi nor mobile data is active it only logs and leaves playback untouched.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isWifiActive()) {
                    KLog.info(TAG, "checkNetworkStatus changeToWifi");
                    switchToWifi(0);
                } else if (NetworkUtils.is2GOr3GActive()) {
                    KLog.info(TAG, "checkNetworkStatus changeTo2G3G");
                    changeTo2G3G(0);
                } else {
                    KLog.info(TAG, "checkNetworkStatus network still UnAvailable");
                }
            }
        });
    }

    /**
     * 检查网络状态
     *
     * @param promptTime 提示的延迟时间
     */
    @Override
    public void checkNetworkStatus(final long promptTime) {
        // promptTime is passed unchanged to the Wi-Fi or 2G/3G path, which forwards it to
        // whichever prompt is chosen.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isWifiActive()) {
                    KLog.info(TAG, "checkNetworkStatus changeToWifi");
                    switchToWifi(promptTime);
                } else if (NetworkUtils.is2GOr3GActive()) {
                    KLog.info(TAG, "checkNetworkStatus changeTo2G3G");
                    changeTo2G3G(promptTime);
                } else {
                    KLog.info(TAG, "checkNetworkStatus network still UnAvailable");
                }
            }
        });


    }

    /**
     * 切换到Wi-Fi：按播放状态恢复播放并提示
     *
     * @param promptTime 提示的延迟时间
     */
    public final void switchToWifi(long promptTime) {
        KLog.info(TAG, "changeToWifi");
        // An interceptor in listenerCtrl can claim the Wi-Fi change (flag true), in which case
        // nothing below runs and no prompt is shown.
        if (listenerCtrl.onInterceptNetwork(true)) {
            return;
        }
        // Media the user has paused is left alone: nothing restarts and no Wi-Fi prompt appears.
        if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            boolean currentPlayStatus = ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying();
            boolean isForeGround = BaseApp.isForeGround();
            boolean isBackgroundPlay = !isForeGround && ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio();
            boolean isAllowWifiModePlay = listenerCtrl.isAllowWifiPlay();

            KLog.info(TAG, "changeToWiFi - isPlaying:%s ,isForeGround:%s ,isAllowBackgroundPlay:%s ,isAllowWifiPlay:%s",
                    currentPlayStatus, isForeGround, isBackgroundPlay, isAllowWifiModePlay);

            // Playback is allowed in the foreground, in the background with audio play configured,
            // or when listenerCtrl allows Wi-Fi play. Allowed and stopped: flag the network switch
            // on the multi-line module, restore media status, start media and floating video, then
            // prompt. Allowed and playing: start floating video and prompt. Not allowed but
            // playing: prompt only. Not allowed and stopped: nothing. Example: in the background
            // without audio play, Wi-Fi play disallowed and playing, the third branch shows only
            // the prompt.
            if (!currentPlayStatus && (isForeGround || isBackgroundPlay || isAllowWifiModePlay)) {
                // 如果处于前台，则必然打开视频
                // 如果在后台或视频设置为aip（音频模式),这里自动将视频打开
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setNetWorkChange(true);
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                listenerCtrl.startVideo();
                showWifiPrompt2(promptTime);
            } else if (currentPlayStatus && (isForeGround || isBackgroundPlay || isAllowWifiModePlay)) {
                listenerCtrl.startVideo();
                showWifiPrompt2(promptTime);
            } else if (currentPlayStatus) {
                showWifiPrompt2(promptTime);
            }
        }

    }

    public void changeTo2G3G(long promptTime) {
        KLog.info(TAG, "changeTo2G3G");
        // Unpaused media gets full handling. Paused media goes to the final else, which can only
        // show the stop prompt.
        if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            // The interceptor is asked with flag false for mobile data. Unlike switchToWifi, this
            // check runs only after the pause check.
            if (listenerCtrl.onInterceptNetwork(false)) {
                KLog.info(TAG, "changeTo2G3G onInterceptNetwork");
                return;
            }
            // FM rooms that are not on the CDN stream skip line switching. Users who agreed to
            // mobile-data live rooms get the flow-play prompt; all others get the stop prompt,
            // which stops media.
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom() && !ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().useCdnStream()) {
                KLog.info(TAG, "changeToWifi fm");
                if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) {
                    flowPlayPrompt(promptTime);
                } else {
                    show2G3GPrompt2(promptTime);
                }
                return;
            }
            // When no VOD is playing, the main-stream block and the floating block are
            // independent. Both can run and each can issue a prompt; a later prompt call cancels a
            // stop prompt still waiting in delayedPrompt.
            if (!ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
                KLog.info(TAG, "changeTo2G3G isVodPlaying false");
                IMultiLineModule controller = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule();
                // Switching is tried only when the multi-line module has a valid line. First a
                // free line. Then, only if the user agreed and has an open flow package, a package
                // free line; because of short-circuit evaluation, switchToFlowPackageFreeLine is
                // not called otherwise. Failing both, changeToFlow runs without floating playback.
                if (controller.hasValidLine()) {
                    // 切到免流线路
                    if (controller.switchToFreeLine()) {
                        freeFlowPrompt(promptTime);
                    } else if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()
                            && ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage()
                            && controller.switchToFlowPackageFreeLine()) {
                        // 开通流量包切流
                        freeFlowPrompt(promptTime);
                    } else {
                        changeToFlow(false, promptTime);
                    }
                }
                // With a floating listener present, its own free-line switch is tried first. If
                // that fails, an agreed user with an open package still gets the free-flow prompt
                // with no further switch call; anyone else goes to changeToFlow with floating
                // playback.
                if (!listenerCtrl.isFloatListenerEmpty()) {
                    if (listenerCtrl.switchToFreeLine()) {
                        freeFlowPrompt(promptTime);
                    } else if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom() && ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage()) {
                        freeFlowPrompt(promptTime);
                    } else {
                        changeToFlow(true, promptTime);
                    }
                }
            } else {
                // While a VOD is playing no line switch is tried; the decision goes straight to
                // changeToFlow with floating playback.
                changeToFlow(true, promptTime);
            }
        } else {
            // Media is already paused, so the stop prompt shows only when the current line is not
            // free and the user has not agreed. In that case show2G3GPrompt2 skips stopMedia
            // because hasPauseMedia is true.
            if (!ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().isCurrentFreeLine() && !ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) {
                show2G3GPrompt2(promptTime);
            }
        }
    }

    /**
     * Users who agreed to mobile-data live keep playing: media starts, floating video starts if
     * needFloatingPlay, and the flow-play prompt shows. Everyone else gets the stop prompt.
     */
    public final void changeToFlow(boolean needFloatingPlay, long promptTime) {
        KLog.info(TAG, "changeToFlow needFloatingPlay:%s", needFloatingPlay);
        if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
            if (needFloatingPlay) {
                listenerCtrl.startVideo();
            }
            flowPlayPrompt(promptTime);
        } else {
            show2G3GPrompt2(promptTime);
        }
    }

    /**
     * 免流切流提示
     */
    public final void freeFlowPrompt(final long delay) {
        // Cancels a stop prompt still waiting in delayedPrompt so it cannot follow this free-flow
        // prompt.
        BaseApp.removeRunOnMainThread(delayedPrompt);
        KLog.info(TAG, "freeFlowPrompt");
        // With no listener the prompt kind is saved for register to replay. Otherwise the pending
        // state is cleared and the prompt shows on the main thread, directly when the caller is
        // already on it.
        if (listenerCtrl.isAllEmpty()) {
            this.pendingPromptState = PROMPT_STATE_2G3G_TOAST_FREEFLOW;
        } else {
            pendingPromptState = PROMPT_STATE_NONE;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listenerCtrl.showFreeFlowPrompt(delay);
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listenerCtrl.showFreeFlowPrompt(delay);
                    }
                });
            }
        }
    }

    /**
     * 流量播放提示
     */
    public final void flowPlayPrompt(final long delay) {
        BaseApp.removeRunOnMainThread(delayedPrompt);
        KLog.info(TAG, "flowPlayPrompt");
        // Same defer-or-show pattern as freeFlowPrompt, saving state 3 instead of 2.
        if (listenerCtrl.isAllEmpty()) {
            this.pendingPromptState = PROMPT_STATE_2GORE3G_TOAST_FLOW_PLAY;
        } else {
            pendingPromptState = PROMPT_STATE_NONE;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listenerCtrl.showFlowPlayPrompt(delay);
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listenerCtrl.showFlowPlayPrompt(delay);
                    }
                });
            }
        }
    }

    //显示网络提示，在播放器停止后0.5秒显示
    public final void show2G3GPrompt2(final long promptTime) {
        BaseApp.removeRunOnMainThread(delayedPrompt);
        // Stored on the shared task so its delayed run hands this promptTime to the listener; the
        // task resets it to 0 after showing.
        delayedPrompt.lastPromptTime = promptTime;
        KLog.info(TAG, "show2G3GPrompt");

        final IFreeFlowModule freeFlowModule = ServiceCenter2.getService(IFreeFlowModule.class);
        // Playback continues only when 4G auto-play is allowed and the user set it explicitly;
        // allowed but never set by the user still stops media. When playback continues, no prompt
        // is shown or deferred and pendingPromptState is unchanged.
        if (freeFlowModule.isAllow4GAutoPlay() && freeFlowModule.hasMobileDataAutoPlaySetByUser()) {
            KLog.info(TAG, "allow4GAutoPlay");
        } else {
            if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
            } else {
                KLog.info(TAG, "show2G3GPrompt has pauseMedia");
            }
            if (listenerCtrl.isAllEmpty()) {
                this.pendingPromptState = PROMPT_STATE_2G3G_TOAST_2;
            } else {
                pendingPromptState = PROMPT_STATE_NONE;
                // Posted via delayedPrompt, so any later prompt call removes it through
                // removeRunOnMainThread before it fires.
                BaseApp.runOnMainThreadDelayed(delayedPrompt, 500);
            }
        }
    }

    /**
     * Wifi Toast
     */
    public final void showWifiPrompt2(final long promptTime) {
        BaseApp.removeRunOnMainThread(delayedPrompt);
        // Same defer-or-show pattern as freeFlowPrompt, saving state 1.
        if (listenerCtrl.isAllEmpty()) {
            this.pendingPromptState = PROMPT_STATE_WIFI_TOAST;
        } else {
            pendingPromptState = PROMPT_STATE_NONE;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listenerCtrl.showWifiPrompt(promptTime);
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listenerCtrl.showWifiPrompt(promptTime);
                    }
                });
            }
        }
    }

    @Override
    public void register(INetworkChangedListener listener) {
        // Null is ignored. The new listener replaces the current one, and any deferred prompt is
        // replayed with promptTime 0 through the same defer-or-show check.
        if (listener != null) {
            listenerCtrl.setListener(listener);
            // 如果有推迟展示提示执行它们
            if (pendingPromptState == PROMPT_STATE_WIFI_TOAST) {
                // 已经切为wifi流畅线路
                showWifiPrompt2(0);
            } else if (pendingPromptState == PROMPT_STATE_2G3G_TOAST_FREEFLOW) {
                // 已经切为2GOr3G免流线路
                freeFlowPrompt(0);
            } else if (pendingPromptState == PROMPT_STATE_2GORE3G_TOAST_FLOW_PLAY) {
                // 已经开启流量播放
                flowPlayPrompt(0);
            } else if (pendingPromptState == PROMPT_STATE_2G3G_TOAST_2) {
                // 已经停止播放
                show2G3GPrompt2(0);
            }
        }
    }

    @Override
    public void registerFloatingLiveListener(IFloatingLiveListener listener) {
        // Registering only a floating listener does not replay a deferred prompt; only register
        // does.
        if (listener != null) {
            listenerCtrl.setFloatListener(listener);
        }
    }

    /**
     * 切流提示：直播过程中切换2GOr3G免流or非免流，或不允许播放流量，需给用户进行 tips提示。
     *
     * @param isFreeFlow        true: 免流切流，false: 非免流切流
     * @param isFreeFlowPackage true: 流量包免流切流，false: 流量包非免流切流
     */
    @Override
    public void switchStreamPrompt(boolean isFreeFlow, boolean isFreeFlowPackage, long promptTime) {
        KLog.info(TAG, "switchStreamPrompt isFreeFlow=%b isFreeFlowPackage=%b", isFreeFlow, isFreeFlowPackage);
        // The free-flow flag is recorded even when not on mobile data. Prompts are chosen only
        // while 2G/3G is active, in order: free stream, package free stream for agreed users with
        // an open package, flow play for agreed users, otherwise stop. Example: isFreeFlow false,
        // isFreeFlowPackage true, package not open, user agreed gives flowPlayPrompt.
        ServiceCenter2.getService(IFreeFlowModule.class).setIsFreeFlowStream(isFreeFlow);
        if (NetworkUtils.is2GOr3GActive()) {
            if (isFreeFlow) {
                freeFlowPrompt(promptTime); // 已经切为免流
            } else if (isFreeFlowPackage && ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage()
                    && ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) {
                freeFlowPrompt(promptTime); // 已经切为免流
            } else if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) {
                flowPlayPrompt(promptTime); // 已经开启流量播放
            } else {
                show2G3GPrompt2(promptTime); // 已经停止播放
            }
        }
    }

    @Override
    public void unregister(INetworkChangedListener listener) {
        // Cleared only when the given listener is the current one by identity, so unregistering an
        // older listener leaves a newer one in place.
        if (listenerCtrl.getListener() == listener) {
            listenerCtrl.setListener(null);
        }
    }

    @Override
    public void unRegisterFloatingLiveListener(IFloatingLiveListener listener) {
        if (listenerCtrl.getFloatListener() == listener) {
            listenerCtrl.setFloatListener(null);
        }
    }

    /**
     * One shared instance, posted by show2G3GPrompt2 and removed by all four prompt methods;
     * reusing the same object is what lets removeRunOnMainThread find and cancel it.
     */
    public DelayedPromptTask delayedPrompt = new DelayedPromptTask() {
        @Override
        public void run() {
            listenerCtrl.show2G3GPrompt(lastPromptTime);
            lastPromptTime = 0;
        }
    };

    /**
     * Carries the promptTime that show2G3GPrompt2 set into the delayed run.
     */
    public abstract static class DelayedPromptTask implements Runnable {
        public long lastPromptTime = 0;
    }

    /**
     * Kind of prompt deferred while no listener exists. Each prompt method writes it and register
     * reads it.
     */
    public int pendingPromptState = PROMPT_STATE_NONE;

    /**
     * In register, values 1 to 4 replay showWifiPrompt2, freeFlowPrompt, flowPlayPrompt and
     * show2G3GPrompt2 respectively; 0 replays nothing.
     */
    private static final int PROMPT_STATE_NONE = 0;
    private static final int PROMPT_STATE_WIFI_TOAST = 1;
    private static final int PROMPT_STATE_2G3G_TOAST_FREEFLOW = 2; // 切免流
    private static final int PROMPT_STATE_2GORE3G_TOAST_FLOW_PLAY = 3; // 开启流量播放
    private static final int PROMPT_STATE_2G3G_TOAST_2 = 4;

}
