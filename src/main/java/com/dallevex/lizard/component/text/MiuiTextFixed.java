/*
 * Detects MIUI 12 on Xiaomi devices by reading a system property through the `getprop` command,
 * caching the answer in static flags. `getDefaultFontFamily` returns an empty family name on MIUI
 * 12 and null elsewhere.
 */
package com.dallevex.lizard.component.text;

import android.os.Build;

import androidx.annotation.Nullable;

import com.dallevex.lizard.log.LLog;
import com.dallevex.mtp.utils.FP;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MiuiTextFixed {
    public static final String TAG = "MiuiTextFixed";

    public static final String XIAOMI = "xiaomi";
    public static final String MIUI_VERSION = "ro.miui.ui.version.name";
    public static boolean sIsMiui12 = false;
    /**
     * Once true, `sIsMiui12` holds the final answer and no further property reads happen.
     */
    public static boolean sHasInit = false;

    @Nullable
    public static String getDefaultFontFamily(){
        if (isMiui12()){
            return "";
        }
        return null;
    }

    public static String getSystemProperty(String propName) {
        String line = null;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            // Runs `getprop` as a child process and keeps only the first output line. Any
            // exception yields null, and the process is destroyed either way.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            LLog.error(TAG, "Unable to read sysprop " + propName, ex);
            return null;
        } catch (Exception e) {
            LLog.error(TAG, e);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LLog.error(TAG, "Exception while closing InputStream", e);
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    public static boolean isMiui12(){
        if (!sHasInit){
            String manufacturer = Build.MANUFACTURER;
            // The property is read only when the manufacturer contains "xiaomi", ignoring case.
            if (!FP.empty(manufacturer) && manufacturer.toLowerCase().contains(XIAOMI)){
                String miuiVersionName = getSystemProperty(MIUI_VERSION);
                // Matches version names such as "V12" by a lowercase substring test.
                if (!FP.empty(miuiVersionName) && miuiVersionName.toLowerCase().contains("v12")){
                    sIsMiui12 = true;
                    LLog.info(TAG, "is miui12");
                }
            }
            // Set whether or not a match was found, so later calls return the stored flag without
            // starting another process.
            sHasInit = true;
        }
        return sIsMiui12;
    }
}
