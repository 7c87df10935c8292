/*
 * Fetches gift wall statistics for a pid and uid pair by running a one-off anonymous subclass of a
 * WUP request, then passes the result or failure to an optional DataCallback.
 */
package com.duowan.kiwi.usercard.impl.module

import com.duowan.HUYA.GetACGiftWallStatInfoRsp
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.usercard.impl.wup.UserCardWupFunction
import com.dallevex.mtp.data.exception.DataException

import kotlin.jvm.JvmStatic

object GiftWallHelper {
    @JvmStatic
    fun getGiftWallInfo(lPid: Long, lUid: Long, callback: DataCallback<GetACGiftWallStatInfoRsp>?) {
        object : UserCardWupFunction.getGiftWallInfo(lPid, lUid) {
            override fun onError(error: DataException, fromCache: Boolean) {
                // The base handling runs first, then the callback is told; the DataException is
                // not forwarded, so the callback gets error code 0 for every failure.
                super.onError(error, fromCache)
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: GetACGiftWallStatInfoRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // With a null callback the request still runs and the result is simply dropped;
                // fromCache is passed on unchanged.
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }
}
