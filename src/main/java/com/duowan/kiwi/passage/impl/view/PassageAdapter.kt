/*
 * Pager adapter that keeps passage items in two lists: those shown in the ViewPager, ordered by
 * descending weight, and stored ones kept alive off the pager. Items move between the lists
 * through addToShow, remove and storeToShow. Each change to the shown list calls
 * notifyDataSetChanged, and because getItemPosition returns POSITION_NONE, the pager then rebuilds
 * every page. onCreate runs once per item through the hasInit flag, and pause, resume and destroy
 * fan out to both lists.
 */
package com.duowan.kiwi.passage.impl.view

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import app.core.ListUtils

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.passage.api.IPassageUI
import com.duowan.kiwi.passage.api.view.IPassageItemView
import com.duowan.kiwi.passage.api.view.PassageItem
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.dallevex.mtp.utils.FP

class PassageAdapter(private val viewPager: BaseViewPager) : PagerAdapter(),
    IPassageUI.IPassageLifeCycle {

    private val TAG = "PassageContainer"

    // Items currently handed to the ViewPager
    var mCurrentItems: ArrayList<PassageItem> = arrayListOf()

    // Items taken off the pager but kept for showing again
    private val mStoreItems: ArrayList<PassageItem> = arrayListOf()

    fun addToShow(passageItem: PassageItem) {
        // Equal weights keep insertion order. With weights [5,3], adding 3 gives [5,3,3], while
        // adding 4 stops at index 1 and gives [5,4,3].
        var isInsert = false
        var current = 0
        for (passageItem2 in mCurrentItems) {
            // Insert before the first item with a lower weight
            if (passageItem2.weight < passageItem.weight) {
                ListUtils.add(mCurrentItems, current, passageItem)
                isInsert = true
                break
            }
            current++
        }

        // No lower weight was found, so the item goes last; an empty list also ends up here.
        if (!isInsert) {
            ListUtils.add(mCurrentItems, passageItem)
        }

        notifyDataSetChanged()

        // onCreate runs after the data change, and only the first time the item is shown or
        // stored.
        checkInit(passageItem)
    }

    fun checkInit(passageItem: PassageItem) {
        // remove with forever set resets this flag, so an item that is shown again gets a fresh
        // onCreate.
        if (!passageItem.hasInit) {
            passageItem.hasInit = true
            passageItem.itemView.onCreate()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Positions outside the shown list are logged and ignored. remove calls this before taking
        // the item out, so its index is still in range.
        if (FP.empty(mCurrentItems) || FP.size(mCurrentItems) <= position
        ) {
            KLog.error(TAG, "destroyItem error")
            return
        }
        // Accepts either the page View returned by instantiateItem or the PassageItem passed from
        // remove.
        val view = obj as? View ?: (obj as? PassageItem)?.itemView?.view
        if (view != null) {
            container.removeView(view)
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "destroyItem, position is:$position, class is:${view.javaClass.name}"
                )
            }
        }
    }

    override fun getCount(): Int {
        if (FP.empty(mCurrentItems)) return 0
        return mCurrentItems.size
    }

    /**
     * Whether the given item view is currently shown in the pager.
     */
    fun inCurrent(passageItemView: IPassageItemView): Boolean {
        return mCurrentItems.any { it.itemView == passageItemView }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A missing position yields null and falls through to the placeholder branch.
        val item = ListUtils.get(mCurrentItems, position, null)
        return if (item != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "instantiateItem, position is:$position, class is:${item.itemView.view.javaClass.name}"
                )
            }
            // Detach the view from a previous parent before adding it
            val parent = item.itemView.view.parent
            // A view coming back from the store or an earlier page may still be attached
            // elsewhere, and addView throws if the child already has a parent.
            if (parent is ViewGroup) {
                KLog.error(TAG, "has parent")
                parent.removeView(item.itemView.view)
            }
            container.addView(item.itemView.view)
            checkInit(item)
            // The view itself is the page key that isViewFromObject compares against.
            item.itemView.view
        } else {
            // Placeholder so the pager still gets a page for an index that has no item.
            val view = View(container.context)
            container.addView(view)
            view
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Destroys every item in both lists, then removes all child views from the pager.
     */
    override fun onDestroy() {
        mCurrentItems.forEach {
            it.itemView.onDestroy()
        }

        mStoreItems.forEach {
            it.itemView.onDestroy()
        }
        viewPager.removeAllViews()
    }

    /**
     * Stored items are paused and resumed too, since they stay initialised while off the pager.
     */
    override fun onPause() {
        mCurrentItems.forEach {
            it.itemView.onPause()
        }

        mStoreItems.forEach {
            it.itemView.onPause()
        }
    }

    override fun onResume() {
        mCurrentItems.forEach {
            it.itemView.onResume()
        }
        mStoreItems.forEach {
            it.itemView.onResume()
        }

    }

    /**
     * Removes the item view from the pager; it is stored for later unless removed forever.
     */
    fun remove(passageItemView: IPassageItemView, forever: Boolean): Boolean {
        var current = 0
        var isRemoved = false
        for (passageItem in mCurrentItems) {
            // Matches by identity, and only the first match is removed.
            if ((passageItem.itemView === passageItemView)) {
                // When forever is false the item moves to the store and keeps hasInit; otherwise
                // it is destroyed and reset.
                if (!forever) {
                    store(passageItem)
                } else {
                    passageItem.hasInit = false
                    passageItem.itemView.onDestroy()
                }
                // The view is detached while current still equals the item's index, before the
                // list shrinks.
                destroyItem(viewPager, current, passageItem)
                ListUtils.remove(mCurrentItems, passageItem)
                notifyDataSetChanged()
                isRemoved = true
                // Stopping right after the removal avoids iterating further over a list that was
                // just modified.
                break
            }
            current++
        }

        // Returns false when the view is not on the pager, including when it is only in the store.
        return isRemoved
    }

    fun store(passageItem: PassageItem) {
        ListUtils.add(mStoreItems, passageItem)
        // An item stored without ever being shown still gets its onCreate here.
        checkInit(passageItem)
    }

    fun storeToShow(passageItemView: IPassageItemView) {
        // Only the first stored match moves, and the break avoids iterating further over the list
        // just modified; views not in the store are ignored.
        for (item in mStoreItems) {
            if (item.itemView === passageItemView) {
                ListUtils.remove(mStoreItems, item)
                addToShow(item)
                break
            }
        }
    }

    // Makes the pager rebuild every page after notifyDataSetChanged
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
