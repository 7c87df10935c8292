/*
 * Decides whether the app is on its first launch after a fresh install, and whether the privacy
 * dialog must be shown, from flags kept in Config preferences. initSync does the work once per
 * instance. It counts the user as new when both the stored version_name and devices_report_flag
 * are empty, and records a new user's first-open time. It also sets version_name_upgraded when a
 * stored version name differs from the running one. isNewUser only reads that result, so init must
 * run before it, as shouldShowPrivacyDialog does.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.uiWhiteBoxTest.api.UiTestConfig;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 新用户判断逻辑：
 * 安装后第一次打开app，并且没有升级过app版本号。
 */
public class NewUserUtil {

    /**
     * Preference key for a debug switch that forces isNewUser to true in debuggable builds.
     */
    public static final String KIWI_DEBUG_APP_CHANNEL_NEW_USER = "kiwi_debug_app_channel_new_user";
    /**
     * Read from that key once in the constructor, so changing the preference later has no effect
     * on the singleton within the same process.
     */
    public boolean requestNewUser = false;

    // 进程内的version name
    public String versionName;
    private static final String INSTALL_APP_FIRST_OPEN_TIME = "install_app_first_open_time";

    private static final String PREF_NEW_USER_INFO = "pref_new_user_info";

    private static final String TAG = "NewUserUtil";

    public static final class InstanceHolder {
        /**
         * Created by the JVM when InstanceHolder is first initialized, giving one instance per
         * process.
         */
        public static final NewUserUtil INSTANCE = new NewUserUtil();

        public static NewUserUtil getInstance() {
            return INSTANCE;
        }
    }

    public static NewUserUtil getInstance() {
        return InstanceHolder.getInstance();
    }

    public NewUserUtil() {
        requestNewUser = Config.getInstance(BaseApp.gContext).getBoolean(NewUserUtil.KIWI_DEBUG_APP_CHANNEL_NEW_USER, false);
    }

    /**
     * true 安装app之后第一次打开app
     */
    public boolean installFirstOpenTime;

    //用来保存是否检测过version_name
    public AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 是否需要展示隐私政策弹窗
     */
    public static boolean shouldShowPrivacyDialog() {
        boolean isRunningWhiteBoxTest = UiTestConfig.isIsRunningWhiteBoxTest();

        // The order matters: a white-box test run never shows the dialog, an updated policy always
        // does, and otherwise only new users who have not agreed see it; a fresh install with no
        // stored consent gives true.
        if (isRunningWhiteBoxTest) {
            KLog.info("NewUserUtil", "isNeedShowPrivacyDlg false, cause: isRunningWhiteBoxTest");
            return false;
        } else {
            if (isPolicyUpdated()) {
                KLog.info("NewUserUtil", "isNeedShowPrivacyDlg true, cause: isPrivacyUpdate");
                return true;
            } else {
                // init runs first because isNewUser only reads the flag that initSync computes;
                // before that the flag is false.
                NewUserUtil.getInstance().init();
                boolean isNewUser = NewUserUtil.getInstance().isNewUser();
                boolean isAgreePolicy = hasUserAgreedPolicy();
                KLog.info("NewUserUtil", "isNeedShowPrivacyDlg %s, cause: mIsNewUser=%s, agreed=%s",
                        isNewUser && !isAgreePolicy, isNewUser, isAgreePolicy);
                return isNewUser && !isAgreePolicy;
            }
        }
    }

    /**
     * 是否用户同意了隐私政策
     */
    public static boolean hasUserAgreedPolicy() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_has_user_agree_Policy", false);
    }

    /**
     * 隐私政策更新了，就需要重新弹框，让用户同意
     */
    public static boolean isPolicyUpdated() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_is_Policy_update", false);
    }

    /**
     * 用户点击同意隐私政策
     */
    public static void setPrivacyAgreed(boolean isAgreed) {
        KLog.info("NewUserUtil", "setPrivacyAgreed, isAgreed=%s", isAgreed);
        Config.getInstance(BaseApp.gContext).setBooleanSync("key_has_user_agree_Policy", isAgreed);
        // The privacy-gated device queries read their own copy of the flag, taken at start.
        SystemInfoUtils.setIsPrivacyAgree(isAgreed);
    }

    /**
     * 首次安装app的时间点
     *
     * @return 首次安装后打开app的时间点(毫秒)，未记录时返回0
     */
    public long getInstallAppFirstOpenTime() {
        long openFirstTime = Config.getInstance(BaseApp.gContext, PREF_NEW_USER_INFO, true).getLong(INSTALL_APP_FIRST_OPEN_TIME, 0L);
        KLog.info(TAG, "getInstallAppFirstOpenTime = " + openFirstTime);
        return openFirstTime;
    }

    public void init() {
        initSync();
    }

    public synchronized void initSync() {
        // synchronized together with the flag makes the body run once, even when several threads
        // call init at the same time.
        if (initialized.get()) {
            return;
        }
        // 判断以前是否是新用户
        KLog.info(TAG, "initSync");
        versionName = Config.getInstance(BaseApp.gContext).getString("version_name", "");
        // Example: a fresh install has no stored version_name and no devices_report_flag, so the
        // user counts as new; an install that stored version_name "1.0" does not.
        boolean isUpgradeFirst = StringUtils.isNullOrEmpty(versionName);
        boolean isLocalDeviceInfoEmpty = StringUtils.isNullOrEmpty(Config.getInstance(BaseApp.gContext).getString("devices_report_flag", null));
        installFirstOpenTime = isUpgradeFirst && isLocalDeviceInfoEmpty;

        KLog.info(TAG, "isNewUser=" + installFirstOpenTime);
        // Must follow the assignment above, since it reads installFirstOpenTime.
        markAppFirstInstallTime();

        // 如果发现是通过版本升级而来的，那么就根据version name change逻辑，置位version_name_upgraded
        if (!Config.getInstance(BaseApp.gContext).getBoolean("version_name_upgraded", false)) {
            if (!isUpgradeFirst) {
                if (isVersionChanged2(BaseApp.gContext)) {
                    Config.getInstance(BaseApp.gContext).setBoolean("version_name_upgraded", true);
                }
            }
        }
        initialized.set(true);
    }

    public boolean isNewUser() {

        KLog.debug("PromotionParams", "test mode: " + ArkValue.debuggable());
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "checkRequestNewUser = " + requestNewUser);
        }
        // In debuggable builds the debug switch can force true; otherwise the value computed by
        // initSync is returned.
        if (ArkValue.debuggable()) {
            if (requestNewUser) {
                KLog.debug("PromotionParams", "test mode isNewUser = true");
                return true;
            } else {
                KLog.debug("PromotionParams", "normal mode isNewUser = " + installFirstOpenTime);
                return installFirstOpenTime;
            }
        } else {
            KLog.debug("PromotionParams", "normal mode isNewUser = " + installFirstOpenTime);
            return installFirstOpenTime;
        }
    }

    public boolean isVersionChanged2(Context context) {
        String cur = VersionUtil.getLocalName(context);
        // With no stored name, any non-empty current name counts as a change; otherwise the two
        // names must match exactly.
        if (FP.empty(versionName)) {
            KLog.warn(TAG, "isVersionChanged() : %s", !FP.empty(cur));
            return !FP.empty(cur);
        } else {
            KLog.warn(TAG, "isVersionChanged() : %s", !TextUtils.equals(versionName, cur));
            return !versionName.equals(cur);
        }
    }

    /**
     * 首次安装app记录local time
     */
    public final void markAppFirstInstallTime() {
        // Writes only for a new user and only when no positive time is stored yet, so repeat calls
        // never overwrite the first timestamp.
        if (installFirstOpenTime && getInstallAppFirstOpenTime() <= 0) {
            long nowTime = System.currentTimeMillis();
            KLog.info(TAG, "markAppFirstInstallTime = " + nowTime);
            Config.getInstance(BaseApp.gContext, PREF_NEW_USER_INFO, true).setLong(INSTALL_APP_FIRST_OPEN_TIME, nowTime);
        }
    }
}
