/*
 * Shows a two-button confirmation dialog through a static helper, which fills the fragment's
 * fields before showing it. onViewCreated reads those fields: it first wires both buttons, then
 * writes the title, message and button texts. Each button runs its optional callback and then
 * dismisses the dialog, and a configuration change also dismisses it. The texts and callbacks are
 * plain fields that are not written to a Bundle, so they belong only to this fragment instance.
 */
package com.duowan.kiwi.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiText
import facebook.drawee.span.SimpleDraweeSpanTextView

class AlertDialogFragment : KiwiDialog() {

    companion object {

        const val TAG = "AlertDialogFragment"

        fun show(
            context: Context,
            title: CharSequence,
            message: CharSequence,
            messageArgs: List<CharSequence>?,
            positive: CharSequence,
            negative: CharSequence,
            positiveAction: (() -> Unit)?,
            negativeAction: (() -> Unit)? = null
        ) {

            // Only a FragmentActivity has a support fragment manager, so any other context, such
            // as an application context, makes the call return without showing anything.
            val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
                ?: return

            // Every field is set before show, so the values are in place when onViewCreated reads
            // them.
            AlertDialogFragment().apply {
                this.titleStr = title
                this.messageStr = message
                this.positiveStr = positive
                this.negativeStr = negative
                this.actionPositive = positiveAction
                this.actionNegative = negativeAction
                this.messageArgs = messageArgs
            }.show(fragmentManager, TAG)
        }
    }

    var titleStr: CharSequence? = null

    var messageStr: CharSequence? = null

    /**
     * When this list is non-empty, the message goes through setRichText with these as extra
     * arguments. A null or empty list shows messageStr as plain text.
     */
    var messageArgs: List<CharSequence>? = null

    var positiveStr: CharSequence? = null

    var negativeStr: CharSequence? = null

    /**
     * A callback runs before the dismiss. If it is null, its button only closes the dialog.
     */
    var actionPositive: (() -> Unit)? = null
    var actionNegative: (() -> Unit)? = null

    override fun useContextSystemVisibility(): Boolean {
        return true
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        updateView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog is closed instead of being laid out again after rotation or another
        // configuration change. The state-loss variant lets the dismiss go ahead even after state
        // has been saved.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // If the dialog or its window is null, the default dim stays as it is.
        val currentDialog = dialog?:return
        val window = currentDialog.window?:return
        val params = window.attributes
        // Dims the content behind the dialog to 30 percent.
        params.dimAmount = 0.3f
        window.attributes = params
    }

    private fun initView() {
        // view!! depends on this being called from onViewCreated, where the view is already set.
        view!!.findViewById<View>(R.id.button_negative).onSingleClick {
            actionNegative?.invoke()
            dismissAllowingStateLoss()
        }

        view!!.findViewById<View>(R.id.button_positive).onSingleClick {
            actionPositive?.invoke()
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("AvoidJavaCollection")
    private fun updateView() {

        view!!.findViewById<KiwiText>(R.id.title).text = titleStr

        // Copying to a local lets the null and empty check smart-cast, and the spread below uses
        // the same list.
        val messageArgs = messageArgs

        if (messageArgs != null && messageArgs.isNotEmpty()) {
             // The list is spread into setRichText's varargs.
             view!!.findViewById<SimpleDraweeSpanTextView>(R.id.message).setRichText(messageStr, *messageArgs.toTypedArray())
        } else {
             view!!.findViewById<SimpleDraweeSpanTextView>(R.id.message).text = messageStr
        }

        view!!.findViewById<KiwiText>(R.id.button_positive).text = positiveStr

        view!!.findViewById<KiwiText>(R.id.button_negative).text = negativeStr
    }
}
