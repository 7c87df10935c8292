/*
 * Moves the fragment's view pager to the given position only when data has arrived and the shared
 * tabHasChanged flag is still false. If the fragment's view or pager is missing, nothing happens.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import com.duowan.kiwi.ui.widget.BaseViewPager
import com.dallevex.pitaya.accompany.moment.PitayaMomentPage
import kotlin.jvm.internal.Ref

/**
 * Data arrive listener for moments
 */
class OnDataArriveSelectTab(private val tabHasChanged: Ref.BooleanRef, private val fragment: PitayaPersonalFragment, private val position: Int): PitayaMomentPage.OnDataArriveListener {
    override fun onDataArrive(hasData: Boolean) {
        if (hasData && !tabHasChanged.element) {
            fragment.view?.findViewById<BaseViewPager>(R.id.viewpager)?.currentItem = position
        }
    }
}
