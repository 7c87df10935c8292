/*
 * Click handler for fan-badge message styles, where unlocking is decided synchronously by the
 * item's own authenticateMessageStyle. A pass reports a successful click/danmu_color event, makes
 * the item the current selection and defers to the base click handling. A failure shows the item's
 * error tip and returns false without calling the base.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.FansBarrageComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import app.core.MapUtils
import app.core.ServiceCenter2

class FansBarrageClickEvent(val messageStyleItem: MessageStyleItem) : FansBarrageComponent.FansBarrageParams() {

    companion object {
        const val TAG = "DynamicBarrageClickEvent"
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        KLog.info(TAG, "clickCallback")
        if (messageStyleItem.authenticateMessageStyle()) {
            val props = mutableMapOf<String, String>()
            MapUtils.put(props, "status", "1") //成功
            ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", props)
            MessageStyleBarSelectionUtil.setSelection(messageStyleItem)
        } else {
            // The item decides what to show; for the Match and SuperFans items, the failed
            // click/danmu_color event is sent inside their tip rather than here.
            messageStyleItem.showTipOnError()
            return false
        }
        return super.clickCallback(activity, view, viewKey, bundle, componentPosition)
    }

}
