/*
 * Logs each call and sends one webview metric named open_thirdapp_url that carries a source H5
 * URL, a third-app URL and a block flag.
 */
package com.duowan.kiwi.common.helper

import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.SyntaxExtend
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.MetricDetail
import app.core.ListUtils
import java.util.ArrayList

object WebJump3rdAppHelper {

    const val TAG = "WebJump3rdAppHelper"

    /**
     * Kotlin's toString on a null String? yields the text "null", so a missing name or value is
     * sent as that text rather than failing; returning the list lets calls chain.
     */
    private fun ArrayList<Dimension>.addDimension(
        name: String?,
        value: String?
    ): ArrayList<Dimension> {
        val dimension = Dimension()
        dimension.sName = name.toString()
        dimension.sValue = value.toString()
        ListUtils.add(this, dimension)
        return this
    }

    @SyntaxExtend
    private fun createMetricDetail(
        nameSpace: String,
        metricName: String,
        action: MetricDetail.() -> Unit = {}
    ): MetricDetail {
        // The lambda runs with the new MetricDetail as receiver, so it can assign fields such as
        // vDimension before the detail is returned; the default lambda leaves it unchanged.
        val metricDetail = MonitorSDK.createMetricDetail(nameSpace, metricName)
        metricDetail.action()
        return metricDetail
    }

    @JvmStatic
    fun reportUrl(sourceUrl: String?, thirdAppUrl: String?, isBlock: Boolean) {
        KLog.info(TAG, "[reportUrl] start report, sourceUrl: [$sourceUrl], thirdAppUrl: [$thirdAppUrl], isBlock: [$isBlock].")
        MonitorSDK.request(
            createMetricDetail("webview", "open_thirdapp_url") {
                // Dimensions are added in the order source, target, block, and the block flag is
                // sent as "1" or "0".
                vDimension = ArrayList<Dimension>().let {
                    it.addDimension("source_h5_url", sourceUrl)
                        .addDimension("third_app_url", thirdAppUrl)
                        .addDimension("block", if (isBlock) "1" else "0")
                }
            }
        )
    }
}
