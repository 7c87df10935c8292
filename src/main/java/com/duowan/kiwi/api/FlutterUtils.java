/*
 * Returns true when RomUtils2's magic-window check passes, or when the device model string exactly
 * equals one of two listed models; the comparison is case-sensitive.
 */
package com.duowan.kiwi.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.kiwi.utils.SystemInfoUtils;

import app.core.RomUtils2;

public class FlutterUtils {
    public static boolean isNeedIndependent(@NonNull Context context){
        return RomUtils2.isHuaweiMagicWindow(context)
                || "COL-AL10".equals(SystemInfoUtils.getModel())
                || "vivo Xplay6".equals(SystemInfoUtils.getModel());
    }

}
