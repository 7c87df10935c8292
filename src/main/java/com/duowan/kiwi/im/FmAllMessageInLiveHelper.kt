/*
 * Requests seat info for a batch of user ids through a WupFunction request and relays the outcome
 * to an optional DataCallback. Errors reach onErrorInner with 0, and responses pass through
 * together with their fromCache flag.
 */
package com.duowan.kiwi.im

import com.duowan.HUYA.GetMFOnSeatInfoBatchRsp
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.im.wupfunction.WupFunction
import com.dallevex.mtp.data.exception.DataException
import kotlin.jvm.JvmStatic

object FmAllMessageInLiveHelper {
    @JvmStatic
    fun getUserOnSeatInfo(list: List<Long>, callback: DataCallback<GetMFOnSeatInfoBatchRsp>?) {
        // The list must be an ArrayList at runtime, because it is cast before the request is
        // built.
        object : WupFunction.WupUIFunction.GetUserOnSeatInfo(list as ArrayList<Long>) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: GetMFOnSeatInfoBatchRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }
}
