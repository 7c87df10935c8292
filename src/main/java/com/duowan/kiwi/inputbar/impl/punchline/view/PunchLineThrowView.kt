/*
 * Plays a throw animation for an emoticon sent from a source view: an image copy sized like the
 * source is added to this layout, moved from the source's window position to a point centered
 * horizontally, then scaled up and faded out. Each started AnimatorSet stays in mAnimatorSet until
 * its end callback removes it together with its image view, and onDestroy cancels whatever is
 * still listed.
 */
package com.duowan.kiwi.inputbar.impl.punchline.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.duowan.HUYA.EmojiInfo
import com.duowan.HUYA.ExpressionEmoticon
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.gag.view.PunchLineView
import app.core.ArrayUtils2
import app.core.DisplayRatioConfig
import app.core.MathUtils2
import app.core.OrientationUtil
import app.core.ListUtils
import app.core.ScreenUtil3
import app.core.ServiceCenter2

/**
 * 文件说明：弹幕发送到上半屏后，有扔出的效果。
 */
class PunchLineThrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Animator sets that have started and not yet ended, kept so onDestroy can cancel them; the
     * end listener removes each set's own entry.
     */
    @JvmField
    val mAnimatorSet = ArrayList<AnimatorSet>()

    companion object {
        const val DURATION = 400L
    }

    /**
     * The image is added before its layout params are set, and it copies the source view's current
     * width and height, so a source that has not been laid out yet gives a 0 x 0 image.
     */
    private fun createImageView(view: View, expressionEmoticon: ExpressionEmoticon): View {
        val imageView = AppCompatImageView(context)
        addView(imageView)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        imageView.layoutParams = LayoutParams(view.width, view.height)
        imageView.setImageBitmap(
            ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getEmoticonBitmapWithKey(expressionEmoticon.sName)
        )
        return imageView
    }

    private fun getPointFStart(view: View): PointF {
        val startPosition = IntArray(2)
        view.getLocationInWindow(startPosition)
        // 窗口坐标的 Y 减去状态栏高度
        val x = ArrayUtils2.get(startPosition, 0, 0)
        val y = ArrayUtils2.get(startPosition, 1, 0) - ScreenUtil3.getStatusBarHeight()
        return PointF(x.toFloat(), y.toFloat())
    }

    private fun initIfNeed(emojiInfo: EmojiInfo): View {
        val punchLineView = PunchLineView(context)
        addView(punchLineView)
        punchLineView.setData(emojiInfo)
        punchLineView.visibility = View.VISIBLE
        return punchLineView
    }

    /**
     * Translation runs first for DURATION (400 ms), then scale and fade run for 200 ms, so a throw
     * lasts 600 ms in total.
     */
    private fun startAnimatorProp(mImageView: View, startPointF: PointF, width: Int, height: Int) {
        val point = PointF()

        // The ratio is clamped to at least 1.77. For example, a screen width of 1080 with any
        // smaller ratio gives h = 1080 / 1.77 ≈ 610.2.
        val h = ScreenUtil3.getScreenWidth() / MathUtils2.max(DisplayRatioConfig.getDisplayRatioDp().get().toFloat(), 1.77F)

        point.x = (ScreenUtil3.getScreenWidth() - width) / 2F
        // With h ≈ 610.2 and a 100 x 100 source in portrait, the target is x = (1080 - 100) / 2 =
        // 490 and y = -50 + 305.1 = 255.1. Landscape divides h by 4 instead, which places the
        // target higher. height / 2 is integer division.
        point.y = -height / 2 + h / (if (OrientationUtil.isLandscape()) 4F else 2F)

        val translationX = PropertyValuesHolder
            .ofFloat("translationX", startPointF.x, point.x)

        val translationY = PropertyValuesHolder
            .ofFloat("translationY", startPointF.y, point.y)

        val scaleX = PropertyValuesHolder
            .ofFloat("scaleX", 1F, 1.6F)
        val scaleY = PropertyValuesHolder
            .ofFloat("scaleY", 1F, 1.6F)
        val alpha = PropertyValuesHolder
            .ofFloat("alpha", 1F, 0F)

        val objectAnimator0 = ObjectAnimator.ofPropertyValuesHolder(
            mImageView,
            scaleX,
            scaleY,
            alpha
        )
        objectAnimator0.duration = DURATION / 2

        val objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(
            mImageView,
            translationX,
            translationY
        )
        objectAnimator1.duration = DURATION
        val animatorSet = AnimatorSet()
        // before() chains the scale-and-fade animator after the translation has finished. The
        // set's interpolator is applied to both child animators.
        animatorSet.play(objectAnimator1).before(objectAnimator0)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(
            object : AnimatorListenerAdapter() {
                // Removing the image here keeps finished throws from building up as children. The
                // catch sends failures through crashIfDebug rather than letting them escape the
                // animation callback.
                override fun onAnimationEnd(animation: Animator?) {
                    try {
                        removeView(mImageView)
                        ListUtils.remove(mAnimatorSet, animatorSet)
                    } catch (e: Exception) {
                        ArkUtils.crashIfDebug("PunchLineThrowView onAnimationEnd", e)
                    }

                }

                // Moves the image to the start point before the first frame, matching the values
                // the translation animator begins from.
                override fun onAnimationStart(animation: Animator?) {
                    mImageView.visibility = View.VISIBLE
                    mImageView.x = startPointF.x
                    mImageView.y = startPointF.y
                }
            }
        )
        animatorSet.start()
        ListUtils.add(mAnimatorSet, animatorSet)
    }

    /**
     * Listeners are removed before cancel, so onAnimationEnd does not run for these sets and their
     * image views are not removed through it.
     */
    fun onDestroy() {
        mAnimatorSet.forEach {
            it?.removeAllListeners()
            it?.cancel()
        }
        ListUtils.clear(mAnimatorSet)
    }

    /**
     * Returns without animating when the emoticon module has no emoticon for the id.
     */
    fun startThrowAnimation(view: View, emojiInfo: EmojiInfo) {
        val emoticon =
            ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getEmoticonById(emojiInfo.sId) ?: return
        startThrowAnimation(view, emoticon)
    }

    fun startThrowAnimation(view: View, emoticon: ExpressionEmoticon) {
        visibility = View.VISIBLE
        val imageView = createImageView(view, emoticon)
        val pointF = getPointFStart(view)
        startAnimatorProp(imageView, pointF, view.width, view.height)
    }
}
