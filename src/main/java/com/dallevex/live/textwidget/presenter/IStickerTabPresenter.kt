/*
 * Declares the two calls a sticker tab screen makes on its presenter.
 */
package com.dallevex.live.textwidget.presenter

interface IStickerTabPresenter {
    fun updateData()
    fun fetchData(isGameType: Boolean)
}
