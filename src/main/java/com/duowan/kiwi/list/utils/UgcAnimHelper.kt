/*
 * Drives the publish button's entry animation. It decides whether to play an animation and picks
 * one of three variants. It then resizes the container and plays Lottie files in mPublishAnimView
 * and mPublishAnimView2, and afterwards collapses or restores the layout.
 * checkNeedShowPublishBtnAnim is the entry point; each play method calls cancelAnimation, sets
 * currentAnimType, resets view state and configures the views. One listener registered on
 * mPublishAnimView sends both end and cancel into onAnimationEndOrCancel, which branches on
 * currentAnimType to chain the next stage and clears the type. The V2 normal run is stopped by a
 * delayed cancel guarded by mCancelGeneration.
 */
package com.duowan.kiwi.list.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringDef
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.YybHelper
import com.duowan.kiwi.list.api.IQuickTagModule
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.Config
import app.core.ServiceCenter2
import app.core.ThemeUtils
import java.text.SimpleDateFormat

/**
 * UGC发布按钮动画工具类
 * 所有动画相关都放到这里
 */
class UgcAnimHelper @JvmOverloads constructor(
    private val mPublishBtn: KiwiImageView,
    private val mPublishBtnContainer: View,
    private val mPublishAnimView: KiwiAnimationView,
    private val mPublishAnimView2: KiwiAnimationView,
    private val mPublishTextView: KiwiText? = null,
    /*是否需要展示V1动画*/
    private val needShowV1Anim: Boolean = false,
) {
    // <editor-fold defaultstate="collapsed" desc="集合">

    /**
     * 展开的动画
     */
    private var mPublishBtnExpandAnim: ValueAnimator? = null

    /**
     * 收起的动画
     */
    private var mPublishBtnCollapseAnim: ValueAnimator? = null

    /**
     * 发布按钮透明度动画
     */
    private var btnAlphaAnimation: ObjectAnimator? = null
    /**
     * Slides the publish button's start margin from PUBLISH_BTN_ANIM_V2_BTN_MARGIN_LEFT down to 0
     * during the V2 normal collapse; built on first use and reused.
     */
    private var btnMarginAnimation: ValueAnimator? = null

    /**
     * 动画view的透明度动画
     */
    private var alphaAnimation: ObjectAnimator? = null

    /**
     * v2优化动画，mPublishView的移动动画
     */
    private var translationXAnimation: ObjectAnimator? = null

    /**
     * Holds the running variant. The empty string (the initial value and what resetAnimType
     * writes) means idle: isAnimPlaying is then false, and onAnimationEndOrCancel and
     * setContainerVisibility match no branch.
     */
    @UgcAnimType
    private var currentAnimType: String? = ""

    /**
     * 是否已经初始化了监听
     */
    private var isAnimListenerInited = false

    /**
     * Counts cancelAnimation calls, so a delayed cancel can tell whether it is stale.
     */
    private var mCancelGeneration = 0

    /**
     * Dimensions are read from BaseApp.gContext when this companion is first initialized, so that
     * context must exist before the class is first used; all widths are pixels.
     */
    companion object {
        /**
         * Config keys for the yyyyMMdd string of the last day the V1 guide was shown and the total
         * number of times it has been shown.
         */
        private const val LAST_SHOWN_PUBLISH_BTN_GUIDE_TIME = "LAST_SHOWN_PUBLISH_BTN_GUIDE_TIME"
        private const val SHOWN_PUBLISH_BTN_GUIDE_COUNT = "SHOWN_PUBLISH_BTN_GUIDE_COUNT"
        /**
         * With the count starting at 0, V1 can show for counts 0, 1 and 2, so at most three times.
         */
        private const val MAX_SHOW_PUBLISH_BTN_GUIDE_COUNT = 3
        /**
         * Milliseconds for the V1 container to widen before the Lottie view starts.
         */
        private const val PUBLISH_BTN_EXPAND_ANIM_DURATION = 1_000L

        /**
         * Each variant has a light asset and a dark asset, picked by ThemeUtils.isNightMode() when
         * playback is set up.
         */
        private const val ANIM_PUBLISH_BTN = "anim/anim_publish_btn.json"
        private const val ANIM_PUBLISH_BTN_DARK = "anim/anim_publish_btn_dark.json"

        /**
         * [mPublishBtnContainer]的宽度
         */
        private val UNEXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V1 = BaseApp.gContext.resources.getDimensionPixelOffset(2131166027)
        /**
         * Target of the V1 expansion; the unexpanded width above is also where the V2 collapse
         * ends and what V1 restores on end.
         */
        private val EXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V1 = BaseApp.gContext.resources.getDimensionPixelOffset(2131166151)

        /**
         * v2 普通动画
         */
        private val EXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V2_NORMAL = BaseApp.gContext.resources.getDimensionPixelOffset(2131166105)
        /**
         * Shared by the V2 normal collapse width, margin and slide animators.
         */
        private const val PUBLISH_BTN_ANIM_V2_COLLAPSE_DURATION = 300L

        /**
         * v2 普通动画的时长
         */
        private const val PUBLISH_BTN_ANIM_V2_DURATION = 10000L
        /**
         * Both V2 normal fades finish in 160 ms, before the 300 ms slides end.
         */
        private const val PUBLISH_BTN_ANIM_V2_ALPHA_DURATION = 160L
        private const val ANIM_PUBLISH_BTN_V2 = "anim/anim_publish_btn_v2.json"
        private const val ANIM_PUBLISH_BTN_V2_DARK = "anim/anim_publish_btn_v2_dark.json"

        /**
         * v2 带红包动画
         */
        private val EXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V2_WITH_RED_PACKAGE = BaseApp.gContext.resources.getDimensionPixelOffset(2131165439)
        /**
         * The red package variant has two stages: the first file plays once in mPublishAnimView,
         * then the second loops in mPublishAnimView2.
         */
        private const val ANIM_PUBLISH_BTN_V2_WITH_RED_PACKAGE_FIRST_STAGE = "anim/anim_publish_btn_v2_with_red_package_first_stage.json"
        private const val ANIM_PUBLISH_BTN_V2_WITH_RED_PACKAGE_FIRST_STAGE_DARK = "anim/anim_publish_btn_v2_with_red_package_first_stage_dark.json"
        private const val ANIM_PUBLISH_BTN_V2_WITH_RED_PACKAGE_SECOND_STAGE = "anim/anim_publish_btn_v2_with_red_package_second_stage.json"
        private const val ANIM_PUBLISH_BTN_V2_WITH_RED_PACKAGE_SECOND_STAGE_DARK = "anim/anim_publish_btn_v2_with_red_package_second_stage_dark.json"

        /**
         * [mPublishAnimView]的宽度
         */
        private val ANIM_VIEW_WIDTH_ANIM_V1 = BaseApp.gContext.resources.getDimensionPixelOffset(2131165465)
        private val ANIM_VIEW_WIDTH_ANIM_V2_NORMAL = BaseApp.gContext.resources.getDimensionPixelOffset(2131166131)
        private val ANIM_VIEW_WIDTH_ANIM_V2_WITH_RED_PACKAGE = BaseApp.gContext.resources.getDimensionPixelOffset(2131165465)

        /**
         * Margin the V2 normal collapse first jumps the button to before animating it back to 0.
         */
        private val PUBLISH_BTN_ANIM_V2_BTN_MARGIN_LEFT = BaseApp.gContext.resources.getDimensionPixelOffset(2131165438)
    }

    /**
     * Limits currentAnimType to these names for lint; at runtime the empty idle value is also
     * stored.
     */
    @StringDef(
        UgcAnimType.ANIM_TYPE_V1,
        UgcAnimType.ANIM_TYPE_V2_NORMAL,
        UgcAnimType.ANIM_TYPE_V2_WITH_RED_PACKAGE
    )
    annotation class UgcAnimType {
        companion object {
            const val ANIM_TYPE_V1 = "ANIM_TYPE_V1"
            const val ANIM_TYPE_V2_NORMAL = "ANIM_TYPE_V2_NORMAL"
            const val ANIM_TYPE_V2_WITH_RED_PACKAGE = "ANIM_TYPE_V2_WITH_RED_PACKAGE"
        }
    }

    /**
     * 增加View动画状态的监听器，来做一些后处理
     */
    private fun addAnimatorListener() {
        // Keeps to one listener for the helper's lifetime; without it each play would add another,
        // and every end or cancel would run onAnimationEndOrCancel once per listener.
        if (isAnimListenerInited) {
            return
        }
        isAnimListenerInited = true

        // End and cancel are handled alike, so the V2 normal collapse also starts when the delayed
        // cancel stops the loop.
        mPublishAnimView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEndOrCancel()
            }

            override fun onAnimationCancel(animation: Animator) {
                onAnimationEndOrCancel()
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * 获取 发布按钮引导的显示次数
     */
    private fun getShownPublishBtnGuideCount(): Int {
        // Returns 0 when the guide has never been shown.
        return Config.getInstance(BaseApp.gContext)
            .getInt(SHOWN_PUBLISH_BTN_GUIDE_COUNT, 0)
    }

    // </editor-fold>

    private fun initPublishBtnCollapseAnim() {
        // Recreated on every V2 normal play, replacing the previous instance; it narrows from the
        // V2 expanded width to the V1 unexpanded width in 300 ms.
        mPublishBtnCollapseAnim = ValueAnimator.ofInt(EXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V2_NORMAL, UNEXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V1)
        mPublishBtnCollapseAnim?.duration = PUBLISH_BTN_ANIM_V2_COLLAPSE_DURATION
        mPublishBtnCollapseAnim?.addUpdateListener {
            val value = it.animatedValue as Int
            // Writing the width field alone does not relayout, hence requestLayout on each frame.
            mPublishBtnContainer.layoutParams.width = value
            mPublishBtnContainer.requestLayout()
        }
    }

    // <editor-fold defaultstate="collapsed" desc="动画">

    private fun initPublishBtnExpandAnim() {
        // Created once and reused for every V1 play; it widens from the unexpanded to the expanded
        // width over 1000 ms.
        mPublishBtnExpandAnim = ValueAnimator.ofInt(UNEXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V1, EXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V1)
        mPublishBtnExpandAnim?.duration = PUBLISH_BTN_EXPAND_ANIM_DURATION
        mPublishBtnExpandAnim?.addUpdateListener {
            val value = it.animatedValue as Int
            mPublishBtnContainer.layoutParams.width = value
            mPublishBtnContainer.requestLayout()
        }
        // The expand step only widens the container. The Lottie view and text appear after the
        // width animation ends, and a cancelled expand does not start playback.
        mPublishBtnExpandAnim?.addListener(object : AnimatorListenerAdapter() {
            // Cleared on each start because the same listener serves every reuse of this animator;
            // otherwise one cancel would block all later playbacks.
            private var isCancelled = false

            override fun onAnimationStart(animation: Animator) {
                isCancelled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isCancelled) {
                    return
                }
                mPublishTextView?.isVisible = true
                mPublishAnimView.visibility = View.VISIBLE
                mPublishAnimView.playAnimation()
            }
        })
    }

    /**
     * Chains the next stage after mPublishAnimView ends or is cancelled. Each branch calls
     * resetAnimType first, so a second end or cancel for the same run matches no branch.
     */
    private fun onAnimationEndOrCancel() {
        when (currentAnimType) {
            UgcAnimType.ANIM_TYPE_V1 -> {
                resetAnimType()
                mPublishTextView?.visibility = View.GONE
                mPublishAnimView.visibility = View.GONE
                // Restores the width the container had before the 1000 ms expansion.
                mPublishBtnContainer.layoutParams.width = UNEXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V1
            }
            UgcAnimType.ANIM_TYPE_V2_WITH_RED_PACKAGE -> {
                resetAnimType()
                // The second stage loops until cancelAnimation hides and stops it.
                mPublishAnimView2.visibility = View.VISIBLE
                mPublishAnimView2.playAnimation()
            }
            UgcAnimType.ANIM_TYPE_V2_NORMAL -> {
                resetAnimType()
                // Once this flag reports ended, checkNeedShowPublishBtnAnim returns false without
                // replaying V2 normal.
                ServiceCenter2.getService(IQuickTagModule::class.java).setAnimV2NormalEnded(true)

                //修改发布按钮的位置
                mPublishBtn.layoutParams = (mPublishBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Jumps the button to the offset so btnMarginAnimation can slide it back to 0.
                    leftMargin = PUBLISH_BTN_ANIM_V2_BTN_MARGIN_LEFT
                }

                //修改按钮容器可见
                mPublishBtnContainer.isVisible = true

                //收起动画还在运行就先取消
                if (mPublishBtnCollapseAnim?.isRunning == true) {
                    mPublishBtnCollapseAnim?.cancel()
                }

                //修改按钮的透明度和margin
                if (btnAlphaAnimation == null) {
                    // The button fades from 0 to 1 in 160 ms.
                    btnAlphaAnimation = ObjectAnimator.ofFloat(mPublishBtn, View.ALPHA, 0f, 1f).apply {
                        duration = PUBLISH_BTN_ANIM_V2_ALPHA_DURATION
                    }
                }
                if (btnMarginAnimation == null) {
                    btnMarginAnimation = ValueAnimator.ofInt(PUBLISH_BTN_ANIM_V2_BTN_MARGIN_LEFT, 0).apply {
                        duration = PUBLISH_BTN_ANIM_V2_COLLAPSE_DURATION
                        addUpdateListener {
                            val animatedValue = it.animatedValue as Int
                            // Reassigning layoutParams makes the button lay out again on each
                            // frame.
                            mPublishBtn.layoutParams = (mPublishBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                marginStart = animatedValue
                            }
                        }
                    }
                }

                //修改动画view的透明度和平移
                if (alphaAnimation == null) {
                    // The animation view fades from 1 to 0 while translationX moves it right by
                    // the full V2 expanded width, so it leaves as the container narrows; resetView
                    // undoes both before the next play.
                    alphaAnimation = ObjectAnimator.ofFloat(mPublishAnimView, View.ALPHA, 1f, 0f).apply {
                        duration = PUBLISH_BTN_ANIM_V2_ALPHA_DURATION
                    }
                }
                if (translationXAnimation == null) {
                    translationXAnimation = ObjectAnimator.ofFloat(mPublishAnimView, "translationX", 0f, EXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V2_NORMAL.toFloat())
                        .apply {
                            duration = PUBLISH_BTN_ANIM_V2_COLLAPSE_DURATION
                        }
                }

                //依次启动所有动画
                btnMarginAnimation?.start()
                // All five start together: width, margin and slide run 300 ms each, and both fades
                // run 160 ms.
                mPublishBtnCollapseAnim?.start()
                btnAlphaAnimation?.start()
                alphaAnimation?.start()
                translationXAnimation?.start()
            }
        }
    }

    /**
     * V1老版本动画
     */
    private fun playPublishBtnV1Anim() {
        cancelAnimation()
        // Set after cancelAnimation, so a cancel of the previous run is handled under the
        // previous run's type, not this new one.
        currentAnimType = UgcAnimType.ANIM_TYPE_V1
        // Clears alpha, margin and translation left by an earlier V2 normal collapse.
        this.resetView()
        this.addAnimatorListener()
        if (mPublishBtnExpandAnim == null) {
            initPublishBtnExpandAnim()
        }
        // Needs currentAnimType already set; for V1 it shows the container before it widens.
        this.setContainerVisibility()
        mPublishAnimView.layoutParams.width = ANIM_VIEW_WIDTH_ANIM_V1
        // 设置动画播放次数
        mPublishAnimView.repeatCount = 2
        mPublishAnimView.setAnimation(if (ThemeUtils.isNightMode()) ANIM_PUBLISH_BTN_DARK else ANIM_PUBLISH_BTN)
        // Only the width animation starts here; its end listener starts mPublishAnimView.
        mPublishBtnExpandAnim?.start()
    }

    /**
     * 普通发布按钮动画
     */
    private fun playPublishBtnV2NormalAnim() {
        cancelAnimation()
        // Set after cancelAnimation, so cancelling a running mPublishAnimView here is handled
        // under the previous run's type.
        currentAnimType = UgcAnimType.ANIM_TYPE_V2_NORMAL
        // Snapshot of the counter; any cancelAnimation before the delay runs out increments it and
        // turns the delayed cancel into a no-op.
        val cancelGeneration = mCancelGeneration
        this.resetView()
        this.addAnimatorListener()
        // The natural end or the 10 s cancel, whichever comes first, goes through the listener
        // into the collapse branch.
        mPublishAnimView.repeatCount = 1
        mPublishAnimView.setAnimation(if (ThemeUtils.isNightMode()) ANIM_PUBLISH_BTN_V2_DARK else ANIM_PUBLISH_BTN_V2)

        //初始化折叠动画
        initPublishBtnCollapseAnim()
        this.setContainerVisibility()
        // The width is set at once, with no expand animation, while the container stays INVISIBLE
        // and keeps its space.
        mPublishBtnContainer.layoutParams.width = EXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V2_NORMAL
        mPublishAnimView.layoutParams.width = ANIM_VIEW_WIDTH_ANIM_V2_NORMAL

        //播放动画，需要展示
        mPublishAnimView.isVisible = true
        mPublishAnimView.playAnimation()
        // The delayed cancel ends the looping view through onAnimationCancel, which starts the
        // collapse branch. It is skipped if cancelAnimation has run since.
        ThreadUtils.runOnMainThread({
            //10秒之后停掉动画
            if (cancelGeneration == mCancelGeneration) {
                mPublishAnimView.cancelAnimation()
            }
        }, PUBLISH_BTN_ANIM_V2_DURATION)
    }

    /**
     * 带红包的发布按钮动画
     */
    private fun playPublishBtnV2WithRedPackageAnim() {
        cancelAnimation()
        // Set after cancelAnimation, so a cancel of a running mPublishAnimView here is handled
        // under the previous run's type.
        currentAnimType = UgcAnimType.ANIM_TYPE_V2_WITH_RED_PACKAGE
        this.resetView()
        this.addAnimatorListener()
        // Zero repeats: the first stage plays once, and its end starts mPublishAnimView2 through
        // the listener.
        mPublishAnimView.repeatCount = 0
        mPublishAnimView.setAnimation(if (ThemeUtils.isNightMode()) ANIM_PUBLISH_BTN_V2_WITH_RED_PACKAGE_FIRST_STAGE_DARK else ANIM_PUBLISH_BTN_V2_WITH_RED_PACKAGE_FIRST_STAGE)
        mPublishAnimView2.repeatCount = -1 //  -1循环播放
        mPublishAnimView2.setAnimation(if (ThemeUtils.isNightMode()) ANIM_PUBLISH_BTN_V2_WITH_RED_PACKAGE_SECOND_STAGE_DARK else ANIM_PUBLISH_BTN_V2_WITH_RED_PACKAGE_SECOND_STAGE)

        // The expanded width is set first; setContainerVisibility then keeps this container
        // INVISIBLE while it holds that width.
        mPublishBtnContainer.layoutParams.width = EXPANDED_WIDTH_PUBLISH_BTN_CONTAINER_ANIM_V2_WITH_RED_PACKAGE
        this.setContainerVisibility()

        mPublishAnimView.layoutParams.width = ANIM_VIEW_WIDTH_ANIM_V2_WITH_RED_PACKAGE
        mPublishAnimView.visibility = View.VISIBLE
        mPublishAnimView.playAnimation()
    }

    // </editor-fold>
    private fun resetAnimType() {
        // Idle marker checked by isAnimPlaying.
        currentAnimType = ""
    }

    /**
     * 设置 发布按钮引导显示次数
     */
    private fun setShownPublishBtnGuideCount(count: Int) {
        Config.getInstance(BaseApp.gContext)
            .setInt(SHOWN_PUBLISH_BTN_GUIDE_COUNT, count)
    }

    /**
     * Called at the start of every play method. Cancelling a running mPublishAnimView fires
     * onAnimationCancel, which runs onAnimationEndOrCancel with the current currentAnimType.
     */
    fun cancelAnimation() {
        // Disables any pending V2 normal delayed cancel.
        mCancelGeneration++

        if (mPublishAnimView.isAnimating) {
            // Cancelled first. Under the previous type this can start mPublishAnimView2 or the
            // collapse animators, and the steps below then hide or cancel them.
            mPublishAnimView.cancelAnimation()
        }
        // Hidden whether or not it is animating, so the looping second stage never stays on screen
        // after a cancel.
        mPublishAnimView2.visibility = View.GONE
        if (mPublishAnimView2.isAnimating) {
            mPublishAnimView2.cancelAnimation()
        }
        // Cancelling the expansion sets its isCancelled flag, so the Lottie view is not started
        // when the expansion ends.
        if (mPublishBtnExpandAnim?.isRunning == true) {
            mPublishBtnExpandAnim?.cancel()
        }
        if (mPublishBtnCollapseAnim?.isRunning == true) {
            mPublishBtnCollapseAnim?.cancel()
        }
        if (btnAlphaAnimation?.isRunning == true) {
            btnAlphaAnimation?.cancel()
        }
        if (btnMarginAnimation?.isRunning == true) {
            btnMarginAnimation?.cancel()
        }
        if (alphaAnimation?.isRunning == true) {
            alphaAnimation?.cancel()
        }
        if (translationXAnimation?.isRunning == true) {
            translationXAnimation?.cancel()
        }
    }

    /**
     * 检查是否需要显示发布按钮动画
     *
     * 并调用动画播放方法
     */
    fun checkNeedShowPublishBtnAnim(): Boolean {
        // Returns true only when a play method was started. Nothing plays when YybHelper.isYYb
        // returns true or IQuickTagModule has no ugcQuickTag.
        if (!YybHelper.isYYb("checkNeedShowPublishBtnAnim")
            && ServiceCenter2.getService(IQuickTagModule::class.java).ugcQuickTag != null
        ) {
            // The new entry plays V2 normal or red package, chosen by userV2NormalAnim; the red
            // package path has no play-once check here.
            if (ServiceCenter2.getService(IQuickTagModule::class.java).useNewUgcEnter()) {
                if (ServiceCenter2.getService(IQuickTagModule::class.java).userV2NormalAnim()) {
                    // The icon is swapped even when the animation is then skipped.
                    mPublishBtn.setActualImageResource(R.drawable.kiwi_img_find_post_icon_new)
                    if (ServiceCenter2.getService(IQuickTagModule::class.java).isAnimV2NormalEnded) {
                        return false
                    }
                    playPublishBtnV2NormalAnim()
                } else {
                    playPublishBtnV2WithRedPackageAnim()
                }
                return true
            } else if (needShowV1Anim) {
                val shownPublishBtnGuideCount = getShownPublishBtnGuideCount()
                if (shownPublishBtnGuideCount < MAX_SHOW_PUBLISH_BTN_GUIDE_COUNT) {
                    val lastDateStr =
                        Config.getInstance(ArkValue.gContext)
                            .getString(LAST_SHOWN_PUBLISH_BTN_GUIDE_TIME, null)
                    // Today's date as a yyyyMMdd string in the default time zone; any difference
                    // from the stored string means a new day, and null means the guide was never
                    // shown.
                    val todayDateStr = SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis())
                    if (lastDateStr == null || lastDateStr != todayDateStr) {
                        // Date and count are saved before playing, so a show counts even if it is
                        // cancelled later.
                        Config.getInstance(ArkValue.gContext)
                            .setString(LAST_SHOWN_PUBLISH_BTN_GUIDE_TIME, todayDateStr)
                        setShownPublishBtnGuideCount(shownPublishBtnGuideCount + 1)
                        playPublishBtnV1Anim()
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * True from the moment a play method sets the type until onAnimationEndOrCancel clears it. For
     * V1 that includes the expansion, and for red package it turns false once the looping second
     * stage begins.
     */
    fun isAnimPlaying(): Boolean {
        return !currentAnimType.isNullOrEmpty()
    }

    /**
     * 重置
     */
    fun resetView() {
        // <editor-fold defaultstate="collapsed" desc="V1版本状态">
        //恢复发布按钮的透明度
        mPublishBtn.alpha = 1f
        //恢复动画view的透明度
        mPublishAnimView.alpha = 1f
        //恢复发布按钮原来的位置
        mPublishBtn.layoutParams = (mPublishBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Clears the start margin the V2 normal collapse animates; the alpha and translationX
            // resets undo its fades and slide.
            marginStart = 0
        }
        //恢复动画view的位置
        mPublishAnimView.translationX = 0f

        // </editor-fold>
    }

    /**
     * Must run after currentAnimType is set; with the empty idle type it leaves visibility
     * unchanged.
     */
    fun setContainerVisibility() {
        when (currentAnimType) {
            UgcAnimType.ANIM_TYPE_V1 -> {
                mPublishBtnContainer.isVisible = true
            }
            UgcAnimType.ANIM_TYPE_V2_WITH_RED_PACKAGE, UgcAnimType.ANIM_TYPE_V2_NORMAL -> {
                mPublishBtnContainer.isInvisible = true //仅隐藏，预留部位
            }
        }
    }
}
