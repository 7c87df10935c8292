/*
 * Lets an interceptor stand between a send request and the normal send path. Each method takes the
 * same arguments as the matching IMMessageDelegate method plus the delegate itself, so an
 * implementation decides whether and how to forward the call.
 */
package com.duowan.kiwi.im.intereptor

import com.duowan.HUYA.MsgSendRsp
import com.duowan.kiwi.im.api.IImModel
import com.duowan.taf.jce.JceStruct

/**
 * 文本消息及Jce消息的拦截器。
 */
interface IMMessageInterceptor {

    /**
     * send message
     *
     * @param message  文本消息
     */
    fun sendMsg(delegate: IMMessageDelegate,
                message: String,
                msgSession: IImModel.MsgSession,
                delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?)

    /**
     * Jce 消息
     */
    fun sendMsg(delegate: IMMessageDelegate,
                msgData: JceStruct,
                msgType: Int,
                msgSession: IImModel.MsgSession,
                delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?)

    /**
     * This is the resend step. The name here is reSendMsg, but the delegate method it pairs with
     * is spelled resendMsg.
     */
    fun reSendMsg(delegate: IMMessageDelegate,
                  msgItem: IImModel.MsgItem,
                  msgSession: IImModel.MsgSession,
                  delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?)
}
