/*
 * Bridges a React Native event module with IM sending and routing: while registered, it installs
 * an IM message interceptor and a router interceptor. Each send or resend is wrapped so that a
 * reply with code 200 in a session whose srcType is 23 reports the session to the server at most
 * once per calendar day and notifies RN. Navigations to the IM message list for such sessions are
 * held back until a chat-status request answers, then either replayed with a flag that stops
 * re-interception or refused with a toast.
 */
package com.duowan.kiwi.im.react

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.AppUtils3
import app.core.KRouterCore
import app.core.RouterInterceptor
import app.core.ServiceCenter2
import com.duowan.HUYA.GetRcmdChatStatusReq
import com.duowan.HUYA.GetRcmdChatStatusRsp
import com.duowan.HUYA.MsgSendRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.api.IImModel.MsgCallBack
import com.duowan.kiwi.im.api.IImModel.MsgItem
import com.duowan.kiwi.im.api.IImModel.MsgSession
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
import io.reactivex.Single
import java.util.Calendar

@SuppressLint("AvoidJavaCollection")
class RNFoundRoleEvent(context: ReactApplicationContext) : BaseReactEvent(context), RouterInterceptor {
    /**
     * A single instance is kept so that unregister can check whether it is still the one installed
     * in the manager.
     */
    private val interceptor = FoundRoleImInterceptor()

    /**
     * Builds the status request from the current user id and the given boss uid and sends it as
     * getRcmdChatStatus to pitaya_ui.
     */
    private fun getChatStatus(uid: Long): Single<GetRcmdChatStatusRsp> {
        val req = GetRcmdChatStatusReq()
        req.tId = WupHelper.getUserId()
        req.lBossUid = uid
        return sendRequest("pitaya_ui", "getRcmdChatStatus", req, GetRcmdChatStatusRsp())
    }

    /**
     * 发送 IM 成功, 通知 RN
     */
    private fun reportToRN(uid: Long) {
        val map = Arguments.createMap()
        map.putString("uid", uid.toString())
        // The uid goes out as a string; onIntercepting also uses this path when the chat is
        // refused.
        dispatchEvent("SendImMsgSuccess", map)
        KLog.info(TAG, "SendImMsgSuccess uid = $uid")
    }

    companion object {
        const val TAG = "FindRole"
        const val DONT_INTERCEPT = "do_not_intercept_find_boss"
        /**
         * Lives in the companion object, so the once-per-day rule is shared by every
         * RNFoundRoleEvent instance.
         */
        private val hasBeenReported = Record()
    }

    /**
     * 找老板会话中消息发送成功后, 每个会话每天上报服务端一次, 并通知 RN
     */
    inner class FoundRoleImInterceptor : IMMessageInterceptor {
        /**
         * Each send path forwards to the delegate unchanged and only swaps in a Callback that
         * wraps the caller's callback.
         */
        override fun sendMsg(
            delegate: IMMessageDelegate,
            message: String,
            msgSession: MsgSession,
            delegateCallback: MsgCallBack<MsgSendRsp>?
        ) {
            delegate.sendMsg(message, msgSession, Callback(msgSession, delegateCallback))
        }

        override fun reSendMsg(
            delegate: IMMessageDelegate,
            msgItem: MsgItem,
            msgSession: MsgSession,
            delegateCallback: MsgCallBack<MsgSendRsp>?
        ) {
            delegate.resendMsg(msgItem, msgSession, Callback(msgSession, delegateCallback))
        }

        override fun sendMsg(
            delegate: IMMessageDelegate,
            msgData: JceStruct,
            msgType: Int,
            msgSession: MsgSession,
            delegateCallback: MsgCallBack<MsgSendRsp>?
        ) {
            delegate.sendMsg(msgData, msgType, msgSession, Callback(msgSession, delegateCallback))
        }

        inner class Callback(
            val msgSession: MsgSession,
            val delegateCallback: MsgCallBack<MsgSendRsp>?
        ) : MsgCallBack<MsgSendRsp>() {
            /**
             * Runs on every send result; reporting happens only for srcType 23 with rspCode 200.
             */
            override fun callBack(rspCode: Int, data: MsgSendRsp?) {
                val sessionId = msgSession.msgSessionId
                if (msgSession.srcType == 23 && rspCode == 200) {
                    // contains is false for an unseen session or one last stamped on an earlier
                    // day, so a session reported at 23:59 is reported again at 00:01; add then
                    // stamps the current time.
                    if (!hasBeenReported.contains(sessionId)) {
                        hasBeenReported.add(sessionId)
                        reportToServer(sessionId, msgSession.srcType)
                    }
                    // RN is notified on every successful send, not only on the first one of the
                    // day.
                    reportToRN(sessionId)
                }

                KLog.info(
                    TAG,
                    "onMessage sessionId = $sessionId, srcType = ${msgSession.srcType}, rspCode = $rspCode"
                )
                // Forwarded last, whatever the outcome, so callers still get the result; a null
                // caller callback is skipped.
                delegateCallback?.callbackInner(rspCode, data)
            }
        }

        /**
         * The session id arrives as uid and goes into the report as the boss uid, with the
         * logged-in user's uid as master; other srcTypes only log an error.
         */
        private fun reportToServer(uid: Long, srcType: Int) {
            val masterId = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
            if (srcType == 23) {
                val rr =
                    "https://m.app.example?hyaction=accompanyfindbosschat&master_uid=$masterId&boss_uid=$uid&reportrtserver=1"
                val uri = Uri.parse(rr)
                HyActionReporter.report(uri)
            } else {
                KLog.error(TAG, "not support srcType:$srcType")
            }
        }
    }

    override fun register() {
        super.register()
        // The manager holds one interceptor at a time, as getInterceptor in unregister shows, so
        // this replaces whichever was set.
        IMMessageInterceptorMgr.setInterceptor(interceptor)
        KRouterCore.getInstance().addInterceptor(this)
    }

    override fun unregister() {
        super.unregister()
        KRouterCore.getInstance().removeInterceptor(this)
        // Clears the slot only if no other event has installed its own interceptor since, so that
        // one is not removed.
        if (IMMessageInterceptorMgr.getInterceptor() == interceptor) {
            IMMessageInterceptorMgr.setInterceptor(null)
        }
    }

    /**
     * Returns true to swallow the navigation and handle it asynchronously; false lets the router
     * proceed as usual.
     */
    override fun onIntercepting(context: Context?, builder: KRBuilder?): Boolean {
        if (builder == null) return false
        if (builder.uri?.path != "imbiz/im_message_list_activity") {
            return false
        }

        // Intercepts when the session came from foundboss or has srcType 23; the empty branch just
        // means carry on.
        if (builder.bundle?.getString("session_from") == "foundboss" ||
            builder.bundle?.getInt("session_src_type") == 23
        ) {
        } else {
            return false
        }
        // Set on the replayed builder below, so the second navigation passes through instead of
        // looping back here.
        if (builder.bundle?.getBoolean(DONT_INTERCEPT) == true) return false
        KLog.info(TAG, "intercept $builder")
        // Falls back to the current activity on the app stack when the caller passed a
        // non-Activity context; it may still be null.
        val activity = context as? Activity ?: (BaseApp.gStack.currentActivity as? Activity)
        // A missing bundle or session_id gives 0, which is rejected, so the router opens the
        // screen without a status check.
        val masterUid = builder.bundle?.getLong("session_id") ?: 0L //打开IM聊天界面的用户ID
        if (masterUid <= 0) {
            return false
        }
        // The request starts at once; results are handled on the main thread, and the Disposable
        // is kept so the dialog or a destroyed activity can cancel it.
        val rt = getChatStatus(masterUid)
            .subscribe { rsp, error ->
                ThreadUtils.runOnMainThread {
                    ProgressDialogFragment.dismiss(TAG, activity as FragmentActivity?)
                    if (rsp == null) {
                        // On failure rsp is null; the server's sMessage is preferred when the
                        // error carries a GetRcmdChatStatusRsp, so a blank or missing message
                        // falls back to the network toast.
                        val wupError = AppUtils3.getWupError(error)
                        val msg = (wupError?.mResponse as? GetRcmdChatStatusRsp)?.sMessage ?: ""
                        ToastUtil.showToast(msg.ifBlank { "当前网络不可用，请检查网络" })
                    } else if (rsp.iChatStatus.toLong() == 1L) {
                        val newBuilder =
                            builder.withBoolean(DONT_INTERCEPT, true)
                        newBuilder.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        newBuilder.start(context)
                    } else {
                        // Any other status notifies RN and finishes the current activity unless
                        // its class matches the React activity implementation that
                        // HYReactIsolation reports.
                        ToastUtil.showToast("来晚一步！老板已经被撩走了，看看别人吧~")
                        reportToRN(masterUid)
                        if (activity != null && HYReactIsolation.getImpl("huya-Base")
                                .getActivityImplementation() != activity.javaClass
                        ) {
                            (activity as FragmentActivity).finish()
                        }
                    }
                }
            }
        // With no activity there is no dialog and the request cannot be cancelled; a destroyed
        // lifecycle disposes it at once so the callback never runs for a dead screen.
        if (activity != null) {
            if (activity is LifecycleOwner && activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                rt.dispose()
            } else {
                // Cancelling the dialog disposes the request, and so does a failure to show it.
                try {
                    ProgressDialogFragment.showProgress(
                        TAG, activity as FragmentActivity,
                        null,
                        true,
                        true
                    ) {
                        rt.dispose()
                    }
                } catch (ise: IllegalStateException) {
                    rt.dispose()
                }
            }
        }

        // True even if the request was disposed, so past this point the original navigation is
        // always dropped.
        return true
    }

    /**
     * Remembers, per session id, the time of its last report.
     */
    class Record {
        private val reported = mutableMapOf<Long, Long>() // key-已经上报的老板ID value-时间戳

        /**
         * Compares year and day of year in the Calendar's default time zone; 31 Dec and 1 Jan
         * differ in YEAR and so count as different days.
         */
        private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
            return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
        }

        fun add(sessionId: Long) {
            reported[sessionId] = System.currentTimeMillis()
        }

        // 如果已经存在, 判断是否是同一天
        fun contains(sessionId: Long): Boolean {
            // A stored stamp counts only if it falls on today's date; an older stamp gives false
            // but stays in the map until add overwrites it.
            reported[sessionId]?.let { timeStamp ->
                val cal1 = Calendar.getInstance().apply {
                    this.timeInMillis = timeStamp
                }
                val cal2 = Calendar.getInstance()
                return isSameDay(cal1, cal2)
            }
            return false
        }
    }
}
