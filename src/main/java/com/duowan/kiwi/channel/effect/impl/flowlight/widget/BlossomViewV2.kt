/*
 * Plays a short burst of gift-icon particles centered in this FrameLayout. startBlossom stores the
 * icon URI and runs the first Blossom at once. Each Blossom animates three image views outward
 * from the center, then posts the next Blossom on the main-thread handler 300 ms later, until nine
 * have run. The image views are created lazily in three reusable groups of three, so Blossom n
 * uses group n % 3. Animator sets that have started are kept in a shared list so that stopBlossom,
 * which also runs on detach, can cancel them and drop any pending posts.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.core.ArrayUtils2
import app.core.MathUtils2
import app.core.ListUtils
import com.duowan.ark.ArkValue
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.logwrapper.KLog
import kotlin.math.ceil

class BlossomViewV2 : FrameLayout {

    companion object {
        const val TAG = "BlossomViewV2"
        /**
         * Gap in milliseconds between the start of one Blossom and the start of the next.
         */
        const val BLOSSOM_DELAY_TIME = 300L

        /**
         * Number of Blossoms in one burst: createBlossom returns null for index 9 and above, which
         * ends the chain.
         */
        const val MAX_PLAY_ANIM_CNT = 9
        /**
         * Image views per group, one for each of the three animators built in applyAnim.
         */
        const val PER_ANIM_VIEW_SIZE = 3
        const val START_OFFSET_FRACTION = 0.45f
        const val PER_ANIM_START_OFFSET = 9f
        const val PER_ANIM_TOTAL_FRAME = 20f
        /**
         * Number of view groups: ceil(20 / 9) = ceil(2.22) = 3. Blossoms start 300 ms apart and
         * each set lasts 600 ms (400 ms plus a 200 ms start delay), so a group is reused 900 ms
         * after its previous start, once its set has finished.
         */
        @JvmField
        val MAX_ANIM_VIEW_GROUP = ceil((PER_ANIM_TOTAL_FRAME / PER_ANIM_START_OFFSET)).toInt()
    }

    /**
     * Width and height in pixels of each image view, read from a dimension resource in initViews
     * before any view is created.
     */
    @JvmField
    var mViewSize = 0
    /**
     * Animator sets that have started and not yet ended: added when a set starts, removed when it
     * ends, and read by stopBlossom.
     */
    @JvmField
    val mBlossomAnimators = mutableListOf<Animator>()
    /**
     * Runs the delayed Blossoms on the main thread; stopBlossom removes all of its pending posts.
     */
    @JvmField
    val mBlossomHandler = Handler(Looper.getMainLooper())

    @JvmField
    var mGiftIcon: Uri? = null
    /**
     * One slot per view group, filled with empty arrays in initViews and replaced by three views
     * on first use in getAnimViews.
     */
    @JvmField
    var mViews: Array<Array<SimpleDraweeView>?>? = null

    constructor(context: Context) : super(context) { initViews(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initViews(context) }
    constructor(context: Context, attrs: AttributeSet, defaultStyle: Int) : super(context, attrs, defaultStyle) { initViews(context) }

    /**
     * Runs the Blossom for index now when delay is zero or less, and otherwise posts it after
     * delay ms. Nothing happens when createBlossom returns null, so the burst stops after index 8.
     */
    private fun applyBlossom(index: Int, delay: Long) {
        createBlossom(index)?.run { if (delay > 0) mBlossomHandler.postDelayed(this, delay) else run() }
    }

    private fun createBlossom(index: Int): Blossom? {
        if (index < MAX_PLAY_ANIM_CNT) {
            // Maps the Blossom index onto a view group, e.g. index 7 gives 7 % 3 = 1;
            // MathUtils2.max keeps the divisor at least 1.
            getAnimViews(index % MathUtils2.max(MAX_ANIM_VIEW_GROUP, 1))?.takeIf { it.size >= 3 }?.run {
                val img1 = ArrayUtils2.get(this, 0, null)!!; val img2 = ArrayUtils2.get(this, 1, null)!!; val img3 = ArrayUtils2.get(this, 2, null)!!
                return Blossom(index, img1, img2, img3)
            }
        }
        return null
    }

    /**
     * Returns the three views of a group, creating them and adding them to this layout on the
     * first request. Later calls for the same index return the stored array, so each group adds
     * its views only once.
     */
    private fun getAnimViews(index: Int): Array<SimpleDraweeView>? {
        val views = ArrayUtils2.get(mViews, index, null)
        if (null == views || views.isEmpty()) {
            val newViews = Array(PER_ANIM_VIEW_SIZE) {
                val view = SimpleDraweeView(context)
                view.visibility = View.INVISIBLE
                // Centering every view makes the translations in applyAnim offsets from the middle
                // of this layout.
                view.layoutParams = LayoutParams(mViewSize, mViewSize, Gravity.CENTER)
                addView(view)
                view
            }
            ArrayUtils2.set(mViews, index, newViews)
            return newViews
        } else {
            return views
        }
    }

    private fun initViews(context: Context) {
        // Empty arrays make getAnimViews build each group on its first use.
        mViews = Array(MAX_ANIM_VIEW_GROUP) { emptyArray() }
        mViewSize = resources.getDimensionPixelSize(R.dimen.quad_kiwi_eight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopBlossom()
    }

    /**
     * Starts a burst from index 0 at once. mGiftIcon is read each time a Blossom builds its
     * animation, so Blossoms still pending use whatever icon is stored when they run.
     */
    fun startBlossom(giftIcon: Uri) {
        mGiftIcon = giftIcon
        applyBlossom(0, 0L)
    }

    /**
     * Ends the burst; onDetachedFromWindow also calls it.
     */
    fun stopBlossom() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "stopBlossom")

        // Iterates over a copy because cancelling a set triggers its onAnimationEnd, which removes
        // that set from mBlossomAnimators during the loop.
        mBlossomAnimators.toList().forEach { if (it.isRunning) it.cancel() }
        ListUtils.clear(mBlossomAnimators)
        // Drops every pending Blossom post, so no further index runs after this call.
        mBlossomHandler.removeCallbacksAndMessages(null)
    }

    /**
     * One step of the burst: it animates its three views and then schedules the step for index +
     * 1.
     */
    inner class Blossom(val index: Int, val img1: SimpleDraweeView, val img2: SimpleDraweeView, val img3: SimpleDraweeView) : Runnable {

        override fun run() {
            if (ArkValue.debuggable()) KLog.debug(TAG, "run applyAnim index=$index")
            applyAnim()
            // The next step is scheduled right after this animation starts, not when it ends.
            // Consecutive Blossoms therefore overlap: they start 300 ms apart while each lasts 600
            // ms.
            applyBlossom(index + 1, BLOSSOM_DELAY_TIME)
        }

        /**
         * Starts three 400 ms animators together, delayed by 0, 100 and 200 ms. Each moves its
         * view between two pixel offsets while it scales and fades.
         */
        private fun applyAnim() {
            // Each view stays hidden until its animator starts, so a delayed view does not appear
            // at its previous position during the start delay.
            img1.visibility = View.INVISIBLE
            img1.setImageURI(mGiftIcon)

            img2.visibility = View.INVISIBLE
            img2.setImageURI(mGiftIcon)

            img3.visibility = View.INVISIBLE
            img3.setImageURI(mGiftIcon)

            val set = AnimatorSet()

            val trans1X = -resources.getDimensionPixelSize(R.dimen.quad_kiwi_one)
            val trans1Y = -resources.getDimensionPixelSize(R.dimen.quad_kiwi_three)
            val trans2X = -resources.getDimensionPixelSize(R.dimen.hpx17)
            val trans2Y = -resources.getDimensionPixelSize(R.dimen.quad_kiwi_one_half)
            val pvhTrans1X = PropertyValuesHolder.ofKeyframe(TRANSLATION_X,
                Keyframe.ofFloat(0f, trans1X.toFloat()),
                Keyframe.ofFloat(1f, trans2X.toFloat())
            )
            val pvhTrans1Y = PropertyValuesHolder.ofKeyframe(TRANSLATION_Y,
                Keyframe.ofFloat(0f, trans1Y.toFloat()),
                Keyframe.ofFloat(1f, trans2Y.toFloat())
            )
            val pvhScale1X = PropertyValuesHolder.ofKeyframe(SCALE_X,
                Keyframe.ofFloat(0f, 0.2f),
                Keyframe.ofFloat(0.5f, 0.3f),
                Keyframe.ofFloat(1f, 0.25f))
            val pvhScale1Y = PropertyValuesHolder.ofKeyframe(SCALE_Y,
                Keyframe.ofFloat(0f, 0.2f),
                Keyframe.ofFloat(0.5f, 0.3f),
                Keyframe.ofFloat(1f, 0.25f))
            // Alpha rises from 0 to 0.78 at the midpoint and falls to 0.1 by the end;
            // onAnimationEnd then hides the view.
            val pvhAlpaha1 = PropertyValuesHolder.ofKeyframe(ALPHA,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.5f, 0.78f),
                Keyframe.ofFloat(1f, 0.1f))
            val anim1 = ObjectAnimator.ofPropertyValuesHolder(img1, pvhTrans1X, pvhTrans1Y, pvhScale1X, pvhScale1Y, pvhAlpaha1).setDuration(400)
            anim1.addListener(object : AnimatorListenerAdapter() {
                // Android also calls this after a cancel, so a view stopped midway by stopBlossom
                // is hidden as well.
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    img1.visibility = View.INVISIBLE
                    animation?.removeAllListeners()
                }

                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    img1.visibility = View.VISIBLE
                }
            })

            val trans3X = -resources.getDimensionPixelSize(R.dimen.quad_kiwi_six_half)
            val trans3Y = -resources.getDimensionPixelSize(R.dimen.hpx7)
            val trans4X = -resources.getDimensionPixelSize(R.dimen.hpx2)
            val trans4Y = -resources.getDimensionPixelSize(R.dimen.quad_kiwi_two_half)
            val pvhTrans2X = PropertyValuesHolder.ofKeyframe(TRANSLATION_X,
                Keyframe.ofFloat(0f, trans3X.toFloat()),
                Keyframe.ofFloat(1f, trans4X.toFloat())
            )
            val pvhTrans2Y = PropertyValuesHolder.ofKeyframe(TRANSLATION_Y,
                Keyframe.ofFloat(0f, trans3Y.toFloat()),
                Keyframe.ofFloat(1f, trans4Y.toFloat())
            )
            val pvhScale2X = PropertyValuesHolder.ofKeyframe(SCALE_X,
                Keyframe.ofFloat(0f, 0.3f),
                Keyframe.ofFloat(0.5f, 0.4f),
                Keyframe.ofFloat(1f, 0.3f))
            val pvhScale2Y = PropertyValuesHolder.ofKeyframe(SCALE_Y,
                Keyframe.ofFloat(0f, 0.3f),
                Keyframe.ofFloat(0.5f, 0.4f),
                Keyframe.ofFloat(1f, 0.3f))
            val pvhAlpaha2 = PropertyValuesHolder.ofKeyframe(ALPHA,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.5f, 0.78f),
                Keyframe.ofFloat(1f, 0.1f))

            val anim2 = ObjectAnimator.ofPropertyValuesHolder(img2, pvhTrans2X, pvhTrans2Y, pvhScale2X, pvhScale2Y, pvhAlpaha2).setDuration(400)
            anim2.startDelay = 100
            anim2.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    img2.visibility = View.INVISIBLE
                    animation?.removeAllListeners()
                }

                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    img2.visibility = View.VISIBLE
                }
            })

            val trans5X = -resources.getDimensionPixelSize(R.dimen.hpx10)
            val trans5Y = -resources.getDimensionPixelSize(R.dimen.quad_kiwi_nine)
            // Unlike the other offsets, this end X is positive, so the third view travels from
            // left of center to right of center.
            val trans6X = resources.getDimensionPixelSize(R.dimen.quad_kiwi_nine_half)
            val trans6Y = -resources.getDimensionPixelSize(R.dimen.quad_kiwi_twelve_half)
            val pvhTrans3X = PropertyValuesHolder.ofKeyframe(TRANSLATION_X,
                Keyframe.ofFloat(0f, trans5X.toFloat()),
                Keyframe.ofFloat(1f, trans6X.toFloat())
            )
            val pvhTrans3Y = PropertyValuesHolder.ofKeyframe(TRANSLATION_Y,
                Keyframe.ofFloat(0f, trans5Y.toFloat()),
                Keyframe.ofFloat(1f, trans6Y.toFloat())
            )
            val pvhScale3X = PropertyValuesHolder.ofKeyframe(SCALE_X,
                Keyframe.ofFloat(0f, 0.2f),
                Keyframe.ofFloat(0.5f, 0.3f),
                Keyframe.ofFloat(1f, 0.25f))
            val pvhScale3Y = PropertyValuesHolder.ofKeyframe(SCALE_Y,
                Keyframe.ofFloat(0f, 0.2f),
                Keyframe.ofFloat(0.5f, 0.3f),
                Keyframe.ofFloat(1f, 0.25f))
            val pvhAlpaha3 = PropertyValuesHolder.ofKeyframe(ALPHA,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.5f, 0.78f),
                Keyframe.ofFloat(1f, 0.1f))

            val anim3 = ObjectAnimator.ofPropertyValuesHolder(img3, pvhTrans3X, pvhTrans3Y, pvhScale3X, pvhScale3Y, pvhAlpaha3).setDuration(400)
            // With this 200 ms delay, the whole set ends 600 ms after it starts.
            anim3.startDelay = 200
            anim3.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    img3.visibility = View.INVISIBLE
                    animation?.removeAllListeners()
                }

                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    img3.visibility = View.VISIBLE
                }
            })

            set.playTogether(anim1, anim2, anim3)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Removes the finished or cancelled set, so the list holds only sets that are
                    // still running.
                    animation?.let { mBlossomAnimators.remove(it) }
                    animation?.removeAllListeners()
                }

                // Records the set so stopBlossom can cancel it. Each entry is removed when its set
                // ends, or cleared in stopBlossom.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    ListUtils.add(mBlossomAnimators, animation)
                }
            })
            // Each call to applyAnim builds a new set, so several sets can run at once on
            // different view groups.
            set.start()
        }
    }
}
