/*
 * Tracks the network state as an int code and tells one listener about each change: 1 means WIFI,
 * 2 means 2G/3G and 3 means no network. register subscribes this object to the ArkUtils bus and to
 * the network type property. Each signal from either source schedules one delayed message on a
 * main-looper handler, so several signals within two seconds lead to a single check. When the
 * message runs, NetworkUtils picks the status, and notifyIfChanged passes it on only if it differs
 * from the stored one. The handler holds the manager weakly, so once the manager is collected,
 * pending messages are dropped.
 */
package com.duowan.kiwi.common.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;

public class NetworkChangeManager
{
    private static final String TAG = "ChannelNetworkManager";
    /**
     * Handler message codes: MSG_START2GDELAY posts a NetworkStatusEvent to the bus, and
     * MSG_REALLYSTART2G reads the network state again.
     */
    private static final int MSG_START2GDELAY = 0x00;
    private static final int MSG_REALLYSTART2G = 0x02;

    /**
     * 网络变化监听器，只监听 WIFI、2G、3G、无网络变化
     */
    public interface OnNetworkStatusChangedListener
    {
        /**
         * onStatusChanged
         *
         * @param currentStatus 当前网络模式
         * @param status        新网络模式
         */
        void onStatusChanged(int currentStatus, int status);
    }

    /**
     * 网络事件
     */
    public static class NetworkStatusEvent
    {
        public NetworkStatusEvent(int status)
        {
        }
    }

    public OnNetworkStatusChangedListener listener;
    /**
     * Last code reported, 0 until the first check, so the first check after creation always
     * reaches the listener, since 1, 2 and 3 all differ from 0.
     */
    public int status;
    public NetworkHandler handler = new NetworkHandler(this);
    public DependencyProperty.Observer<String> networkObserver = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String userInfo) {
            // Only one check is queued at a time. A signal that arrives while one is pending joins
            // it, so WIFI to mobile and back within two seconds yields one check of the final
            // state.
            if (!handler.hasMessages(MSG_REALLYSTART2G)) {
                handler.sendEmptyMessageDelayed(MSG_REALLYSTART2G, 2 * 1000);
            }
        }
    };

    public static class NetworkHandler extends Handler
    {
        public WeakReference<NetworkChangeManager> managerRef;

        public NetworkHandler(NetworkChangeManager manager)
        {
            // Bound to the main looper, so checks and listener calls run on the main thread
            // whichever thread sends the message.
            super(Looper.getMainLooper());
            // Held weakly so that queued delayed messages do not keep the manager alive.
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            NetworkChangeManager manager = managerRef.get();

            // The manager has already been collected, so the message is ignored.
            if (manager == null)
            {
                return;
            }

            switch (msg.what)
            {
                case MSG_START2GDELAY:
                    ArkUtils.send(new NetworkStatusEvent(MSG_START2GDELAY));
                    break;
                case MSG_REALLYSTART2G:
                    // No network gives 3. With a network, an active 2G/3G connection gives 2 and
                    // anything else gives 1.
                    if (NetworkUtils.isNetworkAvailable())
                    {
                        if (NetworkUtils.is2GOr3GActive())
                            triggerMobileStatus(manager);
                        else
                            triggerWifiStatus(manager);
                    } else
                        triggerDisconnectedStatus(manager);
                    break;
                default:
            }
        }
    }

    public static void triggerMobileStatus(NetworkChangeManager manager)
    {
        manager.setMobileStatus();
    }

    public static void triggerWifiStatus(NetworkChangeManager manager)
    {
        manager.setWifiStatus();
    }

    public static void triggerDisconnectedStatus(NetworkChangeManager manager)
    {
        manager.setDisconnectedStatus();
    }

    public final void notifyIfChanged(int status)
    {
        // A repeated code is logged and dropped, so the listener sees only transitions, for
        // example 1 then 1 reports once.
        if (this.status == status)
        {
            KLog.info(TAG, "notifyIfChanged return status=%d", status);
            return;
        }

        updateStatus(status);
    }

    public final void updateStatus(int status)
    {
        int currentStatus = this.status;
        // The stored status changes even with no listener, so a listener set later is told only
        // about changes after that point.
        this.status = status;
        if (listener != null)
        {
            KLog.info(TAG, "currentStatus = " + currentStatus + " , status = " + status);
            listener.onStatusChanged(currentStatus, status);
        }
    }

    /**
     * 网络状态信号（2G/3G）
     */
    public final void setMobileStatus()
    {
        notifyIfChanged(2);
    }

    /**
     * 网络状态信号（WIFI）
     */
    public final void setWifiStatus()
    {
        notifyIfChanged(1);
    }

    /**
     * 网络状态信号（无网络）
     */
    public final void setDisconnectedStatus()
    {
        notifyIfChanged(3);
    }

    public void register()
    {   KLog.info(TAG, "register");
        ArkUtils.register(this);
        // Bus events and property changes both feed the same delayed check.
        Properties.networkType.getEntity().subscribe(networkObserver);
    }

    public void setListener(OnNetworkStatusChangedListener listener)
    {
        KLog.info(TAG, "setOnNetworkStatusChangedListener");
        this.listener = listener;
    }

    /**
     * 网络状态变化
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> set)
    {
        KLog.info(TAG, "onNetworkStatusChanged");
        // Same single pending check as the property observer: a queued message absorbs this event.
        if (!handler.hasMessages(MSG_REALLYSTART2G))
        {
            handler.sendEmptyMessageDelayed(MSG_REALLYSTART2G, 2 * 1000);
        }
    }
}
