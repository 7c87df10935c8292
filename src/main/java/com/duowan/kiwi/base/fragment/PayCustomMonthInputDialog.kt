/*
 * Shows a bottom-anchored dialog where the user types a number of months, clamps the entry to
 * 0..maxMonth and reports each change through a callback. The companion show sets customMonth,
 * maxMonth and textChangedListener on the fragment before showing it, and onViewCreated reads them
 * to prefill the field, build the hint and install the watcher. The keyboard is raised in onStart
 * and hidden before dismissal; tapping the label, pressing Done or a configuration change each
 * close the dialog through safeDismiss.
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
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.basebiz.pay.impl.databinding.LayoutCustomMonthBinding
import app.core.ParseUtil2
import app.core.ViewInflater
import kotlin.math.max

class PayCustomMonthInputDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "PayCustomMonthInputDialog"

        fun show(
            context: Context?,
            maxMonth: Int,
            customMonth: Int,
            onTextChanged: (Int) -> Unit
        ) {
            // Nothing is shown for a null or non-activity context, a finishing or destroyed
            // activity, or a maxMonth of 0 or less, so a shown dialog has a positive upper bound.
            if (context is FragmentActivity && !context.isFinishing && !context.isDestroyed && maxMonth > 0) {
                val fm = context.supportFragmentManager
                // An instance already registered under TAG is reused; if it is already added, the
                // call returns without changing its months or listener.
                var dialog = fm.findFragmentByTag(TAG) as? PayCustomMonthInputDialog
                if (dialog == null) {
                    dialog = PayCustomMonthInputDialog()
                }
                if (dialog.isAdded) {
                    return
                }
                // These must be set before show, because onViewCreated reads them once when the
                // view is built.
                dialog.customMonth = customMonth
                dialog.maxMonth = maxMonth
                dialog.textChangedListener = onTextChanged
                dialog.show(fm, TAG)
            }
        }
    }

    var customMonth: Int = 0

    var maxMonth: Int = 0

    var textChangedListener: ((Int) -> Unit)? = null


    private lateinit var binding: LayoutCustomMonthBinding

    /**
     * Uses the state-loss variant so dismissal can run after the host's state is saved; any
     * exception is logged instead of thrown.
     */
    private fun safeDismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            KLog.error(TAG, "dismissAllowingStateLoss crash")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the window full-width, content-height and pinned to the bottom with a light dim;
        // ADJUST_PAN with STATE_VISIBLE keeps the field in view above the keyboard and asks for
        // the keyboard to open.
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

    override fun onCancel(dialog: DialogInterface) {
        binding.inputField.clearFocus()
        ViewInflater.hideSoftInput(binding.inputField)
        super.onCancel(dialog)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.inputField.clearFocus()
        ViewInflater.hideSoftInput(binding.inputField)
        // Any configuration change, such as rotation, closes the dialog instead of keeping it
        // across the change.
        safeDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutCustomMonthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is destroyed, later text events reach no caller.
        textChangedListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        binding.inputField.clearFocus()
        ViewInflater.hideSoftInput(binding.inputField)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        binding.inputField.requestFocus()
        ViewInflater.showSoftInput(binding.inputField)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a prefill inside 1..maxMonth is shown; 0 or an out-of-range value leaves the field
        // empty so the hint appears.
        if (customMonth in 1..maxMonth) {
            binding.inputField.setText(customMonth.toString())
        }
        binding.inputField.hint = "请输入月数,最多续费%d个月".format(maxMonth)
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty or unparseable text falls back to the default 0 passed here.
                val originNumber = ParseUtil2.parseInt(s?.toString(), 0)
                // Values above maxMonth are clamped and written back to the input
                val realNumber = if (originNumber <= maxMonth) {
                    // Negative input is reported as 0, e.g. -3 gives 0; values in 0..maxMonth pass
                    // through unchanged.
                    max(0, originNumber)
                } else {
                    // With maxMonth 12 and input 20, the text is replaced by 12 and the cursor
                    // moved to the end; this setText re-enters afterTextChanged, which reports 12,
                    // and then this outer call reports 12 again.
                    binding.inputField.setText(maxMonth.toString())
                    binding.inputField.setSelection(binding.inputField.text?.length ?: 0)
                    maxMonth
                }
                KLog.info(TAG, "addTextChangedListener origin number = $originNumber, real number = $realNumber")
                textChangedListener?.invoke(realNumber)
            }
        })
        binding.labelText.setOnClickListener {
            binding.inputField.clearFocus()
            ViewInflater.hideSoftInput(binding.inputField)
            safeDismiss()
        }
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.inputField.clearFocus()
                ViewInflater.hideSoftInput(binding.inputField)
                safeDismiss()
                true
            } else {
                false
            }
        }
    }
}
