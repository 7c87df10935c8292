/*
 * Backs a looping ViewPager of float-window items: it reports many more pages than items and maps
 * each page back to an item with a modulo. Shown items live in mCurrentItems, kept ordered by
 * index. Items that are created but not shown live in mStoreItems. addToShow, store, storeToShow
 * and remove move items between the two lists, then call notifyDataSetChanged so the pager
 * rebuilds. checkInit and hasInit give each item view one onCreate per create/destroy cycle.
 */
package com.duowan.kiwi.passage.impl.view.floatwindow

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.passage.api.IPassageUI
import com.duowan.kiwi.passage.api.view.floatwindow.FloatWindowItem
import com.duowan.kiwi.passage.api.view.floatwindow.IFloatWindowItemView
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.dallevex.mtp.utils.FP

import app.core.MathUtils2
import app.core.ListUtils

class FloatWindowAdapter(val viewPager: BaseViewPager) : PagerAdapter(), IPassageUI.IPassageLifeCycle {

    companion object {
        const val TAG = "FloatWindowAdapter"
        /**
         * Number of times the item list repeats in the page count, which leaves room to scroll
         * either way.
         */
        const val mLooperCount = 500
    }

    /**
     * Shown items, sorted ascending by index; every page position maps onto this list.
     */
    var mCurrentItems = ArrayList<FloatWindowItem>()
    /**
     * Items that are created but kept off screen, such as ones added while their view was
     * invisible; they still get lifecycle calls.
     */
    val mStoreItems = ArrayList<FloatWindowItem>()

    override fun instantiateItem(container: ViewGroup, realPosition: Int): Any {
        // Maps a looped page to a list position: with 3 items, page 1501 gives 1. The max with 1
        // keeps an empty list from dividing by zero.
        val position = realPosition % MathUtils2.max(realCount, 1)
        val item = ListUtils.get(mCurrentItems, position, null)
        val view: View
        if (item != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "instantiateItem, position is:$position, class is:${item.itemView.view.javaClass.name}")
            }

            // A view can still be attached from an earlier instantiate, because destroyItem never
            // removes the view of a shown item. Adding a view that already has a parent would
            // throw, so it is detached first.
            val parent = item.itemView.view.parent
            if (parent is ViewGroup) {
                KLog.error(TAG, "has parent")
                parent.removeView(item.itemView.view)
            }

            container.addView(item.itemView.view)
            checkInit(item)

            view = item.itemView.view
        } else {
            // When no item exists for the position, an empty View fills the page so the pager
            // still gets an object.
            view = View(container.context)
            container.addView(view)
        }

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page's View itself, so a page matches only its own view.
        return view == `object`
    }

    // Items are repeated so that the pager can be scrolled in a loop
    override fun getCount(): Int {
        // With 3 items this gives 1500 pages. No items give 0, and one item gives a single page,
        // which cannot loop.
        return if (realCount != 1) realCount * mLooperCount else 1
    }

    val realCount: Int
        get() = FP.size(mCurrentItems)

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so inserts and removals take effect at once.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // A shown item's view backs several looped positions at once, so the pager's calls only
        // take off views no shown item owns (placeholders, removed items); remove() passes the
        // removed item itself, whose view always goes.
        if (`object` is FloatWindowItem) {
            container.removeView(`object`.itemView.view)
        } else if (`object` is View && mCurrentItems.none { it.itemView.view === `object` }) {
            container.removeView(`object`)
        }
    }

    /**
     * Destroys every item view in both lists and strips the pager's child views; the lists and the
     * hasInit flags stay as they are.
     */
    override fun onDestroy() {
        mCurrentItems.forEach { it.itemView.onDestroy() }
        mStoreItems.forEach { it.itemView.onDestroy() }
        viewPager.removeAllViews()
    }

    override fun onPause() {
        mCurrentItems.forEach { it.itemView.onPause() }
        mStoreItems.forEach { it.itemView.onPause() }
    }

    override fun onResume() {
        mCurrentItems.forEach { it.itemView.onResume() }
        mStoreItems.forEach { it.itemView.onResume() }
    }

    /**
     * Picks the starting page: the middle of the looped range, raised to a multiple of realCount
     * so that it shows the first item. With 3 items, count is 1500 and the middle, 750, is already
     * a multiple of 3, so page 750 shows item 0.
     */
    fun getStartItem(): Int {
        if (realCount == 0 || realCount == 1) {
            return 0
        }

        var i = count / 2
        if (i % MathUtils2.max(realCount, 1) == 0) {
            return i
        }

        while (i % MathUtils2.max(realCount, 1) != 0) {
            i++
        }
        return i
    }

    fun inCurrent(itemView: IFloatWindowItemView): Boolean {
        for (item in mCurrentItems) {
            if (item.itemView == itemView) {
                return true
            }
        }

        return false
    }

    /**
     * Returns false when the view is not among the shown items. Otherwise, forever destroys the
     * view and clears hasInit, while false moves the item to mStoreItems still created.
     */
    fun remove(itemView: IFloatWindowItemView, forever: Boolean): Boolean {
        var i = 0
        kotlin.run {
            mCurrentItems.forEach {
                if (it.itemView === itemView) {
                    if (!forever) {
                        store(it)
                    } else {
                        it.hasInit = false
                        it.itemView.onDestroy()
                    }

                    destroyItem(viewPager, i, it)
                    // The list changes inside forEach, so iteration ends right after through
                    // return@run.
                    ListUtils.remove(mCurrentItems, it)

                    notifyDataSetChanged()
                    return@run
                }

                i++
            }

            return false
        }

        return true
    }

    fun store(floatWindowItem: FloatWindowItem) {
        ListUtils.add(mStoreItems, floatWindowItem)
        checkInit(floatWindowItem)
    }

    /**
     * Only the first stored item holding that exact view moves; the loop breaks at once because
     * the list was just modified.
     */
    fun storeToShow(itemView: IFloatWindowItemView) {
        for (item in mStoreItems) {
            if (item.itemView === itemView) {
                ListUtils.remove(mStoreItems, item)
                addToShow(item)

                break
            }
        }
    }

    /**
     * Inserts before the first shown item with a greater index, which keeps the list sorted, and
     * items with equal indexes keep arrival order. With indexes 1, 3, 5, a new 3 lands at list
     * position 2, before 5.
     */
    fun addToShow(floatWindowItem: FloatWindowItem) {
        var inserted = false
        kotlin.run {
            var index = 0
            mCurrentItems.forEach {
                if (it.index > floatWindowItem.index) {
                    ListUtils.add(mCurrentItems, index, floatWindowItem)
                    inserted = true
                    return@run
                }

                index++
            }
        }

        if (!inserted) {
            ListUtils.add(mCurrentItems, floatWindowItem)
        }

        notifyDataSetChanged()
        checkInit(floatWindowItem)
    }

    /**
     * Calls onCreate only while hasInit is false, so adding or storing the same item again does
     * not create its view twice.
     */
    fun checkInit(floatWindowItem: FloatWindowItem) {
        if (!floatWindowItem.hasInit) {
            floatWindowItem.hasInit = true
            floatWindowItem.itemView.onCreate()
        }
    }

    /**
     * Destroys and un-initializes every item, empties both lists and refreshes the pager so it has
     * no pages.
     */
    fun clearData() {
        mCurrentItems.forEach {
            it.hasInit = false
            it.itemView.onDestroy()
        }
        mStoreItems.forEach {
            it.hasInit = false
            it.itemView.onDestroy()
        }
        ListUtils.clear(mCurrentItems)
        ListUtils.clear(mStoreItems)
        notifyDataSetChanged()
    }
}
