/*
 * Handles a tap on a super-fans colour barrage item by first checking whether the item may be
 * used; if not, it shows the item's error tip and stops. Otherwise it reports a click event with
 * status 1, stores the item as the current selection, and then passes control to the parent
 * fans-barrage click handling, whose result it returns.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.SuperFansMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.FansBarrageComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import app.core.MapUtils
import app.core.ServiceCenter2

class SuperFansBarrageClickEvent(val messageStyleItem: SuperFansMessageStyleItem) : FansBarrageComponent.FansBarrageParams() {

    companion object{
        const val TAG = "SuperFansClickEvent"
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        KLog.info(TAG, "clickCallback")
        // A false result returns early, which skips the report, the selection change and the
        // parent callback, so an unusable style never becomes the selection.
        val isCanSend = messageStyleItem.authenticateMessageStyle()
        if (!isCanSend) {
            messageStyleItem.showTipOnError()
            return false
        }

        LinkedHashMap<String, String>().let {
            MapUtils.put(it, "status", "1")
            (ServiceCenter2.getService(INewReportModule::class.java)).apply {
                eventWithProps("click/danmu_color", it)
            }
        }

        MessageStyleBarSelectionUtil.setSelection(messageStyleItem)
        return super.clickCallback(activity, view, viewKey, bundle, componentPosition)
    }

}
