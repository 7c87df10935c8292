/*
 * A Glide target for an ImageView that records the view size Glide measures. When a drawable
 * arrives, it picks a scale type by comparing the drawable's aspect ratio with the view's. A
 * drawable wider than the view is center cropped. One narrower than 0.8 gets a custom matrix, and
 * any other is fit centered. A null drawable or an unmeasured view restores the scale type and
 * matrix the view had at construction.
 */
package com.dallevex.pitaya.im.impl.card.momentcard.ui

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback

/**
 * 通过比较 View Size 和 Resource Size 的宽高比，优化缩放策略
 */
@SuppressLint("CheckResult")
internal class OptimizeRatioViewTarget(view: ImageView) : DrawableImageViewTarget(view) {

    /**
     * Stays at -2 until getSize reports a size, which makes setResource use the original scale
     * type.
     */
    @JvmField
    var vWidth = -2
    @JvmField
    var vHeight = -2

    @JvmField
    val originScaleType = view.scaleType

    @JvmField
    val originMatrix = view.imageMatrix

    private fun cropAndFitCenter(dw: Int, dh: Int, vw: Int, vh: Int) = Matrix().apply {
        // This works out to 0.8·vh/dw, so the scaled width is 0.8 times the view height. For a
        // 100x200 image in a 400x400 view, scale is 3.2, giving 320x640. Then dx = 40 and dy =
        // -120, so the top and bottom are cut off equally.
        val scale = 8f * dh / dw / 10f * vh / dh
        val dx = (vw - dw * scale) / 2f
        val dy = (vh - dh * scale) / 2f

        setScale(scale, scale)
        postTranslate(dx, dy)
    }

    override fun getSize(cb: SizeReadyCallback) {
        super.getSize { width, height -> vWidth = width;vHeight = height ;cb.onSizeReady(width, height)}
    }

    override fun setResource(resource: Drawable?) {
        if (resource == null || vWidth <= 0 || vHeight <= 0) {
            view.scaleType = originScaleType
            view.imageMatrix = originMatrix
        } else {
            val dWidth = resource.intrinsicWidth
            val dHeight = resource.intrinsicHeight

            val dRatio = dWidth / dHeight.toFloat()
            val vRatio = vWidth / vHeight.toFloat()

            // The wider-than-view test comes first, so the 0.8 matrix case applies only to images
            // no wider than the view.
            if (dRatio > vRatio) { // 如果图片比 view 宽：居中裁切
                view.scaleType = ImageView.ScaleType.CENTER_CROP
            } else if (dRatio < 8f / 10) { // 如果图片宽高比小于 0.8，按 0.8 的宽高比居中裁切
                view.scaleType = ImageView.ScaleType.MATRIX
                view.imageMatrix = cropAndFitCenter(dWidth, dHeight, vWidth, vHeight)
            } else {
                view.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
        super.setResource(resource)
    }
}
