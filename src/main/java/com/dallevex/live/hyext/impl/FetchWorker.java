/*
 * Requests the presenter dynamic config and hands one module's "rn." entry to a Callback, or
 * reports a timeout after 5000 ms. start registers an anonymous listener on the Ark event bus for
 * RnParams, schedules the timeout on the main handler, then sends the request. The shared fetching
 * flag decides whether the timer still calls timeout(); the timer itself is never cancelled, so it
 * always runs and unregisters the listener.
 */
package com.dallevex.live.hyext.impl;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.live.dynamicconfig.api.IDynamicConfigService;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.RnParams;
import app.core.GetConfigRequest;
import app.core.MapUtils2;
import app.core.ServiceCenter;

public class FetchWorker {
    /**
     * True from start until either the config event or the timeout handler runs.
     */
    public AtomicBoolean fetching = new AtomicBoolean(false);

    public interface Callback {
        void success(String value);
        void timeout();
    }

    public void start(@NonNull String module, @NonNull Callback callback) {
        ReactLog.info("FetchWorker", "[fetch]start,module=%s", module);
        fetching.set(true);
        Object configListener = new Object() {
            @IASlot
            public void onDynamicConfig(RnParams event) {
                // Clearing the flag first keeps the later timer from also reporting a timeout.
                fetching.set(false);
                ArkUtils.unregister(this);
                // The five-character "kiwi-" or "live-" prefix is dropped, e.g. "live-room"
                // becomes "rn.room" and "chat" becomes "rn.chat".
                String key = "rn.";
                if (module.startsWith("kiwi-")) {
                    key = key + module.substring(5);
                } else if (module.startsWith("live-")) {
                    key = key + module.substring(5);
                } else {
                    key = key + module;
                }
                // Stays null when the event has no params map, so success may receive null rather
                // than the "" default.
                String value = null;
                Map<String, String> map = event.params;
                if (map != null) {
                    value = MapUtils2.get(map, key, "");
                }
                ReactLog.info("FetchWorker", "[fetch]result,module=%s,value=%s", module, value);
                callback.success(value);
            }
        };
        ArkUtils.register(configListener);

        ThreadCenter.mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ReactLog.info("FetchWorker", "[fetch]timeout,module=%s", module);
                // Only reports a timeout when no config event arrived; unregistering and resetting
                // the flag happen either way.
                if (fetching.get()) {
                    callback.timeout();
                }
                ArkUtils.unregister(configListener);
                fetching.set(false);
            }
        }, 5000L);
        L.info("FetchWorker", "FetchWorker->getPresenterConfig");
        IDynamicConfigService dynamicConfigService = ServiceCenter.getInstance()
                .getService(IDynamicConfigService.class);
        // Without the service no request is sent, and unless a config event arrives from elsewhere
        // the timer ends the fetch.
        if (dynamicConfigService != null) {
            GetConfigRequest request = new GetConfigRequest(false);
            request.isRNRequest = true;
            dynamicConfigService.getPresenterConfig(request);
        }
    }
}
