/*
 * Reports a finished cooperative task to the server when a URI carries a banneraction whose
 * report_type is cooptask. report strips the URI down to the text after its second '?' and sends
 * it as the request parameters over the network only. On a response, onReportCoopTaskSuccess shows
 * the server's toast and, if a scheme came back, a confirm dialog that opens it.
 */
package com.duowan.kiwi.springboard.impl.helper

import android.app.Activity
import android.net.Uri
import app.core.SystemActivityLauncher
import app.core.UriHelper
import com.duowan.HUYA.ReportCoopUserLevelTaskRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.springboard.impl.wupfunction.WupFunction.HyRedirectWupFunction
import com.dallevex.kiwiui.dialog.KiwiDialog
import com.dallevex.mtp.data.exception.DataException

class CoopTaskHelper {

    companion object {

        const val BANNER_ACTION = "banneraction"
        const val REPORT_TYPE = "report_type"
        const val TAG = "CoopTaskHelper"

        /**
         * 上报联运任务是否完成
         */
        @JvmStatic
        fun report(activity: Activity?, uri: Uri?) {
            // Opaque URIs are rejected before any query parameter is read, since Android's Uri
            // throws when asked for query parameters of an opaque URI.
            if (uri == null || uri.isOpaque) {
                return
            }
            val url = uri.toString()
            val bannerAction: String = UriHelper.getQueryParamOrDefault(uri, BANNER_ACTION, "")
            KLog.info(TAG, "bannerAction: $bannerAction")
            val bannerActionUri = Uri.parse(bannerAction)
            // The same guard applies to the nested banner action, whose own query holds
            // report_type.
            if (bannerActionUri == null || bannerActionUri.isOpaque) {
                return
            }
            val reportType = bannerActionUri.getQueryParameter(REPORT_TYPE) ?: ""
            if (url.isEmpty() || reportType != "cooptask") {
                return
            }
            val qIndex = url.indexOf("?")
            // Takes everything after the first '?', or an empty string if there is none or it ends
            // the URL.
            var queryStr: String = if (url.contains("?") && !url.endsWith("?")) {
                url.substring(qIndex + 1)
            } else {
                ""
            }
            val qsIndex = queryStr.indexOf("?")
            // Only the text after the second '?' is sent, so a URL reading
            // "...?banneraction=...?x=1" gives sParams "x=1". With no second '?', the request
            // still goes out with empty parameters.
            var sParams = if (queryStr.contains("?") && !queryStr.endsWith("?")) {
                queryStr.substring(qsIndex + 1)
            } else {
                ""
            }
            KLog.info(TAG, "ReportCoopUserLevelTaskReq sParams: $sParams")
            // The request uses NetOnly, so the cache is bypassed, and errors are only logged, with
            // no toast or dialog.
            object : HyRedirectWupFunction.ReportCoopUserLevelTask(sParams) {
                override fun onResponse(response: ReportCoopUserLevelTaskRsp?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    KLog.info(TAG, "ReportCoopUserLevelTaskRsp response: $response")
                    onReportCoopTaskSuccess(response, activity)
                }

                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    KLog.error(TAG, "ReportCoopUserLevelTaskRsp error: ${error?.message}")
                }
            }.execute(CacheType.NetOnly)
        }

        private fun onReportCoopTaskSuccess(rsp: ReportCoopUserLevelTaskRsp?, activity: Activity?) {
            // A null response ends here. The toast shows even without an activity, but the dialog
            // needs both an activity and a non-empty scheme.
            rsp ?: return
            if (!rsp.sToast.isNullOrEmpty()) { ToastUtil.showToast(rsp.sToast) }
            if (activity == null || rsp.sScheme.isNullOrEmpty()) { return }
            val title: String = activity.getString(R.string.tips_title)
            val content: String = activity.getString(R.string.tips_message)
            val negative: String = activity.getString(R.string.tips_negative2)
            val positive: String = activity.getString(R.string.tips_positive2)
            // Touching outside does not dismiss the dialog. The negative button just closes it,
            // and the positive one opens sScheme from the activity.
            KiwiDialog().cancelTouchOutside(false)
                    .withTitle(title)
                    .withContent(content)
                    .withNegative(negative, emptyArray()) { true }
                    .withPositive(positive, emptyArray()) {
                        KLog.info(TAG, "onPositiveClick sScheme: ${rsp.sScheme}")
                        SystemActivityLauncher.openUriAndMarkFloatPermission(activity, rsp.sScheme)
                        true
                    }
                    .show(activity)
        }

    }

}
