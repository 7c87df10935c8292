/*
 * Plays a light vibration and, when asked, shows a one-shot Lottie overlay pinned over a given
 * view. showOnView reads the anchor's screen position and builds an overlay from
 * barrage_support_view. It adds the overlay to the activity's decor view and re-reads the anchor's
 * position on every animation frame, so the overlay follows the anchor. The companion's plusView
 * holds the newest overlay. When an overlay's animation ends it detaches itself, and it clears
 * plusView only if it is still that newest one.
 */
package com.duowan.kiwi.barragecount.impl.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.widget.KiwiAnimationView

class BarrageCountPlusView @JvmOverloads constructor(context: Context) : FrameLayout(context) {
    /**
     * Receives each animation frame of the overlay's lottie view; showOnView uses it to move the
     * overlay along with its anchor.
     */
    interface AnimationUpdateCallback {
        fun onAnimationUpdate(animation: ValueAnimator?)
    }

    init {
        KLog.info(TAG,"[BarrageCountPlusView] init plus view.")
        LayoutInflater.from(context).inflate(R.layout.barrage_support_view,this,true).run {
            findViewById<KiwiAnimationView?>(R.id.lottie_anim_view)?.run {
                // The listener reads animationUpdateCallback at every frame, so a callback
                // assigned after construction, as showOnView does, still takes effect.
                addAnimatorUpdateListener {
                    animationUpdateCallback?.onAnimationUpdate(it)
                }
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    // Finishing playback detaches this overlay and clears the companion reference
                    // if it still points here, so each overlay removes itself without outside cleanup.
                    override fun onAnimationEnd(animation: Animator?) {
                        KLog.info(TAG,"[BarrageCountPlusView] onAnimationEnd.")
                        // 动画播放完成
                        if (plusView === this@BarrageCountPlusView) {
                            // Only the newest overlay goes through the companion. An older one,
                            // replaced in plusView by a later showOnView, takes the else branch
                            // and detaches only itself, so plusView keeps pointing at the newer
                            // overlay.
                            removeBarrageCountPlusView()
                        } else {
                            (this@BarrageCountPlusView.parent as? ViewGroup)?.removeView(this@BarrageCountPlusView)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
            }
        }
    }

    private var animationUpdateCallback: AnimationUpdateCallback? = null

    companion object {
        const val TAG = "BarrageCountPlusView"
        private var plusView: BarrageCountPlusView? = null
        /**
         * Detaches the overlay held in plusView from its ViewGroup parent, if it has one, and
         * nulls the reference in every case, so a call with no overlay shown only logs.
         */
        private fun removeBarrageCountPlusView() {
            KLog.info(TAG,"[removeBarrageCountPlusView] plusView: $plusView")
            plusView?.let { view ->
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            plusView = null
        }

        // 振动的强度，默认为普通强度。可以根据需要调整
        private const val VIBRATION_STRENGTH = 40

        /**
         * On API 26 and above the duration and the amplitude are both VIBRATION_STRENGTH, so 40 ms
         * at level 40. Older devices get a plain 40 ms vibration. If the vibrator service comes
         * back null, nothing happens.
         */
        private fun vibrateSlightly(context: Context) {
            KLog.info(TAG,"[vibrateSlightly] vibrate strength: $VIBRATION_STRENGTH.")
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createOneShot(
                    VIBRATION_STRENGTH.toLong(),
                    VIBRATION_STRENGTH
                ) // 创建一种效果，此效果将振动设备 VIBRATION_STRENGTH 毫秒，并且强度设置为 VIBRATION_STRENGTH(1-255)
                vibrator?.vibrate(effect)
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(VIBRATION_STRENGTH.toLong())
            }
        }

        /**
         * Vibrates on every call, even when showAnim is false or view is null; an overlay is only
         * built when both allow it.
         */
        @JvmStatic
        fun showOnView(context: Context, view: View?, showAnim: Boolean) {
            KLog.info(TAG,"[showOnView] view: $view, showAnim: $showAnim")

            // 震动
            vibrateSlightly(context)

            if (!showAnim) {
                return
            }

            view?.let {
                val location = intArrayOf(0, 0)
                it.getLocationOnScreen(location)
                var x = location.getOrNull(0) ?: 0
                var y = location.getOrNull(1) ?: 0
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                val barrageCountPlusView = BarrageCountPlusView(context)
                barrageCountPlusView.x = x.toFloat()
                // A newly built view has not been measured yet, so height is 0 here and the
                // overlay's top starts at the anchor's bottom edge. For example, anchor top 300
                // and anchor height 60 give y = 360.
                barrageCountPlusView.y = y.toFloat() - barrageCountPlusView.height + it.height
                barrageCountPlusView.layoutParams = layoutParams
                // The overlay is attached, and its follow callback installed, only when the
                // anchor's context is an Activity; plusView is assigned in either case.
                if (it.context is Activity) {
                    val decorView: ViewGroup? =
                        ((it.context as Activity).window?.decorView) as ViewGroup?
                    decorView?.addView(barrageCountPlusView, barrageCountPlusView.layoutParams)
                    barrageCountPlusView.bringToFront()
                    barrageCountPlusView.animationUpdateCallback = object : AnimationUpdateCallback {
                        override fun onAnimationUpdate(animation: ValueAnimator?) {
                            // location and the captured x and y are reused from the enclosing
                            // call; each frame overwrites them with the anchor's current screen
                            // position.
                            it.getLocationOnScreen(location)
                            x = location.getOrNull(0) ?: 0
                            y = location.getOrNull(1) ?: 0
                            // 跟随着view一起运动
                            barrageCountPlusView.x = x.toFloat()
                            // Once laid out, the overlay's real height counts, so its bottom lines
                            // up with the anchor's bottom. For example, anchor top 300, anchor
                            // height 60 and overlay height 200 give y = 160, with the overlay's
                            // bottom at 360.
                            barrageCountPlusView.y =
                                y.toFloat() - barrageCountPlusView.height + it.height
                            if (ArkValue.debuggable())
                                KLog.debug(
                                    TAG,
                                    "x: ${barrageCountPlusView.x}, y: ${barrageCountPlusView.y}"
                                )
                        }
                    }
                }
                // Any earlier overlay is not removed here; it stays until its own animation ends.
                plusView = barrageCountPlusView
            }
        }
    }
}
