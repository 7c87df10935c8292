/*
 * Keeps the app's youth (teenager) mode in step with the server and enforces its locks. On
 * login-state changes it asks the server whether the mode is on. A positive answer, like a
 * successful enter request, runs enterTeenagerModeLocal, which switches the UI, starts a
 * one-minute heartbeat and a forbidden-time timer, and sets the shared sTeenagerModeOn property
 * that bound views follow. Exit requests undo this in exitTeenagerModeLocal. Server replies are
 * posted to the main thread before they touch state or callbacks, and locks that fire in the
 * background are held in two flags until the next foreground event.
 */
package com.duowan.kiwi.teenager.impl;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.HUYA.CloseYouthModeV2Rsp;
import com.duowan.HUYA.CloseYouthModeWithoutPasswordV2Rsp;
import com.duowan.HUYA.GetYouthModeV2Rsp;
import com.duowan.HUYA.HeartbeatYouthModeRsp;
import com.duowan.HUYA.OpenYouthModeV2Rsp;
import com.duowan.HUYA.SettingFetchReq;
import com.duowan.HUYA.SettingFetchRsp;
import com.duowan.HUYA.SettingSetupReq;
import com.duowan.HUYA.SettingSetupRsp;
import com.duowan.HUYA.UserSettingItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.helper.OpenFloatPermissionHelper;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.teenager.api.ITeenagerModule;
import com.duowan.kiwi.teenager.impl.activity.TeenagerActivity;
import com.duowan.kiwi.teenager.impl.wup.MobileUiWupFunction;
import com.duowan.kiwi.teenager.impl.wup.WupUiWupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.TimeUtils;
import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.ListUtils;

@Service
public class TeenagerModule extends AbsXService implements ITeenagerModule {

    public static final String TAG = "TeenagerModule";

    /**
     * Setting key for an older password hash. tryQueryTeenagerStatusOld fetches it, and
     * clearOldTeenagerPsd writes the same key with a null value.
     */
    public static final String TEENAGER_PSD_KEY = "YouthModePassHash";

    /**
     * Static source of truth for whether the mode is on, starting false. isTeenagerModeOn reads
     * it, views bound through bindTeenagerModeState follow it, and the heartbeat and forbidden
     * tasks check it when they run.
     */
    public static final DependencyProperty<Boolean> sTeenagerModeOn = new DependencyProperty<>(false);
    /**
     * Starts true, so the settings entrance shows until onDynamicConfig replaces it with the
     * config value, which is false when the key is absent.
     */
    public static final DependencyProperty<Boolean> sSettingEntranceVisible = new DependencyProperty<>(true);
    /**
     * Static, so the migration in tryQueryTeenagerStatusOld runs at most once per process, not
     * once per instance.
     */
    public static boolean mHasTransform = false;

    /**
     * Success code compared with iState of the status response and iResult of the open and close
     * responses.
     */
    public static final int RESULT_OK = 1;

    /**
     * Each of these two flags is set when its lock fires while the app is in the background.
     * onAppGround retries that lock on the next foreground event, and a lock that goes through
     * clears its flag.
     */
    public boolean mTimeoutLockWhenForeground = false;
    public boolean mForbiddenLockWhenForeground = false;

    /**
     * 60 * 1000 = 60000 ms, the delay from one heartbeat's reply (or error) to the next request.
     */
    public static final int HEART_BEAT_TIME = 60 * 1000;

    /**
     * Both tasks are created once and reused, so removeRunOnMainThread with the same instance can
     * drop whatever post is pending.
     */
    public Runnable mForbiddenTimeLockTask;
    public Runnable mHeartBeatTask;

    public final AtomicBoolean mIsInited = new AtomicBoolean(false);

    /**
     * Only removes a pending post; the field and the mode are left as they are, so the same task
     * can be posted again later.
     */
    private void cancelForbiddenTimeLockTask() {
        if (mForbiddenTimeLockTask != null) {
            BaseApp.removeRunOnMainThread(mForbiddenTimeLockTask);
        }
        KLog.info(TAG, "cancelForbiddenTimeLockTask");
    }

    private void cancelHeartBeatTask() {
        if (mHeartBeatTask != null) {
            BaseApp.removeRunOnMainThread(mHeartBeatTask);
        }
        KLog.info(TAG, "cancelHeartBeatTask");
    }

    /**
     * Writes the old password-hash setting for the current user with a null value; the result is
     * only logged.
     */
    private void clearOldTeenagerPsd() {
        SettingSetupReq settingSetupReq = new SettingSetupReq();
        settingSetupReq.tId = WupHelper.getUserId();
        ArrayList<UserSettingItem> itemList = new ArrayList<>();
        UserSettingItem settingItem = new UserSettingItem();
        settingItem.sKey = "YouthModePassHash";
        settingItem.sValue = null;
        ListUtils.add(itemList, settingItem);
        settingSetupReq.vItems = itemList;
        new GameLiveWupFunction.setUserSetting(settingSetupReq) {
            @Override
            public void onError(DataException error, boolean isCache) {
                super.onError(error, isCache);
                if (error != null)
                    KLog.info(TAG, "clearOldTeenagerPsd, error:", error.getMessage());
            }

            @Override
            public void onResponse(SettingSetupRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                if (response == null) {
                    return;
                }
                KLog.info(TAG, "clearOldTeenagerPsd, rsp = %s", response);
            }
        }.execute();
    }

    /**
     * Enter, exit and verify all pass the password through here before sending it, so a change
     * here changes what the server receives on every path.
     */
    private String getEncryptedPsd(String psd) {
        return Utils.getHashIfPassIsPlainText(psd);
    }

    private void onForbiddenTimeCountdownFinish() {
        tryForbiddenTimeLock();
    }

    private void onTimeoutLockCountdownFinish() {
        tryTimeoutLock();
    }

    @Override
    public void saveLockTimeStamp(long timeStamp) {
    }

    /**
     * Asks the server for the mode state. If iState equals RESULT_OK (1), the mode is switched on
     * locally and the old-setting migration then runs without re-entering. Any other result, or a
     * null response, records the mode as off in local storage and runs the migration with
     * needEnterTeenagerMode true, so a stored old hash can turn the mode on again.
     */
    private void queryTeenagerStatusInner() {
        new MobileUiWupFunction.getYouthMode() {
            @Override
            public void onResponse(GetYouthModeV2Rsp getYouthModeV2RspRsp, boolean b) {
                super.onResponse(getYouthModeV2RspRsp, b);
                if (getYouthModeV2RspRsp != null && getYouthModeV2RspRsp.iState == RESULT_OK) {
                    KLog.info(TAG, "getYouthMode result ok");

                    // enterTeenagerModeLocal touches the UI and main-thread timers, so it is
                    // posted to the main thread; the migration request is then started from a
                    // worker thread.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            enterTeenagerModeLocal();
                            ThreadUtils.runAsync(new Runnable() {
                                @Override
                                public void run() {
                                    tryQueryTeenagerStatusOld(false);
                                }
                            });
                        }
                    });
                } else {
                    if (getYouthModeV2RspRsp != null)
                        KLog.info(TAG, "queryTeenagerStatus error:" + getYouthModeV2RspRsp.sMessage);
                    // Only the persisted last-mode flag is cleared here; sTeenagerModeOn keeps its
                    // value.
                    updateLastTeenagerMode(false);
                    tryQueryTeenagerStatusOld(true);
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transport) {
                super.onError(error, transport);
            }
        }.execute();
    }

    /**
     * Outside allowed time the check is scheduled getMillisUntilForbiddenBegin ms ahead, and
     * nothing is scheduled when that value is zero or negative. Inside allowed time the check runs
     * after 2 * 1000 = 2000 ms. When the task runs with the mode on, it stops the heartbeat and
     * then tries the forbidden lock.
     */
    private void startForbiddenTimeLockTask() {
        if (!TimeUtils.isAllowedTime()) {
            long time = TimeUtils.getMillisUntilForbiddenBegin();
            if (time <= 0) {
                return;
            }
            // Both branches build the same body once, so whichever runs first sets the instance
            // that cancelForbiddenTimeLockTask later removes.
            if (mForbiddenTimeLockTask == null) {
                mForbiddenTimeLockTask = () -> {
                    KLog.info(TAG, "startForbiddenTimeLockTask, isTeenagerMode = %s", isTeenagerModeOn());
                    if (isTeenagerModeOn()) {
                        cancelHeartBeatTask();
                        onForbiddenTimeCountdownFinish();
                    }
                };
            }
            KLog.info(TAG, "startForbiddenTimeLockTask, time = %s", time);
            BaseApp.runOnMainThreadDelayed(mForbiddenTimeLockTask, time);
            return;
        } else {
            long time = 2 * 1000;
            if (mForbiddenTimeLockTask == null) {
                mForbiddenTimeLockTask = () -> {
                    KLog.info(TAG, "startForbiddenTimeLockTask, isTeenagerMode = %s", isTeenagerModeOn());
                    if (isTeenagerModeOn()) {
                        cancelHeartBeatTask();
                        onForbiddenTimeCountdownFinish();
                    }
                };
            }
            KLog.info(TAG, "startForbiddenTimeLockTask, time = %s", time);
            BaseApp.runOnMainThreadDelayed(mForbiddenTimeLockTask, time);
        }
    }

    /**
     * Cancelling first means repeated calls, such as from restartTimeoutLockTask, leave one
     * pending heartbeat post instead of two.
     */
    private void startHeartBeat() {
        cancelHeartBeatTask();
        KLog.info(TAG, "startHeartBeat");
        if (mHeartBeatTask == null) {
            // Each run sends one heartbeat and reschedules from its callback, so requests follow
            // one another a minute apart and do not overlap.
            mHeartBeatTask = new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "startHeartBeat request");
                    new WupUiWupFunction.HeartbeatYouthMode() {
                        @Override
                        public void onResponse(HeartbeatYouthModeRsp heartbeatYouthModeRsp, boolean b) {
                            super.onResponse(heartbeatYouthModeRsp, b);
                            KLog.info(TAG, "request result:%s, %s", heartbeatYouthModeRsp.iResult, isTeenagerModeOn());
                            // With the mode on, iResult 0 schedules the next beat after
                            // HEART_BEAT_TIME, and any other value ends the chain and tries the
                            // timeout lock. With the mode off, the chain simply stops.
                            if (isTeenagerModeOn()) {
                                if (heartbeatYouthModeRsp.iResult == 0) {
                                    BaseApp.runOnMainThreadDelayed(mHeartBeatTask, HEART_BEAT_TIME);
                                } else {
                                    cancelHeartBeatTask();
                                    onTimeoutLockCountdownFinish();
                                }
                            } else {
                                cancelHeartBeatTask();
                            }
                        }

                        @Override
                        public void onError(DataException error, boolean isFromCache) {
                            super.onError(error, isFromCache);
                            // A failed request keeps the chain alive with another attempt one
                            // minute later, whatever the mode state.
                            BaseApp.runOnMainThreadDelayed(mHeartBeatTask, HEART_BEAT_TIME);
                        }
                    }.execute();
                }
            };
        }
        BaseApp.runOnMainThreadDelayed(mHeartBeatTask, HEART_BEAT_TIME);
    }

    /**
     * Locks the UI with code 2 only while the app is in the foreground; otherwise it records the
     * request in mForbiddenLockWhenForeground for onAppGround.
     */
    private void tryForbiddenTimeLock() {
        if (!BaseApp.isForeGround()) {
            KLog.info(TAG, "tryTimeoutLock, try tryForbiddenTimeLock, but app is background.");
            mForbiddenLockWhenForeground = true;
            return;
        }
        ServiceCenter2.getService(ITeenagerComponent.class).getUI().lock(2);
        mForbiddenLockWhenForeground = false;
    }

    // Looks for a password hash kept in the old user setting; if found, clears it and optionally re-enters the mode with it.
    private void tryQueryTeenagerStatusOld(final boolean needEnterTeenagerMode) {
        // The flag is set before the request goes out, so a failed or empty fetch still uses up
        // the single attempt.
        if (mHasTransform) {
            return;
        }
        mHasTransform = true;

        SettingFetchReq settingFetchReq = new SettingFetchReq();
        ArrayList<String> keyList = new ArrayList<>();
        ListUtils.add(keyList, TEENAGER_PSD_KEY);
        settingFetchReq.vKeys = keyList;
        settingFetchReq.tId = WupHelper.getUserId();

        new GameLiveWupFunction.getUserSetting(settingFetchReq) {
            @Override
            public void onResponse(SettingFetchRsp settingFetchRsp, boolean b) {
                super.onResponse(settingFetchRsp, b);
                if (settingFetchRsp == null) {
                    return;
                }
                KLog.info(TAG, "tryQueryTeenagerStatusOld, rsp received");

                List<UserSettingItem> itemList = settingFetchRsp.vItems;
                String value;
                // Each item whose key matches and whose value is non-empty clears the server copy.
                // With needEnterTeenagerMode, that value is also passed to enterTeenagerMode with
                // no callback.
                if (!FP.empty(itemList)) {
                    for (UserSettingItem item : itemList) {
                        if (item != null && TEENAGER_PSD_KEY.equals(item.sKey)) {
                            value = item.sValue;
                            if (!FP.empty(value)) {
                                clearOldTeenagerPsd();
                                if (needEnterTeenagerMode) {
                                    KLog.info(TAG, "tryQueryTeenagerStatusOld, enterTeenagerMode");
                                    enterTeenagerMode(value, null);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        }.execute();
    }

    /**
     * Same pattern as tryForbiddenTimeLock but with lock code 1. The foreground check and flag
     * update run on the caller's thread, while the lock itself is posted to the main thread.
     */
    private void tryTimeoutLock() {
        if (!BaseApp.isForeGround()) {
            KLog.info(TAG, "tryTimeoutLock, try timeoutLock, but app is background.");
            mTimeoutLockWhenForeground = true;
            return;
        }

        BaseApp.runOnMainThread(() ->
                ServiceCenter2.getService(ITeenagerComponent.class).getUI().lock(1));

        mTimeoutLockWhenForeground = false;
    }

    /**
     * Stored under the TeenagerMode config and read back by isLastTeenagerMode.
     */
    private void updateLastTeenagerMode(boolean isTeenagerModeOn) {
        Config.getInstance(BaseApp.gContext, "TeenagerMode").setBoolean("isLastTeenagerMode", isTeenagerModeOn);
    }

    /**
     * Pairs with unbindSettingEntranceVisibility, which detaches the same view from
     * sSettingEntranceVisible.
     */
    @Override
    public <V> void bindSettingEntranceVisibility(V v, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(v, sSettingEntranceVisible, binder);
    }

    @Override
    public <V> void bindTeenagerModeState(V v, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(v, sTeenagerModeOn, viewBinder);
    }

    /**
     * Looks at the activity one below the top of the stack and opens the teenager UI unless that
     * one is already a TeenagerActivity.
     */
    @Override
    public void checkTeenagerActivity(@NonNull Activity activity) {
        Context belowActivity = BaseApp.gStack.getBelowActivity(1);
        if (!(belowActivity instanceof TeenagerActivity)) {
            KLog.info(TAG, "start TeenagerActivity from homePage");
            ITeenagerComponent component = ServiceCenter2.getService(ITeenagerComponent.class);
            component.getUI().enterTeenagerMode();
        }
    }

    /**
     * Callback outcomes, all on the main thread: (true, null) on RESULT_OK, after
     * enterTeenagerModeLocal has run; (false, sMessage) on another result; (false, "error") on a
     * null response; and (false, null) on a transport error. A null callback is allowed.
     */
    @Override
    public void enterTeenagerMode(final String psd, final TeenagerPsdCallback callback) {
        KLog.info(TAG, "enterTeenagerMode");
        new MobileUiWupFunction.openYouthMode(getEncryptedPsd(psd)) {
            @Override
            public void onResponse(OpenYouthModeV2Rsp openYouthModeV2RspRsp, boolean b) {
                super.onResponse(openYouthModeV2RspRsp, b);
                final OpenYouthModeV2Rsp rsp = openYouthModeV2RspRsp;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rsp != null && rsp.iResult == RESULT_OK) {
                            KLog.info(TAG, "openYouthMode ok");
                            enterTeenagerModeLocal();
                            if (callback != null) {
                                callback.onResult(true, null);
                            }
                        } else {
                            if (rsp != null)
                                KLog.info(TAG, "enterTeenagerMode error:" + rsp.sMessage);
                            if (callback != null) {
                                if (rsp != null) {
                                    callback.onResult(false, rsp.sMessage);
                                } else {
                                    callback.onResult(false, "error");
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transport) {
                super.onError(error, transport);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(false, null);
                        }
                    }
                });
            }
        }.execute();
    }

    /**
     * Order: UI switch, then the heartbeat and forbidden timers, then the shared property and the
     * persisted flag. Both timers read isTeenagerModeOn only when they fire. When this runs on the
     * main thread, as every caller here arranges, their posts cannot run before the property is
     * set.
     */
    public void enterTeenagerModeLocal() {
        KLog.info(TAG, "enterTeenagerMode");

        ServiceCenter2.getService(ITeenagerComponent.class).getUI().enterTeenagerMode();
        startHeartBeat();
        startForbiddenTimeLockTask();
        sTeenagerModeOn.set(true);
        updateLastTeenagerMode(true);
        OpenFloatPermissionHelper.INSTANCE.setTeenagerModeOn(true);
    }

    /**
     * A null psd selects the passwordless close request. Any other value, an empty string
     * included, goes through getEncryptedPsd to the password close. Both branches report through
     * the callback in the same way as enterTeenagerMode and call exitTeenagerModeLocal only on
     * RESULT_OK.
     */
    @Override
    public void exitTeenagerMode(String psd, final TeenagerPsdCallback callback) {
        if (psd == null) {
            new MobileUiWupFunction.closeYouthModeWithoutPassword() {
                @Override
                public void onResponse(CloseYouthModeWithoutPasswordV2Rsp response, boolean isFromCache) {
                    super.onResponse(response, isFromCache);
                    final CloseYouthModeWithoutPasswordV2Rsp rsp = response;
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rsp != null && rsp.iResult == RESULT_OK) {
                                exitTeenagerModeLocal();
                                if (callback != null) {
                                    callback.onResult(true, null);
                                }
                            } else {
                                if (rsp != null)
                                    KLog.info(TAG, "exitTeenagerMode error:" + rsp.sMessage);
                                if (callback != null) {
                                    if (rsp != null) {
                                        callback.onResult(false, rsp.sMessage);
                                    } else {
                                        callback.onResult(false, "error");
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onError(DataException error, Transporter<?, ?> transport) {
                    super.onError(error, transport);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(false, null);
                            }
                        }
                    });
                }
            }.execute();
        } else {
            new MobileUiWupFunction.closeYouthMode(getEncryptedPsd(psd)) {
                @Override
                public void onResponse(CloseYouthModeV2Rsp openYouthModeV2RspRsp, boolean b) {
                    super.onResponse(openYouthModeV2RspRsp, b);
                    final CloseYouthModeV2Rsp rsp = openYouthModeV2RspRsp;
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rsp != null && rsp.iResult == RESULT_OK) {
                                exitTeenagerModeLocal();
                                if (callback != null) {
                                    callback.onResult(true, null);
                                }
                            } else {
                                if (rsp != null)
                                    KLog.info(TAG, "exitTeenagerMode error:" + rsp.sMessage);
                                if (callback != null) {
                                    if (rsp != null) {
                                        callback.onResult(false, rsp.sMessage);
                                    } else {
                                        callback.onResult(false, "error");
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onError(DataException error, Transporter<?, ?> transport) {
                    super.onError(error, transport);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(false, null);
                            }
                        }
                    });

                }
            }.execute();
        }
    }

    /**
     * Reverses enterTeenagerModeLocal: both timers are removed before the property and the stored
     * flag are set to false.
     */
    public void exitTeenagerModeLocal() {
        KLog.info(TAG, "quitTeenagerMode");
        ServiceCenter2.getService(ITeenagerComponent.class).getUI().quitTeenagerMode();

        cancelHeartBeatTask();
        cancelForbiddenTimeLockTask();
        sTeenagerModeOn.set(false);
        updateLastTeenagerMode(false);

        OpenFloatPermissionHelper.INSTANCE.setTeenagerModeOn(false);
    }

    @Override
    public void init() {
        // getAndSet returns the previous value, so only the first call (false to true) goes on;
        // later calls return at once.
        if (mIsInited.getAndSet(true)) {
            return;
        }
        ServiceCenter2.getService(ILoginModule.class).bindLoginState(new Object(), new ViewBinder<Object, EventLogin.LoginState>() {
            // The NoLogin state triggers a query only if no query has run yet, while LoggedIn
            // always queries. Example: NoLogin, then LoggedIn, then NoLogin queries on the first
            // two and skips the third.
            public boolean needQueryWhenLoginOut = true;
            @Override
            public boolean bindView(Object item, EventLogin.LoginState data) {
                switch (data) {
                    case LoggedIn:
                        KLog.info(TAG, "Logined query");
                        queryTeenagerStatusAsync();
                        needQueryWhenLoginOut = false;
                        break;
                    case NoLogin:
                        if (needQueryWhenLoginOut) {
                            KLog.info(TAG, "NoLogin query");
                            queryTeenagerStatusAsync();
                            needQueryWhenLoginOut = false;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Returns false when nothing has been stored yet.
     */
    @Override
    public boolean isLastTeenagerMode() {
        return Config.getInstance(BaseApp.gContext, "TeenagerMode").getBoolean("isLastTeenagerMode", false);
    }

    @Override
    public boolean isTeenagerModeOn() {
        return sTeenagerModeOn.get();
    }

    /**
     * Replays locks deferred while in the background, trying the timeout lock before the forbidden
     * lock.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        KLog.info(TAG, "onAppGround isAppForeGround=%b", event.foreground);
        if (event.foreground) {
            if (mTimeoutLockWhenForeground) {
                tryTimeoutLock();
            }

            if (mForbiddenLockWhenForeground) {
                tryForbiddenTimeLock();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "TeenagerModule start");
        }
        IDynamicResInterceptor interceptor = ServiceCenter2.getService(IDynamicResInterceptor.class);
        // When this returns true, init is skipped here, so no login binding is registered and no
        // status query runs from onStart.
        if (interceptor.get32BitDynamicFeatureIsOpen()) {
            return;
        }
        init();
    }

    /**
     * Stops both timers but leaves sTeenagerModeOn and the stored flag unchanged.
     */
    @Override
    public void onStop() {
        super.onStop();
        cancelHeartBeatTask();
        cancelForbiddenTimeLockTask();
    }

    /**
     * Runs on a background thread; a null result keeps the current visibility.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onDynamicConfig(IDynamicConfigResult result) {
        if (result == null) {
            return;
        }
        sSettingEntranceVisible.set(result.getBooleanValue("hyadr_teenager_setting_entrance_enable", false));
    }

    /**
     * Starts the status query from a worker thread; the response handler posts back to the main
     * thread where it needs to.
     */
    public void queryTeenagerStatusAsync() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                queryTeenagerStatusInner();
            }
        });
    }

    /**
     * Only restarts the heartbeat; the forbidden-time task is left as scheduled.
     */
    @Override
    public void restartTimeoutLockTask() {
        startHeartBeat();
    }

    @Override
    public long teenagerModeUID() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    /**
     * Runs the query directly on the caller's thread instead of through queryTeenagerStatusAsync.
     */
    @Override
    public void tryEnterTeenagerModeWhenPemissioned() {
        queryTeenagerStatusInner();
    }

    @Override
    public <V> void unbindSettingEntranceVisibility(V v) {
        BindingHelper.unbinding(v, sSettingEntranceVisible);
    }

    @Override
    public <V> void unbindTeenagerModeState(V v) {
        BindingHelper.unbinding(v, sTeenagerModeOn);
    }

    /**
     * The password goes through getEncryptedPsd, and PsdVerifyRequest reports the result through
     * the callback on the main thread.
     */
    @Override
    public void verifyPsd(String psd, final TeenagerPsdCallback callback) {
        new PsdVerifyRequest(this, getEncryptedPsd(psd), callback).execute();
    }
}
