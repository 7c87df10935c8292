/*
 * Shows one notice item at a time inside the container and keeps waiting items in a priority
 * queue. insert either queues the item, rebinds the item already showing, or replaces it through
 * realInsert, which inflates, binds and attaches the view and schedules delayRemoveAction after
 * the item's floating duration. When that action runs, or clearCurrent is called,
 * removeCurrentView detaches the view and calls onRemoved. insertNext then polls the queue for the
 * next item. currentItem and currentView are always set and cleared together, so isShowing
 * reflects whether a view is attached.
 */
package com.duowan.kiwi.richnotice.impl

import android.view.View
import android.widget.FrameLayout
import com.duowan.kiwi.richnotice.api.IRichNoticeFloatingUI
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import app.core.SafeQueueOps
import java.util.PriorityQueue

class RichNoticeFloatingUI(val container: FrameLayout) : IRichNoticeFloatingUI {
    /**
     * Highest priority value sits at the head, so poll returns the largest priority first. A null
     * sorts ahead of any item; 3 is only the initial capacity.
     */
    private val queue = PriorityQueue<INoticeMessageItem>(3) { o1, o2 ->
        when {
            o1 == null && o2 == null -> 0
            o1 == null -> -1
            o2 == null -> 2
            else -> o2.getPriority() - o1.getPriority()
        }
    }
    private var currentItem: INoticeMessageItem? = null
    private var currentView: View? = null
    override fun clear() {
        removeCurrentView()
        SafeQueueOps.clear(queue)
    }

    override fun isShowing() = currentItem != null

    override val root: View
        get() = container

    /**
     * An item whose priority is lower than the one showing waits in the queue; with 5 showing, a 3
     * is queued, while another 5 or a 7 takes over the container at once.
     */
    override fun insert(item: INoticeMessageItem, resetPadding: Boolean) {
        currentItem.let {
            if (it != null && item.getPriority() < it.getPriority()) {
                SafeQueueOps.offer(queue, item)
                return
            }
        }
        val itemView = currentView
        // The same item with a live view is rebound in place; the removal timer keeps running and
        // is not restarted.
        if (currentItem?.isTheSameItem(item) == true && itemView != null) {
            currentItem = item
            item.bindView(itemView, 0, true)
        } else {
            realInsert(item)
        }
    }

    private fun insertNext() {
        if (currentItem != null) {
            return
        }

        // Nothing is polled while an item is still showing, so queued items only appear after the
        // current one is cleared.
        if (queue.isEmpty()) {
            return
        }
        val pop = SafeQueueOps.poll(queue) as INoticeMessageItem?
        if (pop != null) {
            realInsert(pop)
        } else {
            // A polled null is skipped by polling again.
            insertNext()
        }
    }

    private val delayRemoveAction = Runnable { clearCurrent() }

    private fun realInsert(item: INoticeMessageItem) {
        // A pending removal from the previous item is cancelled so it cannot remove this new view
        // early.
        container.removeCallbacks(delayRemoveAction)
        container.removeAllViews()
        currentView = null
        currentItem = null

        val itemView = item.createView(container.context, container)
        item.bindView(itemView, 0, true)
        container.addView(itemView, FrameLayout.LayoutParams(-2, -2))

        itemView.layoutParams = itemView.layoutParams.apply {
            width = -2
            height = -2
        }

        item.onFloatUICreated(itemView)
        currentView = itemView
        currentItem = item
        // Clearing and showing the next item starts after getFloatingDuration milliseconds.
        container.postDelayed(delayRemoveAction, item.getFloatingDuration())
    }

    override fun clearCurrent() {
        removeCurrentView()
        insertNext()
    }

    private fun removeCurrentView() {
        container.removeCallbacks(delayRemoveAction)
        container.removeAllViews()
        currentItem?.let {
            it.onRemoved()
        }
        currentView = null
        currentItem = null
    }
}
