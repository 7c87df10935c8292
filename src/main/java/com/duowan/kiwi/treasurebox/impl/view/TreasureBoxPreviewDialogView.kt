/*
 * Shows a full-area overlay that previews a treasure box's reward pool and fades in and out with a
 * single reused alpha animator. Inflating the layout in init binds the close, icon, reward and
 * action views, and the close button is wired to dismiss. Callers fill and open it through
 * showAwardPreview, which makes the view visible, loads three images from the response, reports
 * the impression and wires the action button to route to the response's jump URL.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.GetBoxLotteryRewardPoolPreviewRsp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.treasurebox.impl.report.TreasureStatistic
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import app.core.KRouterCore

class TreasureBoxPreviewDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var closeBtn: KiwiImageView? = null
    /**
     * 宝箱logo图
     */
    private var boxTypeIcon: KiwiImageView? = null
    /**
     * 奖池logo图
     */
    private var rewardImage: KiwiImageView? = null
    /**
     * 操作按钮
     */
    private var actionBtn: KiwiImageView? = null



    private var mAlphaAnimator: ObjectAnimator? = null

    /**
     * Built once and used only for the reward pool image, so that image auto-adjusts while the box
     * and button icons load with default settings.
     */
    private val autoAdjustDisplayConfig: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
        setAutoAdjust(true)
    }.build()

    init {
        LayoutInflater.from(context).inflate(R.layout.sb_treasure_preview_dialog, this)
        initView()
    }

    //拦截点击事件
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consuming every touch stops taps on the overlay's empty areas from reaching the views
        // underneath it.
        return true
    }


    private fun initView() {
        closeBtn = findViewById(R.id.closeBtn)
        boxTypeIcon = findViewById(R.id.boxTypeIcon)
        rewardImage = findViewById(R.id.rewardImage)
        actionBtn = findViewById(R.id.actionBtn)

        closeBtn?.run {
            onSingleClick(this) {
                dismissDialog()
            }
        }

    }

    private fun playAnim(toVisible: Boolean, onAnimEnd: () -> Unit = {}) {
        val animator = getAlphaAnimator(toVisible)
        animator?.run {
            // The same animator serves both fade directions, so a running fade is cancelled before
            // it is reused with the new start and end alpha.
            if (this.isRunning) {
                cancel()
            }
            duration = 150L
            // Clearing old listeners means only the current call's onAnimEnd runs, not the
            // callbacks attached by earlier show or dismiss calls.
            removeAllListeners()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    onAnimEnd()
                }
            })
            start()
        }
    }

    private fun dismissDialog() {
        // Visibility is set to GONE first, and the alpha is then animated from 1 to 0.
        visibility = View.GONE
        playAnim(false)
    }

    private fun showDialog() {
        visibility = View.VISIBLE
        playAnim(true)
    }

    /**
     * The animator is created once and reused; its start and end alpha are set from toVisible on
     * every call.
     */
    private fun getAlphaAnimator(toVisible: Boolean): ObjectAnimator? {
        val fromAlpha = if (toVisible) 0f else 1f
        val toAlpha = if (toVisible) 1f else 0f
        if (mAlphaAnimator == null) {
            mAlphaAnimator =
                ObjectAnimator.ofFloat(this, View.ALPHA, fromAlpha, toAlpha)
        } else {
            mAlphaAnimator?.setFloatValues(fromAlpha, toAlpha)
        }
        return mAlphaAnimator
    }

    fun showAwardPreview(context: Context?, rsp: GetBoxLotteryRewardPoolPreviewRsp, type: Int) {
        // With a null context the method returns before anything is shown or reported.
        context ?: return

        showDialog()
        // 宝箱ICON
        ImageLoader.getInstance().displayImage(rsp.sIconUrl, boxTypeIcon)
        // 奖池ICON
        ImageLoader.getInstance().displayImage(rsp.sPoolImageUrl, rewardImage, autoAdjustDisplayConfig)
        // 操作按钮图标
        ImageLoader.getInstance().displayImage(rsp.sButtonIconUrl, actionBtn)
        TreasureStatistic.showTreasureDetail(type)

        // The click handler is set again on every call, so it always uses the latest rsp, type and
        // context.
        actionBtn?.run {
            onSingleClick(this) {
                // A null or empty jump URL makes the click do nothing: no click report and no
                // navigation.
                if (rsp.sButtonJumpUrl.isNullOrEmpty()) return@onSingleClick
                TreasureStatistic.clickTreasureDetail(
                    type, rsp.sButtonJumpUrl
                )
                KRouterCore.builderFromString(rsp.sButtonJumpUrl)
                    .navigate(context)
            }
        }
    }

    companion object {
        private const val TAG = "TreasureBoxPreviewDialogView"
    }
}
