package com.duowan.kiwi.router.reporter

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import com.duowan.HUYA.HyActionReportReq
import com.duowan.HUYA.HyActionReportRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.router.reporter.extractor.HyActionExtractor
import com.duowan.kiwi.router.reporter.extractor.HyActionRuntimeReflectExtractor
import app.core.ServiceCenter2
import kotlin.reflect.KClass

object HyActionReporter {

    private const val TAG = "HyActionReporter"

    /**
     * Every failure, whether from the filter, the extraction or an abort, only ends up in the
     * error log.
     */
    val whenReportError: (cause: Throwable?) -> Unit = {
        KLog.error(TAG, it)
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun report(uri: Uri) {
        KLog.debug(TAG, "report uri = $uri")
        val req = HyActionReportReq().apply {
            // The whole uri, query included, is sent as the action.
            sAction = uri.toString()
            tId = WupHelper.getUserId()
            sCref = ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.cRef
        }
        // The result is not kept, so the request can't be cancelled, and a failure is logged with
        // the uri.
        sendRequest("wupui", "hyActionReport", req, HyActionReportRsp()).subscribe({
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "WupUIFunction.HyActionReport onResponse")
            }
        }, {
            KLog.error(TAG, "doReportHyActionToServer %s", uri)
        })
    }

    /**
     * Generate an action uri from kotlin reference and its argument, and report it to server.
     * @param hyAction The action page declaration. see also [ReportToServer.hyAction]
     * @param argument The arguments given by the action page instance.
     * @param uriExtractor The extractor makes [hyAction] and [argument] to uri.
     */
    @JvmStatic
    @JvmOverloads
    fun report(
        hyAction: KClass<*>,
        argument: Bundle?,
        uriExtractor: HyActionExtractor = HyActionRuntimeReflectExtractor()
    ) {
        // When extraction fails, nothing is sent and only the error is logged.
        uriExtractor.extract(hyAction, argument, onSuccess = {
            report(it)
        }, onError = {
            whenReportError.invoke(it)
        })
    }
}
