/*
 * Shows a full-width dialog anchored to the bottom of the screen with four actions: cancel,
 * delete, change and preview. Each action except cancel runs its caller-supplied lambda and then
 * dismisses. The lambdas are read at click time, so they can be assigned after the dialog is
 * created. isChange is read once in onViewCreated, so it has to be set before the view is built.
 */
package com.duowan.kiwi.userinfo.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.dallevex.kiwiui.widget.KiwiText

class PicPickerDialogFragment : DialogFragment() {
    var isChange = false
    /**
     * The defaults do nothing, so an action with no callback just closes the dialog.
     */
    var onPreviewClicked: () -> Unit = {}
    var onDeleteClicked: () -> Unit = {}
    var onChangeClicked: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // untitled dialog pinned to the bottom at full width
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        return inflater.inflate(R.layout.dialog_fragment_hobby_pic_picker, container, false)
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, applied again once the window is
        // showing. Zero decor padding lets the background drawable reach the screen edges.
        dialog?.window?.setLayout(-1, -2)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_hobby_pic_picker_dialog_bg)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout lacks any of these ids.
        this.view?.findViewById<KiwiText>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
        this.view?.findViewById<KiwiText>(R.id.tvDelete)!!.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onDeleteClicked.invoke()
            dismiss()
        }
        // The label on tvChange depends on isChange; later changes to isChange do not update it.
        if (isChange) {
            this.view?.findViewById<KiwiText>(R.id.tvChange)!!.setText("重新上传")
        } else {
            this.view?.findViewById<KiwiText>(R.id.tvChange)!!.setText("更换")
        }
        this.view?.findViewById<KiwiText>(R.id.tvChange)!!.setOnClickListener {
            onChangeClicked.invoke()
            dismiss()
        }
        this.view?.findViewById<KiwiText>(R.id.tvPreview)!!.setOnClickListener {
            onPreviewClicked.invoke()
            dismiss()
        }
    }
}
