/*
 * Turns login bus events into analytics events sent through IReportModule. Subscribers run on a
 * background thread. onStartLogin sets selfTriggered, and the success and fail handlers go through
 * reportLoginResult, which sends several counters split by wifi and self-triggered state and then
 * clears the flag. reportUnifiedLogin is also reached from a delayed task scheduled by
 * startTimeout, which needs timeoutHandler assigned first. Anonymous logins are counted separately
 * and leave selfTriggered alone.
 */
package app.core;

import android.os.Handler;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.brisaria.login.LoginInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.TimeUnit;

public class LoginReport {

    /**
     * Set when a login is started through onStartLogin; cleared once its result has been reported.
     */
    public boolean selfTriggered = false;
    /**
     * Runs timeoutTask; it must be set before startTimeout, or before cancelTimeout while a task
     * is pending.
     */
    public Handler timeoutHandler;
    /**
     * The pending timeout callback, or null when none is scheduled; cancelTimeout treats null as
     * nothing to remove.
     */
    public Runnable timeoutTask;

    /**
     * Schedules one no_event_timeout report after getLoginTimeout seconds, cancelling any earlier
     * task first so at most one is pending.
     */
    public final void startTimeout() {
        cancelTimeout();
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // When the network is down at fire time, nothing is reported.
                if (ArkUtils.networkAvailable()) {
                    reportUnifiedLogin("no_event_timeout");
                }
            }
       };
       // The delay is read at scheduling time; for example, a configured 45 gives 45000 ms.
       timeoutHandler.postDelayed(timeoutTask, TimeUnit.SECONDS.toMillis(getLoginTimeout()));
    }

    public final void cancelTimeout() {
        if (null == timeoutTask) {
            return;
        }
        timeoutHandler.removeCallbacks(timeoutTask);
        // Clearing the field makes a second cancel a no-op.
        timeoutTask = null;
    }

    /**
     * Reads the timeout in seconds from dynamic config, with a default of 30 and a lower bound of
     * 30: a configured 10 becomes 30, while 60 stays 60.
     */
    public final int getLoginTimeout() {
        int interval = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("params/loginTimeout", 30);
        if (interval < 30) {
            interval = 30;
        }
        KLog.info("LoginReport", "login timeout interval: %d", interval);
        return interval;
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onStartLogin(LoginStartEvent event) {
        if (ArkValue.debuggable()) {
            KLog.debug("LoginReport", "onStartLogin, %s", event.detail);
        }
        // Marks the next result as self-triggered; reportLoginResult and reportUnifiedLogin branch
        // on this flag.
        selfTriggered = true;
    }

    @SuppressWarnings("config")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginFail(EventLogin.LoginFail event) {
        if (ArkValue.debuggable()) {
            KLog.debug("LoginReport", "onLoginFail, reason: %s", event.reason.toString());
        }
        // A failure without loginInfo skips the third-party report but still reports the result.
        if (null != event.loginInfo && isThirdPartyType(event.loginInfo.loginType)) {
            reportThirdPartyLogin(event.loginInfo.loginType, false);
        }
        // The event's short string becomes the error code, and being non-empty it takes the
        // failure branch of reportLoginResult.
        reportLoginResult(event.toShortString());
        selfTriggered = false;
    }

    @SuppressWarnings("config")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(LoginResult event) {
        if (isThirdPartyType(event.info.loginType)) {
            reportThirdPartyLogin(event.info.loginType, true);
        }
        // An empty code selects the success branch in reportLoginResult.
        reportLoginResult("");
        selfTriggered = false;
    }

    public final boolean isThirdPartyType(int type) {
        return LoginInfo.LoginType.isThirdType(type);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAnonymousLoginSuccess(AnonymousLoginSuccessEvent event) {
        KLog.warn("LoginReport", "not self trigger login res event");
        // Anonymous results are split only by wifi state.
        reportAnonymousLogin("");
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAnonymousLoginFail(EventLogin.AnonymousLoginFail event) {
        KLog.warn("LoginReport", "not self trigger login res event");
        reportAnonymousLogin(event.toShortString());
    }

    public final void reportAnonymousLogin(String code) {
        if (NetworkUtils.isWifiActive()) {
            if (ArkValue.debuggable()) {
                KLog.debug("LoginReport", "anonymous login wifi, code: %s", code);
            }
            ServiceCenter2.getService(IReportModule.class).event("anonymous_login_wifi", code);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug("LoginReport", "anonymous login not wifi, code: %s", code);
            }
            ServiceCenter2.getService(IReportModule.class).event("anonymous_login_not_wifi", code);
        }
    }

    /**
     * report login res for difference platforms and status
     *
     * @param errorCode empty on success, else the failure code
     */
    public final void reportLoginResult(String errorCode) {
        // Self-triggered results go to login_self_*, others to login_not_self; the flag is read
        // here before this method resets it.
        if (selfTriggered) {
            if (NetworkUtils.isWifiActive()) {
                if (ArkValue.debuggable()) {
                    KLog.debug("LoginReport", "login self wifi, errorCode: %s", errorCode);
                }
                ServiceCenter2.getService(IReportModule.class).event("login_self_wifi", errorCode);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug("LoginReport", "login self not wifi, type: %s", errorCode);
                }
                ServiceCenter2.getService(IReportModule.class).event("login_self_not_wifi", errorCode);
            }
        } else {
            KLog.warn("LoginReport", "not self trigger login res event");
            ServiceCenter2.getService(IReportModule.class).event("login_not_self", errorCode);
        }

        // These counters fire for every result, whoever started the login.
        ServiceCenter2.getService(IReportModule.class).event("login", errorCode);
        if (NetworkUtils.isWifiActive()) {
            ServiceCenter2.getService(IReportModule.class).event("login_wifi", errorCode);
        } else {
            ServiceCenter2.getService(IReportModule.class).event("login_not_wifi", errorCode);
        }

        // Runs while selfTriggered still holds its value, so the unified self counters see the
        // same flag as above.
        reportUnifiedLogin(errorCode);

        // FP.empty decides the outcome: "" sends login_succeed and a Huya status of success, while
        // a non-empty code X sends login_fail and a Huya status of X.
        if (FP.empty(errorCode)) {
            ServiceCenter2.getService(IReportModule.class).event("login_succeed");
            ServiceCenter2.getService(IReportModule.class).event("Status/Login/Huya", "success");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("login_fail", errorCode);
            ServiceCenter2.getService(IReportModule.class).event("Status/Login/Huya", errorCode);
        }
        // After this reset, a later result without a new onStartLogin counts as not
        // self-triggered.
        selfTriggered = false;
    }

    /**
     * Counts each result once overall and once per wifi state; self-triggered results also get
     * self counters, further split by network subtype when not on wifi.
     */
    public final void reportUnifiedLogin(String errorCode) {
        // 无论成功失败、分平台计数
        ServiceCenter2.getService(IReportModule.class).event("login_ex", errorCode);
        if (NetworkUtils.isWifiActive()) {
            ServiceCenter2.getService(IReportModule.class).event("login_unify_wifi_v2", errorCode);
            if (selfTriggered) {
                ServiceCenter2.getService(IReportModule.class).event("login_unify_self_wifi_v2", errorCode);
            }
        } else {
            ServiceCenter2.getService(IReportModule.class).event("login_unify_not_wifi_v2", errorCode);
            if (selfTriggered) {
                ServiceCenter2.getService(IReportModule.class).event("login_unify_self_not_wifi_v2", errorCode);
                String netType = NetworkUtils.getNetWorkSubType();
                // "2G" and "unknown" each have their own counter; any other subtype counts as
                // 3G_4G, and "3G" or "4G" also add their own counter.
                if (netType.equals("2G")) {
                    ServiceCenter2.getService(IReportModule.class).event("login_unify_self_2G_v2", errorCode);
                } else if (!netType.equals("unknown")) {
                    ServiceCenter2.getService(IReportModule.class).event("login_unify_self_3G_4G_v2", errorCode);
                    if (netType.equals("3G")) {
                        ServiceCenter2.getService(IReportModule.class).event("login_unify_self_3G_v2", errorCode);
                    } else if (netType.equals("4G")) {
                        ServiceCenter2.getService(IReportModule.class).event("login_unify_self_4G_v2", errorCode);
                    }
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("login_unify_self_unknown_v2", errorCode);
                }
            }
        }
    }

    /**
     * Only QQ, weibo and WeChat types are reported, labelled QQ, weibo and weixin; any other type
     * sends nothing.
     */
    public static void reportThirdPartyLogin(int type, boolean success) {
        if (type == LoginInfo.LoginType.TYPE_QQ.value) {
            ServiceCenter2.getService(IReportModule.class).event((success ? "Status/ThirdParty/LoginSuccess" : "Status/ThirdParty/LoginFail"), "QQ");
        } else if (type == LoginInfo.LoginType.TYPE_WEI_BO.value) {
            ServiceCenter2.getService(IReportModule.class).event((success ? "Status/ThirdParty/LoginSuccess" : "Status/ThirdParty/LoginFail"), "weibo");
        } else if (type == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
            ServiceCenter2.getService(IReportModule.class).event((success ? "Status/ThirdParty/LoginSuccess" : "Status/ThirdParty/LoginFail"), "weixin");
        }
    }
}
