package com.duowan.live.aiwidget.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.duowan.live.aiwidget.callback.ITextEffectInputCallback
import com.dallevex.live.ui.BaseSupportDialogFragment

/**
 * Input dialog for a prop's custom text: it opens with the current text, takes at most limit
 * characters (no cap when limit is 0 or less), and hands the text to the callback when the user
 * confirms, then closes.
 */
class TextEffectInputFragment(
    private val callback: ITextEffectInputCallback,
    private val text: String?,
    private val limit: Int
) : BaseSupportDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        val input = EditText(context)
        if (limit > 0) {
            input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
        }
        input.setText(text?.take(if (limit > 0) limit else text.length))
        layout.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val confirm = Button(context)
        confirm.setText(android.R.string.ok)
        confirm.setOnClickListener {
            callback.onTextInputCallback(input.text.toString())
            dismissAllowingStateLoss()
        }
        layout.addView(confirm)
        return layout
    }
}
