/*
 * Contract for reporting a web page that rendered blank, plus how often and whether the blank
 * check runs. Reports travel as WebReportBlankScreenEntry. Its app version, OS version and device
 * type are computed once per class load in a static block and copied into each new entry. The page
 * URL comes from the constructor, and dimensionsMap, fieldsMap and toMap turn the entry into maps
 * for reporting.
 */
package com.dallevex.hybrid.webview.core;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.hybrid.webview.proguard.NoProguard;
import com.dallevex.mtp.api.MTPApi;

import java.util.HashMap;
import java.util.Map;

public interface IBlankScreenHandler {
    void reportWebBlankScreen(WebReportBlankScreenEntry entry);

    int getBlankCheckInterval();

    boolean getEnableBlankCheck();

    class WebReportBlankScreenEntry implements NoProguard {
        public static final String APP_VERSION;
        public static final String OS_VERSION;
        public static final String DEVICE_TYPE;

        public String mAppVersion = APP_VERSION;
        public String mOsVersion = OS_VERSION;
        public String mDeviceType = DEVICE_TYPE;
        public String mUrl;
        public String mOriginUrl = "";
        public int mBlank = 0;

        static {
            String version = MTPApi.ENVVAR.getVersionName();
            if (!TextUtils.isEmpty(version)) {
                int index = version.indexOf('-');
                if (index != -1) {
                    version = version.substring(0, index);
                }
            } else {
                version = "0.0.0";
            }

            APP_VERSION = version + "." + MTPApi.ENVVAR.getHotFixVersionCode();
            OS_VERSION = String.valueOf(Build.VERSION.SDK_INT);
            // Brand and model joined by '_'.
            DEVICE_TYPE = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
        }

        public WebReportBlankScreenEntry(String url) {
            mUrl = url;
        }

        /**
         * String dimensions include origin_url; the numeric blank flag goes in fieldsMap instead.
         */
        public Map<String, String> dimensionsMap() {
            Map<String, String> params = new HashMap<>();

            params.put("app_version", mAppVersion);
            params.put("os_version", mOsVersion);
            params.put("device_type", mDeviceType);
            params.put("url", mUrl);
            params.put("origin_url", mOriginUrl);

            return params;
        }

        public Map<String, Integer> fieldsMap() {
            Map<String, Integer> params = new HashMap<>();

            params.put("blank", mBlank);

            return params;
        }

        /**
         * Carries only the four identity keys, without origin_url or blank.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> params = new HashMap<>();

            params.put("app_version", mAppVersion);
            params.put("os_version", mOsVersion);
            params.put("device_type", mDeviceType);
            params.put("url", mUrl);
            return params;
        }

        @Override
        public String toString() {
            return "WebReportLoadTimeEntry{" +
                    "mAppVersion='" + mAppVersion + '\'' +
                    ", mOsVersion='" + mOsVersion + '\'' +
                    ", mDeviceType='" + mDeviceType + '\'' +
                    ", mUrl='" + mUrl + '\'' +
                    ", mOriginUrl='" + mOriginUrl + '\'' +
                    ", mBlank='" + mBlank + '\'' +
                    '}';
        }
    }
}
