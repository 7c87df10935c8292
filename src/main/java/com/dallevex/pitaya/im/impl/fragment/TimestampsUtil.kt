/*
 * Decides which chat messages carry a time divider by keeping one object-wide ordered list of
 * marked messages. A history load clears the list and reseeds it with the batch's first message,
 * while a received batch seeds it only when the list is empty. After seeding, each qualifying
 * message is appended only if its time differs from the most recently marked message by more than
 * five minutes. The seeded first message skips the type check, and isShowTime answers by list
 * membership.
 */
package com.dallevex.pitaya.im.impl.fragment

import com.duowan.kiwi.im.api.IImModel.MsgItem
import com.duowan.kiwi.im.messagelist.ItemType
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object TimestampsUtil {
    /**
     * Five minutes, which is 300000 milliseconds; a gap must be strictly greater than this to mark
     * a message.
     */
    val SHOW_TIMESTAMP_GAP = TimeUnit.MINUTES.toMillis(5)

    /**
     * Order matters because the last element is the reference time for the next comparison.
     */
    private val mShowTimeItemList: ArrayList<MsgItem> = ArrayList()

    fun isShowTime(item: MsgItem): Boolean = mShowTimeItemList.contains(item)

    /**
     * Only these user, share and accompany message types can start a new timestamp.
     */
    private fun isNeedShowTimeTipMsgItem(item: MsgItem): Boolean {
        return when (ItemType.getItemType(item)) {
            ItemType.SELF_MSG,
            ItemType.OTHER_PEOPLE_MSG,
            ItemType.SHARE_NORMAL_OTHER,
            ItemType.SHARE_NORMAL_SELF,
            ItemType.SHARE_MOMENT_OTHER,
            ItemType.SHARE_MOMENT_SELF,
            ItemType.ACCOMPANY_INVITATION,
            ItemType.ACCOMPANY_ORDER_NOTIFY,
            ItemType.ACCOMPANY_SEEKING_MASTER,
            ItemType.ACCOMPANY_RUSH_FOR_ORDER,
            -> true
            else -> false
        }
    }

    /**
     * Compares against the last marked message, not the previous one: with 10:00 marked, 10:03 is
     * skipped and 10:06 is marked. abs lets the check work in either time order. Nothing is added
     * while the list is empty, so callers seed it first.
     */
    private fun updateTimestampCommon(newData: List<MsgItem>) {
        for (item in newData) {
            if (!mShowTimeItemList.contains(item) && isNeedShowTimeTipMsgItem(item)) {
                val last = mShowTimeItemList.getOrNull(mShowTimeItemList.size - 1)
                if (last != null) {
                    if (abs(item.time - last.time) > SHOW_TIMESTAMP_GAP) {
                        mShowTimeItemList.add(item)
                    }
                }
            }
        }
    }

    fun updateTimestampFromReceive(receiveData: List<MsgItem>) {
        if (receiveData.isNullOrEmpty()) {
            return
        }
        // A non-empty list is kept, so incoming messages continue from the existing timestamps.
        if (mShowTimeItemList.isNullOrEmpty()) {
            receiveData.getOrNull(0)?.let { mShowTimeItemList.add(it) }
        }
        updateTimestampCommon(receiveData)
    }

    internal fun updateTimestampsFromHistory(newData: List<MsgItem>) {
        if (newData.isNullOrEmpty()) {
            return
        }
        if (mShowTimeItemList.isNotEmpty()) {
            // History replaces the whole view, so earlier markings are dropped.
            mShowTimeItemList.clear()
        }
        newData.getOrNull(0)?.let { mShowTimeItemList.add(it) }
        updateTimestampCommon(newData)
    }

    fun updateTimestampsFromSend(item: MsgItem) {
        if (!isNeedShowTimeTipMsgItem(item)) {
            return
        }
        // The first qualifying sent message in an empty list always shows its time.
        if (mShowTimeItemList.isNullOrEmpty()) {
            mShowTimeItemList.add(item)
            return
        }
        val last = mShowTimeItemList.getOrNull(mShowTimeItemList.size - 1)
        if (last != null) {
            if (abs(item.time - last.time) > SHOW_TIMESTAMP_GAP) {
                mShowTimeItemList.add(item)
            }
        }

    }
}
