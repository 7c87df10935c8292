/*
 * Declares the device-information service: hashing and hex helpers, time formatting, session
 * generation, and queries for system, network, screen and app details that take an Android
 * Context. Callers are left with only the interface, so each result depends on the implementation.
 */
package com.duowan.kiwi.device.api;

import android.content.Context;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface IDeviceInfoModule {
    /**
     * The network codes are not ordered by speed: WiFi is 3 and 4G is 4. Compare them only for
     * equality, and treat 0 as unknown.
     */
    int NET_2G = 1;
    int NET_3G = 2;
    int NET_4G = 4;
    int NET_UNKNOWN = 0;
    int NET_WIFI = 3;

    /**
     * The bytes-to-hex and string-to-bytes helpers both declare an encoding exception, so callers
     * must catch or rethrow it.
     */
    String bytesToHexString(byte[] bytes) throws UnsupportedEncodingException;

    String encryptFileMD5(File file);

    String encryptFileMD5(String path);

    String encryptMD5(String src) throws Exception;

    String format(long time, String format);

    String generateSession();

    String getAndroidId(Context context);

    Map<String, String> getApps(Context context, int sendApps);

    String getImsi(Context context);

    String getLang();

    int getNetworkType(Context context);

    String getNetworkTypeName(Context context);

    String getOS();

    String getPackageName(Context context);

    String getScreenResolution(Context context);

    String getSjm(Context context);

    String getSjp(Context context);

    int getVersionNo(Context context);

    byte[] stringToBytes(String str) throws UnsupportedEncodingException;
}
