/*
 * Turns game download events and game-interface request results into MonitorSDK metric records.
 * downloadMonitor is the entry for download events. For the chosen event codes it first sends a
 * record to "game_release_client_monitor": getReportType picks the event type, getDownloadEventId
 * maps it to an event id, and downloadQualityMonitorInner builds and sends the record. Unless the
 * event is a failure whose detail lacks the "2-" prefix, it then sends a second record to
 * "game_download_info". interfaceMonitor reuses downloadQualityMonitorInner with event type 3. The
 * class keeps no mutable state, so calls need no ordering.
 */
package com.duowan.kiwi.download.impl

import com.duowan.GameCenter.GameInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.hal.IHal
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.download.IGameDownloadMonitor
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil
import com.duowan.kiwi.gamedownload.GameDownloadConstants
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.utils.SystemInfoUtils
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.duowan.monitor.jce.MetricDetail
import com.dallevex.mtp.utils.NetworkUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import kotlin.LazyThreadSafetyMode

class GameDownloadMonitor : IGameDownloadMonitor {

    companion object {

        /**
         * Prefix for every log line this class writes.
         */
        const val TAG = "【GameDownloadMonitor】"

        /**
         * Built on first access; SYNCHRONIZED mode means concurrent first callers all receive the
         * same object.
         */
        val instance: GameDownloadMonitor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GameDownloadMonitor()
        }
    }

    /**
     * A null value is stored as an empty string, so no dimension is sent with a null sValue.
     */
    private fun createDimension(name: String, value: String?): Dimension {
        return Dimension().apply {
            sName = name
            sValue = value ?: ""
        }
    }

    /**
     * Wraps a numeric metric value under a name, for the vFiled list of game_download_info
     * records.
     */
    private fun createField(name: String, value: Double): Field {
        return Field().apply {
            sName = name
            fValue = value
        }
    }

    /**
     * The order of the branches matters: a retryable status gives 6 even when the info is null.
     * Only after that does null give -1, an app download type give 5, and anything else give 4.
     * For example, a non-retryable event on a non-app download gives 4.
     */
    private fun getReportType(appDownloadInfo: AppDownloadInfo?, downloadEvent: Int): Int {
        return when {
            GameDownloadConstants.isRetryableStatus(downloadEvent) -> {
                6
            }
            appDownloadInfo == null -> {
                -1
            }
            GameDownloadConstants.isAppDownloadType(appDownloadInfo.downloadType) -> {
                5
            }
            else -> {
                4
            }
        }
    }

    /**
     * Maps the report type and raw event code to a numeric event id, with 0 when there is no
     * mapping. For example, (4, 2) gives 404, (5, 12) gives 407, (6, 21) gives 602, and report
     * type -1 always gives 0.
     */
    private fun getDownloadEventId(reportType: Int, downloadEvent: Int, detail: String?): Int {
        return when (reportType) {
            4, 5 -> {
                when (downloadEvent) {
                    1 -> {
                        402
                    }
                    2 -> {
                        404
                    }
                    3, 11 -> {
                        405
                    }
                    4 -> {
                        // The "2-" test runs before the "4" test, so a detail of "2-4" gives 406.
                        // A detail of "404" gives 408, and a null detail gives 0.
                        when {
                            detail == null -> {
                                0
                            }
                            detail.startsWith("2-") -> {
                                406
                            }
                            detail.startsWith("4") -> {
                                408
                            }
                            else -> {
                                0
                            }
                        }
                    }
                    5, 12 -> {
                        407
                    }
                    16 -> {
                        403
                    }
                    else -> 0
                }
            }
            // Retry types map only events 6 and 21; any other event gives id 0.
            6, 7 -> {
                when (downloadEvent) {
                    6 -> {
                        603
                    }
                    21 -> {
                        602
                    }
                    else -> 0
                }
            }
            else -> {
                0
            }
        }
    }

    /**
     * Decides whether an event gets a quality record. A failure (4) qualifies only when its detail
     * starts with "2-" or "4", the same prefixes getDownloadEventId maps, so a null detail gives
     * false.
     */
    private fun shouldQualityMonitor(downloadEvent: Int, detail: String?): Boolean {
        return when (downloadEvent) {
            1, 10, 11, 12, 2, 3, 5, 6, 16, 21 -> {
                true
            }
            4 -> {
                (detail?.startsWith("2-") == true || detail?.startsWith("4") == true)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Request-side interface reports get id 301, and every other interface report gets 302.
     */
    private fun getInterfaceEventId(isReq: Boolean): Int {
        return if (isReq) {
            301
        } else {
            302
        }
    }

    /**
     * Sends one record to game_release_client_monitor with a fixed set of dimensions. Nullable
     * strings become "" through createDimension. If createMetricDetail returns null, nothing is
     * sent and no log is written.
     */
    private fun downloadQualityMonitorInner(reqStatus: String?, reqInterface: String?, elapsedTime: String?, traceId: String?, pUid: String?, recommendId: String?, curFromId: String?, extFromId: String?, eventId: Int, eventType: Int, gameId: Int, gameUrl: String?, fileMd5: String?, apkSize: String?) {
        val metricDetail = MonitorSDK.createMetricDetail("huya", "game_release_client_monitor")
        if (metricDetail != null) {
            val dimensions = ArrayList<Dimension>()
            // The timestamp is taken when the record is built, in epoch milliseconds as text.
            ListUtils.add(dimensions, createDimension("time", System.currentTimeMillis().toString()))
            ListUtils.add(dimensions, createDimension("traceId", traceId))
            ListUtils.add(dimensions, createDimension("eventType", eventType.toString()))
            ListUtils.add(dimensions, createDimension("eventId", eventId.toString()))
            // The uid and guid are looked up from ServiceCenter2 on every call, so they reflect
            // the login state at send time.
            ListUtils.add(dimensions, createDimension("uid", ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid.toString()))
            ListUtils.add(dimensions, createDimension("uKey", GameDownloadUtils.getMonitorId()))
            ListUtils.add(dimensions, createDimension("gUid", ServiceCenter2.getService(IHal::class.java).guid))
            ListUtils.add(dimensions, createDimension("curFromId", curFromId))
            ListUtils.add(dimensions, createDimension("extFromId", extFromId))
            ListUtils.add(dimensions, createDimension("reqInterface", reqInterface))
            ListUtils.add(dimensions, createDimension("status", reqStatus))
            ListUtils.add(dimensions, createDimension("elapsedTime", elapsedTime))
            ListUtils.add(dimensions, createDimension("platform", "Android"))
            ListUtils.add(dimensions, createDimension("version", ArkValue.versionName()))
            ListUtils.add(dimensions, createDimension("brand", SystemInfoUtils.getBrand()))
            // Kotlin's nullable toString turns a null pUid into the text "null", not "".
            ListUtils.add(dimensions, createDimension("pUid", pUid.toString()))
            ListUtils.add(dimensions, createDimension("recommendId", recommendId))
            ListUtils.add(dimensions, createDimension("gameId", gameId.toString()))
            ListUtils.add(dimensions, createDimension("gameUrl", gameUrl))
            ListUtils.add(dimensions, createDimension("FileMd5", fileMd5))
            ListUtils.add(dimensions, createDimension("apkSize", apkSize))
            metricDetail.vDimension = dimensions
            // The full record is logged only in debuggable builds.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "interfaceMonitorInner $metricDetail")
            }
            MonitorSDK.request(metricDetail)
        }
    }

    /**
     * Builds the download-event quality record. The request-only fields are blank: status, elapsed
     * time and trace id are "" and the interface is null. The URL's channel goes into the
     * recommendId slot, and the size is shown in megabytes, so a total of 157286400 reads "150M".
     */
    private fun downloadQualityMonitor(appDownloadInfo: AppDownloadInfo?, downloadEvent: Int, detail: String?) {
        if (appDownloadInfo != null) {
            val reportType = getReportType(appDownloadInfo, downloadEvent)
            // The arguments are positional and must follow the parameter order of
            // downloadQualityMonitorInner, starting with reqStatus, reqInterface, elapsedTime and
            // traceId.
            downloadQualityMonitorInner(
                    "",
                    null,
                    "",
                    "",
                    GameDownloadObjectUtil.getGameDownloadAnchorUid(appDownloadInfo.gameDownloadExtra),
                    GameDownloadUtils.getChannelFromUrl(appDownloadInfo.url),
                    appDownloadInfo.curFromId,
                    appDownloadInfo.extFromId,
                    getDownloadEventId(reportType, downloadEvent, detail),
                    reportType,
                    appDownloadInfo.gameId,
                    appDownloadInfo.url,
                    appDownloadInfo.fileMd5,
                    "${appDownloadInfo.total / 1024 / 1024}M")
        }
    }

    /**
     * A null info is logged and dropped before either record is sent.
     */
    override fun downloadMonitor(appDownloadInfo: AppDownloadInfo?, downloadEvent: Int, detail: String?) {
        if (appDownloadInfo == null) {
            KLog.info(TAG, "monitorReport but appDownloadInfo is null")
            return
        }
        // The quality record is sent before the failure filter below, so a failure with a "4"
        // detail still gets its quality record.
        if (shouldQualityMonitor(downloadEvent, detail)) {
            downloadQualityMonitor(appDownloadInfo, downloadEvent, detail)
        }

        // failures are only reported here when the detail starts with "2-"
        if (downloadEvent == 4 && (detail == null || !detail.startsWith("2-"))) {
            return
        }
        // A second, separate record with its own table. If createMetricDetail returns null, this
        // send is skipped.
        val metricDetail = MonitorSDK.createMetricDetail("huya", "game_download_info")
        if (metricDetail != null) {
            val dimensions = ArrayList<Dimension>()
            // The platform value tells test-environment reports apart from production ones.
            ListUtils.add(dimensions, createDimension("platform", if (ArkValue.isTestEnv()) "adr_test" else "adr"))
            ListUtils.add(dimensions, createDimension("version", ArkValue.versionName()))
            ListUtils.add(dimensions, createDimension("brand", SystemInfoUtils.getBrand()))
            ListUtils.add(dimensions, createDimension("model", SystemInfoUtils.getModel()))
            ListUtils.add(dimensions, createDimension("gamecenterid", appDownloadInfo.gameId.toString()))
            ListUtils.add(dimensions, createDimension("basegameid", appDownloadInfo.baseGameId.toString()))
            ListUtils.add(dimensions, createDimension("fromid", appDownloadInfo.fromId))
            ListUtils.add(dimensions, createDimension("url", appDownloadInfo.url))
            ListUtils.add(dimensions, createDimension("mid", SystemInfoUtils.getAndroidId()))
            ListUtils.add(dimensions, createDimension("networktype", NetworkUtils.getNetWorkType()))
            ListUtils.add(dimensions, createDimension("downloadtype", appDownloadInfo.downloadType.toString()))
            // The detail is stored under a name chosen by event. Events 4, 22 and 23 put it in
            // failedreason, event 14 puts it in precheckstatus, and for other events it is left
            // out. By this point an event 4 detail always starts with "2-".
            if (detail != null) {
                when (downloadEvent) {
                    //失败监控
                    4 -> {
                        ListUtils.add(dimensions, createDimension("failedreason", detail))
                    }
                    //预检查反馈
                    14 -> {
                        ListUtils.add(dimensions, createDimension("precheckstatus", detail))
                    }
                    22, 23 -> {
                        ListUtils.add(dimensions, createDimension("failedreason", detail))
                    }
                }
            }
            ListUtils.add(dimensions, createDimension("extfromid", appDownloadInfo.extFromId))
            ListUtils.add(dimensions, createDimension("curfromid", appDownloadInfo.curFromId))
            ListUtils.add(dimensions, createDimension("channel", GameDownloadUtils.getChannelFromUrl(appDownloadInfo.url)))
            ListUtils.add(dimensions, createDimension("filemd5", appDownloadInfo.fileMd5))
            ListUtils.add(dimensions, createDimension("downloadarea", appDownloadInfo.downloadArea.toString()))
            ListUtils.add(dimensions, createDimension("anchoruid", GameDownloadObjectUtil.getGameDownloadAnchorUid(appDownloadInfo.gameDownloadExtra)))
            // Numeric fields: the raw event code, a constant reason of 0, the apk size in raw
            // bytes (unlike the "M" text in the quality record), and the send time in
            // milliseconds.
            val fileds = ArrayList<Field>()
            ListUtils.add(fileds, createField("downloadevent", downloadEvent.toDouble()))
            ListUtils.add(fileds, createField("reason", 0.0))
            ListUtils.add(fileds, createField("apksize", appDownloadInfo.total.toDouble()))
            ListUtils.add(fileds, createField("time", System.currentTimeMillis().toDouble()))
            metricDetail.vDimension = dimensions
            metricDetail.vFiled = fileds
            if (ArkValue.debuggable()) {

            }
            MonitorSDK.request(metricDetail)
        }
    }

    /**
     * Reports an interface call as event type 3, with the event id taken from isReq. The numeric
     * status, elapsed time and pUid are sent as text.
     */
    override fun interfaceMonitor(reqStatus: Int, reqInterface: String?, elapsedTime: Long, traceId: String?, pUid: Long, recommendId: String?, curFromId: String?, extFromId: String?, gameInfos: List<GameInfo>?, isReq: Boolean) {
        // A null or empty game list still yields one record, with gameId 0 and blank game fields.
        if (gameInfos == null || gameInfos.isEmpty()) {
            downloadQualityMonitorInner(reqStatus.toString(), reqInterface, elapsedTime.toString(), traceId, pUid.toString(), recommendId, curFromId, extFromId, getInterfaceEventId(isReq), 3, 0, null, null, null)
            return
        }
        // Otherwise one record is sent per game, each repeating the same request values. For
        // example, 3 games give 3 sends.
        for (gameInfo in gameInfos) {
            downloadQualityMonitorInner(reqStatus.toString(), reqInterface, elapsedTime.toString(), traceId, pUid.toString(), recommendId, curFromId, extFromId, getInterfaceEventId(isReq), 3, gameInfo.gameId, gameInfo.gameUrl, gameInfo.FileMd5, gameInfo.apkSize)
        }
    }

}
