/*
 * Click handler for the fans-sign message style item. It shares FansBarrageComponent's parameters
 * with the generic fan handler and follows the same synchronous flow: local authentication, then
 * either a success report plus selection before the base click handling, or the item's error tip
 * and a false return.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.FansSignMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.FansBarrageComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import app.core.MapUtils
import app.core.ServiceCenter2

class FansSignBarrageClickEvent(val messageStyleItem: FansSignMessageStyleItem) : FansBarrageComponent.FansBarrageParams() {

    companion object {
        const val TAG = "SuperFansClickEvent"
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        KLog.info(TAG, "clickCallback")
        // Authentication is checked on every click, even when this style is already selected, so
        // reselecting it repeats the success report.
        if (messageStyleItem.authenticateMessageStyle()) {
            val props = mutableMapOf<String, String>()
            MapUtils.put(props, "status", "1") //成功
            ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", props)
            MessageStyleBarSelectionUtil.setSelection(messageStyleItem)
        } else {
            messageStyleItem.showTipOnError()
            return false
        }
        return super.clickCallback(activity, view, viewKey, bundle, componentPosition)
    }

}
