package com.duowan.biz.util.image

import android.graphics.Bitmap
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.MultiCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.request.Postprocessor

/**
 * Runs several postprocessors one after the other, each on the previous one's output; the cache
 * key joins theirs, so the chain is cached as one.
 */
class CustomMultiPostprocessor private constructor(private val postprocessors: List<Postprocessor>) : Postprocessor {

    override fun getName(): String = postprocessors.joinToString(",", "CustomMultiPostprocessor(", ")") { it.name }

    override fun process(sourceBitmap: Bitmap, bitmapFactory: PlatformBitmapFactory): CloseableReference<Bitmap> {
        var previous: CloseableReference<Bitmap>? = null
        try {
            for (postprocessor in postprocessors) {
                val input = previous?.get() ?: sourceBitmap
                val next = postprocessor.process(input, bitmapFactory)
                CloseableReference.closeSafely(previous)
                previous = next
            }
            return CloseableReference.cloneOrNull(previous)!!
        } finally {
            CloseableReference.closeSafely(previous)
        }
    }

    override fun getPostprocessorCacheKey(): CacheKey? {
        val keys = postprocessors.mapNotNull { it.postprocessorCacheKey }
        return if (keys.size == postprocessors.size) MultiCacheKey(keys) else null
    }

    companion object {
        fun from(postprocessors: List<Postprocessor>): Postprocessor =
            if (postprocessors.size == 1) postprocessors[0] else CustomMultiPostprocessor(ArrayList(postprocessors))
    }
}
