/*
 * Turns an IImModel.MsgCallBack into a suspending call: doMsgQuery hands queryFunc a callback and
 * suspends until it fires, then returns the response code paired with the data.
 */
package com.duowan.kiwi.im.util

import androidx.core.util.Consumer

import com.duowan.kiwi.im.api.IImModel

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 这个方法是为了将消息查询的异步回调方法转化成协程可调用的挂起方法
 *
 * queryFunc          ：  查询Function
 */
suspend inline fun <T> doMsgQuery(queryFunc: Consumer<IImModel.MsgCallBack<T>>): Pair<Int, T> = suspendCancellableCoroutine {
    queryFunc.accept(object : IImModel.MsgCallBack<T>() {
        override fun callBack(response: Int, data: T) {
            // Skipped after cancellation, so a late callback does not resume a finished
            // continuation.
            if (it.isActive) it.resume(Pair(response, data as T))
        }
    })
}
