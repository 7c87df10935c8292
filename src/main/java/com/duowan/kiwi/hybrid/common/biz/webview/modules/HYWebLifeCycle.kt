/*
 * Tracks whether this module's web view is on screen and pushes changes to the page. register
 * subscribes to app-wide appear and disappear events. The handlers keep isAppear in step for the
 * matching web view and fire ON_WEBVIEW_APPEAR or ON_WEBVIEW_DISAPPEAR through onChanged, while
 * getAppear lets the page poll the current value. Events reach the handlers only between register
 * and unregister.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules

import com.duowan.ark.ArkUtils
import com.duowan.hybrid.webview.event.HYWebViewLifeCycleEventEntity
import com.dallevex.hybrid.webview.annotation.JsApi
import com.dallevex.hybrid.webview.jssdk.JsCallback
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule
import de.greenrobot.event.Subscribe

class HYWebLifeCycle : BaseJsEmitterModule() {

    companion object {
        const val EVENT_ID_ON_APPEAR = "ON_WEBVIEW_APPEAR"
        const val EVENT_ID_ON_DISAPPEAR = "ON_WEBVIEW_DISAPPEAR"
    }

    /**
     * Starts true, so a page that asks before any event has arrived is told it is visible.
     */
    var isAppear = true

    override fun getName(): String {
        return "HYWebViewLifeCycle"
    }

    override fun getCompatiableEventIds(): MutableList<String> {
        return mutableListOf(EVENT_ID_ON_APPEAR, EVENT_ID_ON_DISAPPEAR)
    }

    @JsApi(compatible = true)
    public fun getAppear(param: Any?, callback: JsCallback?) {
        callback?.onSuccess(isAppear)
    }

    override fun register() {
        super.register()
        ArkUtils.register(this)
    }

    override fun unregister() {
        super.unregister()
        ArkUtils.unregister(this)
    }

    @Subscribe
    public fun onAppear(event: HYWebViewLifeCycleEventEntity.HYWebOnAppearEvent) {
        if (event.web == getWebView()) {
            isAppear = true
            onChanged(EVENT_ID_ON_APPEAR)
        }
    }

    @Subscribe
    public fun onDisAppear(event: HYWebViewLifeCycleEventEntity.HYWebOnDisAppearEvent ) {
        if (event.web == getWebView()) {
            isAppear = false
            onChanged(EVENT_ID_ON_DISAPPEAR)
        }
    }

}
