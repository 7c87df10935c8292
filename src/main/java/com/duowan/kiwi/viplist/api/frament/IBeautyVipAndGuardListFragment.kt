/*
 * Contract for the fragment that shows VIP and guard lists, with a listener setter and a tag.
 */
package com.duowan.kiwi.viplist.api.frament

import com.duowan.kiwi.viplist.api.listener.OnMobileVipListListener

interface IBeautyVipAndGuardListFragment : IVIPListFragment {

    fun setOnMobileVipListListener(listener: OnMobileVipListListener)

    companion object {

        const val TAG = "BeautyVipAndGuardListFragment"
    }

}
