/*
 * Renders a tappable price button with a money-bag icon beside a discounted price, an optional
 * struck-through original price, a status line, and an optional pulsing scale animation. A tap
 * first goes through a one-time confirmation dialog, and whether it was accepted is persisted in
 * Config under keyDialogHint; once that is stored, taps go straight to btnClickListener. The
 * animator is built lazily by animeButton, reused across play and stop calls, and discarded on
 * detach so the next play rebuilds it. Prices arrive as Long amounts, are divided by 100 for
 * display, and have trailing zeros stripped.
 */
package com.duowan.kiwi.heartroom.impl.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.duowan.PrivateCall.OrderDiscount
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.FontUtil
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.databinding.ViewButtonHeartRoomMatchBinding
import com.duowan.kiwi.ui.utils.ClickUtil
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.kiwiui.dialog.KiwiDialog
import com.dallevex.mtp.utils.Config
import app.core.AppUtils3

class HeartRoomMatchBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewButtonHeartRoomMatchBinding =
        ViewButtonHeartRoomMatchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created lazily by animeButton and nulled in onDetachedFromWindow; null means the next play
     * call builds a fresh set.
     */
    private var animator: Animator? = null

    private val keyDialogHint = "key_heart_room_pay_dialog_hint"
    /**
     * Mirrors the dialog checkbox; the hint is marked as shown only if this is still true when the
     * positive button is pressed.
     */
    private var noPayDialogHintEver = true

    var btnClickListener: Function1<HeartRoomMatchBtn, Unit>? = null

    init {
        val drawable = resources.getDrawable(R.drawable.svg_money_bag, context.theme)
        // 14 dp converted to pixels with the system display density, e.g. 42 px at density 3.0.
        val size =
            (14 * Resources.getSystem().displayMetrics.density).toInt()
        FontUtil.setTextCommonBoldTypeface(binding.tvPrimary)
        drawable.setBounds(0, 0, size, size)
        binding.tvPrimary.setCompoundDrawablesRelative(null, null, drawable, null)

        // Taps are handled only when ClickUtil.canClick2() returns true; until the persisted flag
        // is set, a tap opens the dialog instead of calling the listener.
        binding.layout.setOnClickListener {
            if (ClickUtil.canClick2()) {
                if (hasShownPayDialogHint()) {
                    KLog.info(TAG, "has show pay dialog hint")
                    btnClickListener?.invoke(this)
                } else {
                    showPayDialogHint()
                }
            }
        }
        // The strike-through marks the original price that setOriginPrice writes into this text.
        binding.tvSecondary.paintFlags = binding.tvSecondary.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Scales the whole view between 0.98 and 1.04 on both axes in 600 ms cycles that repeat
     * forever, so it stops only through cancel; the end and cancel listeners both reset the scale
     * to 1 so a stopped button never stays at a partial size.
     */
    private fun createAnimator(): android.animation.Animator {
        val animatorX = ObjectAnimator.ofFloat(
            this,
            View.SCALE_X, 0.98f, 1.04f, 0.98f
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 600
        }
        val animatorY = ObjectAnimator.ofFloat(
            this,
            View.SCALE_Y, 0.98f, 1.04f, 0.98f
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 600
        }
        return AnimatorSet().apply {
            playTogether(animatorX, animatorY)
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {}

                override fun onAnimationEnd(animator: android.animation.Animator) {
                    scaleX = 1f
                    scaleY = 1f
                }

                override fun onAnimationCancel(animator: android.animation.Animator) {}

                override fun onAnimationRepeat(animator: android.animation.Animator) {}
            })

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {
                }

                override fun onAnimationEnd(animator: android.animation.Animator) {
                }

                override fun onAnimationCancel(animator: android.animation.Animator) {
                    scaleX = 1f
                    scaleY = 1f
                }

                override fun onAnimationRepeat(animator: android.animation.Animator) {
                }
            })
        }
    }

    /**
     * 分转元，去掉小数末尾多余的0和小数点
     */
    private fun formatToPrice(price: Long): String {
        // Converting to Double keeps the fraction, e.g. 1990 becomes "19.9" and 2000 becomes
        // "20.0".
        var price9 = (price.toDouble() / 100.toDouble()).toString()
        // Stripping runs only when a decimal point appears after the first character, so the zeros
        // of a whole number are never removed.
        if (price9.indexOf(".") > 0) {
            // "20.0" loses its trailing zero to become "20.", then the next line drops the
            // dangling point to give "20"; "19.9" passes through both unchanged.
            price9 = price9.replace(reg1, "")
            price9 = price9.replace(reg2, "")
        }
        return price9
    }

    private fun hasShownPayDialogHint(): Boolean {
        return Config.getInstance(BaseApp.gContext).getBoolean(keyDialogHint, false)
    }

    private fun showPayDialogHint() {
        val activity = AppUtils3.getActivity(context)
        // With no live activity, no dialog is shown and the tap is dropped without invoking the
        // listener.
        if (activity == null || activity.isFinishing) {
            return
        }
        // Reset because the checkbox starts checked on every showing, so a value left by an
        // earlier cancelled dialog must not carry over.
        noPayDialogHintEver = true
        val dialog: HuyaDialog = KiwiDialog()
        dialog.withTitle(BaseApp.gContext.resources.getString(R.string.heart_room_pay_dialog_hint_title))
        // The subtitle embeds whatever price tvPrimary currently shows, so setPrice should run
        // first.
        dialog.withContent(
            String.format(
                BaseApp.gContext.resources.getString(R.string.heart_room_pay_dialog_hint_subtitle),
                binding.tvPrimary.text
            )
        )
        dialog.withPositive(
            BaseApp.gContext.resources.getString(R.string.heart_room_pay_dialog_hint_btn_sure)
        , emptyArray()) {
            // The flag is persisted only on confirmation; cancelling never stores it, so the
            // dialog returns on the next tap.
            if (noPayDialogHintEver) {
                Config.getInstance(BaseApp.gContext)
                    .setBoolean(keyDialogHint, true)
            }
            btnClickListener?.invoke(this)
            true
        }
        dialog.withNegative(
            BaseApp.gContext.resources.getString(R.string.heart_room_pay_dialog_hint_btn_cancel)
        , emptyArray()) {
            true
        }
        dialog.withSubContent(
            BaseApp.gContext.resources.getString(R.string.heart_room_pay_dialog_hint_sub_content)
        , emptyArray())
        // Unchecking leaves noPayDialogHintEver false, so confirming still fires the listener but
        // the dialog appears again next time.
        dialog.withSubCheckBox(true) { isChecked ->
            noPayDialogHintEver = isChecked
        }
        dialog.show(activity, TAG)
    }

    /**
     * Playing leaves a running animator alone and restarts an existing stopped one rather than
     * rebuilding it; stopping cancels, which triggers the listeners that reset the scale to 1.
     */
    fun animeButton(play: Boolean) {
        if (play) {
            if (animator?.isRunning != true) {
                if (animator == null) {
                    animator = createAnimator()
                }
                animator?.start()
            }
        } else {
            if (animator?.isRunning == true) {
                animator?.cancel()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancel, so the scale reset does not run on detach; dropping
        // the reference makes animeButton build a new set with its listeners next time.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    /**
     * 显示折后价，原价高于折后价时才显示原价
     */
    fun setOrderDiscount(orderDiscount: OrderDiscount) {
        // The icon shows only for iType 1.
        binding.icon.isVisible = orderDiscount.iType == 1
        setPrice(orderDiscount.lDiscountPrice)
        // An original price equal to or below the discounted price hides the secondary text.
        if (orderDiscount.lOriginPrice > orderDiscount.lDiscountPrice) {
            setOriginPrice(orderDiscount.lOriginPrice)
        } else {
            binding.tvSecondary.isGone = true
        }
    }

    fun setOriginPrice(price: Long) {
        // Visibility depends only on the price being positive; the text is set even when it is
        // hidden.
        binding.tvSecondary.isVisible = price > 0
        binding.tvSecondary.text =
            resources.getString(R.string.heart_live_order_origin_price,
                formatToPrice(price))
    }

    fun setPrice(price: Long) {
        binding.tvPrimary.isVisible = true
        binding.tvPrimary.text = formatToPrice(price)
    }

    fun setStartMatching(text: String) {
        binding.tvTertiary.text = text
    }

    companion object {
        private const val TAG = "HeartRoomMatchBtn"

        /**
         * The lazy zero run is anchored at the end, and the match starts at the first zero that
         * can reach the end, so every trailing zero is removed, not just one.
         */
        private val reg1 = Regex("0+?$")
        private val reg2 = Regex("[.]$")
    }
}
