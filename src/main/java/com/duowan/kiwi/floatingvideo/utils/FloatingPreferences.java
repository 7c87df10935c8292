/*
 * Persists floating-window settings in one Config store named CONFIG_NAME, reached through
 * BaseApp.gContext on every call, plus one in-memory flag. Most accessors are static, but the
 * show-floating, other-app and close-prompt methods and the JSON overload of
 * saveFloatingPositionInfo are instance methods, so callers reach them through the lazy singleton.
 * Position info round-trips through saveToString and parseFromString.
 */
package com.duowan.kiwi.floatingvideo.utils;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.YybHelper;
import com.duowan.kiwi.floatingvideo.bean.FloatingPositionInfo;
import com.google.gson.Gson;
import com.dallevex.mtp.utils.Config;

public class FloatingPreferences {
    public static final String TAG = "FloatingPreferences";
    public static final String CONFIG_NAME = "FloatingPreferences";

    //设置浮窗是否已经弹窗过提醒
    public static final String KEY_SHOW_FLOATING = "isNeedShowFloatingVersion3";

    //设置浮窗是否已经点击了开启/关闭其他应用显示浮窗
    public static final String KEY_IS_SHOW_FLOATING_ON_OTHER_APP = "isShowFloatingOnOtherAppVersion3";

    //设置浮窗是否已经点击了关闭浮窗
    public static final String KEY_SHOW_FLOATING_CLOSE_PROMPT = "isNeedShowFloatingClosePromptNew";

    //设置版本标识
    public static final String KEY_SHOW_FLOATING_VERSION_CODE = "3";

    // 浮窗位置信息
    public static final String KEY_FLOATING_POSITION_INFO = "floatingPositionInfo";

    /**
     * The fixed, scale and slider-to-close tip keys share one pattern: the read defaults to true
     * and the matching save writes false, so each tip reads true only until it is recorded once.
     */
    public static final String KEY_IS_FIXED_FLOATING_TIP = "isFixedFloatingTip";

    public static final String KEY_IS_SHOWN_FLOATING_SCALE_TIP = "isShownFloatingScaleTip";

    public static final String KEY_IS_SHOWN_FLOATING_SILDER_TO_CLOSE_TIP = "isShownFloatingSliderToCloseTip";

    /**
     * Read with a default of false, unlike the tip keys, which default to true.
     */
    public static final String KEY_IS_CLOSE_FLOATING_BY_RULE = "isCloseFloatingByRule";

    /**
     * Kept only in memory, not in Config, so it starts as false in each new process; set and read
     * through setIsFromLinkMIc and isFromLinkMic.
     */
    public static boolean mIsFromLinkMic;

    public static volatile FloatingPreferences mInstance;

    /**
     * Double-checked lazy creation: the volatile field lets the unlocked check skip the lock once
     * an instance exists, and the locked check stops two threads both constructing one.
     */
    public static FloatingPreferences getInstance() {
        if (null == mInstance) {
            synchronized (FloatingPreferences.class) {
                if (null == mInstance) {
                    mInstance = new FloatingPreferences();
                }
            }
        }
        return mInstance;
    }

    public static void saveFixedFloatingTip() {
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_IS_FIXED_FLOATING_TIP, false);
    }

    public static boolean isFixedFloatingTip() {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME).getBoolean(KEY_IS_FIXED_FLOATING_TIP, true);
    }

    public static void saveShownFloatingScaleTip() {
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_IS_SHOWN_FLOATING_SCALE_TIP, false);
    }

    public static void saveShownFloatingSliderToCloseTip() {
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_IS_SHOWN_FLOATING_SILDER_TO_CLOSE_TIP, false);
    }

    public static boolean isShownFloatingScaleTip() {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME).getBoolean(KEY_IS_SHOWN_FLOATING_SCALE_TIP, true);
    }

    public static boolean isShownFloatingSliderToCloseTip() {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME).getBoolean(KEY_IS_SHOWN_FLOATING_SILDER_TO_CLOSE_TIP, true);
    }

    public static boolean isCloseFloatingByRule() {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME).getBoolean(KEY_IS_CLOSE_FLOATING_BY_RULE, false);
    }

    /**
     * A null info is logged and ignored, leaving any earlier stored position untouched.
     */
    public static void saveFloatingPositionInfo(FloatingPositionInfo info) {
        if (null == info) {
            KLog.info(TAG, "info is null");
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "enter saveFloatingPositionInfo, %s", info.saveToString());
        }

        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setString(KEY_FLOATING_POSITION_INFO, info.saveToString());
    }

    /**
     * Returns null both when nothing was stored and when the stored string is empty; otherwise
     * builds a fresh FloatingPositionInfo and fills it with parseFromString.
     */
    public static FloatingPositionInfo getFloatingPositionInfo() {
        String str = Config.getInstance(BaseApp.gContext, CONFIG_NAME).getString(KEY_FLOATING_POSITION_INFO, null);
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        FloatingPositionInfo info = new FloatingPositionInfo();
        info.parseFromString(str);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "enter getFloatingPositionInfo, %s", info.toString());
        }
        return info;
    }

    public static void saveShowFloating(final boolean flag) {
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_SHOW_FLOATING, flag);
    }

    /**
     * Defaults to the negation of YybHelper.isYYb(), so with no stored value it reads false when
     * isYYb() is true and true otherwise; a value written by saveShowFloating overrides this
     * default.
     */
    public boolean isNeedShowFloating() {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME)
                .getBoolean(KEY_SHOW_FLOATING, !YybHelper.isYYb());
    }

    public static void saveFloatingShowOtherApp(final boolean flag) {
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_IS_SHOW_FLOATING_ON_OTHER_APP, flag);
    }

    /**
     * Same default rule as isNeedShowFloating, applied to the other-app display key written by
     * saveFloatingShowOtherApp.
     */
    public boolean isFloatingShowOtherApp() {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME)
                .getBoolean(KEY_IS_SHOW_FLOATING_ON_OTHER_APP, !YybHelper.isYYb());
    }

    public boolean isNeedShowFloatingClosePrompt() {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME)
                .getBoolean(KEY_SHOW_FLOATING_CLOSE_PROMPT, true);
    }

    public void saveShowFloatingClosePrompt() {
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(KEY_SHOW_FLOATING_CLOSE_PROMPT, false);
    }

    /**
     * Parses JSON with Gson and delegates to the static overload; a null JSON string gives null,
     * which that overload logs and skips, while malformed JSON throws from Gson before anything is
     * saved.
     */
    public void saveFloatingPositionInfo(String info) {
        FloatingPositionInfo data = new Gson().fromJson(info, FloatingPositionInfo.class);
        saveFloatingPositionInfo(data);
    }

    public static void setIsFromLinkMIc(boolean isFromLinkMIc) {
        mIsFromLinkMic = isFromLinkMIc;
    }

    public static boolean isFromLinkMic() {
        return mIsFromLinkMic;
    }

}
