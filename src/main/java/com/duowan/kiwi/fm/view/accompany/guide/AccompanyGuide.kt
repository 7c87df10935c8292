/*
 * Shows a first-time intro overlay: a spotlight dims a full-size layer over a container and cuts
 * out a circle or rounded rectangle at an anchor view, and it can also fly a snapshot of one view
 * toward another. A Builder creates the guide, and construction adds the layer to the container.
 * startGuide builds a Spotlight whose listener counts up on start and down on end. That counter
 * blocks a second startGuide while the guide is up, and it lets startSafeImageAnimation run only
 * while the guide is up. stopGuide cancels any running snapshot, sets the spotlight's finish
 * duration and finishes it.
 */
package com.duowan.kiwi.fm.view.accompany.guide

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import app.core.ArrayUtils2
import app.core.MathUtils2
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.ui.safe.SafeImageView
import com.duowan.kiwi.fm.view.accompany.guide.core.OnSpotlightListener
import com.duowan.kiwi.fm.view.accompany.guide.core.Spotlight
import com.duowan.kiwi.fm.view.accompany.guide.core.Target
import com.duowan.kiwi.fm.view.accompany.guide.core.shape.Circle
import com.duowan.kiwi.fm.view.accompany.guide.core.shape.RoundedRectangle
import com.duowan.kiwi.fm.view.accompany.guide.core.shape.Shape
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ui.utils.ClickUtil
import java.util.concurrent.atomic.AtomicInteger

class AccompanyGuide(
    val activity: Activity,
    var target: AccompanyTarget,
    val targetContainer: ViewGroup,
    @ColorRes val backgroundColorRes: Int,
    val guideDuration: Long,
    val overlayViewListener: OnAccompanyOverlayViewListener?
) {
    companion object {
        const val TAG = "AccompanyGuide"
    }

    /**
     * Layer that holds both the spotlight views and the flying snapshot; it matches the size of
     * targetContainer.
     */
    private val mContentContainer = FrameLayout(targetContainer.context)
    private var mSpotlight: Spotlight? =null
    private var mAnimationSet :AnimationSet?=null
    private var mSafeAnimationView : SafeImageView? =null
    /**
     * Show counter: onStarted adds one and onEnded subtracts one, never going below zero; both
     * startGuide and startSafeImageAnimation read it.
     */
    private var mGuideShowComplete = AtomicInteger(0)
    init {
        targetContainer.addView(mContentContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Snapshots v cropped from its top-left by (animationOffset.x, overlayPositionView topMargin +
     * animationOffset.y), shifting the canvas by the same amount. Example: v 300x400, offset
     * (20,10), topMargin 100 gives a 280x290 bitmap starting at v's (20,110). Returns null when v
     * is null or any step throws, for instance createBitmap on a width or height of zero or less.
     */
    private fun loadBitmapFromView(v: View?): Bitmap? {
        if (v == null) {
            return null
        }
        var b: Bitmap? = null
        try {
            val layoutParams = target.overlayPositionView.layoutParams
            // Null when the layout params carry no margins, so the top margin then counts as 0.
            val translateXOffset = (layoutParams as? ViewGroup.MarginLayoutParams)
            val offsetX = target.animationOffset.x.toInt();
            val offsetY = target.animationOffset.y.toInt();
            b = Bitmap.createBitmap(
                v.width-offsetX,
                v.height - (translateXOffset?.topMargin ?: 0) - offsetY,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)
            c.translate(
                -v.scrollX.toFloat() - offsetX,
                -v.scrollY.toFloat() - (translateXOffset?.topMargin ?: 0) - offsetY
            )
            v.draw(c)
        } catch (e: Exception) {
            KLog.error(TAG, "loadBitmapFromView fail:${e.message}")
        }
        return b
    }



    /**
     * Acts only after at least one snapshot animation set has been created; it cancels and resets
     * that set and detaches the snapshot view.
     */
    private fun stopSafeImageAnimation() {
        if (mAnimationSet != null) {
            mAnimationSet?.cancel()
            mAnimationSet?.reset()
            mContentContainer.removeView(mSafeAnimationView)
        }
    }

    /**
     * A duration of 0 makes the spotlight finish without animating.
     */
    private fun updateGuideDuration(useAnimation: Boolean) {
        try {
            val duration: Long = if (useAnimation) guideDuration else 0
            mSpotlight?.updateAnimationDuration(duration)
        } catch (e: Exception) {
            KLog.error(TAG, "updateGuideDuration fail:${e.message}")
        }
    }



    /**
     * Does nothing while the counter is non-zero or ClickUtil.canClick() refuses. Every exception
     * is caught and logged, so a failure leaves the guide unshown rather than crashing.
     */
    fun startGuide(useAnimation: Boolean = true) {
        try {
            if (mGuideShowComplete.get() != 0 || !ClickUtil.canClick()) {
                KLog.info(TAG, "startGuide is running")
                return
            }
            mContentContainer.removeAllViews()
            val targets = ArrayList<Target>()
            // Any shape type other than AccompanyCircle is cast to AccompanyRectangle;
            // RoundedRectangle takes height before width.
            val shape: Shape = if (target.shapeType is AccompanyTarget.ShapeType.AccompanyCircle) {
                Circle((target.shapeType as AccompanyTarget.ShapeType.AccompanyCircle).radius)
            } else {
                val rectShape = target.shapeType as AccompanyTarget.ShapeType.AccompanyRectangle
                RoundedRectangle(
                    rectShape.height,
                    rectShape.width,
                    rectShape.radius
                )
            }
            (target.overlayView.parent as? ViewGroup)?.removeAllViews()
            // Before this, the overlay view's current parent has all its children removed so the
            // overlay can be attached to the spotlight. Example: anchor in the window at
            // (100,500), anchorOffset (40,40), overlayPositionViewOffset (-20,60) gives a
            // spotlight anchor of (140,540) and overlay margins left 80 and top 560.
            val location = IntArray(2)
            target.anchorView.getLocationInWindow(location)
            val anchorLocationX = ArrayUtils2.getInt(location,0,0)
            val anchorLocationY = ArrayUtils2.getInt(location,1,0)
            KLog.info(TAG,"startGuide anchorView anchorLocationX:$anchorLocationX anchorLocationY::$anchorLocationY")
            val anchorX = anchorLocationX + target.anchorOffset.x
            val anchorY = anchorLocationY + target.anchorOffset.y
            // A hard cast: layout params without margins throw here, and the outer catch only logs
            // it.
            val layoutParams = target.overlayPositionView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = anchorLocationX+target.overlayPositionViewOffset.x.toInt()
            layoutParams.topMargin = anchorLocationY+target.overlayPositionViewOffset.y.toInt()
            target.overlayPositionView.layoutParams=layoutParams

            // The spotlight gets exactly one target.
            ListUtils.add(targets, Target.Builder()
                .setAnchor(anchorX, anchorY)
                .setShape(shape)
                .setOverlay(target.overlayView)
                .build()
            )
            mSpotlight = Spotlight.Builder(activity)
                .setTargets(targets)
                .setContainer(mContentContainer)
                .setBackgroundColorRes(backgroundColorRes)
                .setDuration(guideDuration)
                .setOnSpotlightListener(object : OnSpotlightListener {
                    // Marks the guide as shown and reports a show event tagged with the current
                    // presenter uid.
                    override fun onStarted() {
                        mGuideShowComplete.incrementAndGet()
                        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/show/first_intro/peiwanroom",
                            mapOf("presenter_uid" to
                                ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid.toString())
                        )

                    }

                    // The guard keeps the counter from going negative if an end arrives without a
                    // matching start.
                    override fun onEnded() {
                        if (mGuideShowComplete.get() > 0) {
                            mGuideShowComplete.decrementAndGet()
                        }
                    }
                }).build()
            mSpotlight?.start(useAnimation)
        } catch (e: Exception) {
            KLog.error(TAG, "startGuide:${e.message}")
        }
    }
     /**
      * Runs only when both animation views are set, no snapshot animation is mid-flight and the
      * guide is showing. The snapshot is placed at the same offsets used to crop it, then moves
      * toward animationToView. Going forward it shrinks to animationToView's size and fades out;
      * reverse plays the same path backwards and fades in.
      */
     fun startSafeImageAnimation(reverse:Boolean) {
         if(target.animationFromView==null||target.animationToView==null){
             KLog.error(TAG,"animationFromView and animationToView can not be null")
             return
         }
         if(mSafeAnimationView?.animation?.let { it.hasStarted() && !it.hasEnded() }==true){
             KLog.error(TAG,"mSafeAnimationView has started")
             return
         }
         if(mGuideShowComplete.get() <=0){
             KLog.info(TAG,"guideView not ready")
             return
         }
         stopSafeImageAnimation();
         val location =  IntArray(2)
         val layoutParams = target.overlayPositionView.layoutParams
         val translateXOffset = (layoutParams as? ViewGroup.MarginLayoutParams)
         val offsetX = target.animationOffset.x.toInt();
         // Vertical placement adds the overlay's top margin, matching the crop in
         // loadBitmapFromView.
         val offsetY = target.animationOffset.y.toInt()+(translateXOffset?.topMargin ?: 0);
         ArrayUtils2.setInt(location,0,offsetX)
         ArrayUtils2.setInt(location,1,offsetY)
         val bitmap  = loadBitmapFromView(target.animationFromView);
         val targetLocation = IntArray(2)
         // Window coordinates of the destination; the distance is measured from the snapshot's
         // margins.
         target.animationToView?.getLocationInWindow(targetLocation)
         val animParam = FrameLayout.LayoutParams(
             ViewGroup.LayoutParams.WRAP_CONTENT,
             ViewGroup.LayoutParams.WRAP_CONTENT
         )
         animParam.topMargin = ArrayUtils2.getInt(location,1,0)
         animParam.leftMargin =   ArrayUtils2.getInt(location,0,0);
         mSafeAnimationView = SafeImageView(mContentContainer.context)
         mSafeAnimationView?.setImageBitmap(bitmap)
         mContentContainer.addView(mSafeAnimationView, animParam)

        val toTranslateX =ArrayUtils2.getInt(targetLocation,0,0) - ArrayUtils2.getInt(location,0,0)
        val toTranslateY = ArrayUtils2.getInt(targetLocation,1,0) - ArrayUtils2.getInt(location,1,0)
         // Moves the snapshot's center onto the destination's center, since scaling pivots on the
         // center. Example: snapshot left 20 and width 280, destination at x 600 and width 80
         // gives toTranslateX 580 and dx = 580 - 140 + 40 = 480, so the center goes from 160 to
         // 640. With no bitmap, 1 stands in for its size.
         val translateAnimation =TranslateAnimation(
             if (reverse) toTranslateX - (bitmap?.width?:1) / 2F + (target.animationToView?.width?:1) / 2
             else 0F,
             if (reverse) 0F
             else toTranslateX - (bitmap?.width?:1) / 2F + (target.animationToView?.width?:1) / 2F,
             if (reverse) toTranslateY - (bitmap?.height?:1) / 2F + (target.animationToView?.height?:1) / 2
             else 0F,
             if (reverse) 0F
             else toTranslateY - (bitmap?.height?:1) / 2F + (target.animationToView?.height?:1) / 2F
         )
         // Ratio of destination size to snapshot size, with the divisor kept at least 1. Example:
         // 80/280 ≈ 0.29.
         val scaleRateX = (target.animationToView?.width?:1)*1F/ MathUtils2.max(bitmap?.width?:1,1)
         val scaleRateY = (target.animationToView?.height?:1)*1F/ MathUtils2.max(bitmap?.height?:1,1)
         val scaleAnimation = ScaleAnimation(
             if (reverse) scaleRateX else 1F, if (reverse) 1F else scaleRateX,
             if (reverse) scaleRateY else 1F, if (reverse) 1F else scaleRateY,
             Animation.RELATIVE_TO_SELF, 0.5f,
             Animation.RELATIVE_TO_SELF, 0.5f
         )
         val alphaAnimation = AlphaAnimation(
             if (reverse) 0F else 1F,
             if (reverse) 1F else 0F
         )

         // Passing true makes the child animations share the set's interpolator. Fill-after holds
         // the end state until the view is removed in onAnimationEnd.
         mAnimationSet = AnimationSet(true)
         mAnimationSet?.run {
             fillAfter = true
             isFillEnabled = true
             duration = guideDuration
             interpolator = DecelerateInterpolator()
             addAnimation(scaleAnimation)
             addAnimation(translateAnimation)
             addAnimation(alphaAnimation)
             setAnimationListener(object :Animation.AnimationListener{
                 override fun onAnimationStart(animation: Animation?) {
                    overlayViewListener?.onStarted(reverse)
                 }

                 // Detaches the snapshot, then reports the finished direction to the listener.
                 override fun onAnimationEnd(animation: Animation?) {
                     mContentContainer.removeView(mSafeAnimationView)
                     overlayViewListener?.onEnded(reverse)
                 }

                 override fun onAnimationRepeat(animation: Animation?) {
                 }

             })
         }
         mSafeAnimationView?.startAnimation(mAnimationSet)
    }
    /**
     * Cancels the snapshot first, then sets the spotlight's finish duration (0 when useAnimation
     * is false), then finishes the spotlight.
     */
    fun stopGuide(useAnimation: Boolean = true) {
        stopSafeImageAnimation();
        updateGuideDuration(useAnimation)
        mSpotlight?.finish()
    }

    /**
     * Only the target is required. The container defaults to the activity's decor view, the
     * background defaults to a color resource and the duration defaults to 0.
     */
    class Builder constructor(private val activity: Activity) {
        private var mTarget: AccompanyTarget? = null
        private var mTargetContainer : ViewGroup? = null
        @ColorRes
        private var backgroundColor = R.color.color_b3000000
        private var mDuration: Long = 0L
        private var mOverlayViewListener : OnAccompanyOverlayViewListener?=null
        fun setTarget(target: AccompanyTarget) = apply {
            mTarget = target
        }
        fun setTargetContainer(targetContainer :  ViewGroup?) = apply {
            mTargetContainer = targetContainer
        }
        fun setBackgroundColorRes(@ColorRes backgroundColorRes: Int) = apply {
            backgroundColor = backgroundColorRes
        }
        fun setDuration(duration: Long) = apply {
            mDuration = duration
        }
        fun setOnAccompanyOverlayViewListener(listener : OnAccompanyOverlayViewListener) = apply {
            mOverlayViewListener = listener
        }
        fun build(): AccompanyGuide {
            // A missing target fails here instead of at first use.
            if (mTarget == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            return AccompanyGuide(activity, mTarget!!, mTargetContainer?:activity.window.decorView as ViewGroup,backgroundColor,mDuration,mOverlayViewListener);
        }
    }
}
