/*
 * Persists free-flow state in the app's Config key-value store under the KEY_ constants, through a
 * lazily created singleton. Getters read stored values with defaults, and two of them add
 * overrides that apply only in debuggable builds. The autoplay decision prefers a value the user
 * set over a server config value. It caches whether the user ever set one and publishes the result
 * to AutoPlayHelper.allowAutoPlay. Flow package info packs two strings into one stored value
 * joined by '&'.
 */
package com.duowan.kiwi.freeflow.impl;

import android.util.Pair;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import app.core.ArrayUtils2;
import app.core.AutoPlayHelper;
import app.core.ServiceCenter2;

/**
 * 存储免流状态的SharedPreferences配置文件
 *
 * SP文件
 */
public class FreeFlowConfig {
    /**
     * The field is volatile so the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    public static volatile FreeFlowConfig mInstance;

    public static final String KEY_FREE_NETWORK = "key_free_network";
    public static final String KEY_USE_TMDUAL_SDK_GET_IMSI = "key_use_tmdual_sdk_get_imsi";
    public static final String KEY_FLOW_PACKAGE_INFO = "key_flow_package_info";
    public static final String KEY_IS_OPEN_FLOW_PACKAGE = "key_is_open_flow_package";
    //上次检测运营商的时间戳
    public static final String KEY_FREE_NETWORK_SIM_CHECK_TIME = "key_free_network_sim_check_time";
    //上次检测友情限时版的时间戳
    public static final String KEY_FLOW_PACKAGE_NETWORK_CHECK_TIME = "key_flow_package_network_check_time";
    public static final String KEY_FREE_NETWORK_CHECK_IMSI = "key_free_network_check_imsi";
    public static final String KEY_FREE_NETWORK_SIM_TYPE = "key_free_network_sim_type";
    public static final String KEY_FIRST_FREE_NETWORK_ALERT = "key_first_free_network";
    public static final String KEY_SHOW_ALLOW_4G_AUTO_PLAY = "key_show_allow_4g_auto_play";
    public static final String KEY_FREE_FLOW_PACKAGE_NETWORK = "key_free_flow_package_network";

    /**
     * This is the same string as Constant.KEY_ALLOW_4G_AUTO_PLAY, so both constants name one
     * stored entry.
     */
    public static final String KEY_ALLOW_4G_AUTO_PLAY = "key_allow_4g_auto_play";

    public static FreeFlowConfig getInstance() {
        if (mInstance == null) {
            synchronized (FreeFlowConfig.class) {
                if (mInstance == null) {
                    mInstance = new FreeFlowConfig();
                }
            }
        }

        return mInstance;
    }

    public void setUseSdkToGetImsi(boolean use) {
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_USE_TMDUAL_SDK_GET_IMSI, use);
    }

    /**
     * Returns true until setUseSdkToGetImsi stores false.
     */
    public boolean isUseSdkToGetImsi() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_USE_TMDUAL_SDK_GET_IMSI, true);
    }

    public void setFreeSimCardType(int type) {
        Config.getInstance(BaseApp.gContext).setInt(KEY_FREE_NETWORK_SIM_TYPE, type);
    }

    public FreeSimCardType getFreeSimCardType() {
        // In a debuggable build with key_enable_free_flow_mode set, TXWANGKA is returned whatever
        // was stored. Otherwise the stored int, or INVALID's value if none was stored, goes
        // through FreeSimCardType.fromInt.
        int type = Config.getInstance(BaseApp.gContext).getInt(KEY_FREE_NETWORK_SIM_TYPE, FreeSimCardType.INVALID.value());
        return FreeSimCardType.fromInt(ArkValue.debuggable() && Config.getInstance(BaseApp.gContext).getBoolean("key_enable_free_flow_mode", false)
                ? FreeSimCardType.TXWANGKA.value() : type);
    }

    public void setOpenFlowPackage(boolean openFlow) {
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_IS_OPEN_FLOW_PACKAGE, openFlow);
    }

    public boolean isOpenFlowPackage() {
        // The debug flag can only turn this on, never off. A stored true is enough in any build.
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_IS_OPEN_FLOW_PACKAGE, false)
                || (ArkValue.debuggable() && Config.getInstance(BaseApp.gContext).getBoolean("key_enable_flow_package_mode", false));
    }

    /**
     * This switch and the package switch both default to on until switchFreeSimCard or
     * switchFreePackage stores false.
     */
    public boolean isFreeSimCardSwitchOn() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_FREE_NETWORK, true);
    }

    public boolean isFreePackageSwitchOn() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_FREE_FLOW_PACKAGE_NETWORK, true);
    }

    public boolean isAllow4GAutoPlayShow() {
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_SHOW_ALLOW_4G_AUTO_PLAY, true);
    }

    public void setShowAllow4GAutoPlay(boolean shouldShow) {
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_SHOW_ALLOW_4G_AUTO_PLAY, shouldShow);
    }

    /**
     * Reading also clears the flag. The first call returns true and stores false, and every later
     * call returns false, so calling it just to check uses up the one-time alert.
     */
    public boolean shouldShowFirstFreeAlert() {
        boolean shouldShow = Config.getInstance(BaseApp.gContext).getBoolean(KEY_FIRST_FREE_NETWORK_ALERT, true);
        if (shouldShow) {
            Config.getInstance(BaseApp.gContext).setBoolean(KEY_FIRST_FREE_NETWORK_ALERT, false);
        }
        return shouldShow;
    }

    /**
     * A value of 0 means no check time has been stored yet.
     */
    public long getLastCheckTime() {
        return Config.getInstance(BaseApp.gContext).getLong(KEY_FREE_NETWORK_SIM_CHECK_TIME, 0);
    }

    public void setLastCheckTime(long time) {
        Config.getInstance(BaseApp.gContext).setLong(KEY_FREE_NETWORK_SIM_CHECK_TIME, time);
    }

    //友情限时版检测
    public long getLastFlowPackageCheckTime() {
        return Config.getInstance(BaseApp.gContext).getLong(KEY_FLOW_PACKAGE_NETWORK_CHECK_TIME, 0);
    }

    public void setLastFlowPackageCheckTime(long time) {
        Config.getInstance(BaseApp.gContext).setLong(KEY_FLOW_PACKAGE_NETWORK_CHECK_TIME, time);
    }

    public String getLastCheckImsi() {
        // Returns null when no IMSI has been stored.
        return Config.getInstance(BaseApp.gContext).getString(KEY_FREE_NETWORK_CHECK_IMSI, null);
    }

    public void setLastCheckImsi(String imsi) {
        Config.getInstance(BaseApp.gContext).setString(KEY_FREE_NETWORK_CHECK_IMSI, imsi);
    }

    public void setFlowPackageInfo(String cmccImsi, String skey) {
        // If either part is empty, the stored value is cleared to "", which getFlowPackageInfo
        // reads back as null.
        if (FP.empty(cmccImsi) || FP.empty(skey)) {
            Config.getInstance(BaseApp.gContext).setString(KEY_FLOW_PACKAGE_INFO, "");
            return;
        }
        // Stored as "imsi&skey", for example "a1&k9". An '&' inside either part makes the later
        // split yield more than two pieces, so getFlowPackageInfo returns null.
        StringBuilder builder = new StringBuilder(cmccImsi);
        builder.append("&");
        builder.append(skey);
        Config.getInstance(BaseApp.gContext).setString(KEY_FLOW_PACKAGE_INFO, builder.toString());
    }

    public Pair<String, String> getFlowPackageInfo() {
        String result = Config.getInstance(BaseApp.gContext).getString(KEY_FLOW_PACKAGE_INFO, "");
        if (FP.empty(result)) {
            return null;
        }
        // Both parts were non-empty when stored, so a well-formed entry splits into exactly two
        // pieces. Any other count returns null.
        String[] values = result.split("&");
        if (values.length == 2) {
            return new Pair<>(ArrayUtils2.getString(values, 0, ""), ArrayUtils2.getString(values, 1, ""));
        } else {
            return null;
        }
    }

    /**
     * 记录用户对流量播放的选择
     */
    public boolean mHas4gAutoPlaySetting = false;

    /**
     * Once contains() finds the key, the assignment inside the expression caches true and later
     * calls skip the store. A false result is not cached, so it is checked again on each call.
     */
    public boolean hasMobileDataAutoPlaySetByUser() {
        return mHas4gAutoPlaySetting
                || (mHas4gAutoPlaySetting = Config.getInstance(BaseApp.gContext).contains(KEY_ALLOW_4G_AUTO_PLAY));
    }

    /**
     * Only the cached flag is cleared. If the key is still stored, the next check sets the flag
     * back to true.
     */
    public void resetMobileDataAutoPlaySetByUser() {
        mHas4gAutoPlaySetting = false;
    }

    public boolean isAllow4GAutoPlay() {
        if (hasMobileDataAutoPlaySetByUser()) {//用户自己设置
            // After a user choice, AutoPlayHelper.allowAutoPlay is set to false whatever that
            // choice is. Only the return value reflects the stored choice.
            AutoPlayHelper.allowAutoPlay = false;
            return Config.getInstance(BaseApp.gContext).getBoolean(KEY_ALLOW_4G_AUTO_PLAY, false);//默认值设置为false，流量播放默认行为是安全的
        } else {//根据服务端配置
            // With no config or no key, state stays 0 and autoplay is off. Only the exact value 1
            // allows it, so a 2 also disallows.
            int state = 0;
            IDynamicConfigResult config = ServiceCenter2.getService(IDynamicConfigModule.class).getConfig();
            if (config != null) {
                state = config.getIntValue("setting_allow_3g4g_state", 0);
                KLog.info("FreeFlowConfig", "allow 3g4g play state:%s ", state);
            }

            //默认为0：不允许
            boolean allow4GAutoPlay = 1 == state;
            AutoPlayHelper.allowAutoPlay = allow4GAutoPlay;
            return allow4GAutoPlay;
        }
    }

    public void switchAllow4GAutoPlay(boolean value) {
        // Writing any value creates the key, so hasMobileDataAutoPlaySetByUser turns true and
        // isAllow4GAutoPlay stops using the server config. This write uses setBooleanSync, whereas
        // the other setters use setBoolean.
        Config.getInstance(BaseApp.gContext).setBooleanSync(KEY_ALLOW_4G_AUTO_PLAY, value);
    }

    public void switchFreeSimCard(boolean value) {
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_FREE_NETWORK, value);
    }

    public void switchFreePackage(boolean value) {
        Config.getInstance(BaseApp.gContext).setBoolean(KEY_FREE_FLOW_PACKAGE_NETWORK, value);
    }

}
