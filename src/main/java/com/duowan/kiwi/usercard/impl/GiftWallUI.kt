/*
 * Each createGiftWallFragment call builds a new GiftWallListFragment and returns it through the
 * IGiftWallFragment interface.
 */
package com.duowan.kiwi.usercard.impl

import com.duowan.kiwi.usercard.api.giftwall.IGiftWallFragment
import com.duowan.kiwi.usercard.api.giftwall.IGiftWallUI
import com.duowan.kiwi.usercard.impl.widget.GiftWallListFragment

class GiftWallUI : IGiftWallUI {
    override fun createGiftWallFragment(): IGiftWallFragment {
        val fragment = GiftWallListFragment()
        return fragment
    }
}
