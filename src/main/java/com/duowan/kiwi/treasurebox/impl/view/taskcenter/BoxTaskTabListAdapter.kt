/*
 * Backs a RecyclerView of task tabs, each showing a title, an optional badge and a selected style
 * with an indicator. getAdapter hands out one shared adapter and releaseAdapter drops it, while
 * the selected index lives in companion state that every instance shares. setSelected and
 * updateBadge change listItems and then call notifyDataSetChanged, so onBindViewHolder restyles
 * every row from the item flags. A row click is only passed on to clickListener; the listener
 * decides whether to call setSelected, which also sends a report event with the tab index.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.INewReportModule
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class BoxTaskTabListAdapter : RecyclerView.Adapter<BoxTaskTabListAdapter.BoxTaskTabItemViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * allowShow is read only by needShowTabs; onBindViewHolder still binds a tab whose allowShow
     * is false.
     */
    data class BoxTaskTab @JvmOverloads constructor(
        var title: String? = null,
        var badge: String? = null,
        var isSelected: Boolean = false,
        var allowShow: Boolean = true
    )

    inner class BoxTaskTabItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView? = itemView.findViewById(R.id.tv_tab_title)
        var badge: TextView? = itemView.findViewById(R.id.tv_tab_badge)
        var indicator: View? = itemView.findViewById(R.id.v_selected_indicator)
        /**
         * Copied from the item's isSelected flag on each bind.
         */
        var isSelected: Boolean = false
    }

    companion object {

        private var curSelectedPos = 0

        private var INSTANCE : BoxTaskTabListAdapter? = null

        /**
         * Creates the shared adapter lazily; the second null check inside the lock stops two
         * threads that both saw null from each building one.
         */
        @JvmStatic
        fun getAdapter(): BoxTaskTabListAdapter {
            if (null == INSTANCE) {
                synchronized(BoxTaskTabListAdapter::class.java) {
                    if (null == INSTANCE) {
                        INSTANCE = BoxTaskTabListAdapter()
                    }
                }
            }
            return INSTANCE!!
        }

        /**
         * The next getAdapter call builds a new adapter whose tabs come from initTabsData.
         */
        @JvmStatic
        fun releaseAdapter() {
            INSTANCE = null
        }
    }

    /**
     * Filled at construction and replaced wholesale by resetItemsData, so any reference held to
     * the old list stops tracking the adapter.
     */
    @JvmField var listItems : MutableList<BoxTaskTab> = initTabsData()

    @JvmField var clickListener: OnItemClickListener? = null

    private fun color(@ColorInt resId: Int): Int {
        return ContextCompat.getColor(BaseApp.gContext, resId)
    }

    /**
     * Outside the test environment this yields one tab at index 0, already selected; in the test
     * environment it yields two tabs with only the first selected, so getItemCount is 1 or 2.
     */
    private fun initTabsData(): MutableList<BoxTaskTab> {
        return if (!ArkValue.isTestEnv()) {
            mutableListOf(
                BoxTaskTab(title = BaseApp.gContext.getString(R.string.treasure_box_box_task_name), isSelected = true)
            )
        } else {
            mutableListOf(
                BoxTaskTab(title = BaseApp.gContext.getString(R.string.treasure_box_box_task_name), isSelected = true),
                BoxTaskTab(title = BaseApp.gContext.getString(R.string.treasure_box_my_box_task_name), isSelected = false)
            )
        }
    }

    private fun reportClickTabEvent() {
        val map = HashMap<String, String>()
        // The value sent is the index, not the title: selecting the second tab sends "1".
        MapUtils.put(map, "tab_name", curSelectedPos.toString())
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/task_classify_tab", map)
    }

    private fun setTitleSelectedStyle(viewHolder: BoxTaskTabItemViewHolder) {
        viewHolder.indicator?.visibility = View.VISIBLE
        viewHolder.title?.typeface = Typeface.DEFAULT_BOLD
        viewHolder.title?.setTextColor(color(R.color.color_tab_title_selected))
    }

    private fun setTitleUnselectedStyle(viewHolder: BoxTaskTabItemViewHolder) {
        viewHolder.indicator?.visibility = View.GONE
        viewHolder.title?.typeface = Typeface.DEFAULT
        viewHolder.title?.setTextColor(color(R.color.color_tab_title_unselected))
    }

    fun getCurrentSelectedPos(): Int {
        return curSelectedPos
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Returns true if at least one tab has a non-empty title and allowShow set; a list whose only
     * tab has allowShow false returns false.
     */
    fun needShowTabs(): Boolean {
        val validItems = listItems.filter { !TextUtils.isEmpty(it.title) && it.allowShow }
        return validItems.isNotEmpty()
    }

    fun resetItemsData(){
        // Replacing the list rebuilds the default selection flags; setSelected(0) then updates the
        // shared position and reports only if that position was not already 0. The view is always
        // notified of the new list.
        listItems = initTabsData()
        setSelected(0)
        notifyDataSetChanged()
    }

    @JvmOverloads
    fun setSelected(position: Int = 0) {
        // The early return compares against curSelectedPos, which lives in the companion object
        // and so outlives releaseAdapter(); it also requires that tab to be flagged selected, so a
        // fresh adapter whose flags came from initTabsData still applies a matching position.
        if (position == curSelectedPos && listItems.getOrNull(position)?.isSelected != false) {
            return
        }
        // All flags are cleared first so that only the chosen tab ends up selected.
        for(item in listItems){
            item.isSelected = false
        }
        ListUtils.get(listItems, position, BoxTaskTab()).isSelected = true
        // Updated before the report call so that reportClickTabEvent sends the new index rather
        // than the old one.
        curSelectedPos = position
        notifyDataSetChanged()
        reportClickTabEvent()
    }

    @JvmOverloads
    fun updateBadge(position: Int = 0, badgeText: String? = null) {
        // A null or empty badgeText hides the badge on the next bind: updateBadge(1, "3") shows
        // "3" on the second tab, and updateBadge(1) hides it again.
        ListUtils.get(listItems, position, BoxTaskTab()).badge = badgeText
        notifyDataSetChanged()
    }

    /**
     * Both branches set every style property, because a recycled holder may still carry the
     * selected look of another row.
     */
    override fun onBindViewHolder(holder: BoxTaskTabItemViewHolder, position: Int) {
        holder.isSelected = ListUtils.get(listItems, position, BoxTaskTab()).isSelected
        if (holder.isSelected) {
            setTitleSelectedStyle(holder)
        } else {
            setTitleUnselectedStyle(holder)
        }

        // The ListUtils fallback means a missing item binds as an empty, unselected tab rather
        // than failing.
        holder.title?.text = ListUtils.get(listItems, position, BoxTaskTab()).title.run {
            if (isNullOrEmpty()) return@run "" else this
        }

        val badge = ListUtils.get(listItems, position, BoxTaskTab()).badge.run {
            if (isNullOrEmpty()) return@run "" else this
        }
        // The badge has already been mapped to "", so this check covers both a null and an empty
        // badge.
        if (badge.isNullOrEmpty()) {
            holder.badge?.visibility = View.GONE
            // Clearing the text stops a recycled holder from keeping an old badge.
            holder.badge?.text = ""
        } else {
            holder.badge?.visibility = View.VISIBLE
            holder.badge?.text = badge
        }

        // A new listener is set on every bind and captures this bind's position, so clicks report
        // the index the row was last bound with.
        holder.itemView.setOnClickListener{
            clickListener?.onItemClick(it,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxTaskTabItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_tab_view, parent, false)
        return BoxTaskTabItemViewHolder(view)
    }
}
