/*
 * Declares the custom sticker tab contract: the presenter loads, adds, builds from a path and
 * removes StickerBean items, and the view redraws from the full list.
 */
package com.dallevex.live.customer.view.tab

import android.app.Activity

import com.dallevex.live.textwidget.bean.StickerBean

interface StickerCustomContract {
    interface IView {
        fun getColumn(): Int
        fun updateView(stickerBeans: ArrayList<StickerBean>)
    }

    interface IPresenter {
        fun initData()
        fun addSticker(activity: Activity?)
        fun createBean(path: String): StickerBean
        fun removeSticker(item: StickerBean)
    }
}
