/*
 * Declares a service whose one method returns the gift wall UI factory.
 */
package com.duowan.kiwi.usercard.api.giftwall

interface IGiftWallComponent {
    fun getUI(): IGiftWallUI
}
