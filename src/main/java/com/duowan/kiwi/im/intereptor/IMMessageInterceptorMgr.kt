/*
 * Sends every outgoing text, Jce and resend call through one optional interceptor held in a
 * process-wide singleton. Each method reads the interceptor once. If one is set, it gets the call
 * along with the delegate; if not, the call goes straight to the delegate's default
 * implementation. Because the manager also implements IMMessageInterceptor, callers can treat it
 * as the interceptor.
 */
package com.duowan.kiwi.im.intereptor

import androidx.annotation.MainThread

import com.duowan.HUYA.MsgSendRsp
import com.duowan.kiwi.im.api.IImModel
import com.duowan.taf.jce.JceStruct

/**
 * 用于对发送的消息拦截，支持MainThread
 */
object IMMessageInterceptorMgr : IMMessageInterceptor {

    /**
     * Null means no interception. Only one interceptor is held, so assigning a new one replaces
     * the previous one.
     */
    @set:MainThread
    @get:MainThread
    var interceptor: IMMessageInterceptor? = null

    override fun sendMsg(delegate: IMMessageDelegate,
                         msgData: JceStruct,
                         msgType: Int,
                         msgSession: IImModel.MsgSession,
                         delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?) {
        // Copying the mutable property to a local makes the null check and the call use the same
        // value, and lets Kotlin smart-cast it.
        val interceptor = this.interceptor
        if (interceptor != null) {
            interceptor.sendMsg(delegate, msgData, msgType, msgSession, delegateCallback)
        } else {
            delegate.sendMsg(msgData, msgType, msgSession, delegateCallback)
        }
    }


    @MainThread
    override fun sendMsg(delegate: IMMessageDelegate,
                         message: String,
                         msgSession: IImModel.MsgSession,
                         delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?) {
        val interceptor = this.interceptor
        if (interceptor != null) {
            interceptor.sendMsg(delegate, message, msgSession, delegateCallback)
        } else {
            delegate.sendMsg(message, msgSession, delegateCallback)
        }
    }

    @MainThread
    override fun reSendMsg(delegate: IMMessageDelegate,
                           msgItem: IImModel.MsgItem,
                           msgSession: IImModel.MsgSession,
                           delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?) {
        val interceptor = this.interceptor
        if (interceptor != null) {
            interceptor.reSendMsg(delegate, msgItem, msgSession, delegateCallback)
        } else {
            // Without an interceptor, reSendMsg maps onto the delegate's resendMsg.
            delegate.resendMsg(msgItem, msgSession, delegateCallback)
        }
    }
}
