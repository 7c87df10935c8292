/*
 * Fetches an image through the Fresco pipeline and, when the decoded result is an animated image,
 * renders its first frame into a new ARGB_8888 bitmap and passes it to onSuccess. A
 * BaseDataSubscriber receives the result on the UI thread executor, and every outcome that yields
 * no frame is reported to onFailed as a short reason string.
 */
package com.duowan.kiwi.utils

import android.graphics.Bitmap
import com.duowan.ark.util.KLog
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableAnimatedImage
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest

const val TAG = "FrescoUtils"

/**
 * 获取动态图gif的第一帧
 */
fun getGifImageFirstFrame(
    url: String?,
    onSuccess: ((Bitmap) -> Unit)? = null,
    onFailed: ((String) -> Unit)? = null
) {
    val imageRequest = ImageRequest.fromUri(url)
    val options = "animatedImage"
    val dataSource = Fresco.getImagePipeline()
        .fetchDecodedImage(imageRequest, options)
    val subscriber: DataSubscriber<CloseableReference<CloseableImage>> =
        object : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                // Set once either callback has already fired, so the generic failure below fires
                // only when the result is not an animated image.
                var hasSuccess = false
                val result = dataSource.result?.get()
                if (result is CloseableAnimatedImage) {
                    result.imageResult?.image?.getFrame(0)?.run {
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        this.renderFrame(width, height, bitmap)
                        onSuccess?.invoke(bitmap)
                        // The bitmap is recycled as soon as onSuccess returns, so the callback
                        // must use or copy it synchronously.
                        bitmap.recycle()
                        hasSuccess = true
                        KLog.info(TAG, "end#onNewResultImpl ${width} ${height}")
                    } ?: run {
                        onFailed?.invoke("imageResult no first frame")
                        hasSuccess = true
                    }
                }
                if (!hasSuccess) {
                    onFailed?.invoke("dataSource result no CloseableAnimatedImage")
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                KLog.error(TAG, "onFailureImpl")
                onFailed?.invoke(dataSource.toString())
            }
        }
    // Subscriber callbacks run on the main thread, which is where both user callbacks are invoked.
    dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
}
