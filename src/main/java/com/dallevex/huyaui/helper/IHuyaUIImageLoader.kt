/*
 * Contract for preloading an image URL into a SimpleDraweeView, reporting success or failure
 * through an optional callback.
 */
package com.dallevex.huyaui.helper

import com.facebook.drawee.view.SimpleDraweeView

interface IHuyaUIImageLoader {

    fun preload(url: String, draweeView: SimpleDraweeView, callback: PreLoadCallback?)

    interface PreLoadCallback{
        fun onSuccess()
        fun onFailure()
    }
}
