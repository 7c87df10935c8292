/*
 * Lets a SimpleDraweeView load an image through the shared ImageLoader singleton, using named
 * parameters with defaults so callers pass only what they need.
 */
package com.duowan.kiwi.inputbar.api.utils

import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

fun SimpleDraweeView.displayImage(url: String? = "",
                                  lowUrl: String? = "",
                                  needFilterSameUrl: Boolean = true,
                                  imageLoadListener: IImageLoaderStrategy.ImageLoadListener? = null,
                                  imageDisplayConfig: IImageLoaderStrategy.ImageDisplayConfig? = null) {
    // Arguments are reordered to the loader's signature: url, lowUrl, target view, display config,
    // listener, then the same-URL filter flag.
    ImageLoader.getInstance().displayImage(url, lowUrl, this, imageDisplayConfig, imageLoadListener, needFilterSameUrl)
}
