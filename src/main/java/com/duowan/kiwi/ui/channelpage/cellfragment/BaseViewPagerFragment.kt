/*
 * Base fragment that shows a tab strip over a pager, plus a space view that dismisses the fragment
 * when tapped. onViewCreated sizes the space and finds the tabs and pager through overridable
 * getters. It then runs the setup hooks, binds the adapter and links the tab strip to the pager.
 * Subclasses supply the adapter, the space height and the hiding.
 */
package com.duowan.kiwi.ui.channelpage.cellfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.astuetz.PagerSlidingTabStrip
import com.duowan.kiwi.ui.widget.FragmentStatePagerAdapter
import com.dallevex.kiwiui.widget.KiwiViewPager

abstract class BaseViewPagerFragment<T: FragmentStatePagerAdapter> : BasePagerSubFragment() {
    var tabs: PagerSlidingTabStrip? = null
        private set
    var pager: KiwiViewPager? = null
        private set
    private var space: View? = null
    open fun getPager(view: View): KiwiViewPager? = view.findViewById<KiwiViewPager>(R.id.pager)
    open fun getTabs(view: View): PagerSlidingTabStrip? = view.findViewById<PagerSlidingTabStrip>(R.id.channel_navigation_bar)
    open fun setupTab(tab: PagerSlidingTabStrip) {}
    open fun setupPager(viewPager: KiwiViewPager) {}
    abstract fun getSpaceHeight(): Int
    abstract fun hideSelf()
    abstract fun createAdapter():T

    open val layoutId: Int = R.layout.fra_tab_pager
    /**
     * The adapter is created on first access and kept for the fragment's lifetime, so a recreated
     * view reuses it.
     */
    val adapter: T by lazy { createAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        space = view.findViewById<View>(R.id.space_view)
        space?.visibility = View.VISIBLE
        space?.setOnClickListener { hideSelf() }
        updateSpaceHeight(getSpaceHeight())

        tabs = getTabs(view)?.apply { setupTab(this) }
        pager = getPager(view)?.apply { setupPager(this) }

        // The adapter is set on the pager before setViewPager, so the tab strip can read the pages
        // from it.
        pager?.adapter = adapter
        tabs?.setViewPager(pager)
     }


    /**
     * Does nothing before onViewCreated has found the space view. Reassigning layoutParams makes
     * the view lay out again with the new height.
     */
    fun updateSpaceHeight(height: Int) {
        space?.run {
            val spaceLp = this.layoutParams
            spaceLp.height = height
            this.layoutParams = spaceLp
        }
    }
}
