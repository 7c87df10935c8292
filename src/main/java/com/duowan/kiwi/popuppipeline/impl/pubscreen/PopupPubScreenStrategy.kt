/*
 * Queues and schedules public-screen popups so that only one is shown at a time through the
 * pipeline. tryShowPopup sets a display duration on the item, then shows it, schedules it for
 * later or inserts it into a ranked waiting list. showIfNeedImmediately compares the time since
 * enterLiveRoom with the item's enter-room delay and posts the remaining wait to a main-looper
 * handler, which later takes the item out of the list and shows it. tryClosePopup clears the
 * current item and moves to the head of the list. The list is edited under syncObject, and the
 * current popup is tracked in mCurrentPopupItem.
 */
package com.duowan.kiwi.popuppipeline.impl.pubscreen

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.duowan.ark.util.KLog
import com.duowan.kiwi.popuppipeline.api.PopupItem
import com.dallevex.mtp.utils.FP
import app.core.ListUtils
import java.util.Collections
import kotlin.math.min

class PopupPubScreenStrategy(private val pipeLine: PopupPubScreenPipeLine) {

    companion object {
        const val MSG_DELAY_SHOW = 0
        const val TAG = "PopupPubScreenStrategy"
    }

    /**
     * Stays 0 until enterLiveRoom runs; with 0 the elapsed time equals the current epoch millis,
     * so every enter-room delay counts as already passed.
     */
    private var enterLiveRoomTime: Long = 0
    /**
     * Set by showImmediately; cleared by a close with the same businessKey or by onLeaveChannel.
     */
    private var mCurrentPopupItem: PopupItem? = null
    /**
     * Index 0 is the next item to show; multi-step edits lock syncObject rather than relying on
     * the synchronized wrapper alone.
     */
    private val mWaitingList: MutableList<PopupItem> = Collections.synchronizedList(mutableListOf<PopupItem>())
    private val syncObject = Any()

    @SuppressLint("AvoidExMethodDefaultNull")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!pipeLine.pipelineEnabled()) {
                KLog.info(TAG, "handleMessage, pipeline disable")
                return
            }
            // A delayed item was already added at the head when it was scheduled, so it is removed
            // here before showing; otherwise it would be shown a second time later.
            var currentItem = msg.obj as PopupItem?
            if (currentItem == null) {
                currentItem = getItemAndRemove()
            } else {
                justRemove(currentItem)
            }

            currentItem?.let { handleMessage(it) }
        }
    }

    /**
     * -1 is left untouched; any other value is capped by iAutoCloseSeconds, e.g. 0 becomes 10000,
     * then min(10000, 5000) = 5000, while an auto-close of 0 yields 0 and falls back to 10000.
     */
    private fun checkDuration(item: PopupItem) {
        if (item.duration != -1L) {
            if (item.duration <= 0L) {
                item.duration = 10000
            }
            item.duration = min(
                item.duration,
                item.summary.iAutoCloseSeconds * 1000L
            )
            if (item.duration <= 0L) {
                item.duration = 10000
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private fun displayNext() {
        KLog.info(TAG, "displayNext: ${mWaitingList.size}")
        // Cancels any pending delayed show, because the head item is rescheduled from scratch
        // below.
        handler.removeCallbacksAndMessages(null)
        if (FP.empty(mWaitingList)) {
            return
        }
        val currentItem = getItemAndRemove()
        // With addToList true, an item that is still delayed goes back to index 0, so it keeps its
        // place at the head.
        currentItem?.let { showIfNeedImmediately(it, true) }
    }

    private fun getItemAndRemove(): PopupItem? {
        synchronized(syncObject) {
            val result = ListUtils.get(
                mWaitingList,
                0,
                null
            )
            KLog.info(TAG, "getItemAndRemove, remove result:" + ListUtils.remove(
                mWaitingList,
                result
            ))
            return result
        }
    }

    private fun handleMessage(popupItem: PopupItem) {
        KLog.info(TAG, "handleMessage, key:${popupItem.businessKey}")
        showImmediately(popupItem)
    }

    private fun hasCurrentShowing(): Boolean {
        return mCurrentPopupItem != null
    }

    private fun justRemove(popupItem: PopupItem) {
        synchronized(syncObject) {
            KLog.info(TAG, "justRemove, remove result:" + ListUtils.remove(
                mWaitingList,
                popupItem
            ))
        }
    }

    /**
     * Matched by businessKey only, so closing any item with the same key clears the current popup.
     */
    private fun resetCurrentPopupItem(close: PopupItem) {
        if (mCurrentPopupItem != null && mCurrentPopupItem?.businessKey == close.businessKey) {
            mCurrentPopupItem = null
        }
    }

    /**
     * Example: delay 5 s and entry 2000 ms ago gives 5000 > 2000, so the item is placed at the
     * head and posted after 3000 ms. The removal at the start also cancels any earlier pending
     * item, which stays in the list.
     */
    private fun showIfNeedImmediately(popupItem: PopupItem, addToList: Boolean) {
        handler.removeCallbacksAndMessages(null)
        val now = System.currentTimeMillis()
        val hasEnterLiveRoomSecond = now - enterLiveRoomTime
        val delay = 1000 * popupItem.summary.iEnterRoomDelaySeconds
        KLog.info(
            TAG,
            "showIfNeedImmediately, key:${popupItem.businessKey}, addToList: $addToList, hasEnterLiveRoomSecond:$hasEnterLiveRoomSecond, delay:$delay"
        )

        if (delay > hasEnterLiveRoomSecond) {    //当前item需要延迟展示
            //第一步，添加到list
            if (addToList) {
                synchronized(syncObject) {
                    ListUtils.add(
                        mWaitingList,
                        0,
                        popupItem
                    )
                }
            }

            // If the pipeline is disabled the item is only queued; onPipeLineActivate later
            // reschedules it through displayNext.
            if (pipeLine.pipelineEnabled()) {
                //第二步，延迟展示
                val msg = handler.obtainMessage(MSG_DELAY_SHOW, popupItem)
                handler.sendMessageDelayed(msg, delay - hasEnterLiveRoomSecond)
            }
        } else {    //当前item需要立马展示
            if (pipeLine.pipelineEnabled()) {
                showImmediately(popupItem)
            } else if (addToList) {
                synchronized(syncObject) {
                    ListUtils.add(
                        mWaitingList,
                        0,
                        popupItem
                    )
                }
            }
        }
    }

    /**
     * Dismisses the previous popup through superDismissPopup before taking its place, then
     * increments the daily count for each show.
     */
    private fun showImmediately(item: PopupItem) {
        KLog.info(TAG, "showImmediately, key:${item.businessKey}, duration=${item.duration}")
        if (mCurrentPopupItem != null) {
            KLog.info(TAG, "dismiss current popup: ${mCurrentPopupItem!!.businessKey}")
            pipeLine.superDismissPopup(mCurrentPopupItem!!)
        }
        mCurrentPopupItem = item
        val businessKey = item.businessKey
        PopupPubScreenCounter.toDayCountIncrease(businessKey)
        pipeLine.showPopup(item)
    }

    /**
     * Passes over trigger-type 1 and 2 items and inserts before the first non-income item or a
     * lower-ranked income item. Example: [trigger 1, income rank 5] with a new rank of 8 inserts
     * at index 1.
     */
    private fun sortForIncomeList(popupItem: PopupItem) {
        var justAddToTail = true
        synchronized(syncObject) {
            var index = 0
            for (item in mWaitingList) {
                if (item.summary.iTriggerType == 2 || item.summary.iTriggerType == 1) {
                    index++
                    continue
                }
                if (item.summary.iBusinessType != 1) {
                    ListUtils.add(
                        mWaitingList,
                        index,
                        popupItem
                    )
                    justAddToTail = false
                    break
                } else if (popupItem.summary.lRankValue > item.summary.lRankValue) {
                    ListUtils.add(
                        mWaitingList,
                        index,
                        popupItem
                    )
                    justAddToTail = false
                    break
                }

                index++
            }

            if (justAddToTail) {
                ListUtils.add(mWaitingList, popupItem)
            }
        }
    }

    /**
     * Inserts only before a lower-ranked business-type 0 item and passes over income items, so a
     * list without such an item puts the new entry at the tail.
     */
    private fun sortForNoneIncomeList(popupItem: PopupItem) {
        var justAddToTail = true
        synchronized(syncObject) {
            var index = 0
            for (item in mWaitingList) {
                if (item.summary.iTriggerType == 2 || item.summary.iTriggerType == 1) {
                    index++
                    continue
                }
                if (item.summary.iBusinessType == 0) {
                    if (popupItem.summary.lRankValue > item.summary.lRankValue) {
                        ListUtils.add(
                            mWaitingList,
                            index,
                            popupItem
                        )
                        justAddToTail = false
                        break
                    }
                }

                index++
            }

            if (justAddToTail) {
                ListUtils.add(mWaitingList, popupItem)
            }
        }
    }

    /**
     * True only while a popup is showing and its businessKey matches the given item.
     */
    fun closeEffective(item: PopupItem): Boolean {
        return if (mCurrentPopupItem == null || mCurrentPopupItem!!.summary == null) {
            false
        } else mCurrentPopupItem!!.businessKey == item.businessKey
    }

    fun enterLiveRoom() {
        KLog.info(TAG, "enterLiveRoom")
        enterLiveRoomTime = System.currentTimeMillis()
    }

    /**
     * Clears the pending message, the queue and the current popup; enterLiveRoomTime is left as it
     * is.
     */
    fun onLeaveChannel() {
        KLog.info(TAG, "onLeaveChannel")
        handler.removeCallbacksAndMessages(null)
        synchronized(syncObject) {
            ListUtils.clear(mWaitingList)
        }
        mCurrentPopupItem = null
    }

    fun onPipeLineActivate() {
        KLog.info(TAG, "onPipeLineActivate, listSize=${mWaitingList.size}")
        displayNext()
    }

    /**
     * Only cancels the pending delayed show; the queue and the current popup are kept for
     * reactivation.
     */
    fun onPipeLineDisable() {
        KLog.info(TAG, "onPipeLineDisable")
        handler.removeCallbacksAndMessages(null)
    }

    fun popupItemCount(popupItem: PopupItem): Int {
        var count = 0
        synchronized(syncObject) {
            for (item in mWaitingList) {
                if (item.businessKey == popupItem.businessKey) {
                    count++
                }
            }
        }
        KLog.info(TAG, "popupItemCount:$count")
        return count
    }

    /**
     * The next popup is shown only if this close matched the current one and the pipeline is
     * enabled.
     */
    fun tryClosePopup(item: PopupItem) {
        resetCurrentPopupItem(item)

        if (pipeLine.pipelineEnabled()) {
            if (mCurrentPopupItem == null) {
                displayNext()
            }
        }
    }

    fun tryShowPopup(popupItem: PopupItem) {
        checkDuration(popupItem)

        val summary = popupItem.summary
        KLog.info(
            TAG,
            "tryShowPopup, key:${popupItem.businessKey}, duration:${popupItem.duration}, " +
                    "triggerType:${summary.iTriggerType}, " +
                    "businessType:${summary.iBusinessType}, " +
                    "lRankValue:${summary.lRankValue}"
        )

        var hasConflict = false
        // Evaluated before the item is queued, so it reflects the state before this request.
        if (hasCurrentShowing() || !FP.empty(mWaitingList)) {
            hasConflict = true
        }

        //优先级特别高的，立刻插队展示
        if (summary.iTriggerType == 2 || summary.iTriggerType == 1) {
            showIfNeedImmediately(popupItem, true)
            //优先级一般的，检测是否需要立马展示
        } else if (FP.empty(mWaitingList)) {
            // A popup is already on screen and nothing is waiting, so this item becomes the only
            // entry and is shown by tryClosePopup.
            if (hasCurrentShowing()) {
                synchronized(syncObject) {
                    ListUtils.add(
                        mWaitingList,
                        popupItem
                    )
                }
                KLog.info(TAG, "current has showing, waiting")
            } else {
                showIfNeedImmediately(popupItem, true)
            }
        } else {
            //插队展示
            if (summary.iBusinessType == 1) {
                sortForIncomeList(popupItem)
            } else {
                sortForNoneIncomeList(popupItem)
            }
        }

        // Reported whenever something was showing or waiting when this item arrived.
        if (hasConflict) {
            PopupPubScreenHelper.report(
                "state/conflict_liveroom_universal_popup",
                popupItem
            )
        }
    }
}
