/*
 * Shows a full-screen, undimmed dialog built from a LiveBoxAuthInfo, with a title, content,
 * optional confirm and cancel labels and an optional route in sActionUrl. Callers go through
 * showFragment, which claims the shared isShowing flag, hands the new instance its info, callback
 * and box id, then calls show. Each button dismisses the dialog and then reports the box id to the
 * callback, with true for the right button and false for the left. The right button first starts
 * the sActionUrl route when that is non-empty. onDismiss, or a failed show, clears isShowing so a
 * later showFragment call can open a new dialog.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.duowan.HUYA.LiveBoxAuthInfo
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.dallevex.mtp.utils.FP
import app.core.KRouterCore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode

class CustomBoxFragmentDialog : BaseDialogFragment() {

    private val TAG = "CustomBoxFragmentDialog"
    private var mBoxAuthInfo: LiveBoxAuthInfo? = null
    private var mCallback: CustomBoxFragmentDialogCallback? = null
    private var mBoxId:Int? = null
    /**
     * These views are resolved on first access, which happens in onViewCreated. NONE skips the
     * lazy lock, so they should only be read from UI callbacks.
     */
    private val mMainTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.treasure_box_award_auth_main_title) }
    private val mSubTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.treasure_box_award_auth_sub_title) }
    private val mBtnLeft by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.award_send_btn_bottom_b) }
    private val mBtnRight by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.award_send_btn_bottom_c) }
    private val mContainer by lazy(LazyThreadSafetyMode.NONE) { findViewById<FrameLayout>(R.id.fl_ui_dialog_fragment_container) }

    private fun getFragmentTag(): String {
        return TAG
    }

    private fun setBoxId(boxId:Int){
        mBoxId = boxId
    }

    private fun setCallback(callback: CustomBoxFragmentDialogCallback){
        mCallback = callback
    }

    /**
     * The dialog is dismissed instead of being laid out again for the new configuration. The
     * dismissal reaches onDismiss, which releases isShowing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.HYDialogFragmentNoFrameStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_custom_fragment, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This releases the shared flag; if it stayed set, every later showFragment call would do
        // nothing.
        isShowing.set(false)
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to match the parent and its dim amount is set to 0, so only the
        // dialog's own layout covers the screen behind it.
        var dialog = dialog ?: return
        var window = dialog.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val params = window.attributes
        params.dimAmount = 0f
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        KLog.info(TAG, "onViewCreated mBoxAuthInfo:$mBoxAuthInfo")
        // Without auth info, the texts keep their layout defaults and only the click listeners are
        // wired.
        mBoxAuthInfo?.run {
            mMainTitle.text = sTitle
            mSubTitle.text = sContent
            if(!FP.empty(sConfirmButton)){
                mBtnRight.text = sConfirmButton
                mBtnRight.visibility = View.VISIBLE
            }else{
                mBtnRight.visibility = View.GONE
            }
            // An empty sCancelButton keeps the layout's own left label, whereas an empty
            // sConfirmButton hides the right button.
            if(!FP.empty(sCancelButton)){
                mBtnLeft.text = sCancelButton
            }
        }
        mBtnLeft.setOnClickListener {
            this.dismiss()
            // The callback is skipped when no box id was set; only showFragment sets it.
            mBoxId?.let {
                mCallback?.onSelect(it, false)
            }
        }

        mBtnRight.setOnClickListener {
            // The route is started from the hosting activity before the dialog is dismissed.
            mBoxAuthInfo?.run {
                if(!FP.empty(sActionUrl)){
                    KRouterCore.builderFromString(sActionUrl).start(activity)
                }
            }
            this.dismiss()
            mBoxId?.let {
                mCallback?.onSelect(it, true)
            }
        }

        // Tapping the full-screen container closes the dialog without calling the callback.
        mContainer.setOnClickListener { this.dismiss() }
    }

    fun setBoxTaskAuthInfo(boxAuthInfo: LiveBoxAuthInfo?){
        mBoxAuthInfo = boxAuthInfo
    }

    fun show(manager: FragmentManager?) {
        if (manager == null) {
            return
        }
        if (isAdded()) {
            return
        }
        // Any fragment already under this tag is removed in the same transaction that adds this
        // one.
        val fragmentTag = getFragmentTag()
        var fragment = manager.findFragmentByTag(fragmentTag)

        var ft = manager.beginTransaction()
        if (fragment != null) {
            ft.remove(fragment)
        }
        try {
            // A destroyed manager or a thrown exception both clear isShowing, because no dialog
            // will reach onDismiss to do it.
            if (manager.isDestroyed) {
                KLog.info(TAG, "===show, but manager is destroy====")
                isShowing.set(false)
            } else {
                super.show(ft, fragmentTag)
            }
        } catch (e: Exception) {
            isShowing.set(false)
            // The exception is only logged in the test environment.
            if (com.duowan.ark.ArkValue.isTestEnv()) {
                KLog.info(TAG, "===show Exception:%s====", e)
            }
        }
    }

    override fun useContextSystemVisibility(): Boolean {
        return true
    }

    companion object {
        @JvmField
        val isShowing = AtomicBoolean()
        fun showFragment(manager: FragmentManager, boxAuthInfo: LiveBoxAuthInfo? ,boxId:Int, callback: CustomBoxFragmentDialogCallback) {
            // The flag is claimed before show(); if show() fails (destroyed manager or an
            // exception), show() clears the flag again.
            if (isShowing.compareAndSet(false, true)) {
                val dialog = CustomBoxFragmentDialog()
                dialog.setBoxTaskAuthInfo(boxAuthInfo)
                dialog.setCallback(callback)
                dialog.setBoxId(boxId)
                dialog.show(manager)
            }
        }
    }

    /**
     * boxId is the value passed to showFragment; clickedPositiveBtn is true for the right button.
     */
    interface CustomBoxFragmentDialogCallback{
        fun onSelect(boxId:Int,clickedPositiveBtn:Boolean)
    }
}
