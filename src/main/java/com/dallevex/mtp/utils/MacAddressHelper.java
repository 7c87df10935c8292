/*
 * Formats a hardware address as colon-separated hex, taken from the first network interface that
 * returns a non-empty address, and reads a whole file or reader into a string. Lookup and file
 * failures are logged through MTPApi.LOGGER and returned as an empty string rather than thrown, so
 * callers must treat "" as the failure result.
 */
package com.dallevex.mtp.utils;

import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class MacAddressHelper {
    public static final String TAG = "MacAddressHelper";

    /**
     * Each byte becomes two uppercase hex digits followed by a colon, and the trailing colon is
     * then removed. Negative bytes print as their unsigned value, so {0x0A, (byte)0xFF} gives
     * "0A:FF".
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X:", b));
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static String getMachineHardwareAddress() {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = SystemInfoUtils.getNetworkInterfaces();
        } catch (Throwable e) {
            MTPApi.LOGGER.error(TAG, "getMachineHardwareAddress fail: %s", e);
        }
        String hardWareAddress = "";
        if (interfaces == null) {
            return hardWareAddress;
        }
        // Interfaces are tried in enumeration order, and one that throws is logged and skipped.
        // The result stays "" if no interface yields any bytes.
        while (interfaces.hasMoreElements()) {
            NetworkInterface iF = interfaces.nextElement();
            try {
                byte[] addr = SystemInfoUtils.getHardwareAddress(iF);
                hardWareAddress = bytesToString(addr);
                if (!TextUtils.isEmpty(hardWareAddress)) {
                    break;
                }
            } catch (Throwable e) {
                MTPApi.LOGGER.error(TAG, "getMachineHardwareAddress fail: %s", e);
            }
        }
        return hardWareAddress;
    }

    /**
     * FileReader uses the default charset, and the reader is closed in finally whether or not
     * reading succeeded.
     */
    public static String loadFileAsString(String fileName) {
        FileReader reader = null;
        String result = "";
        try{
            reader = new FileReader(fileName);
            result = loadReaderAsString(reader);
        } catch (Throwable e) {
            MTPApi.LOGGER.error(TAG, "loadFileAsString fail: %s", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    MTPApi.LOGGER.error(TAG, "reader.close fail: %s", e);
                }
            }
        }
        return result;
    }

    /**
     * Appends 4096-char chunks until read returns -1. The reader is left open for the caller to
     * close, and read errors propagate.
     */
    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }
}
