/*
 * Holds bridge requests from one mini app until the user has authorized it, with one shared
 * instance per ext key and a count of the modules using it. Requests enter through enqueueRequest
 * and wait in a queue. Depending on visibility, login state and whether the ext type needs
 * authorization, they wait, open the consent dialog, trigger a login prompt or start a server
 * check. Every path ends in runQueuedTasks, which runs each queued request, or in rejectAuth,
 * which fails them all and records the rejection. mIsAuthorizing stops a second dialog flow from
 * starting while one is running, and mIsAuthorizeConsent caches a granted authorization until the
 * last release.
 */
package com.dallevex.kiwi.hyext.base;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.HUYA.ExtMain;
import com.duowan.HUYA.ExtTypeAuthority;
import com.duowan.HUYA.GetUserExtAuthorizeReq;
import com.duowan.HUYA.GetUserExtAuthorizeResp;
import com.duowan.HUYA.UserExtAuthorizeReq;
import com.duowan.HUYA.UserExtAuthorizeResp;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.Transporter;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.kiwi.hyext.IHyExtModule;
import com.dallevex.kiwi.hyext.R;
import com.dallevex.kiwi.hyext.ui.HyExtAuthDialogFragment;

import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ryxq.AuthRejectRecord;
import ryxq.AuthRequest;
import ryxq.EventBusUtil;
import ryxq.EventSubscriber;
import ryxq.ExtMainHelper;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import ryxq.HyExtWupFunction;
import ryxq.LifeCycleCallback;
import app.core.MapUtils;
import app.core.SafeQueueOps;
import app.core.ServiceCenter2;

/**
 * 每个小程序一个实例
 */
public final class AuthorizationManager {
    private static final String TAG = "AuthorizationManager";
    // ExtTypeAuthority.isNeedAuth value meaning the ext can be used without asking the user
    private static final int NO_NEED_AUTH = 2;

    /**
     * Per-ext status values read from userExtAuthorizeMap in checkIfAuth. Only AUTHORIZED counts
     * as success, and NONE is also the fallback when the uuid is missing from the map.
     */
    private static final int AUTH_STATUS_NONE = 0;
    private static final int AUTH_STATUS_AUTHORIZED = 1;
    private static final int AUTH_STATUS_REFUSED = 2;

    /**
     * Codes passed to AuthRequest.fail. ERROR_UNKNOWN and CODE_TASK_CLEARED share the value -1, so
     * the code alone does not tell a cleared queue apart from other failures.
     */
    private static final int ERROR_UNKNOWN = -1;
    private static final int CODE_LOGIN_CANCELLED = 9001;
    private static final int CODE_USER_REJECTED = 9002;
    private static final int CODE_LOGIN_FAILED = 9003;
    private static final int CODE_TASK_CLEARED = -1;

    /**
     * Instances keyed by ExtMainHelper.getExtKey of ext, type, frame type and template. Entries
     * are only ever added, and all access goes through the synchronized getInstance.
     */
    private static final Map<String, AuthorizationManager> sInstances = new HashMap<>();

    private ExtMain mExtInfo;
    private String mExtType;
    private int mFrameType;
    private int mTemplate;
    /**
     * Pending requests in arrival order. They are drained by runQueuedTasks on success, by
     * rejectAuth on refusal or failure, and by clearTaskQueue on the last release.
     */
    private final Queue<AuthRequest> mTaskQueue = new ConcurrentLinkedQueue<>();
    /**
     * Kept weak because the manager lives on in the static sInstances map. Only the first acquire
     * sets it.
     */
    private WeakReference<Activity> mActivityRef = null;
    /**
     * Counts acquire calls minus release calls. Only the step from 0 to 1 and the step from 1 to 0
     * do any work.
     */
    private AtomicInteger mRefCount = new AtomicInteger(0);
    /**
     * Set when the user consented while logged out. After login, a failed server check then sends
     * that consent directly instead of showing the dialog again.
     */
    private boolean mIsAuthWhenNotLogin = false;
    /**
     * True while a dialog, login or consent flow is running. While it is true, enqueueRequest only
     * queues and leaves the running flow to drain the queue.
     */
    private AtomicBoolean mIsAuthorizing = new AtomicBoolean(false);
    /**
     * Caches a granted authorization so checkIfAuth can answer without a server call. Cleared by
     * resetState.
     */
    private AtomicBoolean mIsAuthorizeConsent = new AtomicBoolean(false);

    /**
     * Result of checkIfAuth. onFailure receives the server status (any value other than
     * AUTH_STATUS_AUTHORIZED), or ERROR_UNKNOWN on a request error.
     */
    public interface OnAuthStatusListener {
        void onSuccess();

        void onFailure(int code);
    }

    /**
     * Result of consentAuth, reporting whether the server accepted the consent.
     */
    public interface OnConsentAuthListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * Returns null if the ext info, its uuid or the type is missing. Otherwise it reuses the
     * instance for the same key and overwrites its parameters, so later requests run with the
     * latest caller's ExtMain. For example, two modules of one mini app with the same type, frame
     * type and template share one instance and one queue.
     */
    public static synchronized AuthorizationManager getInstance(ExtMain extInfo, String extType, int frameType, int template) {
        if (extInfo == null || extInfo.extUuid == null || FP.empty(extType)) {
            return null;
        }
        String key = ExtMainHelper.getExtKey(extInfo, extType, frameType, template);
        AuthorizationManager instance = MapUtils.get(sInstances, key, null);

        if (instance == null) {
            instance = new AuthorizationManager(extInfo, extType, frameType, template);
            MapUtils.put(sInstances, key, instance);
        } else {
            instance.updateParams(extInfo, extType, frameType, template);
        }
        return instance;
    }

    private AuthorizationManager(ExtMain extInfo, String extType, int frameType, int template) {
        updateParams(extInfo, extType, frameType, template);
    }

    public synchronized void updateParams(ExtMain extInfo, String extType, int frameType, int template) {
        mExtInfo = extInfo;
        mExtType = extType;
        mFrameType = frameType;
        mTemplate = template;
    }

    /**
     * Only the first call records the activity, binds the visibility callback and subscribes to
     * login events. Later calls only count, so an activity passed in by them is ignored.
     */
    public void acquire(Activity currentActivity) {
        if (mRefCount.getAndIncrement() != 0) {
            return;
        }
        mActivityRef = new WeakReference<>(currentActivity);
        ServiceCenter2.getService(IHyExtModule.class).bindVisibility(this, mVisibleCallback);
        EventBusUtil.register(this);
    }

    /**
     * The last release undoes acquire, fails every still-queued request with CODE_TASK_CLEARED,
     * and clears the activity and the cached consent. Earlier calls only decrement.
     */
    public void release() {
        if (mRefCount.decrementAndGet() != 0) {
            return;
        }
        ServiceCenter2.getService(IHyExtModule.class).unbindVisibility(this);
        mIsAuthorizing.set(false);
        EventBusUtil.unregister(this);
        clearTaskQueue();
        resetState();
    }

    private void resetState() {
        mActivityRef = null;
        mIsAuthWhenNotLogin = false;
        mIsAuthorizeConsent.set(false);
    }

    private void clearTaskQueue() {
        HyExtLogger.debug(this, "clearTaskQueue isEmpty=%b", mTaskQueue.isEmpty());
        // The poll result is checked again because the queue is concurrent and may be emptied
        // between peek and poll.
        while (SafeQueueOps.peek(mTaskQueue) != null) {
            AuthRequest request = SafeQueueOps.poll(mTaskQueue);
            if (request != null) {
                request.fail(CODE_TASK_CLEARED, "unknown");
            }
        }
    }

    /**
     * Login events arrive on a background thread. After a successful login, queued requests
     * continue through onUserLoggedIn.
     */
    @EventSubscriber(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(EventLogin.LoginResult result) {
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            return;
        }
        HyExtLogger.info(this, "app %s onLoginSuccess", extInfo.extUuid);
        onUserLoggedIn(extInfo);
    }

    /**
     * A failed or cancelled login fails every queued request, records the rejection, and ends the
     * running flow so a later request can start a new one.
     */
    @EventSubscriber(threadMode = ThreadMode.BackgroundThread)
    public void onLoginFail(EventLogin.LoginFail failEvent) {
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            return;
        }
        HyExtLogger.info(this, "app %s OnLoginFail", extInfo.extUuid);
        rejectAuth(extInfo, CODE_LOGIN_FAILED);
        mIsAuthorizing.set(false);
    }

    @EventSubscriber(threadMode = ThreadMode.BackgroundThread)
    public void onLoginCancelled(EventLogin.LoginCancelled cancelEvent) {
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            return;
        }
        HyExtLogger.info(this, "app %s onLoginCancelled", extInfo.extUuid);
        rejectAuth(extInfo, CODE_LOGIN_CANCELLED);
        mIsAuthorizing.set(false);
    }

    /**
     * IHyExtModule calls this with a map from ext key to visibility. When this manager's key is
     * present and true, queued requests continue through onVisibleToUser. The key is recomputed
     * from the current fields on each call because updateParams may have changed them.
     */
    private final LifeCycleCallback<AuthorizationManager, Map<String, Boolean>> mVisibleCallback =
            new LifeCycleCallback<AuthorizationManager, Map<String, Boolean>>() {
                @Override
                public boolean onChanged(AuthorizationManager from, Map<String, Boolean> props) {
                    if (mExtInfo == null || mExtInfo.extUuid == null || mExtType == null) {
                        return false;
                    }
                    String key = ExtMainHelper.getExtKey(mExtInfo, mExtType, mFrameType, mTemplate);
                    if (props != null && MapUtils.containsKey(props, key, false)) {
                        boolean visible = MapUtils.get(props, key, Boolean.valueOf(false));
                        if (visible) {
                            onVisibleToUser(mExtInfo);
                        }
                    }
                    return false;
                }
            };

    private boolean isTaskQueueEmpty() {
        return mTaskQueue.isEmpty();
    }

    /**
     * With nothing queued there is nothing to authorize. When logged out, the dialog comes first,
     * because consent given there leads on to the login prompt.
     */
    private void onVisibleToUser(@NonNull ExtMain extInfo) {
        HyExtLogger.info(this, "app %s onVisibleToUser", extInfo.extUuid);
        if (isTaskQueueEmpty()) {
            return;
        }

        if (isNotLoggedIn()) {
            showAuthDialog(extInfo);
            return;
        }
        onUserLoggedIn(extInfo);
    }

    /**
     * Shared by login success and the visibility callback. It requires queued requests and
     * visibility, then calls checkIfAuth. On failure, consent already given before login goes
     * straight to onConsentAuth; otherwise the dialog is shown.
     */
    private void onUserLoggedIn(@NonNull final ExtMain extInfo) {
        HyExtLogger.info(this, "onUserLoggedIn %s", extInfo.extUuid);
        if (isTaskQueueEmpty()) {
            return;
        }

        if (isNotVisible(extInfo)) {
            return;
        }

        checkIfAuth(extInfo, new OnAuthStatusListener() {
            @Override
            public void onSuccess() {
                HyExtLogger.info(this, "checkIfAuth success %s", extInfo.extUuid);
                runQueuedTasks(extInfo);
                mIsAuthorizing.set(false);
            }

            @Override
            public void onFailure(int code) {
                HyExtLogger.info(this, "checkIfAuth failed %d %s", code, extInfo.extUuid);
                if (mIsAuthWhenNotLogin) {
                    HyExtLogger.info(this, "mIsAuthWhenNotLogin=true %s", extInfo.extUuid);
                    mIsAuthWhenNotLogin = false;
                    onConsentAuth(extInfo);
                } else {
                    HyExtLogger.info(this, "mIsAuthWhenNotLogin=false %s", extInfo.extUuid);
                    showAuthDialog(extInfo);
                }
            }
        });
    }

    @Nullable
    public Activity getActivity() {
        // Null before the first acquire, after the last release, and once the activity has been
        // collected.
        Activity activity = mActivityRef != null ? mActivityRef.get() : null;
        if (activity == null) {
            HyExtLogger.error(this, "activity is null");
        }
        return activity;
    }

    @Nullable
    public ExtMain getExtInfo() {
        return mExtInfo;
    }

    /**
     * Checks run in this order. A missing activity, missing ext info or an earlier rejection fails
     * the request at once; past those checks every request is queued. If the mini app is hidden,
     * the request waits for the visibility callback. If the user is logged out, the dialog is
     * shown. If the user is logged in, a server check starts unless a flow is already marked as
     * running.
     */
    public void enqueueRequest(AuthRequest request) {
        if (getActivity() == null) {
            HyExtLogger.error(TAG, "activity is null");
            request.fail(ERROR_UNKNOWN, "activity is null");
            return;
        }
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            HyExtLogger.error(this, "ext info is null");
            request.fail(ERROR_UNKNOWN, "ext info is null");
            return;
        }

        // Uses the ext, type and frame type stored here, the same values rejectAuth records.
        // Template is not part of this check.
        if (AuthRejectRecord.hasRejected(mExtInfo, mExtType, mFrameType)) {
            request.fail(CODE_USER_REJECTED, "user had reject auth");
            return;
        }

        if (isNotVisible(extInfo)) {
            SafeQueueOps.offer(mTaskQueue, request);
            return;
        }

        if (isNotLoggedIn()) {
            SafeQueueOps.offer(mTaskQueue, request);
            showAuthDialog(extInfo);
            return;
        }

        SafeQueueOps.offer(mTaskQueue, request);
        if (mIsAuthorizing.get()) {
            return;
        }

        // A successful check runs every queued request, including ones queued earlier. A failed
        // check hands off to the dialog.
        checkIfAuth(extInfo, new OnAuthStatusListener() {
            @Override
            public void onSuccess() {
                HyExtLogger.info(this, "checkIfAuth success %s", extInfo.extUuid);
                runQueuedTasks(extInfo);
            }

            @Override
            public void onFailure(int code) {
                HyExtLogger.info(this, "checkIfAuth failed %d,%s", code, extInfo.extUuid);
                showAuthDialog(extInfo);
            }
        });
    }

    /**
     * Shows the login prompt. The outcome comes back through the login event handlers.
     */
    private void requestLogin() {
        HyExtLogger.info(this, "requestLogin");
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().loginAlert(activity, R.string.hyext_login_alert);
    }

    private void showAuthDialog(@NonNull final ExtMain extInfo) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Only one dialog flow runs at a time. If the flag is already held, the call returns and
        // the requests stay queued for the running flow.
        if (!mIsAuthorizing.compareAndSet(false, true)) {
            HyExtLogger.info(this, "isAuthorizing=true %s", extInfo.extUuid);
            return;
        }
        mIsAuthorizing.set(true);

        // When the type needs no authorization, the dialog is skipped and the flow continues as if
        // the user had consented.
        if (isAuthNotNeeded(extInfo)) {
            onConsentAuth(extInfo);
            return;
        }

        HyExtLogger.info(this, "showAuthDialog %s", extInfo.extUuid);

        HyExtAuthDialogFragment dialogFragment = HyExtAuthDialogFragment.get(activity);
        // Without a dialog fragment for this activity, the queued requests are failed with
        // ERROR_UNKNOWN.
        if (dialogFragment == null) {
            rejectAuth(extInfo, ERROR_UNKNOWN);
            return;
        }

        // Consent continues to the login prompt or the server consent call. Refusal fails the
        // queue with CODE_USER_REJECTED and records the rejection, so later requests fail at once.
        dialogFragment.setOnAuthListener(new HyExtAuthDialogFragment.OnAuthListener() {
            @Override
            public void onConsent() {
                onConsentAuth(extInfo);
            }

            @Override
            public void onRefuse() {
                rejectAuth(extInfo, CODE_USER_REJECTED);
                mIsAuthorizing.set(false);
            }
        });
        dialogFragment.show(activity, extInfo);
        ServiceCenter2.getService(IReportModule.class).event(
                String.format(Locale.US, "pageview/hyext/%s/%d/showauth/hyapp",
                        extInfo.extUuid, extInfo.extVersionType));
    }

    /**
     * Answers from the cached consent or the type's no-auth setting before asking the server, and
     * the server request carries only this ext's uuid. The status stays AUTH_STATUS_NONE unless
     * the response succeeds and the map holds the uuid. For example, res 0 with an empty map
     * reports onFailure(0).
     */
    private void checkIfAuth(@NonNull final ExtMain extInfo, final OnAuthStatusListener listener) {
        HyExtLogger.info(this, "checkIfAuth");
        if (mIsAuthorizeConsent.get() && listener != null) {
            HyExtLogger.info(this, "isAuthorizeConsent=true %s", extInfo.extUuid);
            listener.onSuccess();
            return;
        }

        if (isAuthNotNeeded(extInfo)) {
            if (listener != null) {
                listener.onSuccess();
            }
            mIsAuthorizeConsent.set(true);
            return;
        }

        GetUserExtAuthorizeReq req = new GetUserExtAuthorizeReq();
        req.extUuids = new ArrayList<>(Collections.singletonList(extInfo.extUuid));

        new HyExtWupFunction.GetUserExtAuthorize(req) {

            @Override
            public void onResponse(GetUserExtAuthorizeResp rsp, Transporter<?, ?> transporter) {
                super.onResponse(rsp, transporter);

                int status = AUTH_STATUS_NONE;
                if (rsp.response.res == 0) {
                    String uuid = extInfo.extUuid;
                    if (MapUtils.containsKey(rsp.userExtAuthorizeMap, uuid, false)) {
                        status = MapUtils.get(rsp.userExtAuthorizeMap, uuid, null);
                    }

                    if (status == AUTH_STATUS_AUTHORIZED) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        mIsAuthorizeConsent.set(true);
                        return;
                    } else if (status == AUTH_STATUS_REFUSED) {
                        HyExtLogger.error(this, "getUserExtAuthorizeInfo auth refuse?");
                    }
                }
                if (listener != null) {
                    listener.onFailure(status);
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                if (listener != null) {
                    listener.onFailure(ERROR_UNKNOWN);
                }
            }
        }.execute();
    }

    /**
     * True only when a type authority exists for mExtType and its isNeedAuth equals NO_NEED_AUTH.
     * A missing authority means authorization is required.
     */
    private boolean isAuthNotNeeded(@NonNull final ExtMain extInfo) {
        ExtTypeAuthority extTypeAuthority = ExtMainHelper.getTypeAuthority(extInfo, mExtType);
        if (extTypeAuthority != null) {
            KLog.info(TAG, "authority.isNeedAuth = %s", extTypeAuthority.isNeedAuth);
        } else {
            KLog.warn(TAG, "authority is null");
        }
        return extTypeAuthority != null && extTypeAuthority.isNeedAuth == NO_NEED_AUTH;
    }

    /**
     * Sends a consent request (isAuthorize 1) for this ext unless the type needs no authorization.
     * Success also caches consent for later checkIfAuth calls.
     */
    private void consentAuth(@NonNull final ExtMain extInfo, final OnConsentAuthListener listener) {
        if (isAuthNotNeeded(extInfo)) {
            listener.onSuccess();
            mIsAuthorizeConsent.set(true);
            return;
        }

        UserExtAuthorizeReq req = new UserExtAuthorizeReq();
        req.extUuid = extInfo.extUuid;
        req.isAuthorize = 1;

        new HyExtWupFunction.UserExtAuthorize(req) {
            @Override
            public void onResponse(UserExtAuthorizeResp rsp, Transporter<?, ?> transporter) {
                super.onResponse(rsp, transporter);
                if (listener != null) {
                    if (rsp.response.res == 0) {
                        listener.onSuccess();
                        mIsAuthorizeConsent.set(true);
                    } else {
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }.execute();
    }

    /**
     * Reads visibility from IHyExtModule.hasOption with this manager's ext key, the same key the
     * visibility callback matches.
     */
    private boolean isNotVisible(@NonNull ExtMain extInfo) {
        String key = ExtMainHelper.getExtKey(extInfo, mExtType, mFrameType, mTemplate);
        boolean isVisible = ServiceCenter2.getService(IHyExtModule.class).hasOption(key);
        HyExtLogger.info(this, "checkIfVisible %s = %b", key, isVisible);
        return !isVisible;
    }

    private boolean isNotLoggedIn() {
        boolean isLoggedIn = ServiceCenter2.getService(ILoginModule.class).isLogin();
        HyExtLogger.info(this, "checkIfNotLoggedIn = %b", !isLoggedIn);
        return !isLoggedIn;
    }

    /**
     * Reports the allow click. When logged out, it remembers the consent in mIsAuthWhenNotLogin,
     * asks for login and leaves the flow marked as running until a login event arrives. Otherwise
     * it sends consent, then runs or fails the queue.
     */
    private void onConsentAuth(@NonNull final ExtMain extInfo) {
        HyExtLogger.info(this, "onConsentAuth %s", extInfo.extUuid);
        ServiceCenter2.getService(IReportModule.class).event(
                String.format(Locale.US, "click/hyext/%s/%d/allowauth/hyapp",
                        extInfo.extUuid, extInfo.extVersionType));
        if (isNotLoggedIn()) {
            mIsAuthWhenNotLogin = true;
            requestLogin();
            return;
        }

        consentAuth(extInfo, new OnConsentAuthListener() {
            @Override
            public void onSuccess() {
                HyExtLogger.info(this, "consentAuth success %s", extInfo.extUuid);
                runQueuedTasks(extInfo);
                mIsAuthorizing.set(false);
            }

            @Override
            public void onFailure() {
                HyExtLogger.error(this, "consentAuth error %s", extInfo.extUuid);
                rejectAuth(extInfo, ERROR_UNKNOWN);
                mIsAuthorizing.set(false);
            }
        });
    }

    /**
     * Reports the reject, records the rejection for this ext, type and frame type, and fails every
     * queued request with the given code.
     */
    private void rejectAuth(@NonNull ExtMain extInfo, int code) {
        ServiceCenter2.getService(IReportModule.class).event(
                String.format(Locale.US, "click/hyext/%s/%d/rejectauth/hyapp",
                        extInfo.extUuid, extInfo.extVersionType));
        AuthRejectRecord.markRejected(mExtInfo, mExtType, mFrameType);
        while (SafeQueueOps.peek(mTaskQueue) != null) {
            AuthRequest request = SafeQueueOps.poll(mTaskQueue);
            if (request != null) {
                request.fail(code, "user not authorized");
            }
        }
    }

    /**
     * Runs and removes each queued request in queue order, passing the given ext info, until the
     * queue is empty. Requests queued while it drains also run.
     */
    private void runQueuedTasks(@NonNull ExtMain extInfo) {
        while (SafeQueueOps.peek(mTaskQueue) != null) {
            AuthRequest request = SafeQueueOps.poll(mTaskQueue);
            if (request != null) {
                request.run(extInfo);
            }
        }
    }
}
