/*
 * Passes host events to an AuthorizationManager while holding it only weakly. Visibility changes
 * from MiniAppHost arrive through visibilityBinder, and login results arrive as EventBus events;
 * each is forwarded to the delegate if it still exists. registerVisibility subscribes to both
 * sources, and unregisterVisibility removes both. The class also keeps the static record of apps
 * whose authorization the user rejected, shared by all managers.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.MiniAppHost;

public class AuthorizationManagerProxy {
    public final WeakReference<SupportedDelegate> delegateRef;

    public interface SupportedDelegate {
        void onVisibilityChanged(Map<MiniAppInfo, Boolean> visibleMap);

        void onLoginFailed2();

        void onLoginSuccess();
    }

    /**
     * Keyed by oExtMain.extUuid; this class only adds entries.
     */
    public static final Map<String, Boolean> rejectedApps = new HashMap<>();

    public static class LoginSuccessEvent {
    }

    public static class LoginFailedEvent {
    }

    public final ViewBinder<AuthorizationManagerProxy, Map<MiniAppInfo, Boolean>> visibilityBinder = new ViewBinder<AuthorizationManagerProxy, Map<MiniAppInfo, Boolean>>() {
        @Override
        public boolean bindView(AuthorizationManagerProxy proxy, Map<MiniAppInfo, Boolean> appInfoBooleanMap) {
            SupportedDelegate delegate = delegateRef == null ? null : delegateRef.get();
            if (delegate != null) {
                delegate.onVisibilityChanged(appInfoBooleanMap);
            }
            return false;
        }
    };

    public AuthorizationManagerProxy(SupportedDelegate delegate) {
        delegateRef = new WeakReference<>(delegate);
    }

    public void registerVisibility(MiniAppInfo miniAppInfo) {
        // The isRegistered check makes repeat calls do nothing, so the visibility binding is also
        // made only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            MiniAppHost.get(miniAppInfo.sHostId).bindVisibleState(AuthorizationManagerProxy.this, visibilityBinder);
        }
    }

    public void unregisterVisibility(MiniAppInfo miniAppInfo) {
        MiniAppHost.get(miniAppInfo.sHostId).unbindVisibleState(AuthorizationManagerProxy.this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        SupportedDelegate delegate = delegateRef == null ? null : delegateRef.get();
        if (delegate != null) {
            delegate.onLoginSuccess();
        }
    }

    @Subscribe
    public void onLoginFailed(LoginFailedEvent event) {
        SupportedDelegate delegate = delegateRef == null ? null : delegateRef.get();
        if (delegate != null) {
            delegate.onLoginFailed2();
        }
    }

    /**
     * Synchronized on the class together with markUserRejectedAuth, because the map is a plain
     * HashMap shared by every manager.
     */
    public synchronized static boolean isUserRejectedAuth(MiniAppInfo info) {
        String extUuid = info != null && info.oExtMain != null ? info.oExtMain.extUuid : null;
        return MapUtils.containsKey(rejectedApps, extUuid, false);
    }

    public synchronized static void markUserRejectedAuth(MiniAppInfo info) {
        String extUuid = info != null && info.oExtMain != null ? info.oExtMain.extUuid : null;
        MapUtils.put(rejectedApps, extUuid, true);
    }
}
