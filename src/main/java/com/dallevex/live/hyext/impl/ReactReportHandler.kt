/*
 * Turns React extension lifecycle events into metric reports through the ReactExtReport singleton.
 * reportLoad takes a full set of load timings at once, updateKeyTime takes one keyed timestamp,
 * and reportOfflineFileIncrement sends increment details. Timings are cached per extension uid and
 * type, and report then sends the event with a 1 or 0 outcome. The fetch-list timestamps are
 * shared fields rather than per-extension values, and 0 means "not recorded yet". Because of this,
 * each fetch success or failure is reported once until the opposite outcome or clearAllData resets
 * it.
 */
package com.dallevex.live.hyext.impl

import com.duowan.MidExtQuery.ExtMain
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import app.core.LogUtil3
import app.core.ReactExtHelper
import app.core.ReactReportKeyHelper
import java.util.ArrayList

class ReactReportHandler {
    companion object {

        @JvmStatic
        val TAG: String = "ReactReportHandler"

        // 为空时创建实例
        private var instance: ReactReportHandler? = null
            get() {
                if (null == field) {
                    field = ReactReportHandler()
                }

                return field
            }

        @JvmStatic
        fun get(): ReactReportHandler {
            return instance!!
        }
    }

    /**
     * Setting the three fetch-list markers back to 0 lets the next start, success and failure be
     * recorded and reported again.
     */
    fun clearAllData() {
        ReactExtReport.get().fetch_list_start = 0
        ReactExtReport.get().fetch_list_succ = 0
        ReactExtReport.get().fetch_list_fail = 0
        ReactExtReport.get().clearAll()
    }

    /**
     * All twelve timings are first cached under their keys for this extUid and extType. Then a
     * single KEY_EXT_LOAD report is sent with a null step key and errorCode in the argument where
     * updateKeyTime passes 1 or 0.
     */
    fun reportLoad(extUid: String, extType: String, errorCode: Int, vcCreate: Long, baseBundleDownloadStart: Long, baseBundleDownloadEnd: Long, busiBundleDownloadStart: Long,
                   busiBundleDownloadEnd: Long, baseBundleLoad: Long, baseBundleLoadEnd: Long, busiBundleLoad: Long, busiBundleLoadEnd: Long, bridgeCreate: Long, rootViewCreate: Long, viewAppear: Long) {
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_CREATE_VC_START, vcCreate)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_DOWNLOAD_BASE_START, baseBundleDownloadStart)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_DOWNLOAD_BASE_END, baseBundleDownloadEnd)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_DOWNLOAD_BUSI_START, busiBundleDownloadStart)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_DOWNLOAD_BUSI_END, busiBundleDownloadEnd)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_LOAD_BASEBUNDLE_START, baseBundleLoad)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_LOAD_BASEBUNDLE_END, baseBundleLoadEnd)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_LOAD_BUSIBUNDLE_START, busiBundleLoad)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_LOAD_BUSIBUNDLE_END, busiBundleLoadEnd)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_CREATE_BRIDGE_START, bridgeCreate)
        // rootViewCreate is stored under the root-view key and viewAppear under the view-appear
        // key, so the stored values match the key names.
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_RN_VIEW_APPEAR, viewAppear)
        ReactExtReport.get().putCache(extUid, extType, ReactReportKeyHelper.KEY_CREATE_ROOTVIEW_START, rootViewCreate)
        ReactExtReport.get().report(ReactExtReport.KEY_EXT_LOAD, null, errorCode, extUid, extType)
    }

    fun reportOfflineFileIncrement(extMain: ExtMain, url: String, local_version: String, request_version: String, is_mix_succ: Long) {
        // An extension with a panel is reported as "zs_anchor_panel"; any other extension is
        // reported as "zs_anchor_popup".
        val extType = if (ReactExtHelper.hasPanel(extMain)) "zs_anchor_panel" else "zs_anchor_popup"

        var dimentions = ArrayList<Dimension>()
        var fileds = ArrayList<Field>()
        // has_local_cache and is_request_increment are fixed at 1 for this event; only is_mix_succ
        // comes from the caller.
        ReactExtReport.get().addField(fileds, "has_local_cache", 1)
        ReactExtReport.get().addField(fileds, "is_request_increment", 1)
        ReactExtReport.get().addField(fileds, "is_mix_succ", is_mix_succ)
        ReactExtReport.get().addDimension(dimentions, "ext_uuid", extMain.extUuid)
        ReactExtReport.get().addDimension(dimentions, "ext_type", extType)
        ReactExtReport.get().addDimension(dimentions, "url", url)
        ReactExtReport.get().addDimension(dimentions, "local_version", local_version)
        ReactExtReport.get().addDimension(dimentions, "request_version", request_version)

        ReactExtReport.get().report(ReactExtReport.KEY_EXT_OFFLINEFILE_INCREMENT, dimentions, fileds)
    }

    /**
     * Sends the timestamp to a handler chosen by key. Fetch-list keys go to the shared fields,
     * entrance-show keys are written once per extension, and all other keys are cached and may
     * trigger a step or download report.
     */
    fun updateKeyTime(key: String, time: Long, extUid: String?, extType: String?) {
        if (key == ReactReportKeyHelper.KEY_ENTER) {
            // The enter time is overwritten on every call and sends no report.
            ReactExtReport.get().enter = time
        } else if (key == ReactReportKeyHelper.KEY_FETCH_LIST_START) {
            // Only the first start after a reset is kept; later starts leave the earliest time in
            // place.
            if (0.toLong() == ReactExtReport.get().fetch_list_start) {
                ReactExtReport.get().fetch_list_start = time
            }
        } else if (key == ReactReportKeyHelper.KEY_FETCH_LIST_SUCC) {
            // For example, a success at t=100 while succ is 0 stores 100, clears fail and reports
            // 1. A second success at t=200 is ignored. A failure at t=300 then sets succ back to 0
            // and reports 0, so the next success is reported again.
            if (0.toLong() == ReactExtReport.get().fetch_list_succ) {
                ReactExtReport.get().fetch_list_succ = time
                ReactExtReport.get().fetch_list_fail = 0

                ReactExtReport.get().report(ReactExtReport.KEY_EXT_LIST_REQUEST, null, 1, extUid, extType)
            }
        } else if (key == ReactReportKeyHelper.KEY_FETCH_LIST_FAIL) {
            if (0.toLong() == ReactExtReport.get().fetch_list_fail) {
                ReactExtReport.get().fetch_list_succ = 0
                ReactExtReport.get().fetch_list_fail = time

                ReactExtReport.get().report(ReactExtReport.KEY_EXT_LIST_REQUEST, null, 0, extUid, extType)
            }
        } else if (key == ReactReportKeyHelper.KEY_ENTRANCE_SHOW_SUCC) {
            // Reported only while the cached value for this extension and key is 0, so a repeated
            // show event for the same extension sends nothing.
            if (0.toLong() == ReactExtReport.get().getCacheValue(extUid, extType, key)) {
                ReactExtReport.get().putCache(extUid, extType, key, time)

                ReactExtReport.get().report(ReactExtReport.KEY_EXT_ENTRANCE_SHOW, null, 1, extUid, extType)
            }
        } else if (key == ReactReportKeyHelper.KEY_ENTRANCE_SHOW_FAIL) {
            if (0.toLong() == ReactExtReport.get().getCacheValue(extUid, extType, key)) {
                ReactExtReport.get().putCache(extUid, extType, key, time)

                ReactExtReport.get().report(ReactExtReport.KEY_EXT_ENTRANCE_SHOW, null, 0, extUid, extType)
            }
        } else {
            // Any key not handled above is logged and cached, then checked against the step and
            // offline-download keys.
            LogUtil3.error(TAG, "updateKeyTime key=$key  time=$time extUid=$extUid extType=$extType")
            ReactExtReport.get().putCache(extUid, extType, key, time)
            // Each of the three load-step failure keys reports KEY_EXT_LOAD with the key as its
            // step and 0 as the outcome; the matching success keys below report 1.
            if (key == ReactReportKeyHelper.KEY_LOAD_FIRST_STEP_FAIL || key == ReactReportKeyHelper.KEY_LOAD_SECOND_STEP_FAIL || key == ReactReportKeyHelper.KEY_LOAD_THIRD_STEP_FAIL) {
                ReactExtReport.get().report(ReactExtReport.KEY_EXT_LOAD, key, 0, extUid, extType)
            } else if (key == ReactReportKeyHelper.KEY_LOAD_FIRST_STEP_SUCC || key == ReactReportKeyHelper.KEY_LOAD_SECOND_STEP_SUCC || key == ReactReportKeyHelper.KEY_LOAD_THIRD_STEP_SUCC) {
                ReactExtReport.get().report(ReactExtReport.KEY_EXT_LOAD, key, 1, extUid, extType)
            } else if (key == ReactReportKeyHelper.KEY_OFFLINEFILE_DOWNLOAD_SUCC) {
                ReactExtReport.get().report(ReactExtReport.KEY_EXT_OFFLINEFILE_DOWNLOAD, key, 1, extUid, extType)
            } else if (key == ReactReportKeyHelper.KEY_OFFLINEFILE_DOWNLOAD_FAIL) {
                ReactExtReport.get().report(ReactExtReport.KEY_EXT_OFFLINEFILE_DOWNLOAD, key, 0, extUid, extType)
            }
        }
    }

}
