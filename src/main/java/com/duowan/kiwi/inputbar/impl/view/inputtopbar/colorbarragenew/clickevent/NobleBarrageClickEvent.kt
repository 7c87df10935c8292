/*
 * Click handler for the noble message style, built on NobleComponent's parameters. Because
 * NobleMessageStyleItem always authenticates, each click reports a successful click/danmu_color
 * event, selects the item and returns the base click result.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.NobleMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.NobleComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import app.core.MapUtils
import app.core.ServiceCenter2

class NobleBarrageClickEvent(val messageStyleItem: NobleMessageStyleItem) : NobleComponent.NobleParams() {

    companion object {
        const val TAG = "DynamicBarrageClickEvent"
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        KLog.info(TAG, "clickCallback")
        if (messageStyleItem.authenticateMessageStyle()) {
            val props = mutableMapOf<String, String>()
            MapUtils.put(props, "status", "1") //成功
            ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", props)
            // Selection happens before the base click handler is called, regardless of what that
            // handler returns.
            MessageStyleBarSelectionUtil.setSelection(messageStyleItem)
        } else {
            messageStyleItem.showTipOnError()
            return false
        }
        // The base handler's result becomes this click's result only on the success path.
        return super.clickCallback(activity, view, viewKey, bundle, componentPosition)
    }

}
