/*
 * Forwards preload to a replaceable loader; the default loader loads nothing and reports success
 * at once, so callers continue even before a real loader is installed.
 */
package com.dallevex.huyaui.helper

import com.facebook.drawee.view.SimpleDraweeView

object HuyaUIImageLoader : IHuyaUIImageLoader {
    var imageLoader: IHuyaUIImageLoader = object : IHuyaUIImageLoader {
        override fun preload(
            url: String, draweeView: SimpleDraweeView, callback: IHuyaUIImageLoader.PreLoadCallback?
        ) {
            callback?.onSuccess()
        }
    }

    /**
     * 交给外部的图片加载loader预加载
     */
    override fun preload(
        url: String, draweeView: SimpleDraweeView, callback: IHuyaUIImageLoader.PreLoadCallback?
    ) {
        imageLoader.preload(url, draweeView, callback)
    }
}
