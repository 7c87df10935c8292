/*
 * Decides whether video may play on the current network and the free-flow module's mobile-data
 * state, and shows a confirmation dialog when playback would use mobile data without consent. A
 * network-type observer, subscribed by registerNetworkListener, drops repeated type strings and
 * calls onNetworkChange, which classifies the network as none, Wi-Fi or mobile and notifies the
 * listener. ensureNetworkAlert moves dialog display onto the main thread; the dialog is built once
 * and reused. The Context is held weakly, so the dialog can be built only while that context is
 * still reachable.
 */
package com.duowan.kiwi.videoplayer.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.ServiceCenter2;

/**
 * 视频相关界面里网络监听工具类
 * <p/>
 * 传入的Context请使用ActivityContext，使用ApplicationContext不能弹出Dialog
 */
public class VideoPlayNetworkTool {
    private static final String TAG = "VideoPlayNetworkComponent";

    public WeakReference<Context> contextRef;
    /**
     * Last known Wi-Fi state; onNetworkChange compares against it so onWifiResume fires only on a
     * move into Wi-Fi.
     */
    public boolean wifiConnected;
    public NetworkToolListener listener;
    public KiwiAlert networkAlert;
    /**
     * Gates the dialog: when false showNetworkAlert never displays it, though the listener is
     * still notified.
     */
    public boolean mobileDataAllowed = true;
    /**
     * Null until the first change, so that change is always processed; it is not reset on
     * unregister, so after re-registering a repeat of the last type is still ignored.
     */
    public String lastNetworkType = null;

    public DependencyProperty.Observer<String> networkObserver = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String s) {
            if (lastNetworkType!= null && lastNetworkType.equalsIgnoreCase(s)) {
                // duplicate network change message
                return;
            }
            lastNetworkType = s;
            KLog.info(TAG, "netChanged: " + s);
            onNetworkChange();
        }
    };
    /**
     * Prevents double subscription and is re-checked by the deferred 2G3G callback, which is
     * skipped if unregistering happened first.
     */
    public AtomicBoolean registered = new AtomicBoolean(false);


    /**
     * 检查是否允许播放
     *
     * @return true为允许播放
     */
    public boolean isPlayAllowed() {
        if (!ArkUtils.networkAvailable()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "video player net unavailable");
            }
            return false;
        }
        if (ArkUtils.networkAvailable()) {
            // Wi-Fi or a free-flow SIM allows play outright; otherwise stored mobile-data consent
            // decides.
            if (isWifiConnected()
                    || ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()
                    ) {
                return true;
            }
            // Returns false and requests the dialog as a side effect when consent is missing.
            return checkMobileDataAgreement();
        }
        return false;
    }

    /**
     * 双网模式下手动开启了数据流量
     */
    public boolean isMobileDataAllowed(){
        return mobileDataAllowed;
    }

    public void setMobileDataAllowed(boolean mobileDataAllowed){
        this.mobileDataAllowed = mobileDataAllowed;
    }

    /**
     * Both branches return the module's stored consent and request the dialog when it is false;
     * the mobileDataAllowed flag only matters later, inside showNetworkAlert.
     */
    public final boolean checkMobileDataAgreement(){
        if(isMobileDataAllowed()){
            //双网模式下 开启了流量观看
            if( ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer()){
                return true;
            }
            ensureNetworkAlert();
            return false;
        }
        if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer()) {
            return true;
        }

        ensureNetworkAlert();
        return false;
    }

    /**
     * 是否wifi已连接
     *
     * @return true为已连接
     */
    public final boolean isWifiConnected() {
        return NetworkUtils.isWifiActive();
    }


    public VideoPlayNetworkTool(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public final void onNetworkChange(){
        KLog.info(TAG, "onNetworkChange");
        if (!NetworkUtils.isNetworkAvailable()) {
            wifiConnected = false;
            if (listener != null) {
                listener.onChangeToNoNetwork();
            }
        } else if (isWifiConnected()) {
            // Captured before overwriting: mobile to Wi-Fi fires onWifiResume, Wi-Fi to Wi-Fi does
            // not.
            boolean connected = this.wifiConnected;
            this.wifiConnected = true;
            // Hiding the dialog and onWifiResume both sit inside this check, so without a listener
            // an open dialog stays visible.
            if (listener != null) {
                listener.onChangeToWifi();

                // 如果这个时候存在数据流量连接的提示框，应该去掉，因为用户已经在wifi模式下了
                if(networkAlert != null && networkAlert.isShowing()){
                    networkAlert.hide();
                }
                //更新为Wifi且当前网络状态变化
                if (!connected) {
                    if (listener != null) {
                        listener.onWifiResume();
                    }
                }
            }
        } else {
            wifiConnected = false;
            if (listener != null) {
                listener.onChangeTo2G3G();
                // The dialog is requested only with no free-flow SIM, no stored consent, and a
                // listener that reports it would auto-play.
                if( !ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard() &&
                        !ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer() &&
                        listener.canAutoPlay() ){
                    ensureNetworkAlert();
                }
            }

        }
    }

    public void registerNetworkListener() {
        if (registered.get()) {
            return;
        }
        KLog.info(TAG, "registerNetworkListener");
        registered.set(true);
        // Seeds the Wi-Fi state so the first onNetworkChange can detect a transition.
        this.wifiConnected = NetworkUtils.isWifiActive();

        Properties.networkType.getEntity().subscribe(networkObserver);

        // When already on mobile data at registration, the listener is told through a main-thread
        // task that re-checks registered and listener when it runs.
        if (NetworkUtils.isNetworkAvailable() && !wifiConnected) {
            if (listener != null) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (registered.get()) {
                            if (listener != null) {
                                listener.onChangeTo2G3G();
                            }
                        }
                    }
                });
            }
        }
    }

    public void unregisterNetworkListener() {
        if (registered.get()) {
            KLog.info(TAG, "unregisterNetworkListener");
            Properties.networkType.getEntity().unsubscribe(networkObserver);
            registered.set(false);
        }

    }

    public void setListener(NetworkToolListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the dialog on first use if the context is still alive, shows it when mobile data is
     * allowed and it is not already visible, then tells the listener whether mobile data is
     * disallowed while consent is stored.
     */
    public void showNetworkAlert() {

        if (networkAlert == null && this.contextRef != null && contextRef.get() != null) {
            //检测没有wifi连接
            KiwiAlert.Builder builder = new KiwiAlert.Builder(this.contextRef.get());
            builder.setMessage(2131826645);
            builder.setPositiveButton(2131826642);
            builder.setNegativeButton(2131826643);
            // Not cancelable, so a button must be pressed; any value other than positive takes the
            // refusal branch.
            builder.setCancelable(false);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Consent is stored before notifying, so later isPlayAllowed checks
                            // pass without the dialog.
                            ServiceCenter2.getService(IFreeFlowModule.class).agree2G3GVideoPlayer();
                            if (listener != null) {
                                listener.onMobileDataAgreed();
                            }
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                        default:
                            if (listener != null) {
                                listener.onMobileDataRefused();
                            }
                            break;
                    }
                }
            });
            // Cached for reuse; its click handler reads the current listener field at click time,
            // so a later setListener takes effect.
            networkAlert = builder.create();

        }

        if(networkAlert != null && isMobileDataAllowed() && !networkAlert.isShowing()) {
            networkAlert.show();
        }

        if(listener != null){
            // Example: with mobileDataAllowed true the value is always false; it is true only when
            // the flag is false and consent is stored.
            listener.onMobileDataAllowedChanged(!isMobileDataAllowed() && ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer());
        }

    }

    public void ensureNetworkAlert() {
        // Calls from a background thread are posted to the main thread before touching the dialog.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showNetworkAlert();
                }
            });
        } else {
            showNetworkAlert();
        }

    }

    /**
     * onWifiResume is deprecated yet onNetworkChange calls it on a move into Wi-Fi, and
     * canAutoPlay is queried there to decide whether to raise the dialog.
     */
    public interface NetworkToolListener {
        /**
         * 连接至wifi
         */
        void onChangeToWifi();

        /**
         * 连接至2G/3G
         */
        void onChangeTo2G3G();


        /**
         * 没有网络
         */
        void onChangeToNoNetwork();

        /**
         *  连接至wifi回调
         */
        @Deprecated
        void onWifiResume();

        /**
         * 连接至2G/3G且允许播放回调
         */
        void onMobileDataAgreed();

        /**
         * 连接至2G/3G且不允许播放回调
         */
        void onMobileDataRefused();

        /**
         * 允许连接至2G/3G处变更回调
         */
        void onMobileDataAllowedChanged(boolean allowed);

        /**
         * 是否满足自动播放条件
         */
        boolean canAutoPlay();

    }
}
