/*
 * Holds the views, shape and offsets that describe one target for the accompany guide. Builder
 * collects these values through chained setters. build() checks the four required ones, then
 * passes everything to the constructor. The two animation views may stay null, and the three
 * offsets default to (0, 0). ShapeType chooses between a circle and a rectangle, and each carries
 * its own animation duration and interpolator.
 */
package com.duowan.kiwi.fm.view.accompany.guide

import android.animation.TimeInterpolator
import android.graphics.PointF
import android.view.View
import com.duowan.kiwi.fm.view.accompany.guide.core.shape.Circle
import com.duowan.kiwi.fm.view.accompany.guide.core.shape.RoundedRectangle

/**
 * Every property is a var, so a built target can still be changed. Only the two animation views
 * are nullable.
 */
class AccompanyTarget(
    var anchorView: View,
    var animationFromView: View?,
    var animationToView: View?,
    var overlayPositionView: View,
    var overlayView: View,
    var shapeType: ShapeType,
    var anchorOffset: PointF,
    var overlayPositionViewOffset: PointF,
    var animationOffset: PointF
) {

    class Builder {
        var mAnchorView: View? = null

        var mAnimationFromView: View? = null

        var mAnimationToView: View? = null

        var mOverlayPositionView: View? = null

        var mOverlayView: View? = null

        var mShapeType: ShapeType? = null

        /**
         * The setters store the PointF they are given without copying it, and build() passes the
         * same instance on. Changing that PointF later therefore also changes the built target's
         * offset.
         */
        var mAnchorOffset = PointF(0f, 0f)

        var mOverlayPositionViewOffset = PointF(0f, 0f)

        var mAnimationOffset = PointF(0f, 0f)

        /**
         * A missing value is reported as IllegalArgumentException for the first null found, so if
         * both anchor and overlay views are unset only the anchor error is thrown.
         */
        fun build(): AccompanyTarget {
            // Required values are validated in this order before construction
            val anchorView = mAnchorView
                ?: throw IllegalArgumentException("mAnchorView should not be null. ")
            val overlayView = mOverlayView
                ?: throw IllegalArgumentException("mOverlayView should not be null. ")
            val shapeType = mShapeType
                ?: throw IllegalArgumentException("shapeType should not be null.")
            val overlayPositionView = mOverlayPositionView
                ?: throw IllegalArgumentException("overlayPositionView should not be null.")
            return AccompanyTarget(
                anchorView,
                mAnimationFromView,
                mAnimationToView,
                overlayPositionView,
                overlayView,
                shapeType,
                mAnchorOffset,
                mOverlayPositionViewOffset,
                mAnimationOffset
            )
        }

        fun setAnchorOffset(anchorOffset: PointF): Builder {
            mAnchorOffset = anchorOffset
            return this
        }

        /**
         * The setters accept null so a lookup result can be passed straight in. A null for a
         * required view fails only when build() runs.
         */
        fun setAnchorView(anchorView: View?): Builder {
            mAnchorView = anchorView
            return this
        }

        fun setAnimationFromView(animationFromView: View?): Builder {
            mAnimationFromView = animationFromView
            return this
        }

        fun setAnimationOffset(animationOffset: PointF): Builder {
            mAnimationOffset = animationOffset
            return this
        }

        fun setAnimationToView(animationToView: View?): Builder {
            mAnimationToView = animationToView
            return this
        }

        fun setOverlayPositionView(overlayPositionView: View?): Builder {
            mOverlayPositionView = overlayPositionView
            return this
        }

        fun setOverlayPositionViewOffset(overlayPositionViewOffset: PointF): Builder {
            mOverlayPositionViewOffset = overlayPositionViewOffset
            return this
        }

        fun setOverlayView(overlayView: View?): Builder {
            mOverlayView = overlayView
            return this
        }

        fun setShapeType(shapeType: ShapeType?): Builder {
            mShapeType = shapeType
            return this
        }
    }

    /**
     * Sealed, so a when over the shape can cover both subclasses without an else branch.
     */
    sealed class ShapeType {
        /**
         * Only radius must be given. Duration and interpolator fall back to the Circle constants,
         * and as a data class two circles with equal fields compare equal.
         */
        data class AccompanyCircle(
            val radius: Float,
            val duration: Long = Circle.DEFAULT_DURATION,
            val interpolator: TimeInterpolator = Circle.DEFAULT_INTERPOLATOR
        ) : ShapeType()

        /**
         * Takes width, height and radius. Duration and interpolator default to the
         * RoundedRectangle constants rather than the circle's.
         */
        data class AccompanyRectangle(
            val width: Float,
            val height: Float,
            val radius: Float,
            val duration: Long = RoundedRectangle.DEFAULT_DURATION,
            val interpolator: TimeInterpolator = RoundedRectangle.DEFAULT_INTERPOLATOR
        ) : ShapeType()
    }

}
