/*
 * Turns database callbacks into coroutine calls. doDBQuery posts queryFunc onto the SQLite
 * helper's handler and suspends until its DBCallback delivers data. runOnSqliteThread posts work
 * to that same handler.
 */
package com.duowan.kiwi.im.util

import androidx.core.util.Consumer

import com.duowan.kiwi.im.db.core.SqlLiteOpenHelper
import com.duowan.kiwi.im.db.table.DBCallback

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 这个方法是为了简单的数据库查询讲异步回调无阻塞方法转化成协程可调用的挂起方法
 *
 * queryFunc          ：  查询Function
 */
suspend inline fun <T> doDBQuery(queryFunc: Consumer<DBCallback<T>>): T = suspendCancellableCoroutine {
    SqlLiteOpenHelper.getInstance().handler.post {
        queryFunc.accept(DBCallback { ret, data ->
            val t = data as T
            // The ret value is dropped, and a coroutine that is no longer active is not resumed.
            if(it.isActive) it.resume(t)
        })
    }
}

inline fun runOnSqliteThread(runnable: Runnable) {
    SqlLiteOpenHelper.getInstance().handler.post(runnable)

}
