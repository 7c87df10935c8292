/*
 * Plays a Lottie animation centred on each double tap, or on each createAnimationToView call, and
 * draws every running copy itself in onDraw. The composition comes from an asset, named either in
 * XML or by setAnimation, and loadedListener stores it in composition. Each play takes a
 * LottieDrawable from DrawableFactory and adds it to elementQueue. When the animation ends, the
 * drawable is removed from the queue and handed back to the pool. Changing composition or
 * animationBound clears the pool and bumps poolGeneration, so drawables still playing with the old
 * settings are destroyed rather than pooled.
 */
package com.dallevex.pitaya.videopage.widget.viewbinder

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.R
import com.duowan.ark.util.KLog
import java.util.LinkedList

open class LikeAtmosphereView : View {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttr(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttr(attrs)
    }

    class DrawElement(val drawable: LottieDrawable, val posX: Float, val posY: Float) {
        override fun toString(): String {
            return "DrawElement($posX, $posY)"
        }

    }

    var enableGestureDetect = false
    private val elementQueue = LinkedList<DrawElement>()
    /**
     * Bumped whenever pooled drawables stop matching the current settings. Each play records the
     * value at start and compares it at the end to decide whether its drawable may be reused.
     */
    private var poolGeneration = 0
    private var compositionTask: LottieTask<LottieComposition>? = null
    open var composition: LottieComposition? = null
        set(value) {
            drawableFactory.clear()
            poolGeneration++
            field = value
        }
    open var animationBound: Rect? = null
        set(value) {
            drawableFactory.clear()
            poolGeneration++
            field = value
        }
    /**
     * onDown returns true so the view consumes the down event and keeps getting the rest of the
     * gesture, which double-tap detection needs.
     */
    private val gesture = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if (e == null) return false
            return createAnimationToView(e.x, e.y)
        }
    })
    private val loadedListener = LottieListener<LottieComposition> {
        composition = it
    }
    private val failureListener = LottieListener<Throwable> {
        throw IllegalStateException("Unable to parse composition", it)
    }

    open var drawableFactory = DrawableFactory()

    /**
     * Detaches this view's listeners from the previous load, so a late result from it cannot
     * overwrite the composition requested by a newer setAnimation call.
     */
    private fun cancelLoaderTask() {
        compositionTask?.removeListener(loadedListener)
        compositionTask?.removeFailureListener(failureListener)
    }

    private fun initAttr(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.LottieAnimationView
        ).apply {
            try {
                if (!isInEditMode) {
                    // The string at styleable index 5 is used as an asset name. Loading is skipped
                    // in the layout editor.
                    getString(5)?.let {
                        setAnimation(it)
                    }
                }
            } finally {
                recycle()
            }

        }
    }

    private var noSuchField = false

    /**
     * Sets the LottieDrawable private field named y to false by reflection before each play. After
     * the first failure, noSuchField stops further attempts, so the error is logged only once.
     */
    private fun makeDrawableDirty(drawable: LottieDrawable) {
        if (noSuchField) return

        try {
            val field = LottieDrawable::class.java.getDeclaredField("y")
            field.isAccessible = true
            field[drawable] = false
        } catch (t: Throwable) {
            noSuchField = true
            KLog.error(this, t)
        }

    }

    /**
     * Returns false and draws nothing until a composition has loaded. Example: with 100x100
     * bounds, a tap at (300, 500) puts the drawable's top-left at (250, 450), centring it on the
     * tap.
     */
    fun createAnimationToView(x: Float, y: Float): Boolean {
        val composition = composition ?: return false
        val drawable = drawableFactory.get(composition)
        val bound = drawable.bounds
        val width = bound.width().toFloat()
        val height = bound.height().toFloat()

        val element = DrawElement(drawable, x - width / 2f, y - height / 2f)
        val generation = poolGeneration
        elementQueue.add(element)
        // The listener removes itself on end. Pooled drawables are reused, so otherwise they would
        // gather one listener per play.
        drawable.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                drawable.removeAnimatorListener(this)
                // On end the element leaves the draw queue and its drawable goes back to the pool,
                // unless the composition or size changed since it was taken.
                elementQueue.remove(element)
                if (generation == poolGeneration)
                    drawableFactory.recycle(element.drawable)
                else
                    drawableFactory.destroy(element.drawable)
            }
        })
        makeDrawableDirty(drawable)
        drawable.playAnimation()
        return true
    }

    fun determineDrawableSize(drawable: Drawable): Rect {
        return animationBound ?: Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    /**
     * Every created drawable has this view as its callback, so a frame change in any of them
     * redraws the whole view.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        elementQueue.forEach {
            canvas.save()
            canvas.translate(it.posX, it.posY)
            it.drawable.draw(canvas)
            canvas.restore()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (enableGestureDetect)
            gesture.onTouchEvent(event)
        else
            super.onTouchEvent(event)
    }

    open fun setAnimation(assetName: String) {

        composition = null
        cancelLoaderTask()
        compositionTask = LottieCompositionFactory.fromAsset(context, assetName)
                .addListener(loadedListener)
                .addFailureListener(failureListener)
    }

    open inner class DrawableFactory {
        open val cacheSize = 3
        val cachePool = LinkedList<LottieDrawable>()

        fun get(composition: LottieComposition): LottieDrawable {
            return cachePool.pollFirst() ?: create(composition)
        }

        /**
         * Scales uniformly to fit inside the target size. Example: target 200x100 and composition
         * 400x400 give wRatio 0.5 and hRatio 0.25, so the scale is 0.25 and the result is 100x100.
         */
        open fun create(composition: LottieComposition): LottieDrawable {
            val drawable = LottieDrawable()
            drawable.setComposition(composition)
            val drawableSize = determineDrawableSize(drawable)
            val origBound = composition.bounds
            val wRatio = drawableSize.width().toFloat() / origBound.width().toFloat()
            val hRatio = drawableSize.height().toFloat() / origBound.height().toFloat()
            drawable.scale = Math.min(wRatio, hRatio)
            drawable.setCallback(this@LikeAtmosphereView)
            return drawable
        }

        open fun destroy(drawable: LottieDrawable) {
            drawable.clearComposition()
            drawable.setCallback(null)
        }

        /**
         * With cacheSize 3 and three drawables already pooled, a fourth returned drawable is
         * destroyed instead of pooled.
         */
        fun recycle(drawable: LottieDrawable) {
            if (cachePool.size >= cacheSize)
                destroy(drawable)
            else
                cachePool.addLast(drawable)
        }

        /**
         * Only empties the list. Drawables still playing are handled by the generation check when
         * they end.
         */
        open fun clear() {
            cachePool.clear()
        }

    }
}
