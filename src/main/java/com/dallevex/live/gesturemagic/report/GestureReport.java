/*
 * Sends gesture-magic statistics events and feature-usage reports. A gesture click records an
 * event with the effect, gesture and game names, and then refreshes the feature report. That
 * report first marks the feature as unused, then marks it used once for each gesture that has a
 * stored path for the current user.
 */
package com.dallevex.live.gesturemagic.report;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.GestureGroup;
import app.core.GestureMagic;
import app.core.LiveEmoticon;
import app.core.MagicsStateHolder;
import app.core.StatReporter2;

public class GestureReport {

    public interface Const {

    }

    /**
     * 取消全部
     */
    public static void reportCancelAll() {
        StatReporter2.event("usr/click/cancelall", "选中取消全部");
    }

    /**
     * 上报手势魔法特性
     */
    public static void reportFeatures() {
        // If no FeaturesReportApi is registered, nothing is reported at all.
        if (BaseApi.getApi(FeaturesReportApi.class) == null) {
            return;
        }

        // The false report always goes out first, and each stored gesture path then adds a true
        // report after it.
        BaseApi.getApi(FeaturesReportApi.class).report("SSMF", false);
        for (String name : GestureMagic.gestureNames) {
            String path = GestureMagic.getPath(name, BaseApi.getUserId().lUid);
            if (!TextUtils.isEmpty(path)) {
                BaseApi.getApi(FeaturesReportApi.class).report("SSMF", true);
            }
        }
    }

    /**
     * 上报手势点击事件
     */
    public static void reportGestureClick(LiveEmoticon liveEmoticon) {
        try {
            JSONObject json = new JSONObject();
            json.put("effectname", liveEmoticon.getPasterName());
            // The bean must already be linked to its group by parseGestureData. Only JSONException
            // is caught here, so any other failure propagates to the caller.
            GestureGroup group = liveEmoticon.getExtra();
            json.put("gesture", group.getName());
            json.put("gamename", MagicsStateHolder.getInstance().getName());
            StatReporter2.event("usr/click/gesturemagic", "用户点击手势魔法", "", json.toString());
            // Re-sends the feature state after every click.
            reportFeatures();
        } catch (JSONException e) {
            L.error("GestureReportUtils", e.getMessage());
        }
    }
}
