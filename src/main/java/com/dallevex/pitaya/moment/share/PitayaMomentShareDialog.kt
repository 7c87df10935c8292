/*
 * Shows a bottom-anchored share sheet for one moment, which it reads from its fragment arguments
 * under KEY_MOMENT_INFO. The window is set up in two steps: onCreateView drops the title and
 * anchors the window full-width at the bottom, and onStart resizes it, clears its background and
 * turns off dimming. onViewCreated builds a PitayaMomentSharePresenter and wires the icons. Each
 * platform icon starts a share through the presenter, reports its type string and closes the
 * sheet. The dialog implements PitayaMomentShareUi, so the presenter can show result toasts and
 * dismiss it.
 */
package com.dallevex.pitaya.moment.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.duowan.HUYA.MomentInfo
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.moment.data.momentType
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.dallevex.pitaya.im.api.IImPitayaModule
import com.dallevex.pitaya.moment.share.PitayaMomentShareDialogManager.KEY_MOMENT_INFO

import app.core.ServiceCenter2

class PitayaMomentShareDialog() : DialogFragment(), PitayaMomentShareUi {

    /**
     * Read at most once, on first access, and not synchronized, so it must be read on the main
     * thread. It is null when there are no arguments or the key is absent.
     */
    private val momentInfo by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<MomentInfo>(KEY_MOMENT_INFO)
    }

    /**
     * Receives the KiwiShareType value of the tapped platform after its share has started. It is
     * not called for the messenger button.
     */
    var onShareButtonClick: ((type: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it has to be called here and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.PitayaMomentShareDialogTheme)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Titles must be turned off before content is added to the window, so this runs before the
        // layout is inflated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            val attr = it.attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = attr
            it.attributes.windowAnimations = R.style.EntryAnimation
        }

        return inflater.inflate(R.layout.layout_pitaya_moment_share_style, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Sizing is applied again once the dialog starts. The background drawable is cleared
            // so that only the inflated layout draws, and dimAmount 0 leaves the screen behind
            // undarkened.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(null)
            val wmlp = it.attributes
            wmlp.dimAmount = 0f
            it.attributes = wmlp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val moment = momentInfo
        // With no moment, no presenter is built and no listeners are set. The user sees the
        // failure toast, and the sheet closes even if state has already been saved.
        if (moment == null) {
            showShareFail()
            dismissAllowingStateLoss()
            return
        }
        val presenter = PitayaMomentSharePresenter(this@PitayaMomentShareDialog, moment)

        // Only the four platform icons are marked selected; the messenger icon keeps its default
        // state.
        requireView().findViewById<ImageView>(R.id.iv_share_fan_group).isSelected = true
        requireView().findViewById<ImageView>(R.id.iv_share_qq).isSelected = true
        requireView().findViewById<ImageView>(R.id.iv_share_wechat).isSelected = true
        requireView().findViewById<ImageView>(R.id.iv_share_weibo).isSelected = true

        // The sheet closes right after the share starts. Presenter callbacks that arrive later can
        // still show a toast.
        requireView().findViewById<ImageView>(R.id.iv_share_fan_group).setOnClickListener {
            presenter.startShare(activity, KiwiShareType.Circle)
            onShareButtonClick?.invoke(KiwiShareType.Circle.value)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_share_weibo).setOnClickListener {
            presenter.startShare(activity, KiwiShareType.SinaWeibo)
            onShareButtonClick?.invoke(KiwiShareType.SinaWeibo.value)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_share_wechat).setOnClickListener {
            presenter.startShare(activity, KiwiShareType.WeiXin)
            onShareButtonClick?.invoke(KiwiShareType.WeiXin.value)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_share_qq).setOnClickListener {
            presenter.startShare(activity, KiwiShareType.QQ)
            onShareButtonClick?.invoke(KiwiShareType.QQ.value)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.iv_share_messenger).setOnClickListener {
            // Messenger skips the presenter and onShareButtonClick and passes the moment id and
            // type straight to the IM module.
            ServiceCenter2.getService(IImPitayaModule::class.java).shareMomentInfoToIm(activity, moment.lMomId, moment.momentType)
            dismiss()
        }
    }

    override fun showShareFail() {
        ToastUtil.showToast("分享失败")
    }

    override fun showShareSuccess() {
        ToastUtil.showToast("分享成功")
    }
}
