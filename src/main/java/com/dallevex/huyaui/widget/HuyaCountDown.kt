/*
 * Animates a circular progress bar from 100 down to 0 over countMillis, and reacts to taps and to
 * the end of the countdown according to opType. The constructor reads opType from the type
 * attribute, and opType decides whether the view is clickable and whether the bar is shown.
 * startCount begins a countdown. releaseCount, or another call to startCount, discards the running
 * animator without running its end logic. A tap reports onTrigger(true), and the end of an OpAuto
 * countdown reports onTrigger(false).
 */
package com.dallevex.huyaui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiCountDownBinding
import com.dallevex.huyaui.listener.ICountListener
import com.dallevex.huyaui.log.HuyaUILogger

import kotlin.properties.Delegates

/**
 * 数字倒计时view
 */
class HuyaCountDown : FrameLayout {
    /**
     * Attribute type values map by ordinal: 0 is OpNoCount, 1 is OpDeny and 2 is OpAuto.
     */
    enum class OpType { OpNoCount, OpDeny, OpAuto }

    private val binding = LayoutHuyauiCountDownBinding.inflate(LayoutInflater.from(context), this)

    var countMillis: Long = 0
    /**
     * The observer runs only on assignment, not for the OpAuto initial value; an OpDeny view stays
     * unclickable until a countdown ends.
     */
    var opType: OpType by Delegates.observable(OpType.OpAuto) { _, _, newValue ->
        when (newValue) {
            OpType.OpDeny -> {
                isClickable = false
                binding.huyauiCountDownProgressbar.visibility = VISIBLE
            }
            OpType.OpAuto -> {
                isClickable = true
                binding.huyauiCountDownProgressbar.visibility = VISIBLE
            }
            OpType.OpNoCount -> {
                isClickable = true
                binding.huyauiCountDownProgressbar.visibility = GONE
            }
        }
    }

    var onCountListener: ICountListener? = null
        set(value) {
            field = value
            // Installing the listener routes taps to onTrigger(true); for OpDeny the overridden
            // setOnClickListener keeps the view unclickable.
            setOnClickListener(countClickListener)
        }

    private val countClickListener: OnClickListener by lazy {
        OnClickListener {
            onCountListener?.onTrigger(true)
        }
    }

    private var countAnimator: ObjectAnimator? = null

    val progressBar: HuyaCircleProgressBar
        get() = binding.huyauiCountDownProgressbar

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HuyaCountDown)
        // A missing attribute yields 0, which falls through to OpNoCount.
        val type = typedArray.getInt(R.styleable.HuyaCountDown_type, 0)
        opType = when (type) {
            OpType.OpDeny.ordinal -> {
                OpType.OpDeny
            }
            OpType.OpAuto.ordinal -> {
                OpType.OpAuto
            }
            else -> OpType.OpNoCount
        }
        countMillis =
            typedArray.getInt(R.styleable.HuyaCountDown_countSeconds, 0) * DateUtils.SECOND_IN_MILLIS
        typedArray.recycle()
    }

    fun releaseCount() {
        // Listeners are removed before cancel because cancel would otherwise run onAnimationEnd
        // and fire the trigger.
        countAnimator?.removeAllListeners()
        countAnimator?.cancel()
        countAnimator = null
    }

    @Deprecated("使用onCountListener替代")
    override fun setOnClickListener(l: OnClickListener?) {
        // The platform call also marks the view clickable, so OpDeny has to be set back to
        // unclickable afterwards.
        super.setOnClickListener(l)
        if (opType == OpType.OpDeny) {
            isClickable = false
        }
    }

    fun startCount() {
        // OpNoCount hides the bar, so there is nothing to animate and the call is only logged.
        if (opType == OpType.OpNoCount) {
            HuyaUILogger.e(TAG, "start count for no count mode")
            return
        }
        // The previous run is dropped the same way as in releaseCount so that its end handler
        // cannot fire.
        countAnimator?.removeAllListeners()
        countAnimator?.cancel()
        countAnimator = null
        isClickable = opType != OpType.OpDeny
        binding.huyauiCountDownProgressbar.visibility = VISIBLE
        // Animates the bar's progress property linearly from 100 to 0; a countMillis of 0 gives a
        // zero-length run.
        countAnimator = ObjectAnimator.ofFloat(binding.huyauiCountDownProgressbar, "progress", 100f, 0f).let {
            it.duration = countMillis
            it.interpolator = LinearInterpolator()
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.huyauiCountDownProgressbar.visibility = GONE
                    isClickable = true
                    // Only OpAuto acts on completion: it reports onTrigger(false) to the listener,
                    // or calls callOnClick when no listener is set.
                    if (opType == OpType.OpAuto) {
                        (onCountListener?.onTrigger(false)) ?: callOnClick()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            it
        }
        countAnimator?.start()
    }

    companion object {
        private const val TAG = "HuyaCountDown"
    }
}
