/*
 * Contract for reporting how long a web page took to load, carried as WebReportLoadTimeEntry. App
 * version, OS version and device type come from values computed once in a static block. The
 * business type is read from OAKWebSdk at construction and the URL is taken from the constructor.
 * Callers set the remaining timing and error fields as strings. dimensionsMap and fieldsMap split
 * the entry into descriptive and timing maps, while toMap builds one combined map.
 */
package com.dallevex.hybrid.webview.core;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.hybrid.webview.proguard.NoProguard;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.mtp.api.MTPApi;

import java.util.HashMap;
import java.util.Map;

public interface ISDKEventHandler {

    void reportLoadTime(WebReportLoadTimeEntry entry);

    class WebReportLoadTimeEntry implements NoProguard {
        public static final String APP_VERSION;
        public static final String OS_VERSION;
        public static final String DEVICE_TYPE;

        /**
         * Per-instance copies of the static values, so a caller may overwrite them for a single
         * report.
         */
        public String mAppVersion = APP_VERSION;
        public String mOsVersion = OS_VERSION;
        public String mDeviceType = DEVICE_TYPE;
        public String mUrl;
        public String mErrorCode;
        public String mIsInnerLoad;
        public String mLoadType;
        public String mLoadRequestTime;
        public String mInnerLoadTime;
        public String mViewCreate;
        public String mViewAppear;
        /**
         * May be null; both fieldsMap and toMap then skip it.
         */
        public Performance mPerformance;
        public String mErrorDesc = "";
        public String mIsX5Core = "0";
        public String mOriginUrl = "";
        public String mWuid = "";
        /**
         * Read from OAKWebSdk each time an entry is created, not once per class.
         */
        public String mBusiType = OAKWebSdk.getDefaultBusiType();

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
            DEVICE_TYPE = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
        }

        /**
         * Stores the URL as given; fields without initializers, such as the timings and the error
         * code, start null.
         */
        public WebReportLoadTimeEntry(String url) {
            mUrl = url;
        }

        /**
         * Unset fields go in as null values, which HashMap accepts.
         */
        public Map<String, String> dimensionsMap() {
            Map<String, String> params = new HashMap<>();

            params.put("appversion", mAppVersion);
            params.put("osversion", mOsVersion);
            params.put("devicetype", mDeviceType);
            params.put("url", mUrl);
            params.put("errorcode", mErrorCode);
            params.put("isinnerload", mIsInnerLoad);
            params.put("loadtype", mLoadType);
            params.put("isx5core", mIsX5Core);
            params.put("originurl", mOriginUrl);
            params.put("busitype", mBusiType);
            params.put("errordesc", mErrorDesc);
            params.put("wuid", mWuid);

            return params;
        }

        /**
         * Holds the timing values plus the performance map. putAll runs last, so a performance key
         * equal to one of the four timing keys replaces that value.
         */
        public Map<String, String> fieldsMap() {
            Map<String, String> params = new HashMap<>();

            params.put("loadrequesttime", mLoadRequestTime);
            params.put("innerloadtime", mInnerLoadTime);
            params.put("viewcreate", mViewCreate);
            params.put("viewappear", mViewAppear);

            if (mPerformance != null) {
                params.putAll(mPerformance.toMap());
            }

            return params;
        }

        /**
         * Omits originurl, busitype, errordesc, wuid and isx5core, which only dimensionsMap
         * carries.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> params = new HashMap<>();

            params.put("appversion", mAppVersion);
            params.put("osversion", mOsVersion);
            params.put("devicetype", mDeviceType);
            params.put("url", mUrl);
            params.put("errorcode", mErrorCode);
            params.put("isinnerload", mIsInnerLoad);
            params.put("loadtype", mLoadType);
            params.put("loadrequesttime", mLoadRequestTime);
            params.put("innerloadtime", mInnerLoadTime);
            params.put("viewcreate", mViewCreate);
            params.put("viewappear", mViewAppear);

            if (mPerformance != null) {
                params.putAll(mPerformance.toMap());
            }

            return params;
        }

        @Override
        public String toString() {
            return "WebReportLoadTimeEntry{" +
                    "mAppVersion='" + mAppVersion + '\'' +
                    ", mOsVersion='" + mOsVersion + '\'' +
                    ", mDeviceType='" + mDeviceType + '\'' +
                    ", mUrl='" + mUrl + '\'' +
                    ", mErrorCode='" + mErrorCode + '\'' +
                    ", mIsInnerLoad='" + mIsInnerLoad + '\'' +
                    ", mLoadType='" + mLoadType + '\'' +
                    ", mLoadRequestTime='" + mLoadRequestTime + '\'' +
                    ", mInnerLoadTime='" + mInnerLoadTime + '\'' +
                    ", mViewCreate='" + mViewCreate + '\'' +
                    ", mViewAppear='" + mViewAppear + '\'' +
                    ", mPerformance=" + mPerformance +
                    ", mErrorDesc='" + mErrorDesc + '\'' +
                    ", mIsX5Core='" + mIsX5Core + '\'' +
                    ", mOriginUrl='" + mOriginUrl + '\'' +
                    ", mWuid='" + mWuid + '\'' +
                    ", mBusiType='" + mBusiType + '\'' +
                    '}';
        }
    }
}
