/*
 * Requests a master's level base info and level progress from the accompany service, each by
 * filling a request with the master uid and running an anonymous AccompanyWupFunction subclass
 * that relays the response, or error code 0, to an optional callback. The two calls are
 * independent and may run in any order. Neither method is @JvmStatic, so Java callers reach them
 * through MasterLevelHelper.INSTANCE.
 */
package com.duowan.kiwi.usercard.impl.module

import com.duowan.HUYA.MasterLevelBaseReq
import com.duowan.HUYA.MasterLevelBaseRsp
import com.duowan.HUYA.MasterLevelProgressReq
import com.duowan.HUYA.MasterLevelProgressRsp
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.dallevex.mtp.data.exception.DataException

object MasterLevelHelper {
    fun getMasterLevelBase(masterUid: Long, callback: DataCallback<MasterLevelBaseRsp>?) {
        val req = MasterLevelBaseReq()
        // Only the master uid is set; the other request fields stay as the constructor left them.
        req.lMasterUid = masterUid
        object : AccompanyWupFunction.GetMasterLevelBase(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Error details are discarded; the caller only learns that the call failed.
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: MasterLevelBaseRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // fromCache lets the caller tell a cached answer from a fresh one.
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    fun getMasterLevelProgress(masterUid: Long, callback: DataCallback<MasterLevelProgressRsp>?) {
        val req = MasterLevelProgressReq()
        // Same request shape as the base call, but aimed at the progress endpoint.
        req.lMasterUid = masterUid
        object : AccompanyWupFunction.GetMasterLevelProgress(req) {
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
