package com.duowan.kiwi.im.interact

import android.app.Activity
import android.view.View
import app.core.BaseLifeCycleComponent
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.ListLineCallback
import com.duowan.kiwi.listframe.component.ListLineContext
import com.duowan.kiwi.listframe.component.ListViewHolder

/**
 * Presenter of one interaction tab: [uid] is the notify session the tab lists. Rows are list-line
 * items, created and bound through their components.
 */
abstract class ImInteractPresenter(view: IInteractView, val uid: Long) : BaseLifeCycleComponent() {

    private val mListLineContext = ListLineContext()

    abstract fun markSessionRead()

    abstract fun replaceAll()

    abstract fun loadMore()

    fun onCreateViewHolder(item: LineItem<*, *>?, view: View, position: Int): ViewHolder? {
        if (item == null) {
            return null
        }
        return ListLineContext.createListViewHolder(view, item.listLineItemViewType)
    }

    fun bindViewHolder(activity: Activity?, holder: ViewHolder, item: LineItem<*, *>, position: Int) {
        mListLineContext.getListLineComponent(item, position).bindViewHolder(activity, holder as ListViewHolder, position, object : ListLineCallback {
            override fun onClick(event: ListLineCallback.ClickEvent): Boolean {
                return true
            }
        })
    }
}
