package com.duowan.biz.subscribe.impl.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dallevex.pitaya.R

/**
 * 底部弹出的说明框：标题、说明文字和一个"我知道了"按钮，点击按钮时回调并关闭
 */
class IntelligentNotifyBottomDialogFragment : DialogFragment() {

    private var mOnConfirm: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.subscribe_dialog_intelligent_notify, container, false)
        view.findViewById<TextView>(R.id.tv_title).text = arguments?.getString(KEY_TITLE)
        view.findViewById<TextView>(R.id.tv_message).text = arguments?.getString(KEY_MESSAGE)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            mOnConfirm?.onClick(it)
            dismissAllowingStateLoss()
        }
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val TAG = "IntelligentNotifyBottomDialogFragment"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun show(activity: Activity, title: String, message: String, onConfirm: View.OnClickListener?) {
            if (activity !is FragmentActivity || activity.isFinishing) {
                return
            }
            val fragment = IntelligentNotifyBottomDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
            fragment.mOnConfirm = onConfirm
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }
}
