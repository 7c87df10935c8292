/*
 * A Glide bitmap transformation that scales the image uniformly until it covers the output size.
 * It draws from the top-left corner, so any extra width or height is cut from the right or bottom.
 * All instances are equal and share one hash and one disk-cache key taken from ID, so they share
 * cached results.
 */
package com.dallevex.pitaya.mvp.common.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import ryxq.BitmapUtils
import ryxq.CharsetConstants
import ryxq.MathUtils

/**
 * 基于图片起始位置（左上角）缩放裁切
 */
internal open class StartCrop : BitmapTransformation() {

    companion object {
        const val ID = "com.dallevex.pitaya.mvp.common.widget.StartCrop"
        @JvmField
        val ID_BYTES = ID.toByteArray(CharsetConstants.CHARSET)
    }

    override fun equals(other: Any?): Boolean = other is StartCrop

    override fun hashCode(): Int = 1576729968

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // An input already at the exact output size is returned unchanged, with no pooled bitmap
        // taken.
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }

        val matrix = Matrix()
        val scale: Float
        // Cross-multiplying compares aspect ratios without dividing. For example, a 200x100 image
        // into a 100x100 output gives 20000 > 10000. Scale is then 100/100 = 1, so the right half
        // is not drawn. atLeast keeps the divisor at least 1.
        if (toTransform.width * outHeight > toTransform.height * outWidth) {
            scale = outHeight / MathUtils.atLeast(toTransform.height, 1).toFloat()
        } else {
            scale = outWidth / MathUtils.atLeast(toTransform.width, 1).toFloat()
        }

        matrix.setScale(scale, scale)

        // A bitmap can have a null config, in which case ARGB_8888 is used.
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)

        BitmapUtils.copyMetadata(toTransform, result)

        val canvas = Canvas(result)
        val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(toTransform, matrix, paint)
        // Detaches the canvas from the result before the result is returned.
        canvas.setBitmap(null)

        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
