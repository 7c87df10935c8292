package com.duowan.kiwi.im.intereptor

import com.duowan.HUYA.MsgSendRsp
import com.duowan.kiwi.im.api.IImModel
import com.duowan.taf.jce.JceStruct

/**
 * Default send path that IMMessageInterceptorMgr falls back to when no interceptor is set;
 * interceptors receive it so they can still forward to it after their own handling.
 */
interface IMMessageDelegate {
    /**
     * implement send message by default
     */
    fun sendMsg(message: String, msgSession: IImModel.MsgSession, delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?)

    /***
     * implement send message by default
     */
    fun sendMsg(msgData: JceStruct, msgType: Int, msgSession: IImModel.MsgSession, callBack: IImModel.MsgCallBack<MsgSendRsp>?)

    /**
     * implement resend message by default
     */
    fun resendMsg(msgItem: IImModel.MsgItem, msgSession: IImModel.MsgSession, delegateCallback: IImModel.MsgCallBack<MsgSendRsp>?)
}
