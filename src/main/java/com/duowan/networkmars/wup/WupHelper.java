package com.duowan.networkmars.wup;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.taf.jce.JceParser;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.user.api.UserApi;

/**
 * Client identity of the live modules' wup requests: version, client type and the UA
 * (platform&version&channel&sdkInt, the layout UserApi sends), and jce parsing of pushed data.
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
}
