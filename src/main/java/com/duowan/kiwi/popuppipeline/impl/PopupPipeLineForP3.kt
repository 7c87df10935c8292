/*
 * A pipeline that shows at most one popup at a time, never replaces a showing popup, and lets each
 * shown popup count down to dismissal. When the UI reports a popup closed, it looks first among
 * the showing popups and dismisses the match before calling processNewPopup. Otherwise it drops
 * the matching entry from the waiting queue. Popups match when both businessKey and tipId agree.
 */
package com.duowan.kiwi.popuppipeline.impl

import app.core.SafeQueueOps
import com.duowan.ark.util.KLog
import com.duowan.kiwi.popuppipeline.api.PopupItem
import com.duowan.taf.jce.JceUtil
import com.dallevex.mtp.utils.FP

class PopupPipeLineForP3 : AbsPopupPipeline() {

    init {
        mMaxShowingCount = DEFAULT_SHOWING_COUNT
    }

    override fun onPopupReplaced(itemToShow: PopupItem, itemToBeReplace: PopupItem) {
    }

    override fun onPopupUIClosed(popupItem: PopupItem) {
        val item = findTargetPopup(popupItem, mShowingPopups)
        if (item != null) {
            dismissPopup(item)
            processNewPopup()
            return
        }

        // Lookup and removal happen under one lock on the queue, so other code that locks the
        // queue cannot change it between finding and removing the item.
        synchronized(mWaitingQueue) {
            val item = findTargetPopup(popupItem, mWaitingQueue)
            if (item != null) {
                SafeQueueOps.remove(mWaitingQueue, item)
                return
            }
        }

        KLog.info(TAG, "popup item not found")
    }

    override fun onPopupShowTimeUp(item: PopupItem) {
    }

    override fun enableReplace(): Boolean {
        return false
    }

    override fun enableCountDownToDismiss(popupItem: PopupItem): Boolean {
        return true
    }

    override fun getPipelineId(): Int {
        return 13
    }

    override fun findTargetPopup(item: PopupItem?, list: Collection<PopupItem>?): PopupItem? {
        // An item with an empty businessKey never matches, even against a list entry whose key is
        // also empty.
        if (FP.empty(list) || item == null || FP.empty(item.businessKey)) {
            return null
        }

        list?.forEach {
            // tipId is compared with JceUtil.equals, so equal values match even when they are
            // different objects.
            if (item.businessKey == it.businessKey && JceUtil.equals(item.tipId, it.tipId)) {
                return it
            }
        }

        return null
    }

    companion object {
        const val DEFAULT_SHOWING_COUNT = 1
        private val TAG = PopupPipeLineForP3::class.java.simpleName
    }
}
