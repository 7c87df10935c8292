/*
 * Shows a bottom-anchored dialog with save and cancel actions for an image. Save calls
 * mOnSavePicListener if one is set and then dismisses; cancel only dismisses. onCreateDialog fixes
 * the window to the screen bottom, full width and a fixed dp height, and onCreateView inflates the
 * layout and attaches the click handler to both text views.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.duowan.ark.ui.BaseDialogFragment
import com.guoxiaoxing.phoenix.picker.listener.OnSavePicListener

import app.core.DensityUtil2

class ImageSaveFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * Set by the caller before showing; when null, tapping save only closes the dialog.
     */
    var mOnSavePicListener: OnSavePicListener? = null
    companion object {

        /**
         * 日志标签
         */
        const val TAG = "ImageSaveFragment"

        /**
         * Dialog 窗口的高度
         */
        const val HEIGHT_DIALOG_WINDOW = 96

    }


    /**
     * 初始化视图
     */
    private fun init(view: View) {
        val mTvSave = view.findViewById<View>(R.id.tv_save) as TextView
        val mTvCancel = view.findViewById<View>(R.id.tv_cancel) as TextView
        mTvSave.setOnClickListener(this)
        mTvCancel.setOnClickListener(this)
    }

    /**
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host has
     * saved its state; clicks from other ids do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> {
                mOnSavePicListener?.onSavePic()
                dismissAllowingStateLoss()
            }
            R.id.tv_cancel -> {
                dismissAllowingStateLoss()
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogBottonFullScreenStyle)
    }

    /**
     * 创建底部弹出的 Dialog
     *
     * @param savedInstanceState 保存实例状态的 Bundle，用于恢复之前保存的状态信息
     * @return 创建的 Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside the window cancels the dialog, the same as tapping cancel.
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            // The edited attributes are written back to the window so the bottom gravity, full
            // width and pixel height take effect.
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = DensityUtil2.dp2px(HEIGHT_DIALOG_WINDOW)
            window.attributes = attributes
            window.attributes.windowAnimations = R.style.AnimBottomDialog
        }
        return dialog
    }


    /**
     * 创建并返回该 Fragment 的视图
     *
     * @param inflater           LayoutInflater 对象，用于加载视图
     * @param container          容纳该 Fragment 的容器视图
     * @param savedInstanceState 保存实例状态的 Bundle，用于恢复之前保存的状态信息
     * @return 要返回的 Fragment 视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching, since the fragment machinery adds the returned
        // view itself.
        val contentView = inflater.inflate(R.layout.image_preview_save_fragment_layout, container, false)
        init(contentView)
        return contentView
    }

}
