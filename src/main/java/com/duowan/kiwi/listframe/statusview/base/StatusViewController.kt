package com.duowan.kiwi.listframe.statusview.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * 状态view控制器: shows one of its status views (loading, empty, error...) or the content in a
 * host container. A status view is created and added to the host the first time it is shown; the
 * others are hidden. Showing the content hides every status view.
 */
class StatusViewController {
    private var host: ViewGroup? = null
    private var hostIndex = 0
    private val statusViews = LinkedHashMap<String, BaseStatusView>()
    private var contentView: BaseStatusView? = null

    /**
     * The status id last shown, CONTENT before any.
     */
    var currentStatusId: String = ViewStatus.CONTENT
        private set

    /**
     * Status views are added to the container at index (0: behind what it already holds).
     */
    fun setHost(container: ViewGroup, index: Int) {
        host = container
        hostIndex = index
    }

    fun putStatusView(statusView: BaseStatusView) {
        statusViews[statusView.getId()] = statusView
    }

    fun putContentView(content: BaseStatusView) {
        contentView = content
        statusViews[content.getId()] = content
    }

    fun showStatusView(statusId: String) {
        showStatusView(statusId, null)
    }

    /**
     * An id without a view is ignored and leaves the current status shown.
     */
    fun showStatusView(statusId: String, data: Bundle?) {
        val container = host ?: return
        val target = statusViews[statusId] ?: return
        val targetView = target.view ?: createView(container, target)
        for (statusView in statusViews.values) {
            if (statusView === target) {
                continue
            }
            // The content stands in the container from the start, so it is hidden before it is first shown.
            val view = statusView.view ?: (if (statusView === contentView) createView(container, statusView) else continue)
            if (view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
                statusView.onVisibleChange(false, null)
            }
        }
        targetView.visibility = View.VISIBLE
        target.onVisibleChange(true, data)
        currentStatusId = statusId
    }

    private fun createView(container: ViewGroup, statusView: BaseStatusView): View {
        val view = statusView.onCreateView(container)
        // The content view already stands in the container.
        if (view.parent == null) {
            container.addView(view, minOf(hostIndex, container.childCount))
        }
        statusView.view = view
        statusView.onViewCreated(view)
        return view
    }
}
