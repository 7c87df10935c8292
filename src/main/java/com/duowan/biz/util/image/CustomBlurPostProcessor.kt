/*
 * Fresco postprocessor that hands each bitmap to BlurUtil.blur with one fixed radius, and keys its
 * cached results by that radius so different radii are cached apart.
 */
package com.duowan.biz.util.image

import android.graphics.Bitmap
import app.core.BlurUtil
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.request.BasePostprocessor

class CustomBlurPostProcessor(private val radius: Int) : BasePostprocessor() {

    private var cacheKey: CacheKey? = null

    /**
     * Built once on first call and reused; a radius of 25 gives the key
     * "CustomBlurPostProcessor;25".
     */
    override fun getPostprocessorCacheKey(): CacheKey? {
        if (cacheKey == null) {
            val radiusKey = String.format(
                null,
                "CustomBlurPostProcessor;%d", radius
            )
            cacheKey = SimpleCacheKey(radiusKey)
        }
        return cacheKey
    }

    override fun process(bitmap: Bitmap) {
        //进行高斯模糊
        BlurUtil.blur(bitmap, radius, true)
    }
}
