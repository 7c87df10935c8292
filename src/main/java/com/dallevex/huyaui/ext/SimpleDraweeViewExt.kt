/*
 * Loads an image into a SimpleDraweeView through Fresco and, once the final image is set, makes
 * the view's aspect ratio the image's width over height, so the view's size follows the picture.
 */
package com.dallevex.huyaui.ext

import android.graphics.drawable.Animatable
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import java.lang.ref.WeakReference

/**
 * 根据图片自适应宽度
 */
fun SimpleDraweeView.setImageUriAdaptWidth(url: String?) {
    // The listener holds the view only weakly; if it has been collected, the callback does
    // nothing.
    val weakReference = WeakReference(this)
    controller = Fresco.newDraweeControllerBuilder().setUri(url)
        .setOldController(controller)
        .setControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                super.onFinalImageSet(id, imageInfo, animatable)
                imageInfo ?: return
                val simpleDraweeView = weakReference.get() ?: return
                val height = imageInfo.height
                val width = imageInfo.width
                // Skipping height 0 avoids dividing by zero; an 800x400 image gives a ratio of
                // 2.0.
                if (height == 0) {
                    return
                }
                simpleDraweeView.aspectRatio = (width.toFloat() / height)
            }
        }).build()
}
