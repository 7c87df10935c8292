package com.duowan.kiwi.base.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.basebiz.pay.impl.databinding.LayoutCustomRechargeAmountBinding
import app.core.ViewInflater

/**
 * 自定义充值金额的输入框：输入金额，回调金额和是否有效，并提示可得的数量（金额 x 倍率）
 */
class PayCustomAmountInputDialog : BaseDialogFragment() {

    fun interface PayTextInputListener {
        fun onTextChanged(s: Editable?, number: Double, valid: Boolean)
    }

    companion object {
        const val TAG = "PayCustomAmountInputDialog"

        @JvmStatic
        fun show(
            context: Context?,
            decimal: Boolean,
            iconResId: Int,
            nameResId: Int,
            customAmount: Double,
            multiplier: Int,
            listener: PayTextInputListener
        ) {
            if (context is FragmentActivity && !context.isFinishing && !context.isDestroyed) {
                val fm = context.supportFragmentManager
                var dialog = fm.findFragmentByTag(TAG) as? PayCustomAmountInputDialog
                if (dialog == null) {
                    dialog = PayCustomAmountInputDialog()
                }
                if (dialog.isAdded) {
                    return
                }
                dialog.decimal = decimal
                dialog.iconResId = iconResId
                dialog.nameResId = nameResId
                dialog.customAmount = customAmount
                dialog.multiplier = multiplier
                dialog.textInputListener = listener
                dialog.show(fm, TAG)
            }
        }
    }

    var decimal: Boolean = false
    var iconResId: Int = 0
    var nameResId: Int = 0
    var customAmount: Double = 0.0
    var multiplier: Int = 1
    var textInputListener: PayTextInputListener? = null

    private lateinit var binding: LayoutCustomRechargeAmountBinding

    private fun safeDismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            KLog.error(TAG, "dismissAllowingStateLoss crash")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.dimAmount = 0.3f
            window.attributes = params
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutCustomRechargeAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        textInputListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        binding.amountInput.clearFocus()
        ViewInflater.hideSoftInput(binding.amountInput)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        binding.amountInput.requestFocus()
        ViewInflater.showSoftInput(binding.amountInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (nameResId != 0) {
            binding.titleText.setText(nameResId)
        }
        if (iconResId != 0) {
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
        }
        binding.amountInput.inputType = if (decimal) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
        if (customAmount > 0) {
            binding.amountInput.setText(if (decimal) customAmount.toString() else customAmount.toLong().toString())
        }
        updatePrice(customAmount)
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 空的或不是数字的输入按 0 处理，0 不是有效金额
                val number = s?.toString()?.toDoubleOrNull() ?: 0.0
                val valid = number > 0
                updatePrice(number)
                KLog.info(TAG, "afterTextChanged number = $number, valid = $valid")
                textInputListener?.onTextChanged(s, number, valid)
            }
        })
        binding.button.setOnClickListener {
            binding.amountInput.clearFocus()
            ViewInflater.hideSoftInput(binding.amountInput)
            safeDismiss()
        }
    }

    private fun updatePrice(number: Double) {
        binding.priceText.text = (number * multiplier).toLong().toString()
    }
}
