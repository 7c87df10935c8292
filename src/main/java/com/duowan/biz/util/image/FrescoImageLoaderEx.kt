/*
 * Extension that lets callers use named and default arguments. By default it passes a newly built
 * display config, no listener, an empty lowUrl and needFilterSameUrl set to true.
 */
package com.duowan.biz.util.image

import com.duowan.biz.util.image.IImageLoaderStrategy.ImageDisplayConfig
import com.duowan.biz.util.image.IImageLoaderStrategy.ImageDisplayConfigBuilder
import com.duowan.biz.util.image.IImageLoaderStrategy.ImageLoadListener
import com.facebook.drawee.view.SimpleDraweeView

fun IImageLoaderStrategy.display(url: String?,
                                 view: SimpleDraweeView?,
                                 config: ImageDisplayConfig? = ImageDisplayConfigBuilder().build(),
                                 listener: ImageLoadListener? = null,
                                 lowUrl: String? = "",
                                 needFilterSameUrl: Boolean = true) {
    // Parameter order differs: lowUrl goes second here, although it comes fifth in display.
    displayImage(url, lowUrl, view, config, listener, needFilterSameUrl)
}
