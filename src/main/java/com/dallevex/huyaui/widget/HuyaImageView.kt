/*
 * Extends Fresco's SimpleDraweeView so that images loaded by URI can play animations automatically
 * and so that corner rounding can be changed with single calls. The autoPlay attribute sets
 * isAnimateAutoPlay at construction, and setImageURI reads the flag each time it builds a
 * controller.
 */
package com.dallevex.huyaui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView

import com.dallevex.huyaui.R

/**
 * 显示图片，可自动播放动图
 */
open class HuyaImageView : SimpleDraweeView {

    var isAnimateAutoPlay: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        parseStyle(attrs, defStyleAttr)
    }

    private fun parseStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.HuyaImageView,
            defStyleAttr,
            0
        )
        // Only an explicit attribute changes the flag, so the default passed to getBoolean is
        // never used and the flag otherwise stays false.
        if (typedArray.hasValue(R.styleable.HuyaImageView_autoPlay)) {
            isAnimateAutoPlay = typedArray.getBoolean(R.styleable.HuyaImageView_autoPlay, true)
        }
        typedArray.recycle()
    }

    open fun setCornersRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // Edits the current rounding params, or new ones if none exist, then assigns them back so
        // that the hierarchy applies the change.
        var p = hierarchy.roundingParams
        if (p == null) p = RoundingParams()
        p.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft)
        hierarchy.roundingParams = p
    }

    override fun setImageURI(uri: Uri?, callerContext: Any?) {
        // The old controller is handed to the builder so the new one can take its place.
        val builder = (controllerBuilder as SimpleDraweeControllerBuilder)
            .setCallerContext(callerContext)
            .setUri(uri)
            .setOldController(controller)

        if (isAnimateAutoPlay) {
            // Auto-play is set through the abstract builder type; if the cast fails, the image
            // loads without it.
            val controller2 = builder as? AbstractDraweeControllerBuilder<*, *, *, *>
            controller2?.setAutoPlayAnimations(true)
        }

        this.controller = builder.build()
    }

    /**
     * 设置view为圆形
     *
     * @param circle - 如果为true，则为圆形，否则为矩形
     */
    open fun setRoundAsCircle(circle: Boolean) {
        var p = hierarchy.roundingParams
        if (p == null) p = RoundingParams()
        p.setRoundAsCircle(circle)
        hierarchy.roundingParams = p
    }

    /**
     * 设置圆角
     */
    open fun setRoundingRadius(radius: Float) {
        var p = hierarchy.roundingParams
        if (p == null) p = RoundingParams()
        p.setCornersRadius(radius)
        hierarchy.roundingParams = p
    }
}
