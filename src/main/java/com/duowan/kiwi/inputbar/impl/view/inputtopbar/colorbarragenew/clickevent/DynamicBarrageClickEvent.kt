/*
 * Click handler for dynamic message styles, whose unlock is decided asynchronously by server
 * authentication rather than locally. A click on the style that is already selected (same
 * formatId) does nothing and returns false. Otherwise authenticate is started, and the base click
 * handling runs at once, before any answer arrives. The listener later reports the outcome and
 * acts on the response: it refetches the style list when the show flag is 0, selects the style
 * looked up by the returned formatId when the effect flag is 1, or otherwise lets that dynamic
 * item show its own error tip.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.AuthUserMessageFormatRsp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.listener.IAuthMessageStyleListener
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.DynamicMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.DynamicBarrageComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import app.core.MapUtils
import app.core.ServiceCenter2

class DynamicBarrageClickEvent(val messageStyleItem: DynamicMessageStyleItem) : DynamicBarrageComponent.DynamicBarrageParams() {

    companion object {
        const val TAG = "DynamicBarrageClickEvent"
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
        val selectionMessageStyleItem = ServiceCenter2.getService(IInputBarModule::class.java).getCurrentMessageStyleItem()
        // Styles are matched by formatId, so a different item object with the same formatId counts
        // as already selected and the click is ignored.
        if (selectionMessageStyleItem == null || selectionMessageStyleItem.formatId != messageStyleItem.formatId) {
            messageStyleItem.authenticate(object : IAuthMessageStyleListener {
                override fun onFailed() {
                    val props = mutableMapOf<String, String>()
                    MapUtils.put(props, "status", "2") //失败
                    ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", props)
                    KLog.info(TAG, "authenticate failed formatId = ${messageStyleItem.formatId}, senceType = ${messageStyleItem.senceType}")
                }

                override fun onSuccess(formatId: Long, response: AuthUserMessageFormatRsp) {
                    KLog.info(TAG, "authenticate success info : $response")
                    if (response.iShowFlag == 0){
                        // 重新拉取弹幕样式列表
                        ServiceCenter2.getService(IInputBarModule::class.java).getUserMessagerFormatList()
                        return
                    }
                    val props = mutableMapOf<String, String>()
                    MapUtils.put(props, "status", "1") //成功
                    ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/danmu_color", props)
                    // The item is looked up again by the formatId in the response instead of using
                    // messageStyleItem, so a style no longer present in the bar is silently
                    // ignored.
                    val messageStyleItemByFormatId = MessageStyleBarSelectionUtil.getMessageStyleItemByFormatId(formatId)
                    if (messageStyleItemByFormatId != null) {
                        if (response.iEffectFlag == 1){
                            // 认证通过，解锁使用
                            MessageStyleBarSelectionUtil.setSelection(messageStyleItemByFormatId)
                        }else{
                            // 认证不通过，根据返回的信息给出展示
                            if (messageStyleItemByFormatId is DynamicMessageStyleItem) {
                                messageStyleItemByFormatId.showTipOnError(response)
                            }
                        }
                    }
                }
            })
            // The base result is returned right after authentication starts; any selection happens
            // later, in onSuccess.
            return super.clickCallback(activity, view, viewKey, bundle, componentPosition)
        }
        return false
    }

}
