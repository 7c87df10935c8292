/*
 * Contract for the immersive VIP rank list, with an optional hide-click callback and a tag.
 */
package com.duowan.kiwi.viplist.api.frament

interface IImmerseVipRankListFragment : IVIPListFragment {
    fun setOnHideClicked(onHideClicked: (() -> Unit)?)
    companion object {
        const val TAG = "ImmerseVipRankListFragment"
    }

}
