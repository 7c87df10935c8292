/*
 * Keeps exposure reports from repeating by recording keys in one static list for the whole
 * process. The list is shared by the page-view methods, which use "eventId/eventType" as the key,
 * and the H5 method, which uses refDataKey as given. A key already in the list makes a later call
 * do nothing. Ad button exposure uses its own static flag and is reported at most once. clearData
 * empties the list and resets the flag, so every report can fire again.
 */
package com.duowan.kiwi.interaction.api.helper;

import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.interaction.api.IAdInInteractionModule;
import com.dallevex.adbusiness.constant.AdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class ComponentPageViewReport {
    public static final String TAG = "ComponentPageViewReport";
    /**
     * Grows by one entry per first-time key and is only emptied by clearData. contains is a linear
     * scan.
     */
    public static List<String> sComponentPageViewReportRecordsList;
    public static boolean sHasReportAd = false;
    static {
        sComponentPageViewReportRecordsList = new ArrayList<>();
    }

    /**
     * Resets both kinds of once-only state together, so after this call the page views and the ad
     * exposure can each be reported again.
     */
    public static void clearData() {
        ListUtils.clear(sComponentPageViewReportRecordsList);
        sHasReportAd = false;
    }

    public static void reportComponentExtListPageView(String eventId, String eventType,
                                                      @NonNull Map<String, String> params){
        // For example, eventId "pageview/a" and eventType "b" give the key "pageview/a/b". A
        // second call with the same pair is dropped, even when its params differ.
        String key = eventId + "/" + eventType;
        if (!ListUtils.contains(sComponentPageViewReportRecordsList, key)) {
            ListUtils.add(sComponentPageViewReportRecordsList,key);
            ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId, params);
        }
    }

    public static void reportComponentPageView(String eventId, String eventType, Map<String,String> params, boolean isHorizontal,View view) {
        String key = eventId + "/" + eventType;
        if (!ListUtils.contains(sComponentPageViewReportRecordsList, key)) {
            ListUtils.add(sComponentPageViewReportRecordsList,key);
            // Unlike reportComponentExtListPageView, this passes eventType on to eventWithProps,
            // with null as the third argument.
            ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId, params, null, eventType);
        }
    }

    /**
     * 横屏H5页面曝光上报，同一key只上报一次
     */
    public static void reportHorizontalH5PageView(RefInfo refInfo, String refDataKey, String eventId, String link) {
        // refDataKey is stored as it is, in the same list as the "eventId/eventType" keys.
        if (!ListUtils.contains(sComponentPageViewReportRecordsList, refDataKey)) {
            ListUtils.add(sComponentPageViewReportRecordsList, refDataKey);
            Map<String,String> extra = new HashMap<>();
            // The link is reported under "activity_id" through the ref-based report module, not
            // IReportModule.
            MapUtils.put(extra, "activity_id", link);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef(eventId, refInfo, extra);

        }
    }

    /**
     * 广告btn展示上报；只上报一次
     * @param view btn控件
     * @param isOutSide 是否是外层btn
     */
    public static void reportRtbBtnVisible(View view, boolean isOutSide){
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportComponentPageView, adType, isOutSide: %s", isOutSide);
        }
        // Once an exposure has been sent, every later call returns here until clearData resets the
        // flag.
        if (sHasReportAd) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "reportComponentPageView, adType, return");
            }
            return;
        }
        AdInfo info = ServiceCenter2.getService(IAdInInteractionModule.class).getCurrentAdInfo();
        // With no current ad info the flag stays false, so a later call can still report.
        if (info != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "reportComponentPageView, adType, success");
            }
            //报告HyAd
            ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().exposureAd(info.sdkConf, view, null, AdType.AD, false, null);
            sHasReportAd = true;
        }
    }

}
