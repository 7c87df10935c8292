/*
 * Sends a subscribe or unsubscribe request for a presenter through the subscribe component, and on
 * a successful subscribe picks one follow-up tip. The tip can be a room-style toast, a dialog
 * whose close button turns live push off, or a default toast. Which one depends on the listener's
 * filter, whether the room is a game room with style enabled, and a dynamic-config tip type.
 * Dialog display and button clicks are reported with the ref info current at that moment. The
 * caller's callback receives the raw response after any tip logic.
 */
package com.duowan.kiwi.liveutil

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule
import com.duowan.kiwi.liveroom.style.LiveRoomStyleStringType
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.kiwiui.dialog.KiwiDialog
import com.dallevex.mtp.utils.Config

object LivePresenterSubscriber {

    /**
     * Returning true for a uid skips every toast and dialog, but the callback still runs.
     */
    interface ISubscriberListener {
        fun tipFilter(subscribeUid: Long): Boolean
    }

    const val TAG = "LivePresenterSubscriber"

    const val KEY_SUBSCRIBE_PRESENTER_TIP_TYPE = "key_subscribe_presenter_tip_type" // 关注成功弹窗类型
    const val KEY_SUBSCRIBE_PRESENTER_FIRST_TIME = "key_subscribe_presenter_first_time" // 关注成功-第一次弹窗


    /**
     * Dialogs from this helper are tagged TAG, so this removes an earlier one before a new one is
     * shown. Only a FragmentActivity is checked, and dismissing with state loss allowed means it
     * does not throw after state is saved.
     */
    private fun dismissPreDialog(context: Context) {
        if (context is FragmentActivity) {
            val fragToDismiss: Fragment? = context.supportFragmentManager.findFragmentByTag(TAG)
            if (fragToDismiss is DialogFragment) {
                fragToDismiss.dismissAllowingStateLoss()
            }
        }
    }
    /**
     * Fetches the ref info when the event fires, so click reports carry the ref current at click
     * time rather than at show time.
     */
    fun report(eventId: String, props: MutableMap<String, String>) {
        val refInfo = RefManager.getInstance().getCurrentReportRefInfo()
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(eventId, refInfo, props)
    }
    private fun showDialog(
        activity: Activity?,
        pid: Long,
        pushActionCallback: SubscribeCallback.LivePushActionCallback? = null
    ) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showDialog pid $pid")
        }
        // 如果activity 不可用，就toast
        if (activity?.isFinishing == true || activity?.isDestroyed == true || BaseApp.gStack.currentActivity != activity) {
            // A null activity also lands here whenever some activity is on top, since null differs
            // from the current activity.
            ToastUtil.showToastResId(R.string.subscribe_success_toast)
            return
        }
        val curAct = BaseApp.gStack.currentActivity
        dismissPreDialog(curAct)
        val uiBuilder: HuyaDialog = KiwiDialog()
        uiBuilder.withTitle("订阅成功，开启主播开播提醒")
        // Confirm only reports the click and leaves live push as it is.
        uiBuilder.withPositive("好的", emptyArray()) {
            report("click/double_confirm_popup", mutableMapOf("popup_type" to "anchor_onlive", "button_name" to "open"))
            true
        }
        // Close turns live push off. The caller's push callback handles it when one is given;
        // otherwise IRelation closes push for pid.
        uiBuilder.withNegative("关闭", emptyArray()) {
            report("click/double_confirm_popup", mutableMapOf("popup_type" to "anchor_onlive", "button_name" to "close"))
            if (pushActionCallback != null) {
                pushActionCallback.closeLivePush();
            } else {
                ServiceCenter2.getService(IRelation::class.java).closeLivePush(pid)
            }
            true
        }
        uiBuilder.show(BaseApp.gStack.currentActivity, TAG)
        report("show/double_confirm_popup", mutableMapOf("popup_type" to "anchor_onlive"))
    }

    fun subscribeAction(
        activity: Activity?,
        pid: Long,
        subscribe:Boolean,
        openLivePush: Boolean,
        sourceType: SubscribeSourceType,
        callback: SubscribeCallback.ISubscribeCallBack? = null,
        pushActionCallback: SubscribeCallback.LivePushActionCallback? = null,
        listener: ISubscriberListener? = null
    ) {
        KLog.info(TAG, "subscribeActionRequest uid=$pid, subscribe=$subscribe, openLivePush=$openLivePush, sourceType=$sourceType")
        ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeActionModule.onClickSubscribeAndLivePush(activity, pid, subscribe, openLivePush, sourceType, { isSubscribe, isSuccess, subscribeUid, failEvent ->
            KLog.info(TAG, "subscribeActionResponse isSuccess=$isSuccess, isSubscribe=$isSubscribe, uid=$subscribeUid, failEvent=$failEvent")
            // Failed requests and unsubscribes skip all tips and go straight to the callback.
            if (isSuccess && isSubscribe) {
                // A null listener or a false result both let the tip through.
                if (listener?.tipFilter(subscribeUid) != true) {
                    val isGameRoom = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveTicket().isGameRoom()
                    val isStyleEnabled = ServiceCenter2.getService(ILiveRoomStyleModule::class.java).isLiveRoomStyleEnabled()
                    // If the room-style thank-you string is empty, the default resource toast is
                    // used instead.
                    if (isGameRoom && isStyleEnabled){
                        val toastText = ServiceCenter2.getService(ILiveRoomStyleModule::class.java).getString(LiveRoomStyleStringType.SUBSCRIBE_THANKS)
                        KLog.info(TAG, "subscribe success, liveRoom style toastText=${toastText}")
                        if (toastText.isNotEmpty()){
                            ToastUtil.showToast(toastText)
                        } else {
                            ToastUtil.showToastResId(R.string.subscribe_success_toast)
                        }
                    } else {
                        // The tip type defaults to 0. Type 1 shows the dialog only while the
                        // stored first-time flag is true and a fixed toast afterwards. Type 2
                        // shows the dialog every time. Any other value shows the default toast.
                        val type = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt(KEY_SUBSCRIBE_PRESENTER_TIP_TYPE, 0)
                        KLog.info(TAG, "subscribe success type=$type")
                        when(type) {
                            1 -> {
                                val config = Config.getInstance(BaseApp.gContext)
                                val isFirstTime = config.getBoolean(KEY_SUBSCRIBE_PRESENTER_FIRST_TIME, true)
                                if (isFirstTime) {
                                    // No push callback is passed here, so close always goes
                                    // through IRelation.closeLivePush(pid).
                                    showDialog(activity, pid)
                                    // The flag is cleared even when showDialog fell back to a
                                    // toast, so the type-1 dialog is never tried again.
                                    config.setBoolean(KEY_SUBSCRIBE_PRESENTER_FIRST_TIME, false)
                                } else {
                                    ToastUtil.showToast("订阅成功，主播开播提醒已开启，关闭请前往设置")
                                }
                            }
                            2 -> {
                                // Unlike type 1, this passes the caller's push callback on to the
                                // close button.
                                showDialog(activity, pid, pushActionCallback)
                            }
                            else -> {
                                ToastUtil.showToastResId(R.string.subscribe_success_toast)
                            }
                        }
                    }
                }
            }
            // Runs for every response, including failures, unsubscribes and filtered uids.
            callback?.onResponse(isSubscribe, isSuccess, subscribeUid, failEvent)
        }, pushActionCallback).so { }
    }
}
