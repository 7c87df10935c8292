/*
 * Static facade over the MMA tracking SDK's TrackingConfig singleton: initSdk starts the SDK with
 * a config URL, the setters forward logging, app-info and config-update options, and click and
 * expose send tracking URLs. The only state kept here is the static configUrl field, which
 * getConfigUrl reads when initSdk runs, so setConfigUrl has to be called before initSdk to take
 * effect. click and expose each wrap the caller's CallBack so that failures are forwarded,
 * reported through AdManager.reportError when an AdConfig is supplied, and logged.
 */
package com.dallevex.adbusiness.mma;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.mma.mobile.tracking.viewability.origin.CallBack;

import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.AdManager;

import app.core.AdLog;
import app.core.AppInfoDelegate;
import app.core.Logger2;
import app.core.SdkConfigUpdater;
import app.core.TrackingConfig;

/**
 * mma SDK 接入代理类
 */
public class MMASdkManager {

    //SDK 配置地址，为空时使用默认地址
    public static String configUrl;

    /**
     * 代码直接初始化SDK，未对SDK做其他定制
     */
    public static void initSdk(Context context) {
        AdLog.i("MMASdkManager", "MMASdkManager, CONFIG_URL: " + getConfigUrl());
        // The URL string is read once here, so a later setConfigUrl call does not change the value
        // already handed to the SDK.
        TrackingConfig.getInstance().init(context, getConfigUrl());
    }

    public static String getConfigUrl() {
        // A null or empty configUrl falls back to the built-in default, so this method never
        // returns null or an empty string.
        if (TextUtils.isEmpty(configUrl)) {
            return "https://sdk-config.example/dsp/public/sdkconfig.xml";
        }

        return configUrl;
    }

    public static void setConfigUrl(String url) {
        configUrl = url;
    }

    /**
     * 设置是否打印sdk相关日志
     */
    public static void setEnableLog(boolean enableLog) {
        TrackingConfig.getInstance().setEnableLog(enableLog);
    }

    /**
     * 设置日志输出代理， 如果需要接管sdk的日志输出处理，设置该代理类
     */
    public static void setLoggerDelegate(Logger2 loggerDelegate) {
        TrackingConfig.getInstance().setLoggerDelegate(loggerDelegate);
    }

    public static void setAppInfoDelegate(AppInfoDelegate appInfoDelegate) {
        TrackingConfig.getInstance().setAppInfoDelegate(appInfoDelegate);
    }

    public static void setNeedUpdateSdkConfig(boolean needUpdateSdkConfig) {
        SdkConfigUpdater.setNeedUpdate(needUpdateSdkConfig);
    }

    /**
     * 记录点击事件
     *
     * @param clickUrl 点击监测链接
     * @param adConfig 广告item的Config
     */
    public static void click(final String clickUrl, final CallBack callBack, final AdConfig adConfig) {
        AdLog.i("MMASdkManager", "click, adUrl: " + clickUrl);

        // The wrapper adds error reporting and logging around the optional caller callback, and it
        // tolerates callBack and adConfig each being null.
        CallBack callBackTemp = new CallBack() {

            @Override
            public void onFailed(String s) {
                if (callBack != null) {
                    callBack.onFailed(s);
                }
                if (adConfig != null) {
                    // The tag clickUri-1 marks this report as a click-tracking failure, and it
                    // carries the failed URL and the SDK's cause text.
                    AdManager.reportError(adConfig.getReportLink(), clickUrl, s, "clickUri-1", adConfig.getE());
                }
                AdLog.w("MMASdkManager", "click onFailed, cause: " + s);
            }

            @Override
            public void onSuccess(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
                AdLog.i("MMASdkManager", "click success, eventType: " + s);
            }
        };

        TrackingConfig.getInstance().click(clickUrl, callBackTemp);
    }

    /**
     * 记录曝光实践
     *
     * @param exposeUrl 曝光监测链接
     * @param adConfig  广告item的Config
     */
    public static void expose(final String exposeUrl, View view, final CallBack callBack, final AdConfig adConfig) {
        AdLog.i("MMASdkManager", "expose, adUrl: " + exposeUrl);

        CallBack callBackTemp = new CallBack() {

            @Override
            public void onFailed(String s) {
                if (callBack != null) {
                    callBack.onFailed(s);
                }
                if(adConfig != null) {
                    // The tag impressionUri-1 marks this report as an exposure-tracking failure,
                    // as opposed to the click case.
                    AdManager.reportError(adConfig.getReportLink(), exposeUrl, s, "impressionUri-1", adConfig.getE());
                }
                AdLog.w("MMASdkManager", "expose onFailed, cause: " + s);
            }

            @Override
            public void onSuccess(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
                AdLog.i("MMASdkManager", "expose success, eventType: " + s);
            }
        };

        // Unlike click, expose also hands the ad's view to the SDK along with the URL.
        TrackingConfig.getInstance().expose(exposeUrl, view, 0, callBackTemp);
    }


}
