/*
 * A pager adapter that turns an array of ITabId into pages. Each page's fragment is built on first
 * request and cached under the tab's id string, so later lookups reuse the same instance.
 * Assigning a new tabIds array notifies the pager, and tabs whose id is already cached get their
 * earlier fragment back rather than a new one.
 */
package com.dallevex.pitaya.home.main

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dallevex.pitaya.home.tabinfo.ITabId

import java.util.LinkedHashMap

@SuppressLint("AvoidJavaArray", "AvoidJavaCollection")
open class TabPageAdapter(
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val fragmentHashMap: MutableMap<String, Fragment> = LinkedHashMap(),
    tabIds: Array<ITabId> = arrayOf()
) : LazyFragmentPagerAdapter(fragmentManager, 1) {
    /**
     * The setter calls notifyDataSetChanged so the count and titles are read from the new array.
     */
    var tabIds: Array<ITabId> = tabIds
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun createFragment(pos: Int): Fragment {
        val id = tabIds[pos]
        // Because the cache is keyed by id.id, two tabs with the same id string share one
        // fragment.
        var fragment = fragmentHashMap[id.id]
        if (fragment == null) {
            val fragmentFactory = fragmentManager.fragmentFactory
            fragment = id.getFragment(fragmentFactory)
            // Arguments are set only when the fragment is first created, so a cached fragment
            // keeps the arguments it was built with.
            fragment!!.arguments = id.getArguments(context)
            fragmentHashMap[id.id] = fragment
        }

        return fragment
    }

    override fun getCount(): Int {
        return tabIds.size
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // position must lie in 0 until getCount(), since it indexes tabIds directly.
        return tabIds[position].getFragmentName(context)
    }
}
