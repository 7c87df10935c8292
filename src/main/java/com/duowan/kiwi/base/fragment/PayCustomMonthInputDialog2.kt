/*
 * Shows a bottom-anchored input dialog for a custom count capped at maxMonth and passes each edit
 * back to a caller's callback. show() reuses or creates the instance, then sets customMonth,
 * maxMonth and textChangedListener before showing it, because onViewCreated reads them to prefill
 * the field and build the hint. A TextWatcher parses every edit, clamps it to the range
 * 0..maxMonth and invokes the callback. The keyboard is raised in onStart. Cancel, dismiss, a
 * configuration change, tapping the label or the IME done action each clear focus and hide it, and
 * all but cancel and dismiss also close the dialog.
 */
package com.duowan.kiwi.base.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import app.core.ViewInflater
import app.core.ParseUtil2
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.basebiz.pay.impl.databinding.LayoutCustomMonthBinding

class PayCustomMonthInputDialog2 : BaseDialogFragment() {

    companion object {
        /**
         * Nothing is shown unless context is a FragmentActivity that is neither finishing nor
         * destroyed and maxMonth is positive, so maxMonth 0 shows nothing.
         */
        fun show(context: Context?, maxMonth: Int, customMonth: Int, onTextChanged: (Int) -> Unit) {
            if (context is FragmentActivity) {
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
                if (maxMonth > 0) {
                    val fragmentManager = context.supportFragmentManager
                    // An instance already registered under TAG is reused, and if it is added the
                    // call returns early without updating its fields, so repeat calls while the
                    // dialog is up are ignored.
                    val fragment = fragmentManager.findFragmentByTag(TAG) as? PayCustomMonthInputDialog2
                        ?: PayCustomMonthInputDialog2()
                    if (fragment.isAdded) {
                        return
                    }
                    // These are plain fields, not fragment arguments, and must be set before show
                    // so onViewCreated sees them.
                    fragment.customMonth = customMonth
                    fragment.maxMonth = maxMonth
                    fragment.textChangedListener = onTextChanged
                    fragment.show(fragmentManager, TAG)
                }
            }
        }

        const val TAG = "PayCustomMonthInputDialog2"
    }

    private lateinit var binding: LayoutCustomMonthBinding

    var customMonth: Int = 0
    var maxMonth: Int = 0
    var textChangedListener: ((Int) -> Unit)? = null

    /**
     * Any exception from dismissAllowingStateLoss is logged and swallowed, so the close paths
     * never crash the caller.
     */
    private fun safeDismiss() {
        try {
            dismissAllowingStateLoss()
        } catch(e: Exception) {
            KLog.error("PayCustomMonthInputDialog2", "dismissAllowingStateLoss crash")
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The window fills the width and sits at the bottom with a 0.3 dim. The transparent
        // background lets the layout's own background show, and the soft input mode keeps the
        // keyboard visible while panning the content.
        dialog?.window?.let { dialogWindow ->
            val attrs = dialogWindow.attributes
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attrs.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            attrs.dimAmount = 0.3f
            dialogWindow.attributes = attrs
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        binding.inputField.clearFocus()
        ViewInflater.hideSoftInput(binding.inputField)
        super.onCancel(dialog)
    }

    /**
     * A configuration change closes the dialog instead of keeping it open in the new layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.inputField.clearFocus()
        ViewInflater.hideSoftInput(binding.inputField)
        safeDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutCustomMonthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the caller's lambda once the view is gone, so any later text event invokes
        // nothing.
        textChangedListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        binding.inputField.clearFocus()
        ViewInflater.hideSoftInput(binding.inputField)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Focus and the keyboard are requested on every start, not just the first.
        binding.inputField.requestFocus()
        ViewInflater.showSoftInput(binding.inputField)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is prefilled only when customMonth lies in 1..maxMonth, so with maxMonth 12 a
        // value of 0 or 13 leaves it empty. The prefill happens before the watcher is attached, so
        // it does not reach the callback.
        if (customMonth in 1..maxMonth) {
            binding.inputField.setText(customMonth.toString())
        }
        binding.inputField.hint = String.format("请输入自定义次数，最大为%d", maxMonth)
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Zero is the fallback passed to the parser. Empty text reports 0, and any value
                // of 0 or below also reports 0.
                val originNumber = ParseUtil2.parseInt(s?.toString(), 0)
                // values above the limit are clamped, non-positive values count as 0
                var realNumber = 0
                if (originNumber > maxMonth) {
                    // Clamping example: with maxMonth 12, typing 15 calls setText("12"), which
                    // re-enters this method and reports 12. The outer call then reports 12 as
                    // well, so the callback receives the clamped value twice.
                    binding.inputField.setText(maxMonth.toString())
                    // The replacement text would otherwise leave the cursor elsewhere, so it is
                    // moved to the end.
                    binding.inputField.setSelection(binding.inputField.text?.length ?: 0)
                    realNumber = maxMonth
                } else if (originNumber > 0) {
                    realNumber = originNumber
                }
                KLog.info("PayCustomMonthInputDialog2", "addTextChangedListener origin number = $originNumber, real number = $realNumber")
                textChangedListener?.invoke(realNumber)
            }
        })
        binding.labelText.setOnClickListener {
            binding.inputField.clearFocus()
            ViewInflater.hideSoftInput(binding.inputField)
            safeDismiss()
        }
        // Only IME_ACTION_DONE is consumed (returns true) and closes the dialog. Other actions
        // return false and get default handling.
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.inputField.clearFocus()
                    ViewInflater.hideSoftInput(binding.inputField)
                    safeDismiss()
                    true
                }
                else -> false
            }
        }
    }
}
