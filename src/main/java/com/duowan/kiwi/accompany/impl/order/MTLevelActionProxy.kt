/*
 * Requests a master's level data through AccompanyWupFunction and passes the result to an optional
 * DataCallback. The response types are nullable, so a null response can be forwarded. On failure
 * only code 0 is reported, with no message or cache flag.
 */
package com.duowan.kiwi.accompany.impl.order

import com.duowan.HUYA.MasterLevelBaseReq
import com.duowan.HUYA.MasterLevelBaseRsp
import com.duowan.HUYA.MasterLevelProgressReq
import com.duowan.HUYA.MasterLevelProgressRsp
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.dallevex.mtp.data.exception.DataException

object MTLevelActionProxy {

    /**
     * The caller builds the request. getMasterLevelProgress builds its own request from a uid.
     */
    fun getMasterLevelBase(req: MasterLevelBaseReq, callback: DataCallback<MasterLevelBaseRsp>?){
        object : AccompanyWupFunction.GetMasterLevelBase(req){
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // The exception and fromCache are both dropped, so the callback cannot tell one
                // failure from another.
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: MasterLevelBaseRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    fun getMasterLevelProgress(masterUid: Long, callback: DataCallback<MasterLevelProgressRsp>?){
        val req = MasterLevelProgressReq()
        // The uid is the only field set on the request.
        req.lMasterUid = masterUid
        object : AccompanyWupFunction.GetMasterLevelProgress(req){
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: MasterLevelProgressRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }
}
