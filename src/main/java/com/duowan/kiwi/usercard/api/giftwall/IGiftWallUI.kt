/*
 * Factory contract that produces gift wall fragments as IGiftWallFragment.
 */
package com.duowan.kiwi.usercard.api.giftwall

interface IGiftWallUI {

    fun createGiftWallFragment(): IGiftWallFragment
}
