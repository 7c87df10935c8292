/*
 * Helper for a mini-app fragment that debounces its visibility and appear notifications, runs a
 * periodic heartbeat report and relays EventBus events to it. The host is held through a weak
 * reference, and each use re-reads it and skips the work once it is gone. Visibility, appear and
 * pending work are each posted to a main-looper handler 100 ms out, and each new post cancels the
 * earlier one of its kind, so only the last request in a burst takes effect. Appear events are
 * dropped until onLoadFinished marks the app loaded.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.Set;

import app.core.HyLog;
import app.core.MiniAppHostProxy;
import app.core.MiniAppBase;
import app.core.MiniAppHost;

public class MiniAppFragmentProxy {

    /**
     * Weak, so the proxy by itself does not keep the host alive.
     */
    public WeakReference<Mixed> delegateRef = null;

    /**
     * Main-looper handler, so every posted runnable runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * visibleRunnable, appearRunnable, heartbeatRunnable and pendingRunnable each hold the task of
     * their kind now scheduled on handler, or null, so a new post or a cancel can remove it.
     */
    public Runnable visibleRunnable = null;
    /**
     * True from an appear event until the matching disappear, so each transition is posted only
     * once.
     */
    public boolean appearSent = false;
    /**
     * Gate for appear events; set only by onLoadFinished.
     */
    public boolean isMiniAppLoaded = false;
    public Runnable appearRunnable = null;
    public Runnable heartbeatRunnable = null;
    public Runnable pendingRunnable = null;

    public MiniAppFragmentProxy(Mixed delegate) {
        delegateRef = new WeakReference<>(delegate);
    }

    public final void onVisibilityApplied(boolean visible) {
    }

    public final MiniAppInfo currentMiniAppInfo() {
        Mixed host = delegateRef == null ? null : delegateRef.get();
        return host == null ? null : host.getMiniAppInfo();
    }

    public final boolean isFragmentVisibleToUser() {
        Mixed host = delegateRef == null ? null : delegateRef.get();
        return host instanceof MiniAppFragment && ((MiniAppFragment) host).isMiniAppFragmentVisibleToUser();
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        // Pending tasks are cancelled first so none fires after the proxy leaves the bus.
        cancelAllCallbacks();
        EventBus.getDefault().unregister(this);
    }

    public final void cancelAllCallbacks() {
        if (visibleRunnable != null && handler != null) {
            handler.removeCallbacks(visibleRunnable);
            visibleRunnable = null;
        }
        if (heartbeatRunnable != null && handler != null) {
            handler.removeCallbacks(heartbeatRunnable);
            heartbeatRunnable = null;
        }
        if (appearRunnable != null && handler != null) {
            handler.removeCallbacks(appearRunnable);
            appearRunnable = null;
        }
        if (pendingRunnable != null && handler != null) {
            handler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    public void startHeartbeat() {
        postHeartbeat();
    }

    /**
     * Only the heartbeat stops here; visibility and appear tasks already posted still run.
     */
    public void onDetach() {
        cancelHeartbeat();
    }

    /**
     * Reports one heartbeat through the host's report channel; nothing is sent once the host or
     * its info is gone.
     */
    public final void sendHeartbeat() {
        MiniAppInfo info = currentMiniAppInfo();
        if (info != null) {
            MiniAppHostProxy.getImpl(info.sHostId).getReport().report("sys/ext_heartbeat/ext/interactive", info);
        }
    }

    /**
     * Hiding posts the disappear event before the visibility change; both run 100 ms later in that
     * order because the handler runs equal-delay tasks in post order.
     */
    public void postHidden() {
        postSendAppearEvent(false);

        postSetVisible(false);
    }

    /**
     * Showing applies visibility before the appear event, the reverse of postHidden, and also
     * schedules clearPending.
     */
    public void postVisible() {
        postSetVisible(true);
        postSendAppearEvent(true);

        postClearPending();
    }

    public final void postClearPending() {

        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }

        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                clearPending();
            }
        };

        handler.postDelayed(pendingRunnable, 100L);
    }

    /**
     * If the host is already visible when loading ends, the appear event dropped while unloaded is
     * sent here; otherwise it waits for the next postVisible.
     */
    public void onLoadFinished() {
        isMiniAppLoaded = true;
        MiniAppInfo info = currentMiniAppInfo();
        if (isFragmentVisibleToUser()) {
            HyLog.infoTag("MiniAppFragmentProxy", "[DEBUG] onLoadFinished isMiniAppFragmentVisibleToUser=true %s", info == null ? "null" : info.getExtUuid());
            postSendAppearEvent(true);
        } else {
            HyLog.infoTag("MiniAppFragmentProxy", "[DEBUG] onLoadFinished isMiniAppFragmentVisibleToUser=false %s", info == null ? "null" : info.getExtUuid());
        }
    }

    public final void postSendAppearEvent(final boolean visible) {
        MiniAppInfo info = currentMiniAppInfo();
        HyLog.debugTag("MiniAppFragmentProxy", "[DEBUG] postSendAppearEvent %s %s", visible, info == null ? "null" : info.getExtUuid());
        // Requests made before load are discarded, not queued.
        if (!isMiniAppLoaded) {
            HyLog.infoTag("MiniAppFragmentProxy", "[DEBUG] postSendAppearEvent isMiniAppLoaded=false,%s %s", visible, info == null ? "null" : info.getExtUuid());
            return;
        }

        if (appearRunnable != null) {
            handler.removeCallbacks(appearRunnable);
            appearRunnable = null;
        }

        appearRunnable = new Runnable() {
            @Override
            public void run() {
                trySendAppearEvent(visible);
            }
        };

        handler.postDelayed(appearRunnable, 100L);
    }

    public final void trySendAppearEvent(boolean visible) {
        MiniAppInfo info = currentMiniAppInfo();
        HyLog.debugTag("MiniAppFragmentProxy", "[DEBUG] trySendAppearEvent %s %s %s", visible, info == null ? "null" : info.getExtUuid(), appearSent);
        // With no info the flag is left unchanged, so a later call can still send.
        if (info == null) {
            HyLog.infoTag("MiniAppFragmentProxy", "[DEBUG] trySendAppearEvent mExtMain=null,%s", visible);
            return;
        }

        appearRunnable = null;

        // Becoming visible posts HideEvent and becoming hidden posts ShowEvent, each only when
        // appearSent changes. Example: true, true, false yields one HideEvent then one ShowEvent.
        if (visible) {
            if (!appearSent) {
                HyLog.debugTag("MiniAppFragmentProxy", "[DEBUG] onMiniAppAppear uuid=%s", info.getExtUuid());
                EventBus.getDefault().post(new HyExtEvent.HideEvent(info));
                appearSent = true;
            }
        } else {
            if (appearSent) {
                HyLog.debugTag("MiniAppFragmentProxy", "[DEBUG] onMiniAppDisappear uuid=%s", info.getExtUuid());
                EventBus.getDefault().post(new HyExtEvent.ShowEvent(info));
                appearSent = false;
            }
        }
    }

    /**
     * Example: postSetVisible(true) then postSetVisible(false) 50 ms later runs only
     * realSetVisible(false), 100 ms after the second call.
     */
    public final void postSetVisible(final boolean visible) {
        if (visibleRunnable != null) {
            handler.removeCallbacks(visibleRunnable);
            visibleRunnable = null;
        }

        visibleRunnable = new Runnable() {
            @Override
            public void run() {
                realSetVisible(visible);
            }
        };

        handler.postDelayed(visibleRunnable, 100L);
    }

    /**
     * The heartbeat first runs 5 s out; each run then sends a report and reposts itself with the
     * interval from the host's dynamic config, or 120 s when the host info is gone.
     */
    public final void postHeartbeat() {
        if (heartbeatRunnable != null) {
            handler.removeCallbacks(heartbeatRunnable);
            heartbeatRunnable = null;
        }

        heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                sendHeartbeat();

                // 获取心跳间隔
                final MiniAppInfo info = currentMiniAppInfo();
                long heartbeatInterval = 1000L * 120; // 默认为120s
                if (info != null) {
                    heartbeatInterval = MiniAppHostProxy.getImpl(info.sHostId).getDynamicConfig().getHeartbeatInterval();
                }

                // Reposting through the field keeps the same runnable, so cancelHeartbeat can
                // still remove it.
                handler.postDelayed(heartbeatRunnable, heartbeatInterval);
            }
        };

        // 延迟5秒开始打点
        handler.postDelayed(heartbeatRunnable, 5000L);
    }

    /**
     * Runs on the main thread through visibleRunnable and clears that field, so cancelAllCallbacks
     * has nothing left to remove.
     */
    public final void realSetVisible(boolean visible) {

        MiniAppInfo info = currentMiniAppInfo();
        if (info != null) {
            HyLog.debugTag("MiniAppFragmentProxy", "realSetVisible %s %s %s", info.getExtUuid(), info.getExtType(), visible);
            MiniAppHost.get(info.sHostId).setVisible(info, visible);
        }

        visibleRunnable = null;

        onVisibilityApplied(visible);
    }

    /**
     * Resets the pending marker scheduled by postClearPending.
     */
    public final void clearPending() {
        pendingRunnable = null;
        currentMiniAppInfo();
    }

    public final void cancelHeartbeat() {
        if (heartbeatRunnable != null) {
            handler.removeCallbacks(heartbeatRunnable);
        }
        heartbeatRunnable = null;
    }

    /**
     * No thread mode is given, so it runs on the posting thread; it forwards scope, description
     * and codes to the host.
     */
    @Subscribe
    public void onMiniAppOffline(HyExtEvent.PermissionRequest event) {
        Mixed host = delegateRef == null ? null : delegateRef.get();
        if (host != null) {
            host.onMiniAppOffline(event.scope, event.description, event.permissionCodes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNativeLocalMessage(HyExtEvent.TextParams params) {

        // The event must name this app, with name equal to the ext uuid and value equal to the ext
        // type, and must carry a non-null type before type and extra reach the host fragment's
        // dispatchEvent.
        MiniAppInfo info = currentMiniAppInfo();
        if (info == null || info.getExtUuid() == null || info.getExtType() == null ||
            !info.getExtUuid().equals(params.name) || !info.getExtType().equals(params.value)) {
            return;
        }

        if (params.type == null) {
            return;
        }

        Mixed host = delegateRef == null ? null : delegateRef.get();
        if (host instanceof MiniAppFragment) {
            ((MiniAppFragment) host).dispatchEvent(params.type, params.extra);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRequestInternalDialog(MiniAppBase data) {

        Mixed host = delegateRef == null ? null : delegateRef.get();
        if (host != null) {
            host.onRequestInternalDialog(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSetMiniAppPopupContentLayout(HyExtEvent.ParamsEvent paramsEvent) {
        Mixed host = delegateRef == null ? null : delegateRef.get();
        if (host != null) {
            host.onSetMiniAppPopupContentLayout(paramsEvent.oMiniAppInfo, paramsEvent.params, paramsEvent.promise);
        }
    }

    public interface SupportedDelegate {

        void onMiniAppOffline(String scope, String description, Set<Integer> permissionCodes);

        void onRequestInternalDialog(MiniAppBase miniAppBase);

        void onSetMiniAppPopupContentLayout(MiniAppInfo miniAppInfo, ReadableMap params, Promise promise);
    }

    public interface MiniAppSupportDelegate {

        @Nullable
        MiniAppInfo getMiniAppInfo();
    }

    /**
     * Joins the two roles the host must fill: handling relayed events and supplying its
     * MiniAppInfo.
     */
    public interface Mixed extends SupportedDelegate, MiniAppSupportDelegate {

    }
}
