/*
 * Sets up third-party login for WeChat, QQ, Weibo and Douyin. configurePlatforms writes app
 * credentials into PlatformConfig's static fields and then calls initAllStrategies, which loads
 * each platform's strategy class by name and runs its init. The shared initialized flag records
 * whether any loaded strategy failed. ensureInitialized re-runs that setup while the flag is
 * false, and handleWxIntent passes WeChat callbacks to the static API held by WXSocialStrategy.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.social.base.ISocialStrategy;
import com.dallevex.mtp.social.base.PlatformConfig;
import com.dallevex.mtp.social.base.SocialTool;
import com.dallevex.mtp.social.weixin.WXSocialStrategy;
import com.brisaria.social.login.SocialInfo;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.reflect.Constructor;

public class SocialLoginManager {
    /**
     * True only after an initAllStrategies run in which no loaded strategy failed both init
     * attempts and nothing was thrown. A strategy whose class cannot be loaded does not clear it.
     */
    public static boolean initialized = false;

    /**
     * Null or an unlisted type yields null. Listed types go through reflection, so a platform
     * whose class is not on the classpath also yields null.
     */
    public static ISocialStrategy getStrategy(SocialInfo.PlaformType r) {
        if (r == null) return null;
        switch (r) {
            case TYPE_WE_CHAT:
                return instantiateStrategy("com.dallevex.mtp.social.weixin.WXSocialStrategy");
            case TYPE_QQ:
                return instantiateStrategy("com.dallevex.mtp.social.qq.QQSocialStrategy");
            case TYPE_WEI_BO:
                return instantiateStrategy("com.dallevex.mtp.social.weibo.WeiboSocialStrategy");
            case TYPE_DOUYIN:
                return instantiateStrategy("com.dallevex.mtp.social.douyin.DouYinSocialStrategy");
            default:
                return null;
        }
    }

    /**
     * Uses the public no-argument constructor. Any exception, including a class that is not an
     * ISocialStrategy, is logged and turned into null. Each call builds a new instance and nothing
     * is cached.
     */
    public static ISocialStrategy instantiateStrategy(String className) {
        try {
            MTPApi.LOGGER.info("SocialSDK", "getSocialStrategyInstance:" + className);
            Class<?> cls = Class.forName(className);

            if (cls != null) {
                Constructor<?> constructor = cls.getConstructor(new Class[0]);
                if (constructor != null) {
                    Object newInstance = constructor.newInstance(new Object[0]);
                    if (newInstance != null)
                        return (ISocialStrategy) newInstance;
                }
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("SocialSDK", e);
        }
        return null;
    }

    public static boolean handleWxIntent(Intent intent, IWXAPIEventHandler wXAPIEventHandler) {
        // Without a WeChat API instance the intent is not handled, yet true is returned.
        if (WXSocialStrategy.wxApi != null)
            return WXSocialStrategy.wxApi.handleIntent(intent, wXAPIEventHandler);
        return true;
    }

    public static void configurePlatforms(Context context, String qqId, String qqKey, String wxId, String wxSecret, String sinaId, String sinaSecret, String sinaUrl, String douyinToken) {
        PlatformConfig.qqAppId = qqId;
        PlatformConfig.qqAppKey = qqKey;
        PlatformConfig.wxAppId = wxId;
        PlatformConfig.wxSecret = wxSecret;
        PlatformConfig.sinaAppId = sinaId;
        PlatformConfig.sinaSecret = sinaSecret;
        PlatformConfig.sinaUrl = sinaUrl;
        PlatformConfig.douyinClientKey = douyinToken;
        initAllStrategies(context);
    }

    /**
     * Runs Douyin, QQ, Weibo, then WeChat, giving each init at most two attempts; a double failure
     * logs and clears the flag but moves on. For example, if QQ fails twice, Weibo and WeChat
     * still initialise and the flag ends false, so the next ensureInitialized call repeats all
     * four.
     */
    public static void initAllStrategies(Context context) {
        try {
            // Set before the attempts so that only a failure below can leave it false.
            initialized = true;
            ISocialStrategy accessToken = getStrategy(SocialInfo.PlaformType.TYPE_DOUYIN);
            if (accessToken != null) {
                if (!accessToken.init(context)) {
                    if (accessToken.init(context)) {
                    } else {
                        MTPApi.LOGGER.error("SocialSDK", "douyin init error:");
                        initialized = false;
                    }
                }
            }

            accessToken = getStrategy(SocialInfo.PlaformType.TYPE_QQ);
            if (accessToken != null) {
                if (!accessToken.init(context)) {
                    if (accessToken.init(context)) {
                    } else {
                        MTPApi.LOGGER.error("SocialSDK", "qq init error:");
                        initialized = false;
                    }
                }
            }

            accessToken = getStrategy(SocialInfo.PlaformType.TYPE_WEI_BO);
            if (accessToken != null) {
                if (!accessToken.init(context)) {
                    if (accessToken.init(context)) {
                    } else {
                        MTPApi.LOGGER.error("SocialSDK", "weibo init error:");
                        initialized = false;
                    }
                }
            }

            accessToken = getStrategy(SocialInfo.PlaformType.TYPE_WE_CHAT);
            if (accessToken != null) {
                if (!accessToken.init(context)) {
                    if (accessToken.init(context)) {
                    } else {
                        MTPApi.LOGGER.error("SocialSDK", "weixin init error:");
                        initialized = false;
                    }
                }
            }
        } catch (Throwable e) {
            // Catching Throwable also covers errors such as a class that fails to link. It skips
            // any platforms not yet reached.
            MTPApi.LOGGER.error("SocialSDK", "init error:" + e.getMessage());
            initialized = false;
        }
    }

    /**
     * Returns the flag after the possible retry, so false means the latest run still had a
     * failure.
     */
    public static boolean ensureInitialized(Context context) {
        if (!initialized) initAllStrategies(context);
        return initialized;
    }

    public static boolean isQqInstalled(Activity activity) {
        return SocialTool.packageIsExist(activity, "com.tencent.mobileqq");
    }

    public static boolean isWeChatInstalled(Activity activity) {
        return SocialTool.packageIsExist(activity, "com.tencent.mm");
    }

    public static boolean isWeiboInstalled(Activity activity) {
        return SocialTool.packageIsExist(activity, "com.sina.weibo");
    }

    public static void setDebugMode(boolean flag) {
        PlatformConfig.setIsDebugMode(flag);
    }

    public static void configureMinTypes() {
        WXSocialStrategy.wx_min_type = 2;
        PlatformConfig.qq_min_type = 1;
    }

}
