/*
 * Keeps a UPnP AVTransport event subscription alive for the device selected in the control point
 * and turns incoming events into callbacks. updateDevice decides when to subscribe: in push mode
 * (seek enabled) it acts at once, otherwise it stores the previous device and waits for
 * afterPlaySuccess. Subscribing posts subscribeRunnable to the work handler, which reschedules
 * itself after each result to renew the subscription. Events are matched to the subscription by
 * sid and routed to the device action listener or, as a transport state, to the main handler.
 * release cancels scheduled work and outstanding requests.
 */
package app.core;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.cast.OnTransportStateChangeListener;
import com.dallevex.cast.TransportState;
import com.dallevex.cast.control.ControlPoint;
import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.IDeviceActionListener;
import com.dallevex.cast.control.OnEventNotifyListener;
import com.dallevex.cast.control.SubscribeCallback;
import com.dallevex.cast.log.ICastLog;

public class SubscribeHelper2 {

    /**
     * Last canSubscribe value from updateDevice; afterPlaySuccess subscribes only when it is true.
     */
    public volatile boolean subscribed = false;
    /**
     * Previous device saved by updateDevice outside push mode and passed to subscribe by
     * afterPlaySuccess as the last device; push mode clears it.
     */
    public Device subscribeDevice;
    @NonNull
    public final ControlPoint controlPoint;
    @NonNull
    public final DlnaControlPoint subscribeManager;
    @NonNull
    public final ICastLog logger;
    /**
     * currentSubscribe holds the latest subscribe request and pendingSubscribe the latest
     * unsubscribe request; release cancels both, and a new subscribe cancels the old one first.
     */
    public RequestTask currentSubscribe;
    public RequestTask pendingSubscribe;
    /**
     * Latest transport-state dispatch posted to the main handler; each event replaces it, so if
     * several arrive before it runs only the newest state is delivered.
     */
    public Runnable pendingRunnable;
    /**
     * Id of the device whose subscription last succeeded; reset to an empty string after each
     * unsubscribe, and compared against to decide whether to unsubscribe or resubscribe.
     */
    public String subscribedDeviceId = "";
    @Nullable
    public IDeviceActionListener deviceActionListener;
    @Nullable
    public OnTransportStateChangeListener transportStateListener;
    public final OnEventNotifyListener eventNotifyListener = new OnEventNotifyListener() {
        @Override
        public void onEvent(String sid, int seq, String uri) {
            Device device = controlPoint.getSelectedDevice();
            if (device == null) {
                return;
            }
            // Events are handled only for the selected device's AVTransport service, and only when
            // the event sid equals that service's sixthText, so notifications from other or older
            // subscriptions are ignored.
            TextRecord service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
            if (service == null) {
                return;
            }
            logger.debug("SubscribeHelper", String.format("onEventNotify, sid=%s, service.sid=%s", sid, service.sixthText));
            if (sid.equals(service.sixthText)) {
                try {
                    // Action messages are reported through onActionFailed and end handling here;
                    // any other payload is decoded as a transport state.
                    if (UpnpEventParser.isDeviceActionMessage(uri)) {
                        final Pair<Integer, String> msgPair = UpnpEventParser.decodeDeviceAction(uri);
                        if (msgPair != null) {
                            logger.debug("SubscribeHelper", String.format("mOnEventNotifyListener:%s, %s", msgPair.first, msgPair.second));
                            if (deviceActionListener != null) {
                                deviceActionListener.onActionFailed(msgPair.first, msgPair.second);
                            }
                        }
                        return;
                    }
                    TransportState state = UpnpEventParser.decodeTransportState(uri);
                    dispatchTransportState(state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    public final Runnable subscribeRunnable = new Runnable() {

        @Override
        public void run() {
            Device device = controlPoint.getSelectedDevice();
            if (device != null && subscribeManager.isRunning()) {
                // Cancelling the earlier request first keeps an older subscribe from completing
                // alongside the new one.
                if (currentSubscribe != null) {
                    currentSubscribe.cancel();
                }
                currentSubscribe = subscribeManager.subscribe(device, new SubscribeCallback() {
                    @Override
                    public void onSubscribeResult(Device device, boolean result, Exception e) {
                        Device lastDevice = controlPoint.getSelectedDevice();
                        // Results are ignored if the manager stopped or the selection changed
                        // while the request was out, which also ends the renewal loop for a
                        // deselected device.
                        if (lastDevice == null || !subscribeManager.isRunning()) {
                            return;
                        }
                        if (lastDevice != device) {
                            return;
                        }
                        TextRecord service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
                        if (service == null) {
                            return;
                        }
                        // Renewal delay is 10 s after a failure; after a success it is 500 ms per
                        // unit of service.count, or 60 s when count is not positive. For count 300
                        // the next run is 150000 ms away.
                        long delay = 10000L;
                        if (result) {
                            subscribedDeviceId = device.getDeviceId();
                            if (service.count <= 0) {
                                delay = 60000L;
                            } else {
                                delay = 500L * service.count;
                            }
                        }
                        // Removing before posting keeps a single renewal queued even if a
                        // subscribe was also posted by subscribe().
                        ThreadHandlers.getWorkHandler().removeCallbacks(subscribeRunnable);
                        ThreadHandlers.getWorkHandler().postDelayed(subscribeRunnable, delay);
                    }
                });
            }
        }
    };

    public SubscribeHelper2(@NonNull ControlPoint controlPoint, @NonNull DlnaControlPoint manager, @NonNull ICastLog logger) {
        this.controlPoint = controlPoint;
        this.subscribeManager = manager;
        this.logger = logger;
        // Registering in the constructor means events reach eventNotifyListener from the start,
        // before any subscribe.
        manager.setOnEventNotifyListener(eventNotifyListener);
    }

    private void subscribe(Device lastDevice, @NonNull final Device selectDevice, boolean subscribed) {
        // Drops any queued renewal so the device change decides what runs next.
        ThreadHandlers.getWorkHandler().removeCallbacks(subscribeRunnable);
        if (lastDevice != null && (selectDevice != lastDevice) && TextUtils.equals(subscribedDeviceId, lastDevice.getDeviceId())) {  // 取消订阅上次设备事件
            // The unsubscribe request is kept in pendingSubscribe so release can cancel it.
            pendingSubscribe = subscribeManager.unsubscribe(lastDevice, null);
            subscribedDeviceId = "";
            logger.info("SubscribeHelper", "updateDevice: unSubscribe");
        }
        if (subscribed) {
            if (selectDevice != lastDevice || (!TextUtils.equals(subscribedDeviceId, selectDevice.getDeviceId()))) {  // 不相等才开始订阅
                logger.info("SubscribeHelper", "updateDevice: do subscribe");
                ThreadHandlers.getWorkHandler().post(subscribeRunnable);
            }
        }
    }

    /**
     * Deferred path for non-push mode: uses the device stored by updateDevice as the last device
     * and subscribes only when seek is disabled, updateDevice allowed subscribing and a device is
     * given. updateDevice must run first, or subscribeDevice and subscribed still hold earlier
     * values.
     */
    public void afterPlaySuccess(Device device) {
        Device tempSelectedDevice = subscribeDevice;
        boolean sub = this.subscribed;
        logger.debug("SubscribeHelper", String.format("afterPlaySuccess: %s, %s, %s", !controlPoint.getControlPointConfig().isEnableSeek(), sub, device != null));
        if (!controlPoint.getControlPointConfig().isEnableSeek() && sub && device != null) {
            subscribe(tempSelectedDevice, device, true);
        }
    }

    public void setDeviceActionListener(@Nullable IDeviceActionListener listener) {
        this.deviceActionListener = listener;
    }

    public void setTransportStateListener(@Nullable final OnTransportStateChangeListener listener) {
        this.transportStateListener = listener;
    }

    public void release() {
        // Cancels the queued state dispatch, the renewal loop and both outstanding requests; the
        // listeners stay set.
        ThreadHandlers.getMainHandler().removeCallbacks(pendingRunnable);
        pendingRunnable = null;
        ThreadHandlers.getWorkHandler().removeCallbacks(subscribeRunnable);
        if (currentSubscribe != null) {
            currentSubscribe.cancel();
        }
        if (pendingSubscribe != null) {
            pendingSubscribe.cancel();
        }
    }

    public final void dispatchTransportState(final TransportState state) {
        // Nothing is dispatched without a state, a listener and a running manager; the runnable
        // checks the last two again because they can change before it runs on the main thread.
        if (state == null || transportStateListener == null || !subscribeManager.isRunning()) {
            return;
        }

        ThreadHandlers.getMainHandler().removeCallbacks(pendingRunnable);
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                if (transportStateListener != null && subscribeManager.isRunning()) {
                    transportStateListener.onTransportStateChanged(state);
                }
            }
        };

        ThreadHandlers.getMainHandler().post(pendingRunnable);
    }

    public void unSubscribe(@Nullable final Device device) {
        if (device == null) {
            return;
        }
        logger.debug("SubscribeHelper", String.format("unSubscribe:%s, %s", subscribedDeviceId, device.getDeviceId()));
        // Only the device holding the current subscription is unsubscribed, and both the request
        // and the id reset happen later on the work handler.
        if (TextUtils.equals(subscribedDeviceId, device.getDeviceId())) {  // 取消订阅上次设备事件
            ThreadHandlers.getWorkHandler().post(new Runnable() {
                @Override
                public void run() {
                    logger.info("SubscribeHelper", "unSubscribe action");
                    pendingSubscribe = subscribeManager.unsubscribe(device, null);
                    subscribedDeviceId = "";
                }
            });
        }
    }

    public void updateDevice(Device tempSelectedDevice,  @NonNull Device selectedDevice, boolean canSubscribe) {
        // isEnableSeek selects push mode, the only case where the subscription changes
        // immediately.
        boolean pushMode = controlPoint.getControlPointConfig().isEnableSeek();
        logger.debug("SubscribeHelper", String.format("updateDevice:%s, %s, currentSubscribeDevice=%s, selectDevice=%s, currentDevice=%s", pushMode, canSubscribe, subscribedDeviceId, selectedDevice.getDeviceId(),
                tempSelectedDevice == null ? "" : tempSelectedDevice.getDeviceId()));

        // Stored for afterPlaySuccess, which reads it in non-push mode.
        this.subscribed = canSubscribe;
        if (pushMode) {
            subscribeDevice = null;
            subscribe(tempSelectedDevice, selectedDevice, canSubscribe);
        } else {
            subscribeDevice = tempSelectedDevice;
        }
    }
}
