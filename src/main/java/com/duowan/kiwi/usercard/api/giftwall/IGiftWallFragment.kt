/*
 * Contract for a gift wall fragment: exposes its Fragment and takes an outside-click listener and
 * a user id.
 */
package com.duowan.kiwi.usercard.api.giftwall

import androidx.fragment.app.Fragment

interface IGiftWallFragment {
    fun getFragment(): Fragment

    fun setOnClickGiftWallListener(listener: OnClickGiftWallListener)
    fun setUid(uid: Long)

    companion object {
        const val TAG = "GiftWallListFragment"
    }
}
