/*
 * Shows message-style items as a five-column grid inside a vertical LinearLayout that inflates its
 * own layout. The presenter is created with this view, asked to load data at the end of
 * construction, and returns results through updateData, which replaces the grid's items. The host
 * forwards onCreate, onDestroy and onVisibleToUser to the presenter, so bind and unbind calls
 * should come in pairs.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.vp.BaseMessageStyleBarPresenter
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.vp.BaseMessageStyleBarView
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter
import com.duowan.kiwi.listframe.component.LineItem

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ItemClickCallback

class MessageStyleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseMessageStyleBarView {

    /**
     * Field initializers run before init, so the presenter exists when init calls loadData, but it
     * receives this view before the layout is inflated.
     */
    private val mPresenter: BaseMessageStyleBarPresenter = MessageStyleBarPresenter(this)

    /**
     * Stays null when neither the context nor the top activity is an Activity; the grid then has
     * no adapter and updateData does nothing.
     */
    private var mBarrageAdapter: ListLineRecyclerViewAdapter? = null

    init {
        // Inflating into this view first is required, since the view lookups below resolve
        // against it.
        LayoutInflater.from(context).inflate(R.layout.message_style_bar, this)
        val recyclerMessageStyle = findViewById<RecyclerView>(R.id.recyclerMessageStyle)
        val currentTopActivity = BaseApp.gStack.currentActivity
        // The adapter needs an Activity; fall back to the top one when this view is not hosted by an Activity context
        if (context is Activity) {
            mBarrageAdapter = ListLineRecyclerViewAdapter(context)
        } else if (currentTopActivity is Activity) {
            mBarrageAdapter = ListLineRecyclerViewAdapter(currentTopActivity)
        }
        recyclerMessageStyle.layoutManager = GridLayoutManager(context, DEFAULT_SPAN_COUNT)
        recyclerMessageStyle.adapter = mBarrageAdapter
        // The decoration is given the same span count as the layout manager, so its spacing lines
        // up with the five columns.
        recyclerMessageStyle.addItemDecoration(GridSpaceItemDecoration(
            DEFAULT_SPAN_COUNT,
            BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.message_style_bar_horizontal_spacing),
            BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.message_style_bar_vertical_spacing),
            false
        ))
        // Keeps the grid out of nested scrolling with its parents.
        recyclerMessageStyle.isNestedScrollingEnabled = false

        mPresenter.loadData(true)

        orientation = VERTICAL

    }

    override fun updateData(lineItems: List<LineItem<out Parcelable, out ItemClickCallback>>) {
        // Replaces the whole item list rather than appending to it.
        mBarrageAdapter?.replaceAndNotify(lineItems)
    }

    fun onCreate() {
        mPresenter.bindValue()
    }

    fun onDestroy() {
        mPresenter.unbindValue()
    }

    fun onVisibleToUser() {
        mPresenter.onVisibleToUser()
    }

    fun setColorDisable(isDisable: Boolean) {
        if (isDisable) {
            // GONE also frees the bar's layout space, unlike INVISIBLE.
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }

    fun setTextColor(colorSecondary: Int) {
        // Only the title is recolored; grid items keep their own colors.
        findViewById<TextView>(R.id.tvTitle).setTextColor(colorSecondary)
    }


    companion object {
        const val DEFAULT_SPAN_COUNT = 5
    }
}
