/*
 * Lets a web page read one dynamic configuration string: getDynamicConfig checks that params is a
 * map with a non-empty string key, looks the key up in IDynamicConfigModule and answers with a
 * one-entry map under config.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules

import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.dallevex.hybrid.webview.annotation.JsApi
import com.dallevex.hybrid.webview.jssdk.JsCallback
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule
import com.dallevex.mtp.utils.FP

class HYWebDynamicConfig : BaseJsModule(){
    override fun getName(): String {
        return "HYDynamicConfig"
    }

    @JsApi
    fun getDynamicConfig(params : Any, callback : JsCallback?){
        if (params !is Map<*,*>) {
            callback?.onFailure(-1, "参数格式出错")
            return
        }
        val key = MapUtils.get(params as Map<Any?, Any?>, "key", "")
        if (key !is String || FP.empty(key)) {
            callback?.onFailure(-1, "参数key格式不对")
            return
        }
        // An unknown key still succeeds, with the default empty string returned as config.
        val dynamicValue = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(key, "")
        val result = HashMap<String, Any?>(1).also {
            MapUtils.put(it, "config", dynamicValue)
        }

        callback?.onSuccess(result)
    }
}
