package com.duowan.networkmars.wup;

import android.os.Build;

import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.duowan.ark.ArkValue;
import com.duowan.taf.jce.JceParser;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.user.api.UserApi;

/**
 * Client identity of the live modules' wup requests: version, client type and the UA
 * (platform&version&channel&sdkInt, the layout UserApi sends), the process and user the live SDK
 * runs its requests for, jce parsing of pushed data, and the dump helpers of its parse-error
 * reports.
 */
public class WupHelper {

    /** Platform part of the UA. */
    private static final String CLIENT_TYPE = "adr";

    public static String getClientType() {
        return CLIENT_TYPE;
    }

    public static String getVersion() {
        return ArkValue.versionName();
    }

    public static String getAppVersion() {
        return getVersion();
    }

    public static int getAppVersionCode() {
        return ArkValue.versionCode();
    }

    /** The version part of the UA. */
    public static String getUaVersion() {
        return getVersion();
    }

    public static String getHuyaUA() {
        return String.format("%s&%s&%s&%s", getClientType(), getUaVersion(), ArkValue.channelName(),
                Integer.toString(Build.VERSION.SDK_INT));
    }

    public static String getGuid() {
        return UserApi.getGUID();
    }

    public static <T extends JceStruct> T parseJce(byte[] data, T jceStruct) {
        return JceParser.parseJce(data, jceStruct);
    }

    /**
     * Sends req to servant.func over the live modules' wup; the answer reaches the handler.
     */
    public static <T extends JceStruct> void sendRequest(final String servant, final String func, JceStruct req, final WupEasyHandler<T> handler) {
        new KiwiWupFunction<JceStruct, T>(req) {
            @Override
            public String getServantName() {
                return servant;
            }

            @Override
            public String getFuncName() {
                return func;
            }

            @Override
            public T getRspProxy() {
                return handler.response;
            }

            @Override
            public void onResponse(T response, boolean isCache) {
                handler.onResponse(response);
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                handler.onError(error);
            }
        }.execute();
    }

    /**
     * Told of a response that failed to parse; returns the exception to report, or null when the
     * function is not one to report.
     */
    public interface OnCallback {
        Exception onParseError(Exception orig, String function, byte[] data);
    }

    public static volatile OnCallback callback;

    /**
     * What the live SDK's network layer starts with: the process it runs in, the user id its
     * requests go out for and the UA.
     */
    public static class Config {
        public final String processName;
        public final String userId;
        public final String huyaUA;

        public Config(String processName, String userId, String huyaUA) {
            this.processName = processName;
            this.userId = userId;
            this.huyaUA = huyaUA;
        }
    }

    private static volatile String sProcessName = "";
    private static volatile String sUserId = "";

    public static void setProcessName(String processName) {
        sProcessName = processName == null ? "" : processName;
    }

    public static void setUserId(String userId) {
        sUserId = userId == null ? "" : userId;
    }

    public static Config getConfig() {
        return new Config(sProcessName, sUserId, getHuyaUA());
    }

    /**
     * Upper-case hex of the bytes, two digits each; null gives "".
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date(timeMillis));
    }
}
