/*
 * Declares the start, restart, stop and fetch operations a gift count presenter provides.
 */
package com.dallevex.live.giftcount.api

interface IGiftCountPresenter {
    fun startGiftCount()
    fun restartGiftCount()
    fun stopGiftCount()
    fun fetchGiftCountData()
}
