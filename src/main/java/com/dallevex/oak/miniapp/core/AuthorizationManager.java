/*
 * Gates mini-app requests behind visibility, login and user authorization, with one manager per
 * MiniAppInfo kept in a static map. Requests enter through enqueueRequest and wait in
 * pendingRequests. They are then either all succeeded by consumeRequest once authorization is
 * confirmed, or all failed by onRefuseAuth, which also marks the app as rejected so later requests
 * fail at once. The flow runs from checkIfAuth (a server query) to tryShowAuthDialog to
 * onConsentAuth (login, then server consent), and it resumes from the proxy's visibility and login
 * callbacks. isAuthorizing keeps one dialog or consent flow running at a time, and initialize and
 * release are counted through initCount.
 */
package com.dallevex.oak.miniapp.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.HyLog;
import app.core.MapUtils;
import app.core.MiniAppHost;
import app.core.MiniAppHostProxy;
import app.core.MiniAppRequest;
import app.core.SafeQueueOps;

public final class AuthorizationManager implements AuthorizationManagerProxy.SupportedDelegate {

    /**
     * Keyed by MiniAppInfo equality, so two infos that compare equal share one manager; this class
     * adds entries only in get and does not remove them.
     */
    public static final Map<MiniAppInfo, AuthorizationManager> instances = new HashMap<>();

    /**
     * Requests waiting for authorization, drained as a whole either to succeed (consumeRequest) or
     * to fail (onRefuseAuth, clearTaskQueue).
     */
    public final Queue<MiniAppRequest> pendingRequests = new ConcurrentLinkedQueue<>();

    /**
     * Held weakly; getActivity returns null once the module has been collected.
     */
    public WeakReference<BaseAuthMiniAppModule> moduleRef = null;
    public MiniAppInfo miniAppInfo = null;

    /**
     * Number of initialize calls not yet matched by release. Only the first initialize sets up the
     * module and visibility binding, and only the release that brings the count back to zero tears
     * them down.
     */
    public final AtomicInteger initCount = new AtomicInteger(0);

    // 未登录时发起了授权，登录成功后直接进行授权同意请求
    public boolean isAuthWhenNotLogin = false;
    /**
     * Set while a dialog, login or consent flow is running, so new requests only queue and
     * tryShowAuthDialog does not open a second dialog; cleared when the flow ends in consent or
     * refusal.
     */
    public final AtomicBoolean isAuthorizing = new AtomicBoolean(false);

    public final AuthorizationManagerProxy proxy;

    /**
     * Caches a confirmed consent so checkIfAuth can skip the server query; resetFlags clears it on
     * the final release.
     */
    public final AtomicBoolean isAuthorizeConsent = new AtomicBoolean(false);

    public AuthorizationManager(MiniAppInfo info) {
        // The proxy holds this manager weakly and forwards visibility and login events to it.
        proxy = new AuthorizationManagerProxy(this);
        updateMiniAppInfo(info);
    }

    /**
     * Synchronized on the class so concurrent callers with equal infos get the same instance; an
     * existing manager is handed the newer info object.
     */
    public static synchronized AuthorizationManager get(@NonNull MiniAppInfo info) {
        AuthorizationManager instance = MapUtils.getOrNull(instances, info);
        if (null == instance) {
            instance = new AuthorizationManager(info);
            MapUtils.put(instances, info, instance);
        } else {
            instance.updateMiniAppInfo(info);
        }
        return instance;
    }

    /**
     * A differing info is only logged; the new info always replaces the old one.
     */
    public synchronized void updateMiniAppInfo(MiniAppInfo info) {
        if (miniAppInfo != null) {
            if (!miniAppInfo.equals(info)) {
                HyLog.warn(this, "update with different info");
            }
        }
        miniAppInfo = info;
    }

    public void initialize(Activity activity, BaseAuthMiniAppModule<?> mod) {
        // getAndIncrement returns the old count, so only the call that moves it from 0 to 1 goes
        // on; later calls just add to the count that release must undo.
        if (initCount.getAndIncrement() != 0) {
            return;
        }
        WeakReference<Activity> mActivityRef = new WeakReference<>(activity);
        moduleRef = new WeakReference<>(mod);
        proxy.registerVisibility(miniAppInfo);
    }

    /**
     * Missing activity, missing info or an earlier rejection fails the request at once; otherwise
     * it is queued. If the app is hidden, the request waits for onVisibilityChanged; if the user
     * is logged out, the dialog/login flow starts; otherwise checkIfAuth either drains the queue
     * or falls back to the dialog.
     */
    public void enqueueRequest(MiniAppRequest request) {
        Activity platformActivity = getActivity();
        if (platformActivity == null) {
            HyLog.error(this, "activity is null");
            request.fail(-1, "activity is null");
            return;
        }

        MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            HyLog.error(this, "ext info is null");
            request.fail(-1, "ext info is null");
            return;
        }

        // Checks the static rejection map, so a refusal for an oExtMain.extUuid fails later
        // requests with that uuid from any manager.
        if (AuthorizationManagerProxy.isUserRejectedAuth(miniAppInfo)) {
            request.fail(9002, "user had reject auth");
            return;
        }

        if (checkIfNotVisible(info)) {
            SafeQueueOps.offer(pendingRequests, request);
            return;
        }

        if (checkIfNotLoggedIn(info)) {
            SafeQueueOps.offer(pendingRequests, request);
            tryShowAuthDialog(info);
            return;
        }

        SafeQueueOps.offer(pendingRequests, request);
        // A flow already in progress will drain or fail the queue, so the request only waits.
        if (isAuthorizing.get()) {
            return;
        }
        checkIfAuth(info, new OnAuthStatusListener() {
            @Override
            public void onSuccess() {
                HyLog.debug(this, "checkIfAuth success %s", info.getExtUuid());
                consumeRequest(info);
            }

            @Override
            public void onError(int errorCode) {
                HyLog.debug(this, "checkIfAuth failed %d,%s", errorCode, info.getExtUuid());
                tryShowAuthDialog(info);
            }
        });
    }

    /**
     * 小程序是否配置为无需授权
     *
     * @return isNeedAuth为2时返回true，否则false
     */
    private boolean notNeedAuth(@NonNull MiniAppInfo info) {
        ExtTypeAuthority authority = info.oExtComEndpoint.typeAuthority;
        if (authority != null) {
            HyLog.info(this, "authority.isNeedAuth = %s", authority.isNeedAuth);
        } else {
            HyLog.warn(this, "authority is null");
        }
        // A null typeAuthority counts as needing auth.
        return authority != null && authority.isNeedAuth == 2;
    }

    /**
     * Looks for an existing consent in three places: the cached flag, then the app's config, then
     * the server. Only server status 1 counts as authorized. Any other status, a non-zero res or a
     * network error reaches onError: -1 for network errors, otherwise the status read (0 when
     * absent).
     */
    private void checkIfAuth(@NonNull MiniAppInfo info, OnAuthStatusListener listener) {
        HyLog.debug(this, "checkIfAuth");
        // With a null listener the cached flag is not used and the check falls through.
        if (isAuthorizeConsent.get() && listener != null) {
            HyLog.debug(this, "isAuthorizeConsent=true %s", info.getExtUuid());
            listener.onSuccess();
            return;
        }

        if (notNeedAuth(info)) {
            if (listener != null) {
                listener.onSuccess();
            }
            isAuthorizeConsent.set(true);
            return;
        }

        GetUserExtAuthorizeReq request = new GetUserExtAuthorizeReq();
        // The query takes a list of uuids; here the list holds only this app's uuid.
        request.extUuids = new ArrayList<>(Collections.singletonList(info.getExtUuid()));
        NetService.getUserExtAuthorizeInfo(info.sHostId, request, new RequestCallback<GetUserExtAuthorizeReq, GetUserExtAuthorizeResp>() {
            @Override
            public void onResponse(@NonNull GetUserExtAuthorizeReq request, @NonNull GetUserExtAuthorizeResp response) {
                // Stays 0 when res is non-zero or the map lacks the uuid, so those cases reach
                // onError(0).
                int isAuth = 0;
                if (response.response.res == 0) {
                    String extUuid = info.getExtUuid();
                    if (MapUtils.containsKey(response.userExtAuthorizeMap, extUuid, false)) {
                        Integer authStatus = MapUtils.getOrNull(response.userExtAuthorizeMap, extUuid);
                        if (authStatus != null) {
                            isAuth = authStatus;
                        }
                    }
                    if (isAuth == 1) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        isAuthorizeConsent.set(true);
                        return;
                    }
                    if (isAuth == 2) {
                        // Status 2 is only logged; it still goes to onError(2), and from there to
                        // the dialog rather than to onRefuseAuth.
                        HyLog.error(this, "getUserExtAuthorizeInfo auth refuse?");
                    }
                }
                if (listener != null) {
                    listener.onError(isAuth);
                }
            }

            @Override
            public void onError(@NonNull GetUserExtAuthorizeReq request, @Nullable Exception ex) {
                if (listener != null) {
                    listener.onError(-1);
                }
            }
        });
    }

    /**
     * Succeeds each queued request with the same info, polling until the queue reads empty, so
     * requests added while draining are also succeeded.
     */
    private void consumeRequest(@NonNull MiniAppInfo info) {
        while (SafeQueueOps.peek(pendingRequests) != null) {
            MiniAppRequest request = SafeQueueOps.poll(pendingRequests);
            if (request != null) {
                request.succeed(info);
            }
        }
    }

    /**
     * The app counts as visible if it is visible itself or if it has a visible container; only
     * when neither holds does this return true.
     */
    private boolean checkIfNotVisible(@NonNull MiniAppInfo info) {
        boolean visible = MiniAppHost.get(info.sHostId).isVisible(info);
        if (visible) {
            return false;
        }
        if (MiniAppHost.get(info.sHostId).hasContainer(info)) {
            boolean isContainerVisible = MiniAppHost.get(info.sHostId).isContainerVisible(info);
            if (isContainerVisible) {
                return false;
            }
        }
        HyLog.debug(this, "checkIfVisible %s = %b", info.getExtUuid(), visible);
        return true;
    }

    private boolean checkIfNotLoggedIn(@NonNull MiniAppInfo info) {
        boolean notLoggedIn = !MiniAppHostProxy.getImpl(info.sHostId).getLogin().isLoggedIn();
        HyLog.debug(this, "checkIfNotLoggedIn = %b", notLoggedIn);
        return notLoggedIn;
    }

    /**
     * Marks the app as rejected before draining, so later enqueueRequest calls fail with 9002
     * without queueing; then each queued request fails with errorCode.
     */
    private void onRefuseAuth(@NonNull MiniAppInfo info, int errorCode) {
        AuthorizationManagerProxy.markUserRejectedAuth(info);
        while (SafeQueueOps.peek(pendingRequests) != null) {
            MiniAppRequest request = SafeQueueOps.poll(pendingRequests);
            if (request != null) {
                request.fail(errorCode, "user not authorized");
            }
        }
    }

    /**
     * Sends consent (isAuthorize = 1) for this uuid. res 0 calls onSuccess and caches consent; any
     * other res or a network error calls onError. No request is sent when the app needs no auth.
     */
    private void consentAuth(@NonNull MiniAppInfo info, OnConsentAuthListener listener) {
        if (notNeedAuth(info)) {
            listener.onSuccess();
            isAuthorizeConsent.set(true);
            return;
        }
        UserExtAuthorizeReq request = new UserExtAuthorizeReq();
        request.extUuid = info.getExtUuid();
        request.isAuthorize = 1;
        NetService.userExtAuthorize(info.sHostId, request, new RequestCallback<UserExtAuthorizeReq, UserExtAuthorizeResp>() {
            @Override
            public void onResponse(@NonNull UserExtAuthorizeReq userExtAuthorizeReq, @NonNull UserExtAuthorizeResp userExtAuthorizeResp) {
                if (listener != null) {
                    if (userExtAuthorizeResp.response.res == 0) {
                        listener.onSuccess();
                        isAuthorizeConsent.set(true);
                    } else {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(@NonNull UserExtAuthorizeReq userExtAuthorizeReq, @Nullable Exception e) {
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Entry point of the consent flow; it takes the isAuthorizing slot so only one flow runs.
     * Without an activity it returns before taking the slot, and the requests stay queued.
     */
    private void tryShowAuthDialog(@NonNull MiniAppInfo info) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isAuthorizing.get()) {
            HyLog.debug(this, "isAuthorizing=true %s", info.getExtUuid());
            return;
        }
        isAuthorizing.set(true);

        if (notNeedAuth(info)) {
            onConsentAuth(info);
            return;
        }

        // When the host's isAuthorized() returns false, consent goes ahead without a dialog.
        boolean needAuthDialog = MiniAppHostProxy.getImpl(info.sHostId).getAuthUI().isAuthorized();
        if (!needAuthDialog) {
            HyLog.debug(this, "needAuthDialog=false %s", info.getExtUuid());
            onConsentAuth(info);
            return;
        }

        if (miniAppInfo == null) {
            HyLog.debug(this, "mMiniAppInfo=null %s", info.getExtUuid());
            onRefuseAuth(info, -1);
            return;
        }

        HyLog.debug(this, "showAuthDialog %s", info.getExtUuid());

        // The dialog's answer continues the flow. Acceptance goes to onConsentAuth, which clears
        // isAuthorizing when consent finishes; refusal fails the queue with 9002 and clears the
        // flag here.
        MiniAppHostProxy.getImpl(info.sHostId).getAuthUI().showAuthDialog(activity, info, new IAuthUIDelegate.Callback() {
            @Override
            public void onAuthorized() {
                AuthorizationManager.this.onConsentAuth(info);
            }

            @Override
            public void onRefuse() {
                AuthorizationManager.this.onRefuseAuth(info, 9002);
                isAuthorizing.set(false);
            }
        });
    }

    /**
     * If the user is logged out, sets the flag and opens login. onLoginSuccess then reaches
     * onUserLoggedIn, whose failed checkIfAuth sees the flag and returns here to send consent
     * without a second dialog. A failed consent is treated as refusal with code -1.
     */
    private void onConsentAuth(@NonNull MiniAppInfo info) {
        HyLog.debug(this, "onConsentAuth %s", info.getExtUuid());
        if (checkIfNotLoggedIn(info)) {
            isAuthWhenNotLogin = true;
            requestLogin(info);
            return;
        }
        consentAuth(info, new OnConsentAuthListener() {
            @Override
            public void onSuccess() {
                HyLog.debug(this, "consentAuth success %s", info.getExtUuid());
                consumeRequest(info);
                isAuthorizing.set(false);
            }

            @Override
            public void onError() {
                HyLog.error(this, "consentAuth error %s", info.getExtUuid());
                onRefuseAuth(info, -1);
                isAuthorizing.set(false);
            }
        });
    }

    /**
     * Resumes requests queued while the app was hidden: a logged-out user goes to the dialog flow,
     * otherwise authorization is rechecked as after a login.
     */
    private void onVisibleToUser(@NonNull MiniAppInfo info) {
        HyLog.debug(this, "app %s onVisibleToUser", info.getExtUuid());
        if (isTaskQueueEmpty()) {
            return;
        }
        if (checkIfNotLoggedIn(info)) {
            tryShowAuthDialog(info);
            return;
        }
        onUserLoggedIn(info);
    }

    /**
     * Does nothing when the queue is empty or the app is hidden; in the hidden case
     * onVisibleToUser picks the queue up later.
     */
    private void onUserLoggedIn(@NonNull MiniAppInfo info) {
        HyLog.debug(this, "onUserLoggedIn %s", info.getExtUuid());
        if (isTaskQueueEmpty()) {
            return;
        }
        if (checkIfNotVisible(info)) {
            return;
        }
        checkIfAuth(info, new OnAuthStatusListener() {
            @Override
            public void onSuccess() {
                HyLog.debug(this, "checkIfAuth success %s", info.getExtUuid());
                consumeRequest(info);
                isAuthorizing.set(false);
            }

            @Override
            public void onError(int errorCode) {
                HyLog.debug(this, "checkIfAuth failed %d %s", errorCode, info.getExtUuid());
                // Reads the flag once: a consent that login interrupted is sent directly, and any
                // other unauthorized state shows the dialog.
                if (isAuthWhenNotLogin) {
                    HyLog.debug(this, "mIsAuthWhenNotLogin=true %s", info.getExtUuid());
                    isAuthWhenNotLogin = false;
                    onConsentAuth(info);
                } else {
                    HyLog.debug(this, "mIsAuthWhenNotLogin=false %s", info.getExtUuid());
                    tryShowAuthDialog(info);
                }
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        MiniAppInfo info = getMiniAppInfo();
        if (null == info) {
            return;
        }
        HyLog.debug(this, "app %s onLoginSuccess", info.getExtUuid());
        onUserLoggedIn(info);
    }

    @Override
    public void onLoginFailed2() {
        MiniAppInfo info = getMiniAppInfo();
        if (null == info) {
            return;
        }
        HyLog.debug(this, "app %s OnLoginFail", info.getExtUuid());
        // Login failure marks the app as rejected, fails each queued request with 9003, then frees
        // the flow slot.
        onRefuseAuth(info, 9003);
        isAuthorizing.set(false);
    }

    @Override
    public void onVisibilityChanged(Map<MiniAppInfo, Boolean> visibleMap) {
        // Only the entry for this manager's info matters. Absent or false entries are ignored, so
        // requests stay queued until a true value arrives.
        if (miniAppInfo != null && null != visibleMap
                && MapUtils.containsKey(visibleMap, miniAppInfo, false)) {
            Boolean visible = MapUtils.getOrNull(visibleMap, miniAppInfo);
            if (null != visible && visible) {
                onVisibleToUser(miniAppInfo);
            }
        }
    }

    public final boolean isTaskQueueEmpty() {
        return pendingRequests.isEmpty();
    }

    @Nullable
    private MiniAppInfo getMiniAppInfo() {
        return miniAppInfo;
    }

    @Nullable
    public Activity getActivity() {
        // Null when no module was registered, the module was collected, or it has no current
        // activity.
        Activity ret = moduleRef != null && moduleRef.get() != null ? moduleRef.get().getActivity() : null;
        if (ret == null) {
            HyLog.error(this, "activity is null");
        }
        return ret;
    }

    private void requestLogin(@NonNull MiniAppInfo info) {
        HyLog.debug(this, "requestLogin");
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        MiniAppHostProxy.getImpl(info.sHostId).getLogin().showLoginDialog(activity, "小程序请求登录");
    }

    /**
     * Fails each queued request with -1; release calls it.
     */
    public final void clearTaskQueue() {
        HyLog.info(this, "clearTaskQueue isEmpty=%b", pendingRequests.isEmpty());
        while (SafeQueueOps.peek(pendingRequests) != null) {
            MiniAppRequest request = SafeQueueOps.poll(pendingRequests);
            if (request != null) {
                request.fail(-1, "unknown");
            }
        }
    }

    public void release() {
        // Only the release that balances the first initialize tears down; earlier releases only
        // decrement.
        if (initCount.decrementAndGet() != 0) {
            return;
        }
        // Frees the flow slot, unbinds visibility and login events, fails anything still queued
        // and drops cached consent. The manager stays in the static map, ready for a new
        // initialize.
        isAuthorizing.set(false);
        proxy.unregisterVisibility(miniAppInfo);
        clearTaskQueue();
        resetFlags();
    }

    public final void resetFlags() {
        isAuthWhenNotLogin = false;
        isAuthorizeConsent.set(false);
    }

    /**
     * Result of checkIfAuth. errorCode is -1 for network errors, otherwise the status read from
     * the server (0 when missing).
     */
    public interface OnAuthStatusListener {
        void onSuccess();

        void onError(int errorCode);
    }

    public interface OnConsentAuthListener {
        void onSuccess();

        void onError();
    }

}
