/*
 * Drives a combo gift button overlay. show() makes the view visible, fills the number label, plays
 * the entry transition of the root MotionLayout and restyles the overlay for the combo level.
 * startOptimizeAnimation() adds the effects for each combo: a fireworks frame animation, the
 * button loop with a ripple, and a thrown gift. Exit uses the same root MotionLayout and is
 * started by hide(), by reset() or when the button's countdown finishes. uirefresh writes the
 * style state (curDrawable, shuibowen), which the number, gift and ripple animations read. The
 * firework bitmaps are loaded once and shared across calls.
 */
package com.duowan.kiwi.props.impl.optimize.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.duowan.ark.util.KLog
import com.duowan.kiwi.props.api.view.IGiftOptimizeView
import com.duowan.kiwi.props.impl.R
import com.duowan.kiwi.props.impl.databinding.ViewOptimizeviewBinding
import com.duowan.kiwi.props.impl.optimize.fillNumber
import com.duowan.kiwi.props.impl.optimize.numberResArray1
import com.duowan.kiwi.props.impl.optimize.numberResArray2
import com.duowan.kiwi.props.impl.optimize.numberResArray3
import com.duowan.kiwi.props.impl.optimize.loadAnimationDrawable
import com.duowan.kiwi.props.impl.optimize.loadWebpBitmapList
import com.duowan.kiwi.props.impl.optimize.startTransition
import com.duowan.kiwi.props.impl.optimize.startTransitionRepeat
import com.duowan.kiwi.props.impl.optimize.throwGift
import com.duowan.kiwi.view.IViewStore
import com.dallevex.mtp.utils.FP
import app.core.GiftComboHelper

class GiftOptimizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IGiftOptimizeView, IViewStore by IViewStore.create() {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child; binding.root is
     * the MotionLayout that runs entry and exit.
     */
    private val binding = ViewOptimizeviewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts at 1 and grows by one per combo; its parity picks the firework set, so the first
     * combo uses bitmapsB and the second uses bitmapsA.
     */
    private var webpIndex = 1
    /**
     * Set on the first load attempt even when loading is skipped, so bitmaps are requested at most
     * once per view.
     */
    private var startLoading = false
    /**
     * The two firework frame sets, filled once and kept for the view's lifetime; they stay empty
     * below API 26.
     */
    private val bitmapsA = mutableListOf<Bitmap>()
    private val bitmapsB = mutableListOf<Bitmap>()
    /**
     * Checked before click and long-click; when it returns true the button's action is swallowed,
     * and a null value means nothing is intercepted.
     */
    private var interceptListener: IGiftOptimizeView.IOptimizeInterceptClickListener? = null
    var listener: IGiftOptimizeView.OptimizeViewCallback? = null
    var itemGroup = 0
    /**
     * The number image set for the current level; uirefresh swaps it, and it is passed to the
     * number label and to the thrown gift.
     */
    private var curDrawable = numberResArray1

    fun configPressHintView() {
    }

    init {
        // When the countdown runs out, the owner is asked to reset its item group and the overlay
        // exits.
        binding.comboButton.giftCircleTimeView.setFinishListener {
            interceptListener?.onResetItemGroup()
            loadAnimation5(false)
        }
        binding.comboButton.root.setOnLongClickListener {
            // An intercepted long press returns false, so the event is not consumed; otherwise the
            // callback's result decides, defaulting to false.
            if (interceptListener?.onIntercept() == true) {
                return@setOnLongClickListener false
            }
            listener?.onLongClick() ?: false
        }
        binding.comboButton.root.setOnClickListener {
            if (interceptListener?.onIntercept() != true) {
                listener?.onClick()
            }
        }
        // Only reports press state; returning false lets the click and long-click handling still
        // run.
        binding.comboButton.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onTouch(false)
                MotionEvent.ACTION_DOWN -> listener?.onTouch(true)
            }
            false
        }
    }

    private fun loadAnimation1(webpIndex: Int) {
        //礼花帧动画，两组位图交替使用，播放结束后移除
        tryLoadLiHuaBitmaps()
        val data = if (webpIndex % 2 == 0) bitmapsA else bitmapsB
        // An empty set skips the effect entirely, so no frame view is added.
        if (FP.empty(data)) {
            return
        }
        val widget = ImageView(context)
        widget.adjustViewBounds = true
        widget.scaleType = ImageView.ScaleType.FIT_END
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.BOTTOM
        binding.centerFrame.addView(widget, lp)
        widget.loadAnimationDrawable(data, 16)
        // Each frame shows for 16 ms and the view is removed after 16 ms times the frame count;
        // for example, 30 frames are removed after 480 ms.
        postDelayed({ binding.centerFrame.removeView(widget) }, 16L * data.size)
    }

    private fun tryLoadLiHuaBitmaps() {
        if (startLoading) {
            return
        }
        startLoading = true
        // startLoading is already true here, so older devices never retry and keep empty lists.
        if (Build.VERSION.SDK_INT < 26) {
            return
        }
        loadWebpBitmapList(context, R.drawable.av_optimize_lihua_a, bitmapsA)
        loadWebpBitmapList(context, R.drawable.av_optimize_lihua_b, bitmapsB)
    }

    private fun loadAnimation2() {
        //连击按钮出现动画，使用MotionLayout执行
        binding.comboButton.root.startTransition(0, {
            // Clears the transition listener and switches to combo_loop at progress 0 before the
            // combo is reported as started.
            it.setTransitionListener(null)
            it.setProgress(0f)
            it.setTransition(R.id.combo_loop)
            it.setProgress(0f)
            GiftComboHelper.onComboStart(context)
        }, onTransitionCompleted = { motionLayout, _ ->
            motionLayout.startTransitionRepeat(R.id.combo_loop_start, R.id.combo_loop_end)
        })
        // Starts the countdown on each combo; its finish listener in init hides the overlay.
        binding.comboButton.giftCircleTimeView.startTime()

        //水波纹
        val bowen = findView(R.layout.view_optimize_shuibowen) ?: LayoutInflater.from(context)
            .inflate(R.layout.view_optimize_shuibowen, binding.bottomFrame, false)
        (bowen as? MotionLayout)?.startTransition(0, {
            binding.bottomFrame.addView(it)
            // Applies the ripple drawable chosen by the most recent uirefresh.
            bowen.findViewById<View>(R.id.combo_shuibowen)?.setBackgroundResource(shuibowen)
        }, onTransitionCompleted = { motionLayout, _ ->
            motionLayout.setTransition(R.id.start, R.id.end)
            motionLayout.setProgress(0f)
            motionLayout.post {
                binding.bottomFrame.removeView(motionLayout)
                storeByLayoutId(R.layout.view_optimize_shuibowen, motionLayout)
            }
        })
    }

    private fun loadAnimation3(num: Int) {
        //连击数字，直接刷新数字标签并一定播放数字动画
        binding.optNumber.clOptions.fillNumber(
            num,
            (52 * Resources.getSystem().displayMetrics.density).toInt(),
            (56 * Resources.getSystem().displayMetrics.density).toInt(),
            curDrawable
        )
        // Rewinding to 0 before transitionToEnd replays the number animation even when the
        // previous one has already finished.
        binding.optNumber.root.setProgress(0f)
        binding.optNumber.root.transitionToEnd()
    }

    fun hide() {
        // Unlike reset, hide also clears the thrown gift views in topFrame once the exit
        // transition completes.
        loadAnimation5(false) { removeAnimatiion() }
    }

    fun removeAnimatiion() {
        binding.topFrame.removeAllViews()
    }

    fun reset() {
        loadAnimation5(false)
    }

    private fun loadAnimation4(itemType: Int, itemCount: Int) {
        //连击运动物体，运动轨迹
        throwGift(binding.topFrame, itemType, itemCount, curDrawable)
    }

    private fun loadAnimation5(visible: Boolean, block: (() -> Unit)? = null) {
        //出入场动画，父容器，MotionLayout控制
        if (visible) {
            binding.root.startTransition(0, {
                this@GiftOptimizeView.visibility = View.VISIBLE
                listener?.onButtonShow()
                block?.invoke()
            })
        } else {
            binding.root.startTransition(1, onTransitionCompleted = { _, _ ->
                this@GiftOptimizeView.visibility = View.GONE
                listener?.onButtonHide()
                block?.invoke()
            })
        }
    }

    private var shuibowen = R.drawable.av_optimize_shuibowen_diyiji

    private fun uirefresh(group: Int) {
        // The group is a combo level: 0 and 1 pick the first two styles, and any other value,
        // including a negative one, picks the third.
        binding.comboButton.imageView.setImageResource(
            when (group) {
                0 -> {
                    R.drawable.av_optimize_button_icon_jidan
                }
                1 -> {
                    R.drawable.av_optimize_button_icon_baoshi
                }
                else -> {
                    R.drawable.av_optimize_button_icon_huangjin
                }
            }
        )
        binding.comboButton.giftCircleTimeView.setProgressColor(
            when (group) {
                0 -> {
                    Color.parseColor("#FFCA1B")
                }
                1 -> {
                    Color.parseColor("#FF9603")
                }
                else -> {
                    Color.parseColor("#FF6803")
                }
            }
        )
        //各等级对应的MotionScene
        binding.root.loadLayoutDescription(
            when (group) {
                0 -> 2132017173
                1 -> 2132017174
                else -> 2132017175
            }
        )
        curDrawable = when (group) {
            0 -> numberResArray1
            1 -> numberResArray2
            else -> numberResArray3
        }
        binding.optNumber.ivBitu.setImageResource(
            when (group) {
                0 -> R.drawable.av_optimize_num_diyiji_jidan_icon
                1 -> R.drawable.av_optimize_num_diyiji_baoshi_icon
                else -> R.drawable.av_optimize_num_diyiji_huangjin_icon
            }
        )
        // Unlike the mappings above, only exactly 2 selects the third ripple; 0, negative values
        // and values above 2 all use the default.
        shuibowen = when (group) {
            2 -> R.drawable.av_optimize_shuibowen_diyiji_huangjin
            1 -> R.drawable.av_optimize_shuibowen_diyiji_baoshi
            else -> R.drawable.av_optimize_shuibowen_diyiji
        }
    }


    private fun trigger1(itemType: Int, itemCount: Int) {
        // webpIndex is passed before it is incremented, so consecutive combos alternate between
        // the two firework sets.
        loadAnimation1(webpIndex)
        webpIndex++
        loadAnimation2()
        loadAnimation4(itemType, itemCount)
    }

    private fun trigger2(group: Int) {
        // Shows the itemGroup passed in by show as the combo number.
        loadAnimation3(group)
    }

    private fun trigger3() {
        loadAnimation5(false)
    }

    fun show(
        itemType: Int,
        itemGroup: Int,
        itemCount: Int,
        showDigitLevel: Boolean
    ) {
        KLog.info(
            TAG,
            "show itemType=$itemType,itemGroup=$itemGroup,itemCount=$itemCount,showDigitLevel=$showDigitLevel"
        )
        // Captured before the view is forced visible, so the entry block knows whether the overlay
        // was hidden.
        val isGone = visibility == View.GONE
        visibility = View.VISIBLE
        trigger2(itemGroup)
        // The timer start and the gift throw run only when the overlay was GONE, so show on an
        // already visible overlay only refreshes the number and the style.
        loadAnimation5(true) {
            if (isGone) {
                binding.comboButton.giftCircleTimeView.startTime()
                loadAnimation4(itemType, itemCount)
            }
        }
        // Maps itemGroup to a combo level through GiftComboHelper before restyling.
        uirefresh(GiftComboHelper.getComboLevel(itemGroup))
    }

    companion object {
        const val TAG = "GiftOptimizeView"
    }

    override fun moveInterceptListener() {
        // With no intercept listener, button clicks and long presses always reach the callback.
        interceptListener = null
    }

    override fun setInterceptListener(listener: IGiftOptimizeView.IOptimizeInterceptClickListener) {
        this.interceptListener = listener
    }

    fun startOptimizeAnimation(itemType: Int, itemCount: Int) {
        KLog.info(TAG, "startOptimizeAnimation itemType=$itemType,itemCount=$itemCount")
        //只会调用trigger1()
        trigger1(itemType, itemCount)
    }
}
