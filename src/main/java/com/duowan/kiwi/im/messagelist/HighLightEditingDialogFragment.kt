package com.duowan.kiwi.im.messagelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.kiwi.kotlinext.argument

import app.core.KRouterCore

/**
 * Shows a dialog with a close button and a jump button. The jump button opens the URL string
 * through KRouterCore from the hosting activity, then dismisses the dialog. Create it through
 * show, which puts the URL in the fragment arguments.
 */
class HighLightEditingDialogFragment : BaseDialogFragment() {
    /**
     * Read from the arguments under KEY_JUMP_URL, which show fills.
     */
    private val mJumpUrl  by argument(KEY_JUMP_URL, "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_demo_im, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById may return null here, and the ?. call skips wiring a button the layout
        // lacks.
        view.findViewById<View>(R.id.btn_close)?.setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btn_jump)?.setOnClickListener {
            // Routing comes before dismiss, so the dialog closes only after navigation has
            // started.
            KRouterCore.builderFromString(mJumpUrl).start(activity)
            dismiss()
        }
    }

    companion object {
        const val TAG = "DemoDialogFragment"
        const val KEY_JUMP_URL = "jumpUrl"
        @JvmStatic
        fun show(jumpUrl:String,fragmentManager: FragmentManager) {
            val fragment = HighLightEditingDialogFragment()
            val args = Bundle()
            args.putString(KEY_JUMP_URL, jumpUrl)
            fragment.arguments = args
            // The fragment manager shows the dialog under TAG.
            fragment.show(fragmentManager, TAG)
        }
    }
}
