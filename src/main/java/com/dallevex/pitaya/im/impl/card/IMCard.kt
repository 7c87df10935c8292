/*
 * Places a timed card among IM entries in a list taken to be oldest first, by comparing the card's
 * generateTime with each entry's time. msgCreatedTime gives a time for messages and cards and null
 * for anything else, and the search skips those null entries.
 */
package com.dallevex.pitaya.im.impl.card

import androidx.annotation.MainThread
import app.core.ListUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.im.api.IImModel

const val TAG = "IMCard"

fun msgCreatedTime(msg: Any) = when(msg) {
    is IImModel.MsgItem -> msg.time
    is IMCard -> msg.generateTime
    else -> null
}

interface IMCard {
    val generateTime: Long
}

/**
 * 尝试将当前的item插入viewData里的某个合适的位置
 *
 * @param viewData 当前已有的数据列表
 * @param moreData 是否还有更多的历史记录
 * @param logTag 日志的tag
 * @param historyLimit 可插入的范围, 只允许插入到列表末尾的这么多条之内
 * @param callBack 回调
 */
@MainThread
fun IMCard.tryInsertToIMHistory(viewData : MutableList<Any>,
        moreData: Boolean, logTag : String = TAG, historyLimit: Int = Int.MAX_VALUE,
        callBack : ((MutableList<Any>) -> Unit)?): Boolean {
    val count = viewData.size
    var indexToMove = -1
    var hasTimeBefore = false
    // The slot is the first timed entry later than the card, found only after an entry at or
    // before it. For example, times 10, 20, 30 and a card time of 25 give index 2. Equal times
    // count as earlier.
    for (i in 0 until count) {
        val msgCreatedTime = msgCreatedTime(ListUtils.get(viewData, i, 0))
        if (msgCreatedTime != null) {
            if (msgCreatedTime <= this.generateTime) {
                hasTimeBefore = true
            } else if (msgCreatedTime > this.generateTime) {
                if (hasTimeBefore) {
                    indexToMove = i
                }
                break
            }
        }
    }

    var result = false
    if (indexToMove >= 0) {
        // With 3 items and a historyLimit of 1, only index 2 is allowed.
        val minIndex = Math.max(0, viewData.size - historyLimit)
        if (indexToMove in minIndex..(viewData.size - 1)) {
            KLog.info(TAG, "Insert $logTag to $indexToMove")
            ListUtils.add(viewData, indexToMove, this)
            result = true
        } else {
            result = false
            KLog.info(TAG, "Can't insert $logTag to $indexToMove because out of range [$minIndex, ${viewData.size})")
        }
    } else if (hasTimeBefore) {
        KLog.info(TAG, "Has earlier time, insert $logTag to end")
        ListUtils.add(viewData, this)
        result = true;
    } else if (!moreData && historyLimit > viewData.size) {
        KLog.info(TAG, "No more, insert $logTag to head")
        ListUtils.add(viewData, 0, this)
        result = true;
    }

    // callBack gets the same mutated list, only after an insert.
    if (result && callBack != null) {
        callBack(viewData)
    }
    return result
}
