/*
 * Plays a short entrance animation for a fan badge card with two avatars and a badge label. The
 * constructor inflates the layout and looks up the three child views. setViews loads the presenter
 * logo and the current user's portrait, fills the label, and then starts the animation. The
 * animation slides the avatars in from opposite sides while scaling the label up from zero. When
 * the view is detached, the running set is stopped and released.
 */
package com.duowan.kiwi.badge.tip

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import app.core.ImageConfigConstants
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeInfo
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.badge.view.VFansLabelView
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule

class FansTipAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    private lateinit var mUserAvatar: CircleImageView
    private lateinit var mPresenterAvatar: CircleImageView
    private lateinit var mLabelView: VFansLabelView

    /**
     * This is null before the first setViews and again after detach; every call that uses it is
     * null-safe.
     */
    private var mAnimatorSet: AnimatorSet? = null

    init {
        initView()
    }
    private fun initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fan_badge_animation, this)
        mPresenterAvatar = findViewById(R.id.fans_tip_presenter_avatar)
        mUserAvatar = findViewById(R.id.fans_tip_user_avatar)
        mLabelView = findViewById(R.id.fans_tip_label_view)
    }

    private fun startAnimation() {
        // The presenter avatar starts offset pixels to the left and the user avatar offset pixels
        // to the right, and both end at translation 0.
        val offset = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.fans_badge_animation_offset).toFloat()
        val animatorL = ObjectAnimator.ofFloat(mPresenterAvatar, "translationX", -offset, 0.0f)
        val animatorR = ObjectAnimator.ofFloat(mUserAvatar, "translationX", offset, 0.0f)
        val animatorTx = ObjectAnimator.ofFloat(mLabelView, "scaleX", 0.0f, 1f)
        val animatorTy = ObjectAnimator.ofFloat(mLabelView, "scaleY", 0.0f, 1f)
        mAnimatorSet = AnimatorSet().apply {
            playTogether(animatorR, animatorL, animatorTx, animatorTy)
            // All four animators share this 800 ms duration, and the overshoot interpolator makes
            // each one pass its end value briefly before settling.
            duration = 800
            interpolator = OvershootInterpolator()
        }
        mAnimatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The set is cancelled, ended and stripped of listeners, then dropped, so no animation
        // keeps running against a detached view.
        mAnimatorSet?.cancel()
        mAnimatorSet?.end()
        mAnimatorSet?.removeAllListeners()
        mAnimatorSet = null
    }

    fun setViews(badgeInfo: BadgeInfo) {
        ImageLoader.getInstance().displayImage(badgeInfo.sPresenterLogo, mPresenterAvatar, ImageConfigConstants.DisplayConfigs.liveCardConfig)
        // The right-hand avatar is the logged-in user's portrait, fetched from the user info
        // service rather than taken from badgeInfo.
        val portraitUrl = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.portraitUrl
        ImageLoader.getInstance().displayImage(portraitUrl, mUserAvatar, ImageConfigConstants.DisplayConfigs.liveCardConfig)
        mLabelView.setViews(badgeInfo)
        // The animation is rebuilt on every call, so each call to setViews replays the entrance.
        startAnimation()
    }
}
