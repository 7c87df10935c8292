/*
 * Bridges rewarded ad tasks between a web page and the ad modules. getAdSdkInfo returns ad query
 * parameters to the page. doAwardAdTask reads a task from param's vTaskInfo map and takes its
 * first attachment. It Base64-decodes that attachment's vData into a JCE SlotAd or
 * UserLevelTaskAdTaskInfo, chosen by iType, and then launches the rewarded video through
 * IHyVideoAdModule, anchored at the web view. Each validation failure ends with
 * onDoAwardAdTaskAck(false); on success the ack goes out before the video starts, and
 * getLevelTaskPrizeList converts the prizes.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules

import android.graphics.Point
import android.text.TextUtils
import android.view.View
import app.core.JsCallbackUtils
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.SlotAd
import com.duowan.HUYA.UserLevelTaskAdTaskInfo
import com.duowan.HUYA.UserLevelTaskPrize
import com.duowan.ark.util.KLog
import com.duowan.biz.videoad.api.IHyVideoAdModule
import com.duowan.biz.wup.WupHelper
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils
import com.duowan.kiwi.ad.api.IHyAdModule
import com.dallevex.hybrid.webview.annotation.JsApi
import com.dallevex.hybrid.webview.jssdk.JsCallback
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule
import com.dallevex.mtp.utils.Base64
import java.util.LinkedHashMap

//HYWebAdTask
class HYWebAdTask : BaseJsModule() {

    companion object {
        const val TAG = "HYWebAdTask"
        const val JS_MODULE_NAME = "HYWebAdTask"

        /**
         * These are keys of the page's JSON: vTaskInfo is read from doAwardAdTask's param, and
         * adSdkInfo names the entry in getAdSdkInfo's response.
         */
        const val KEY_TASK_INFO = "vTaskInfo"
        const val KEY_AD_SDK_INFO = "adSdkInfo"
    }

    override fun getName(): String {
        return JS_MODULE_NAME
    }

    //获取广告SDK查询参数
    @JsApi(compatible = true)
    public fun getAdSdkInfo(callback: JsCallback?){

        // Queries with the fixed argument 2, the same value passed to goAdVideoAwardTask below,
        // and returns the result to the page unchanged under adSdkInfo.
        val info = ServiceCenter2.getService(IHyAdModule::class.java).getAdQueryParams(2)

        KLog.info(TAG, "call getAdSdkInfo adSdkInfo=${info}")
        val map = LinkedHashMap<String, Any?>()
        MapUtils.put(map, KEY_AD_SDK_INFO, info)
        JsCallbackUtils.succeed(callback, WrapUtils.wrap(map, "ok"))
    }

    //执行广告任务
    @JsApi(compatible = true)
    public fun doAwardAdTask(param: Any?, callback: JsCallback?){
        // Every path that returns normally acks exactly once, so the page gets one answer per
        // call.
        KLog.info(TAG, "call doAwardAdTask param=${param}")
        val mapTaskInfo = param as? Map<Any?, Any?>
        if(mapTaskInfo != null){
            val curObjectTaskInfo: Any? = MapUtils.get(mapTaskInfo, KEY_TASK_INFO, "")
            val mapTaskInfoObject = curObjectTaskInfo as? Map<Any?, Any?>
            if(mapTaskInfoObject != null){

                // JS numbers arrive here as Double: 7.0 becomes 7, while a missing iId leaves the
                // Int default -1, which fails the Double cast and also yields -1.
                val taskiId: Int = (MapUtils.get(mapTaskInfoObject, "iId", -1) as? Double)?.toInt() ?: -1
                val taskbizId: String = MapUtils.get(mapTaskInfoObject, "sBizId", "") as? String ?: ""
                // vPrize is optional; a non-list value becomes null and later yields an empty
                // prize list.
                val tasklPrize: List<*>? = MapUtils.get(mapTaskInfoObject, "vPrize", "") as? List<*>

                KLog.info(TAG, "call doAwardAdTask prize=${tasklPrize}")

                // An id of 0 or more and a non-empty business id are both required.
                if(taskiId < 0 || TextUtils.isEmpty(taskbizId)){
                    onDoAwardAdTaskAck(false, callback)
                    return
                }

                val vAttachment: List<*>? = MapUtils.get(mapTaskInfoObject, "vAttachment", "") as? List<*>
                if(vAttachment == null || ListUtils.empty(vAttachment)){
                    onDoAwardAdTaskAck(false, callback)
                    return
                }

                // Only the first attachment is used; any further entries are ignored.
                val vAttachmentObject: Map<Any?, Any?>? = ListUtils.get(vAttachment, 0, null) as? Map<Any?, Any?>?
                if(vAttachmentObject == null){
                    onDoAwardAdTaskAck(false, callback)
                    return
                }

                // attachmentType stays null when iType is absent or not a number, which lands in
                // the final else branch.
                val attachmentType: Int? = (MapUtils.get(vAttachmentObject, "iType", -1) as? Double)?.toInt()
                val attachmentJce: String = MapUtils.get(vAttachmentObject, "vData", "") as? String ?: ""

                KLog.info(TAG, "call doAwardAdTask iType=${attachmentType} ")

                // vData holds Base64 text of a JCE-encoded struct whose class depends on iType.
                if(TextUtils.isEmpty(attachmentJce)){
                    onDoAwardAdTaskAck(false,callback)
                    return
                }

                // From here the branch on iType picks what to decode; any other iType, including
                // null, fails without decoding.
                KLog.info(TAG, "call doAwardAdTask vData is not null ")

                //attachmentType == 1 SlotAd
                //attachmentType == 2 UserLevelTaskAdTaskInfo
                if(attachmentType != null && attachmentType == 1){
                    //解析SlotAd
                    //解析爆出错逃出去
                    val wupSlotAd = WupHelper.parseJce<SlotAd>(
                        Base64.decode(
                            attachmentJce.toByteArray()
                        ), SlotAd()
                    )

                    // A null decode result or an empty ads list fails the task.
                    if(wupSlotAd == null || ListUtils.empty(wupSlotAd.ads)){
                        onDoAwardAdTaskAck(false, callback)
                        return
                    }else{
                        // Only the first AdInfo is passed on, and run returns from doAwardAdTask
                        // after acking failure if it is null; the success ack that follows goes
                        // out before goAdVideoAwardTask, and nothing launches when the web view is
                        // not a View.
                        val iconSlotAd: AdInfo = ListUtils.get(wupSlotAd.ads ?: ArrayList(), 0, null) ?: run {
                            onDoAwardAdTaskAck(false, callback)
                            return
                        }

                        //跳转广告展示
                        onDoAwardAdTaskAck(true, callback)
                        (getWebView() as? View)?.let { webView ->
                            ServiceCenter2.getService(IHyVideoAdModule::class.java).
                            goAdVideoAwardTask(
                                webView,
                                Point(),
                                Point(),
                                2,
                                taskiId,
                                taskbizId,
                                iconSlotAd,
                                getLevelTaskPrizeList(tasklPrize)
                                )
                        }
                    }
                }else if(attachmentType != null && attachmentType == 2){
                    //解析UserLevelTaskAdTaskInfo
                    //解析爆出错逃出去
                    val wupUserLevelTaskAdTaskInfo = WupHelper.parseJce<UserLevelTaskAdTaskInfo>(
                        Base64.decode(
                            attachmentJce.toByteArray()
                        ), UserLevelTaskAdTaskInfo()
                    )

                    // A null decode result skips the block and reaches the elvis at its end, which
                    // acks failure; every path inside the block returns, so that elvis never runs
                    // after an ack.
                    wupUserLevelTaskAdTaskInfo?.let { taskInfo ->
                        KLog.info(TAG, "call doAwardAdTask slotAd ")
                        if(!ListUtils.empty(taskInfo.tAd?.ads)){
                            // The first ad is only checked for presence here; the whole
                            // UserLevelTaskAdTaskInfo is what goAdVideoAwardTask receives.
                            val slotAd: AdInfo? = ListUtils.get(taskInfo.tAd.ads ?: ArrayList(), 0, null)

                            if(slotAd == null){
                                onDoAwardAdTaskAck(false,callback)
                                return
                            }else{
                                //跳转广告展示
                                onDoAwardAdTaskAck(true,callback)
                                (getWebView() as? View)?.let { webView ->
                                    ServiceCenter2.getService(IHyVideoAdModule::class.java).
                                        goAdVideoAwardTask(
                                            webView,
                                            Point(),
                                            Point(),
                                            2,
                                            taskiId,
                                            taskbizId,
                                            taskInfo,
                                            getLevelTaskPrizeList(tasklPrize)
                                        )
                                }
                                return
                            }
                        }else{
                            onDoAwardAdTaskAck(false, callback)
                            return
                        }
                    }?:onDoAwardAdTaskAck(false, callback)

                    return
                }else{
                    //其他情况跳加载广告组件错误
                    onDoAwardAdTaskAck(false,callback)
                    return
                }
                return
            }
        }
        // Reached only when param, or its vTaskInfo entry, is not a map.
        onDoAwardAdTaskAck(false, callback)
    }

    /**
     * Converts the page's prize maps into UserLevelTaskPrize objects and skips entries that are
     * not maps; a null list gives an empty result.
     */
    private fun getLevelTaskPrizeList(list: List<*>?):List<UserLevelTaskPrize> {
        val result = mutableListOf<UserLevelTaskPrize>()
        try {
            list?.forEach {
                val item: Map<Any?, Any?>? = it as? Map<Any?, Any?>
                item?: return@forEach

                val prize = UserLevelTaskPrize()
                // A numeric field that is missing or not a Double, or a string field that is not a
                // String, throws; the catch ends the loop and keeps the prizes already added, so
                // three entries with a bad second one yield one prize.
                val iPrizeType: Int = (MapUtils.get(item, "iPrizeType", 0) as Double).toInt()
                val sPrizeId: String = MapUtils.get(item, "sPrizeId", "") as String
                val lPrizeNum: Long = (MapUtils.get(item, "lPrizeNum", 0) as Double).toLong()
                val sPrizeName: String = MapUtils.get(item, "sPrizeName", "") as String
                val sPrizeIcon: String = MapUtils.get(item, "sPrizeIcon", "") as String

                prize.iPrizeType = iPrizeType
                prize.sPrizeId = sPrizeId
                prize.lPrizeNum = lPrizeNum
                prize.sPrizeName = sPrizeName
                prize.sPrizeIcon = sPrizeIcon
                ListUtils.add(result, prize)
            }
        }catch (e: Exception){
            KLog.error(TAG, "getLevelTaskPrizeList exception ")
        }

        return result
    }

    /**
     * Wraps an empty map with the result "ok" or "fail" and delivers it through the callback; that
     * result string is the only thing that differs between the two outcomes.
     */
    private fun onDoAwardAdTaskAck(success: Boolean, callback: JsCallback?){
        val m: MutableMap<String, Any> = LinkedHashMap()
        val result = if (success){"ok"}else{"fail"}
        JsCallbackUtils.fail(callback, WrapUtils.wrap(m, result))
        KLog.info(TAG, "onDoAwardAdTaskAck success=${success}")
    }

}
