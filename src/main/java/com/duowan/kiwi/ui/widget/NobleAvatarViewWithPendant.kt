/*
 * Builds a circular avatar with an enlarged pendant frame over it, a badge at its lower end
 * corner, a ring progress view around it and a small count bubble, all positioned by
 * ConstraintLayout constraints. The constructor reads sizes from the AvatarPendantView styleable,
 * adds the children and configures the animators and the ring. Callers then set images through
 * setAvatarNoble and the pendant setters, and may resize with setAvatarSize. startAnimation starts
 * a chain: it runs the avatar pulse and the ring fill, and the ring's progress listener reveals
 * the count bubble once the ring reaches 100.
 */
package com.duowan.kiwi.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.safe.SafeImageView
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.setVisibility
import com.duowan.kiwi.kotlinext.visibleIf
import com.duowan.kiwi.ui.utils.NobleAvatarResources
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP

import app.core.ColorUtils3

import java.util.concurrent.TimeUnit

class NobleAvatarViewWithPendant @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, visi: Boolean? = false
):
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "NobleAvatarViewWithPendant"
    }

    /**
     * The avatar and the ring get generated ids because other children constrain against them; the
     * pendant and the badge are never referenced this way.
     */
    private val mAvatarView: SimpleDraweeView = SimpleDraweeView(context).generateViewId().circle()
    private val mAvatarPendantView: SimpleDraweeView = SimpleDraweeView(context).actualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
    private val mAvatarNobleBadgeView: SafeImageView = SafeImageView(context)
    private val mCircleProcessView: CircleProgressView = CircleProgressView(context).generateViewId()

    private var avatarScaleAnimSet: AnimatorSet = AnimatorSet()
    /**
     * The keyframes 1.0, 1.1, 0.94 and 1.0 swell the avatar, undershoot it, then return it to
     * rest, all within one duration.
     */
    private val scaleXAnimator = ObjectAnimator.ofFloat(mAvatarView, "scaleX", 1.0f, 1.1f, 0.94f, 1.0f)
    private val scaleYAnimator = ObjectAnimator.ofFloat(mAvatarView, "scaleY", 1.0f, 1.1f, 0.94f, 1.0f)

    /**
     * Each of these durations is 1000 ms / 2 = 500 ms.
     */
    private val avatarScaleTime = TimeUnit.SECONDS.toMillis(1) / 2
    private val redDotScaleTime = TimeUnit.SECONDS.toMillis(1) / 2
    private val circleProgressTime = TimeUnit.SECONDS.toMillis(1) / 2

    private val mRedDotView = TextView(context)
    /**
     * Grows from zero to full size, pivoting on the left edge and the vertical centre, so the
     * bubble seems to expand rightwards. It is a public var, so an instance assigned later does
     * not receive the duration and interpolator that initAnimator sets.
     */
    var scaleAnimation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f)

    private val redDotHeight = DensityUtil.dip2px(BaseApp.gContext, 14f)
    private val redDotMargins = DensityUtil.dip2px(BaseApp.gContext, 29f)



    /**
     * This block runs after the property initializers above it, so the animators and child views
     * already exist when initAnimator and addView use them.
     */
    init {
        initAnimator()
        // Attributes are read by index: 4 and 3 give the badge width and height, 2 and 0 give the
        // avatar width and height, and 1 gives an inset padding that defaults to 0.
        context.obtainStyledAttributes(attrs, R.styleable.AvatarPendantView, 0, 0).apply {
            val nobleBadgeWidth = getDimensionPixelOffset(4, LayoutParams.WRAP_CONTENT)
            val nobleBadgeHeight = getDimensionPixelOffset(3, LayoutParams.WRAP_CONTENT)
            val avatarWidth = getDimensionPixelOffset(2, LayoutParams.WRAP_CONTENT)
            val avatarHeight = getDimensionPixelOffset(0, LayoutParams.WRAP_CONTENT)
            val avatarBackground = getDimensionPixelOffset(1, 0)

            // Children are added in drawing order, so later ones draw on top: avatar, pendant,
            // badge, ring, bubble.
            addView(mAvatarView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                width = avatarWidth
                height = avatarHeight
                centerInParent()
                if (avatarBackground > 0) {
                    mAvatarView.setPadding(avatarBackground, avatarBackground, avatarBackground, avatarBackground)
                }
            })

            //用于显示用户动态装扮
            addView(mAvatarPendantView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // The pendant is 1.5 times the avatar and shares its centre, so a 40x40 avatar
                // gets a 60x60 pendant overhanging by 10 px on each side.
                width = (avatarWidth * 1.5).toInt()
                height = (avatarHeight * 1.5).toInt()
                centerInParent()
            })

            addView(mAvatarNobleBadgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                width = nobleBadgeWidth
                height = nobleBadgeHeight
                rightBottomOf(mAvatarView)
            })

            addView(mCircleProcessView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // The ring is a square sized from avatarWidth on both axes and centred like the
                // avatar.
                width = avatarWidth + 0
                height = avatarWidth + 0
                centerInParent()
            })

            initRedDot()
            // Only the height is fixed, so the width wraps the text; the bubble is pinned to the
            // ring's lower start corner, then pushed 29 dp right and 29 dp up by the margins.
            addView(mRedDotView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                height = redDotHeight
                leftBottomOf(mCircleProcessView)
                setMargins(redDotMargins, 0, 0, redDotMargins)
            })
            recycle()
        }

        // In the layout editor the avatar shows a 2 dp inset default image, ring background and
        // blank badge.
        if (isInEditMode) {
            val metrics = Resources.getSystem().displayMetrics
            val m = (2 * metrics.density).toInt()
            mAvatarView.setPadding(m, m, m, m)
            mAvatarView.setImageResource(R.drawable.default_avatar)
            mAvatarView.setBackgroundResource(R.drawable.default_ring)
            mAvatarNobleBadgeView.setImageResource(R.drawable.blank_noble_icon)
        }

        initCircleProcess()
    }


    fun avatarImageView(): SimpleDraweeView {
        return mAvatarView
    }

    /**
     * The badge image is set for any level, but the badge is only visible when the level is valid.
     */
    fun setAvatarNoble(level: Int, levelAttrType: Int) {
        setAvatarPendantDefaultRes(NobleAvatarResources.getNobleBoarderResource(level, levelAttrType))
        mAvatarNobleBadgeView.visibleIf(with(NobleAvatarResources) { level.nobleLevelValid() })
        mAvatarNobleBadgeView.setImageResource(NobleAvatarResources.getNobleBadgeResource(level, levelAttrType))
    }

    fun setAvatarPendantBitmap(bitmap: Bitmap) = mAvatarPendantView.setImageBitmap(bitmap)

    fun setAvatarPendantDefaultRes(@IdRes res: Int) = mAvatarPendantView.placeHolder(res)

    /**
     * A null or empty url clears the controller instead of loading an image.
     */
    fun setAvatarPendantUrl(url: String?) = mAvatarPendantView.displayImage(url)

    /**
     * Only the avatar and pendant resize, keeping the 1.5 ratio; the ring, badge and bubble keep
     * their constructor sizes. Reassigning layoutParams requests a new layout.
     */
    fun setAvatarSize(avatarWidth: Int, avatarHeight: Int) {
        mAvatarView.apply {
            layoutParams = layoutParams.apply {
                width = avatarWidth
                height = avatarHeight
            }
        }

        mAvatarPendantView.apply {
            layoutParams = layoutParams.apply {
                width = (avatarWidth * 1.5).toInt()
                height = (avatarHeight * 1.5).toInt()
            }
        }

    }

    private fun initAnimator() {
        scaleXAnimator.duration = avatarScaleTime
        scaleYAnimator.duration = avatarScaleTime
        // play().with() starts both axes together so the pulse stays uniform.
        avatarScaleAnimSet.play(scaleXAnimator)?.with(scaleYAnimator)
        avatarScaleAnimSet.interpolator = LinearInterpolator()

        scaleAnimation.duration = redDotScaleTime
        scaleAnimation.interpolator = LinearInterpolator()
    }

    fun startAnimation(momentNum: Int) {
        // Zero or a negative count hides the bubble and the ring and starts nothing.
        if (momentNum <= 0) {
            mRedDotView.visibleIf(false)
            mCircleProcessView.setVisibility(false)
            KLog.info(TAG, "startAnimation momentNum:$momentNum")
            return
        }
        // The bubble is hidden first so that it reappears only through the listener below.
        mRedDotView.visibleIf(false)
        mCircleProcessView.setGradientColor(resources.getColor(R.color.circle_progress_start_color),
                resources.getColor(R.color.circle_progress_end_color))
        mCircleProcessView.setProgress(100f, true)
        // Each call replaces the listener, so the bubble shows the count from the latest call.
        mCircleProcessView.setOnProgressChangedListener(object : CircleProgressView.OnProgressChangedListener {
            override fun onProgressChanged(currentProgress: Float) {
                if (currentProgress == 100f) {
                    // Counts above 99 are shown as "99": 150 shows "99", 42 shows "42".
                    mRedDotView.text = if (momentNum > 99) "99" else momentNum.toString()
                    mRedDotView.startAnimation(scaleAnimation)
                    mRedDotView.visibleIf(true)
                }
            }
        })
        // The avatar pulse and the ring fill both last 500 ms and run at the same time.
        avatarScaleAnimSet.start()
        mCircleProcessView.setVisibility(true)
    }

    private fun initRedDot() {
        mRedDotView.setTextColor(ColorUtils3.getColor(R.color.common_f))
        mRedDotView.textSize = 8f
        mRedDotView.setBackgroundResource(R.drawable.red_dot_icon)
        mRedDotView.setPadding(DensityUtil.dip2px(BaseApp.gContext, 2.3f), 0, DensityUtil.dip2px(BaseApp.gContext, 2.3f), 0)
        mRedDotView.gravity = Gravity.CENTER
        mRedDotView.includeFontPadding = false
        mRedDotView.visibleIf(false)
    }

    private fun initCircleProcess() {
        mCircleProcessView.run {
            duration = circleProgressTime.toInt()
            progressWidth = DensityUtil.dip2px(BaseApp.gContext, 1f)
            // The arc runs from -45 to 315 degrees, a full 360-degree sweep starting at -45.
            startAngle = -45
            endAngle = 315
            setProgressType(0)
        }
    }

    /**
     * Constraining all four edges to the parent centres the view on both axes.
     */
    private fun ConstraintLayout.LayoutParams.centerInParent() = this.apply {
        topToTop = LayoutParams.PARENT_ID
        endToEnd = LayoutParams.PARENT_ID
        startToStart = LayoutParams.PARENT_ID
        bottomToBottom = LayoutParams.PARENT_ID
    }

    /**
     * This aligns the end and bottom edges with the target, which therefore needs a real id.
     */
    private fun ConstraintLayout.LayoutParams.rightBottomOf(targetView: View) = this.apply {
        endToEnd = targetView.id
        bottomToBottom = targetView.id
    }

    private fun ConstraintLayout.LayoutParams.leftBottomOf(targetView: View) = this.apply {
        startToStart = targetView.id
        bottomToBottom = targetView.id
    }

    private fun <T : View> T.generateViewId() = this.apply {
        id = View.generateViewId()
    }

    /**
     * If setting the placeholder throws, the placeholder is cleared instead, so a bad resource
     * does not crash the view.
     */
    private fun SimpleDraweeView.placeHolder(@IdRes res: Int) {
        kotlin.runCatching {
            hierarchy?.setPlaceholderImage(res)
        }.onFailure {
            hierarchy?.setPlaceholderImage(null)
        }
    }

    private fun SimpleDraweeView.circle() = this.apply {
        // Existing rounding params are reused when present; otherwise new ones are created.
        hierarchy?.roundingParams = (hierarchy?.roundingParams ?: RoundingParams()).setRoundAsCircle(true)
    }

    private fun SimpleDraweeView.actualImageScaleType(scaleType: ScalingUtils.ScaleType) = this.apply {
        hierarchy?.actualImageScaleType = scaleType
    }

    private fun SimpleDraweeView.displayImage(avatarPendantUrl: String?) {
        if (FP.empty(avatarPendantUrl)) {
            controller = null
        } else {
            ImageLoader.getInstance().displayImage(avatarPendantUrl, this)
        }
    }

}
