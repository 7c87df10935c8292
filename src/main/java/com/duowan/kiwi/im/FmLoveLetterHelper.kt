/*
 * Sends a CheckMFInRoomMicUser request for pid, the vUid batch and iGuildType, then relays the
 * result to an optional DataCallback; a null callback means the result is ignored.
 */
package com.duowan.kiwi.im

import com.duowan.HUYA.CheckMFUserInGuildRoomBatchRsp
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.im.wupfunction.WupFunction
import com.dallevex.mtp.data.exception.DataException
import kotlin.jvm.JvmStatic

object FmLoveLetterHelper {
    @JvmStatic
    fun checkMFInRoomUser(pid: Long, vUid: ArrayList<Long>, iGuildType: Int,
                                  callback: DataCallback<CheckMFUserInGuildRoomBatchRsp>?) {
        // Builds and executes the request in one step and calls super first in each override, so
        // the base handling runs before the callback. The DataException is dropped and only 0
        // reaches onErrorInner, while a response is passed on with fromCache.
        object : WupFunction.WupUIFunction.CheckMFInRoomMicUser(pid, vUid, iGuildType) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: CheckMFUserInGuildRoomBatchRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }
}
