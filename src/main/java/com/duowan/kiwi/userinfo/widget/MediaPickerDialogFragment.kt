package com.duowan.kiwi.userinfo.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.duowan.kiwi.base.userinfo.databinding.DialogPickMediaOptionBinding

/**
 * 背景墙添加媒体：选择添加照片或视频，底部弹出。
 */
class MediaPickerDialogFragment : DialogFragment() {
    private var onPictureClicked: () -> Unit = {}
    private var onVideoClicked: () -> Unit = {}

    fun setOnPictureClicked(listener: () -> Unit) {
        onPictureClicked = listener
    }

    fun setOnVideoClicked(listener: () -> Unit) {
        onVideoClicked = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        return DialogPickMediaOptionBinding.inflate(inflater, container, false).root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(-1, -2)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_hobby_pic_picker_dialog_bg)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogPickMediaOptionBinding.bind(view)
        // 先回调再关闭
        binding.firstText.text = "照片"
        binding.firstText.setOnClickListener {
            onPictureClicked.invoke()
            dismiss()
        }
        binding.secondText.text = "视频"
        binding.secondText.setOnClickListener {
            onVideoClicked.invoke()
            dismiss()
        }
    }
}
