/*
 * Shows a bottom-anchored, full-width share panel for the moment passed in the arguments. Circle,
 * QQ, WeChat and Weibo each pass it to MomentShareHelper with their platform type, then close the
 * dialog. With no moment, the dialog shows a failure toast and closes at once.
 */
package com.dallevex.pitaya.moment.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.ui.BaseDialogFragment
import com.dallevex.pitaya.moment.R
import com.brisaria.share.HYShareHelper
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.layout_pitaya_moment_share_item_panel.*
import ryxq.MomentShareHelper
import com.duowan.biz.util.ToastUtil

class PitayaMomentShareDialog2 : BaseDialogFragment() {

    /**
     * Read from the arguments on first use and then cached. It is null when the argument is
     * absent. Unsynchronized, so it is only meant for the main thread.
     */
    private val momentInfo by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<MomentInfo>("key_moment_info")
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before the dialog's content is installed, which is why
        // this happens here and not in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            val wlp = window.attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
            window.attributes.windowAnimations = R.style.bottom_dlg_anim
        }
        return inflater.inflate(R.layout.layout_pitaya_moment_share_item_panel, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. They are reapplied once the dialog is
            // showing, and the null background drops the default dialog frame so the panel's own
            // layout shows edge to edge.
            window.setLayout(-1, -2)
            window.setBackgroundDrawable(null)
            val wlp = window.attributes
            window.attributes = wlp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (momentInfo == null) {
            showShareFail()
            // The state-loss variant avoids a crash if this runs after the host has saved its
            // state.
            dismissAllowingStateLoss()
            return
        }
        // The `!!` cannot fail, because the lazy value was just checked and stays cached.
        val helper = MomentShareHelper(this, momentInfo!!)
        mShareFirendCicle.isSelected = true
        mShareQQ.isSelected = true
        mShareWechat.isSelected = true
        mShareWeibo.isSelected = true
        mShareFirendCicle.setOnClickListener {
            helper.share(activity, HYShareHelper.Type.Circle)
            dismiss()
        }
        mShareWeibo.setOnClickListener {
            helper.share(activity, HYShareHelper.Type.SinaWeibo)
            dismiss()
        }
        mShareWechat.setOnClickListener {
            helper.share(activity, HYShareHelper.Type.WeiXin)
            dismiss()
        }
        mShareQQ.setOnClickListener {
            helper.share(activity, HYShareHelper.Type.QQ)
            dismiss()
        }
    }

    /**
     * Internal visibility lets other code in this module report a result through the dialog's
     * toasts.
     */
    internal fun showShareSuccess() {
        ToastUtil.showToast("分享成功")
    }

    internal fun showShareFail() {
        ToastUtil.showToastRes(R.string.share_failed)
    }
}
