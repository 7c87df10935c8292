/*
 * Starts a third-party login for the chosen platform and remembers the strategy that handled it in
 * the static currentStrategy. The activity result or WeChat response that comes back later is
 * routed to that strategy by onLoginActivityResult or onWeChatResp. Each route clears the field
 * after delivering, so it serves one login at a time. A new login replaces any pending strategy.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.social.base.ISocialStrategy;
import com.dallevex.mtp.social.base.SocialTool;
import com.dallevex.mtp.social.weixin.WXSocialStrategy;
import com.brisaria.social.login.SocialInfo;
import com.brisaria.social.login.listener.OnLoginListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 第三方登陆
 */
public class SocialLoginHelper {

    /**
     * Set only after a strategy's login call returns; null means no login is waiting for a result.
     */
    public static ISocialStrategy currentStrategy;

    public static void login(Activity activity, SocialInfo.PlaformType type, OnLoginListener listener) {
        // With no listener there is nowhere to report to, so the call does nothing.
        if (listener == null) {
            return;
        }
        // Initialization failure is reported as RUNTIME_ERROE and no platform is tried.
        if (!SocialLoginManager.ensureInitialized(activity)) {
            listener.onAuthFail(OnLoginListener.LoginErrorType.RUNTIME_ERROE,
                    "init fail");
            return;
        }
        ISocialStrategy strategy;
        switch (type) {
            // YY login always fails with INVALID_PARAMETER.
            case TYPE_YY:
                listener.onAuthFail(OnLoginListener.LoginErrorType.INVALID_PARAMETER,
                        "YY登陆已下线");
                break;
            case TYPE_QQ:
                strategy = SocialLoginManager.getStrategy(SocialInfo.PlaformType.TYPE_QQ);
                if (strategy != null) {
                    strategy.login(activity, listener);
                    currentStrategy = strategy;
                } else {
                    listener.onAuthFail(OnLoginListener.LoginErrorType.INVALID_PARAMETER,
                            "qq sdk not include");
                }
                break;
            case TYPE_WE_CHAT:
                //判断是否安装微信
                if (!SocialTool.packageIsExist(activity, "com.tencent.mm")) {
                    // The WeChat app must be installed, checked by package name, before its
                    // strategy is used.
                    listener.onAuthFail(OnLoginListener.LoginErrorType.NOT_INSTALL,
                            "wechat not install");
                    // Returning here ends the method the same way the break in other cases does.
                    return;
                } else {
                    strategy = SocialLoginManager.getStrategy(SocialInfo.PlaformType.TYPE_WE_CHAT);
                    if (strategy != null) {
                        strategy.login(activity, listener);
                        currentStrategy = strategy;
                    } else {
                        listener.onAuthFail(OnLoginListener.LoginErrorType.INVALID_PARAMETER,
                                "wechat sdk not include");
                    }
                    return;
                }

            case TYPE_DOUYIN:
                //判断是否安装抖音
                if (!SocialTool.packageIsExist(activity, "com.ss.android.ugc.aweme")) {
                    // The Douyin app must be installed, checked by package name, before its
                    // strategy is looked up.
                    listener.onAuthFail(OnLoginListener.LoginErrorType.NOT_INSTALL,
                            "Douyin not install");
                } else {
                    strategy = SocialLoginManager.getStrategy(SocialInfo.PlaformType.TYPE_DOUYIN);
                    if (strategy != null) {
                        strategy.login(activity, listener);
                        currentStrategy = strategy;
                    } else {
                        listener.onAuthFail(OnLoginListener.LoginErrorType.INVALID_PARAMETER,
                                "Douyin sdk not include");
                    }
                }
                break;
            case TYPE_WEI_BO:
                strategy = SocialLoginManager.getStrategy(SocialInfo.PlaformType.TYPE_WEI_BO);
                if (strategy != null) {
                    strategy.login(activity, listener);
                    currentStrategy = strategy;
                } else {
                    listener.onAuthFail(OnLoginListener.LoginErrorType.INVALID_PARAMETER,
                            "weibo sdk not include");
                }
                break;
            default:
                // Unsupported platforms only produce a debug log; the listener is never called.
                SocialTool.debugLog("not support logout");
                break;
        }
    }

    /**
     * Logged at error level on every call.
     */
    public static void onLoginActivityResult(int requestCode, int resultCode, Intent data) {
        MTPApi.LOGGER.error("SocialSDK", "onLoginActivityResult");
        try {
            if (currentStrategy != null) {
                currentStrategy.onActivityResult(requestCode, resultCode, data);
                // Cleared only after onActivityResult returns; if it throws, the Throwable is
                // caught and logged and the strategy stays set.
                currentStrategy = null;
            } else {
                SocialTool.debugLog("onActivityResult login strategy is null");
            }
        } catch (Throwable e) {
            MTPApi.LOGGER.error("SocialSDK", "onLoginActivityResult error:" + e.getMessage());
        }
    }

    public static void onWeChatResp(BaseResp baseResp) {
        // Responses are only forwarded while a WeChat login is pending; otherwise they are ignored
        // and currentStrategy is kept.
        if (currentStrategy instanceof WXSocialStrategy) {
            WXSocialStrategy.onWxResp(baseResp);
            currentStrategy = null;
        }
    }
}
