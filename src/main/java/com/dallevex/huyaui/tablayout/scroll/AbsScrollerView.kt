/*
 * Base class for a horizontally scrolling tab strip that keeps its tab views and click listeners
 * and passes adapter change notifications on to abstract hooks in subclasses. Most range callbacks
 * on the observer call the superclass handler first and then the matching onData* hook.
 * onChangeHappened only raises a flag. Attaching to or detaching from the tab layout runs
 * initViews or destroyViews, which are empty here. The page callbacks are empty as well, so
 * subclasses decide how paging drives selection.
 */
package com.dallevex.huyaui.tablayout.scroll

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

import com.dallevex.huyaui.tablayout.adapter.IScrollerAdapter
import com.dallevex.huyaui.tablayout.adapter.TabDataSetChangeObserver
import com.dallevex.huyaui.tablayout.indicator.IIndicator
import com.dallevex.huyaui.tablayout.tab.ITab
import com.dallevex.huyaui.tablayout.tab.OnTabClickListener
import com.dallevex.huyaui.tablayout.tab.item.NonTab

abstract class AbsScrollerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs), IScroller {
    /**
     * Tab views indexed by position; getTabAt reads from this list.
     */
    val tabs: MutableList<ITab> = mutableListOf()
    val listeners: MutableList<OnTabClickListener> = mutableListOf()

    /**
     * Set by the observer's onChangeHappened; no code in this class resets it.
     */
    var mDataSetChangeHappened = false
    var mIsAttachedWithViewPager: Boolean = false

    val observer = object : TabDataSetChangeObserver() {
        override fun onChanged() {
            onDataSetChanged()
        }

        // The superclass handler runs before the subclass hook.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            onDataRangeChanged(positionStart, itemCount)
        }

        // The payload is dropped: this overload goes through the two-argument version, so the hook
        // fires exactly once for either form.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            onDataRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            onDataRangeMoved(fromPosition, toPosition, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            onDataRangeRemoved(positionStart, itemCount)
        }

        // Records only that a change occurred and calls no data hook.
        override fun onChangeHappened() {
            mDataSetChangeHappened = true
        }
    }

    abstract var adapter: IScrollerAdapter?

    abstract var mode: Int

    abstract var indicator: IIndicator?

    abstract var currentSelectPosition: Int
    abstract fun setCurrentSelect(pos: Int)


    abstract fun onDataSetChanged()
    abstract fun onDataRangeChanged(startPosition: Int, itemCount: Int)
    abstract fun onDataRangeInserted(startPosition: Int, itemCount: Int)
    abstract fun onDataRangeMoved(fromPos: Int, toPos: Int, itemCount: Int)
    abstract fun onDataRangeRemoved(startPosition: Int, itemCount: Int)

    /**
     * A position outside tabs, such as -1 or any value when the list is empty, returns a new
     * NonTab instead of throwing.
     */
    fun getTabAt(pos: Int) : ITab{
        if(pos in tabs.indices){
            return tabs[pos]
        }else{
            return NonTab()
        }
    }

    fun addOnTabClickListener(listener : OnTabClickListener){
        listeners.add(listener)
    }

    /**
     * add does not check for duplicates, and remove drops only the first equal entry.
     */
    fun removeOnTabClickListener(listener: OnTabClickListener){
        listeners.remove(listener)
    }

    /**
     * Listeners are called in the order they were registered.
     */
    fun onTabClicked(position: Int, tab: ITab){
        listeners.forEach {
            it.onTabClick(position, tab)
        }
    }

    override fun onAttachToTabLayout() {
        initViews()
    }

    override fun onDetachFromTabLayout() {
        destroyViews()
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    fun setAttachedWithViewPager(attachedWithViewPager: Boolean) {
        mIsAttachedWithViewPager = attachedWithViewPager
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    open fun initViews(){

    }

    open fun destroyViews(){

    }

}
