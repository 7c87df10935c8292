/*
 * Gives a placeholder horizontal list that only shows the loading item layout. Refreshing and item
 * clicks do nothing, so the list never loads or reacts to input.
 */
package com.duowan.kiwi.viplist.impl.fragment

import com.duowan.biz.ui.PullFragment
import com.duowan.kiwi.ui.live.dynamic.BaseDynamicallyRecyclablePullListFragment

class VipLoadingFragment : BaseDynamicallyRecyclablePullListFragment<String>() {
    override fun getItemLayoutIds(): IntArray {
        return intArrayOf(com.duowan.kiwi.rn.api.R.layout.hym_room_loading_item, )
    }

    override fun getContentViewId(): Int {
        return com.duowan.kiwi.rn.api.R.layout.fragment_horizontal_rvlist
    }

    override fun startRefresh(refreshType: PullFragment.RefreshType?) {
        // do nothing
    }

    override fun onItemClick(item: String?) {
        // do nothing
    }

}
