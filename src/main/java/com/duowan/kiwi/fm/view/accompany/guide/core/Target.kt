package com.duowan.kiwi.fm.view.accompany.guide.core

import android.graphics.PointF
import android.view.View
import com.duowan.kiwi.fm.view.accompany.guide.core.shape.Circle
import com.duowan.kiwi.fm.view.accompany.guide.core.shape.Shape

/**
 * One spot: where the hole opens (in the container's coordinates), its shape and the view laid
 * over the dimmed layer while it shows.
 */
class Target(val anchor: PointF, val shape: Shape, val overlay: View?) {

    class Builder {
        private var anchor = PointF(0f, 0f)
        private var shape: Shape = Circle(100f)
        private var overlay: View? = null

        fun setAnchor(x: Float, y: Float): Builder = apply { anchor = PointF(x, y) }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build(): Target = Target(anchor, shape, overlay)
    }
}
