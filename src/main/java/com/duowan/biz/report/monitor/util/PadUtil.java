/*
 * Decides whether the device counts as a tablet, using model lists read from dynamic config as
 * JSON. A model on the whitelist gives true, one on the blacklist gives false, and anything else
 * falls back to the screen-size class being large or bigger. applyPadHeader uses the result to add
 * a device header to signal requests.
 */
package com.duowan.biz.report.monitor.util;

import android.content.res.Configuration;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.anotation.NoProguard;

import java.util.List;

import app.core.ServiceCenter2;

public class PadUtil {
    /**
     * Dynamic config key whose value is the JSON for PadListInfo.
     */
    public static String padListKey = "hyadr_pad_list";

    public static String getDeviceModel(){
        return SystemInfoUtils.getModel();
    }

    public static boolean isPad() {
        // With the default empty string, Gson returns null, so only the screen check applies.
        String padInfoJson = ServiceCenter2.getService(IDynamicConfigModule.class).getString(padListKey, "");
        PadListInfo padListInfo = null;
        try {
            padListInfo = new Gson().fromJson(padInfoJson, PadListInfo.class);
        } catch (JsonIOException | JsonSyntaxException e) {
            // On bad JSON the error is logged, padListInfo stays null, and the screen check
            // decides.
            KLog.error("PadUtil", "isPad parse PadListInfo fail, json=%s", padInfoJson);
        }
        final String deviceModel = getDeviceModel();
        if (padListInfo != null) {
            // The whitelist is checked first, so a model on both lists counts as a pad.
            if (padListInfo.whiteList != null) {
                for (String pad : padListInfo.whiteList) {
                    if (deviceModel.equals(pad)) {
                        return true;
                    }
                }
            }
            if (padListInfo.blackList != null) {
                for (String pad : padListInfo.blackList) {
                    if (deviceModel.equals(pad)) {
                        return false;
                    }
                }
            }
        }
        final int sc = BaseApp.gContext.getResources().getConfiguration().screenLayout;
        // The masked size class is compared with large, so large and xlarge screens return true.
        return (sc & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void applyPadHeader() {
        if (isPad()) {
            // The header is only ever added here, never removed.
            HySignalClient.getInstance().setHuyaCustomHeader("HUYA_DEVICE", "pad");
        }
    }

    /**
     * Gson fills these fields by name from the JSON keys "whiteList" and "blackList".
     */
    @NoProguard
    public static class PadListInfo {
        public List<String> whiteList;
        public List<String> blackList;
    }
}
