/*
 * Forwards tracking events from a web page to INewReportModule. report reads event, prop and
 * location from the params and builds a view reference for the web view at that location with
 * RefManager. It then reports the event with that reference and acks ok; params that are not a
 * map, or a missing web view, ack fail instead.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules

import android.view.View
import app.core.JsCallbackUtils
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils
import com.dallevex.hybrid.webview.annotation.JsApi
import com.dallevex.hybrid.webview.jssdk.JsCallback
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule

class HYWebStatistic : BaseJsModule() {
    override fun getName(): String {
        return "HYStatistic"
    }

    //H5埋点
    @JsApi(compatible = true)
    public fun report(params :Any?, callback : JsCallback?){
        if (params is Map<*,*> && getWebView() != null) {
            val params = params as Map<Any?, Any?>
            val event = MapUtils.get(params, "event", "") as String
            // A missing prop defaults to an empty map, so the event is reported without
            // properties.
            val propMap = MapUtils.get(params, "prop", HashMap<String, String>()) as Map<String, String>
            var location = MapUtils.get(params, "location", "") as String
            val ref = RefManager.getInstance().getViewRefWithLocation(getWebView() as View, location)
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(event, ref, propMap)
            JsCallbackUtils.succeed(callback, WrapUtils.wrap(null, "ok"))
        } else {
            JsCallbackUtils.fail(callback, WrapUtils.wrap(null, "fail"))
        }
    }

}
