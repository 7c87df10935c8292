package com.duowan.kiwi.gotv.impl.barragemode.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.kiwi.gotv.impl.R
import com.duowan.kiwi.props.impl.imagepanel.BaseFullscreenDialogFragment

/**
 * Barrage text input of the go-TV panel: an edit field showing the barrage type icon and a send
 * button. A tap outside hands the text back with isSend false, the send button with isSend true.
 */
class PropNumManualDialogFragment(
    val hide: (String, Boolean) -> Unit,
    val typeIconResId: Int,
    val sendBackground: Drawable
) : BaseFullscreenDialogFragment() {

    lateinit var editText: EditText

    override fun dismiss() {
        editText.hideKeyboard()
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setBackgroundColor(Color.WHITE)
        editText = EditText(context)
        editText.isSingleLine = true
        editText.setCompoundDrawablesWithIntrinsicBounds(typeIconResId, 0, 0, 0)
        val send = TextView(context)
        send.setText(R.string.send)
        send.gravity = Gravity.CENTER
        send.setTextColor(Color.WHITE)
        send.background = sendBackground
        bar.addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(send, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        root.setOnClickListener {
            dismiss()
            hide(editText.text?.toString() ?: "", false)
        }
        send.setOnClickListener {
            dismiss()
            hide(editText.text?.toString() ?: "", true)
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText.postDelayed({
            editText.showKeyBoard()
        }, 200)
    }
}
