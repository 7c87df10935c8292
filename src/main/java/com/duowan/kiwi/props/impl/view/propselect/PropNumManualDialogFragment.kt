/*
 * Shows a dialog with a text field for typing a props number by hand, and reports the result
 * through the hide callback. It passes an empty string when the background is tapped and the
 * field's text on confirm. dismiss always hides the keyboard first. The two EditText extensions
 * record "0" or "1" under a shared cache key before hiding or showing the keyboard. binding is
 * assigned in onCreateView, so calling dismiss earlier throws for the uninitialized lateinit.
 */
package com.duowan.kiwi.props.impl.view.propselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText

import com.duowan.ark.util.KLog
import com.duowan.kiwi.props.impl.databinding.PropDiyLayoutBinding
import com.duowan.kiwi.props.impl.imagepanel.BaseFullscreenDialogFragment

import app.core.ViewInflater
import app.core.SharedStringCache

class PropNumManualDialogFragment(
    val hide: (String) -> Unit
) : BaseFullscreenDialogFragment() {

    lateinit var binding: PropDiyLayoutBinding

    override fun dismiss() {
        binding.EditText.hideKeyboard()
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PropDiyLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // STATE_HIDDEN keeps the keyboard closed when the window gains focus, and ADJUST_RESIZE
        // shrinks the window so the layout stays above the keyboard once it opens.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard is requested 200 ms after view creation rather than immediately.
        binding.EditText.postDelayed({
            binding.EditText.showKeyBoard()
        },200)
        binding.root.setOnClickListener {
            dismiss()
            hide("")
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
            // A null text becomes an empty string, the same value a background tap reports.
            hide(binding.EditText.text?.toString() ?: "")
        }
    }

    override fun useContextSystemVisibility(): Boolean {
        return false
    }
}

fun EditText.hideKeyboard(){
    SharedStringCache.putValue("REC_CONTAINER_KEY_BOARD_NORMAL_INPUT","0")
    // Any exception while changing focus or the keyboard is logged and not rethrown.
    try {
        this.isFocusableInTouchMode = false
        this.clearFocus()
        ViewInflater.hideKeyboard(this)
    } catch (e: Exception) {
        KLog.error("EditText","hideKeyboard",e)
    }
}

fun EditText.showKeyBoard(){
    SharedStringCache.putValue("REC_CONTAINER_KEY_BOARD_NORMAL_INPUT","1")
    try {
        this.isFocusableInTouchMode = true
        this.requestFocus()
        ViewInflater.showKeyboard(this)
    } catch (e: Exception) {
        KLog.error("EditText","showKeyBoard",e)
    }
}
