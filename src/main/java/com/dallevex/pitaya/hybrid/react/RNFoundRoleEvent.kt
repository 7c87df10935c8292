/*
 * Intercepts IM sends and in-app routing for one React Native event module, so that chats opened
 * from "foundboss" or source type 320 are checked against a chat-status request first. register
 * installs the IM interceptor and adds this object as a router interceptor. unregister undoes
 * both. An intercepted route to the message list is swallowed, and it is restarted only if the
 * request returns status 1, with a flag that stops it from being intercepted again. Successful
 * sends in type 315 or 320 sessions are reported to the server at most once per session per
 * calendar day, are always dispatched to RN, and then reach the caller's callback.
 */
package com.dallevex.pitaya.hybrid.react

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.GetRcmdChatStatusReq
import com.duowan.HUYA.GetRcmdChatStatusRsp
import com.duowan.HUYA.MsgSendRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.intereptor.IMMessageDelegate
import com.duowan.kiwi.im.intereptor.IMMessageInterceptor
import com.duowan.kiwi.im.intereptor.IMMessageInterceptorMgr
import com.duowan.kiwi.router.reporter.HyActionReporter
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment
import com.duowan.taf.jce.JceStruct
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.dallevex.hybrid.react.HYReactIsolation
import com.dallevex.hybrid.react.core.BaseReactEvent
import com.draviria.krouter.KRBuilder
import app.core.AppUtils3
import app.core.KRouterCore
import app.core.RouterInterceptor
import app.core.ServiceCenter2
import io.reactivex.Single
import java.util.Calendar
import java.util.LinkedHashMap

@SuppressLint("AvoidJavaCollection")

class RNFoundRoleEvent(context: ReactApplicationContext) : BaseReactEvent(context), RouterInterceptor {

    // Session ids reported to the server, with the time of the report; a report counts for that day only
    class Record {
        /**
         * Entries are never removed. A session reported on an earlier day keeps its old time, so
         * contains returns false until add overwrites that time.
         */
        val reported: MutableMap<Long, Long> = LinkedHashMap()

        /**
         * Compares year and day-of-year in the default time zone, so 23:59 and 00:01 of the next
         * day count as different days.
         */
        private fun isSameDay(first: Calendar, second: Calendar): Boolean {
            return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
        }

        fun add(sessionId: Long) {
            reported[sessionId] = System.currentTimeMillis()
        }

        /**
         * Returns false when the id has no entry; otherwise returns true only if the stored time
         * falls on today's date.
         */
        fun contains(sessionId: Long): Boolean {
            val lastTs = reported[sessionId] ?: return false
            val lastCal = Calendar.getInstance().apply { timeInMillis = lastTs }
            val nowCal = Calendar.getInstance()
            return isSameDay(lastCal, nowCal)
        }
    }

    companion object {
        const val TAG = "FindRole"
        const val DONT_INTERCEPT = "do_not_intercept_find_boss"
        /**
         * This record lives in the companion, so every instance shares it and it survives
         * unregister and register for the life of the process.
         */
        @JvmField
        val hasBeenReported = Record()
    }

    @JvmField
    val interceptor = FoundRoleImInterceptor()

    override fun register() {
        super.register()
        // Replaces any interceptor the manager already held; unregister clears the slot only while
        // it still holds this one.
        IMMessageInterceptorMgr.interceptor = interceptor
        KRouterCore.getInstance().addInterceptor(this)
    }

    override fun unregister() {
        super.unregister()
        KRouterCore.getInstance().removeInterceptor(this)
        if (IMMessageInterceptorMgr.interceptor === interceptor) {
            IMMessageInterceptorMgr.interceptor = null
        }
    }

    /**
     * Returning true swallows the navigation; returning false lets the router go on as normal.
     */
    override fun onIntercepting(context: Context?, krBuilder: KRBuilder?): Boolean {
        krBuilder ?: return false
        val path = krBuilder.uri?.path
        if (path == "imbiz/im_message_list_activity") {
            val sessionFromCharacter = krBuilder.bundle?.getString("session_from") == "foundboss"
            // getInt returns 0 when the key is missing, so a bundle without the key does not match
            // here.
            val srcTypeFromCharacter = krBuilder.bundle?.getInt("session_src_type") == 320
            if (sessionFromCharacter || srcTypeFromCharacter) {
                // The route restarted from the callback carries this flag set to true, which lets
                // it pass instead of being intercepted in a loop.
                val dontIntercept = krBuilder.bundle?.getBoolean(DONT_INTERCEPT) ?: false
                if (!dontIntercept) {
                    KLog.info(TAG, "intercept $krBuilder")
                    // Falls back to the activity on top of the app stack when the caller is not an
                    // Activity; the result may be null.
                    val realContext = if (context is Activity) {
                        context
                    } else {
                        BaseApp.gStack.topContext as? Activity
                    }
                    // A missing id reads as 0, and an id of 0 or below skips interception, so
                    // navigation goes ahead unchanged.
                    val sessionId = krBuilder.bundle?.getLong("session_id") ?: 0L
                    if (sessionId > 0) {
                        // Exactly one of resp or ex is set; the progress dialog is dismissed first
                        // in either case.
                        val sub = getChatStatus(sessionId).subscribe { resp, ex ->
                            ProgressDialogFragment.dismiss(TAG, realContext as FragmentActivity?)

                            if (null != resp) {
                                if (resp.iChatStatus == 1L) {
                                    // Restarts the same builder with the original context; the
                                    // reorder flag brings an existing instance to the front.
                                    krBuilder.withBoolean(DONT_INTERCEPT, true).apply { setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) }.start(context)
                                } else {
                                    ToastUtil.showToast("来晚一步！老板已经被撩走了，看看别人吧~")
                                    reportToRN(sessionId)
                                    // Finishes the current activity unless it is the activity
                                    // class registered for the "huya-Base" isolation.
                                    if (realContext != null && HYReactIsolation.getImpl("huya-Base").activityImplementation != realContext.javaClass) {
                                        realContext.finish()
                                    }
                                }
                            } else {
                                var message: String? = null
                                // On failure, uses the server's message from the error response if
                                // present; a blank message falls back to the generic network
                                // toast.
                                val e = AppUtils3.getWupError(ex as Throwable?)
                                e?.let { message = (it.mResponse as? GetRcmdChatStatusRsp)?.sMessage }
                                ToastUtil.showToast(if (message.isNullOrBlank()) "当前网络不可用，请检查网络" else message)
                            }
                        }
                        // With no activity, the request runs with no dialog and nothing can cancel
                        // it.
                        if (realContext != null) {
                            // If the activity is already destroyed, disposing the request means
                            // its callback never runs against that activity.
                            if(realContext is LifecycleOwner && realContext.lifecycle.currentState == Lifecycle.State.DESTROYED){
                                sub.dispose()
                            } else {
                                try {
                                    // Cancelling the dialog disposes the request, so the user gets
                                    // neither navigation nor a toast.
                                    ProgressDialogFragment.showProgress(TAG, realContext as FragmentActivity, null, true, true) {
                                        sub.dispose()
                                    }
                                } catch (e: IllegalStateException) {
                                    // the progress dialog could not be shown, so drop the request
                                    sub.dispose()
                                }
                            }
                        }
                        // Returns true at once, even though navigation may still happen later from
                        // the request callback.
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * RN receives the session id as a string under "uid".
     */
    private fun reportToRN(sessionId: Long) {
        val params = Arguments.createMap()
        params.putString("uid", sessionId.toString())
        dispatchEvent("SendImMsgSuccess", params)
        KLog.info(TAG, "SendImMsgSuccess uid = $sessionId")
    }

    /**
     * The session id from the route bundle is sent as the boss uid; the current user id goes in
     * tId.
     */
    private fun getChatStatus(uid: Long): Single<GetRcmdChatStatusRsp> {
        val getRcmdChatStatus = GetRcmdChatStatusReq()
        getRcmdChatStatus.tId = WupHelper.getUserId()
        getRcmdChatStatus.lBossUid = uid

        return sendRequest("pitaya_ui", "getRcmdChatStatus", getRcmdChatStatus, GetRcmdChatStatusRsp())
    }

    /**
     * Each send variant forwards its data to the delegate unchanged and only wraps the callback,
     * so results pass through Callback first.
     */
    inner class FoundRoleImInterceptor : IMMessageInterceptor {

        override fun sendMsg(delegate: IMMessageDelegate, msgData: JceStruct, msgType: Int, msgSession: IImModel.MsgSession, delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?) {
            delegate.sendMsg(msgData, msgType, msgSession, Callback(msgSession, delegateCallback))
        }

        override fun sendMsg(delegate: IMMessageDelegate, message: String, msgSession: IImModel.MsgSession, delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?) {
            delegate.sendMsg(message, msgSession, Callback(msgSession, delegateCallback))
        }

        override fun reSendMsg(delegate: IMMessageDelegate, msgItem: IImModel.MsgItem, msgSession: IImModel.MsgSession, delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?) {
            delegate.resendMsg(msgItem, msgSession, Callback(msgSession, delegateCallback))
        }

        /**
         * For 315 the session id is the master and the logged-in uid is the guild; for 320 the
         * logged-in uid is the master and the session id is the boss.
         */
        private fun reportToServer(sessionId: Long, srcType: Int) {
            val masterUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

            when(srcType){
                315 -> {
                    val uri = Uri.parse("https://m.app.example?hyaction=accompanyfindmasterchat&master_uid=$sessionId&guild_uid=$masterUid&reportrtserver=1")
                    HyActionReporter.report(uri)
                }
                320 -> {
                    val uri = Uri.parse("https://m.app.example?hyaction=accompanyfindbosschat&master_uid=$masterUid&boss_uid=$sessionId&reportrtserver=1")
                    HyActionReporter.report(uri)
                }
                else -> {
                    // Callback filters on 315 and 320 before calling this method, so this branch
                    // only runs for other callers.
                    KLog.error(TAG, "not support srcType:$srcType")
                }
            }
        }

        inner class Callback(@JvmField val msgSession: IImModel.MsgSession, @JvmField val delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?): IImModel.MsgCallBack<MsgSendRsp>() {

            override fun callBack(rspCode: Int, msgSendRsp: MsgSendRsp?) {

                val sessionId = msgSession.msgSessionId
                val srcType = msgSession.srcType
                // Only response code 200 in these two session types counts; any other result is
                // just logged and passed on.
                if ((srcType == 320 || srcType == 315) && rspCode == 200) {
                    // A second successful send on the same day skips the server report, but RN is
                    // still notified every time.
                    if (!hasBeenReported.contains(sessionId)) {
                        hasBeenReported.add(sessionId)
                        reportToServer(sessionId, msgSession.srcType)
                    }

                    reportToRN(sessionId)
                }

                KLog.info(TAG, "onMessage sessionId = $sessionId, srcType = ${msgSession.srcType}, rspCode = $rspCode")
                // The original callback runs after the reporting and may be null.
                delegateCallback?.callbackInner(rspCode, msgSendRsp)
            }

        }

    }

}
