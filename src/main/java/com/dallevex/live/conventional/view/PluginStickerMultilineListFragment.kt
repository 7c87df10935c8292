/*
 * Hosts a `StickerController` in a full-screen dialog for multiline sticker text, following the
 * same show, hide and lifecycle pattern as `NoticeStickerInputDialogFragment`. It always inflates
 * one layout and has no game mode. `getInstance` also sets the listener, reusing a fragment
 * registered under `TAG` when one exists. The sticker info and text-check flag are consumed only
 * in `onCreateView`, so they must be set before the view is created. `isShow` keeps `show` and
 * `hide` from acting twice, and the listener hears about every cancel or dismissal.
 */
package com.dallevex.live.conventional.view

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.core.StickerController
import com.dallevex.live.textwidget.api.IInputDialogListener
import com.dallevex.live.textwidget.api.IInputViewCallback
import com.dallevex.live.textwidget.bean.PluginStickerInfo
import com.dallevex.live.ui.BaseSupportDialogFragment

class PluginStickerMultilineListFragment : BaseSupportDialogFragment(), IInputViewCallback {
    private var mInputLayout: StickerController? = null
    /**
     * True from the moment `show` starts until a dismissal, and guards `show` and `hide` against
     * repeated calls.
     */
    var isShow = false
        private set
    /**
     * Passed to the controller's `createView`.
     */
    private var mIsNeedCheckText = false

    private var mPluginStickerInfo: PluginStickerInfo? = null

    private var mListener: IInputDialogListener? = null
    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun setListener(listener: IInputDialogListener?) {
        mListener = listener
    }

    fun setNeedCheckText(needCheckText: Boolean) {
        mIsNeedCheckText = needCheckText
    }

    fun setPluginStickerInfo(pluginStickerInfo: PluginStickerInfo?) {
        mPluginStickerInfo = pluginStickerInfo
    }

    fun show(manager: FragmentManager?) {
        // Requires a non-null manager and a fragment that is neither added nor already showing.
        // The flag is set before the transaction so repeated calls return early.
        if (!isAdded && !isShow && manager != null) {
            isShow = true
            super.show(manager, TAG)
        }
    }

    /**
     * Closing works even after the host has saved its state, and the flag is cleared straight
     * away.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
        isShow = false
    }

    fun hide() {
        if (isAdded && isShow) {
            isShow = false
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window animation is chosen once from the orientation, sliding from the right in
        // landscape or from the bottom in portrait.
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window
            window?.attributes?.windowAnimations = if (isLandscape)
                R.style.AnimationShowBottomFromRight else R.style.AnimationShowBottomFromBottom
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mListener?.hideDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NoticeStickerInputDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every created view gets a new controller, configured with the info, callback and check
        // flag before `createView`.
        val view = inflater.inflate(R.layout.fragment_plugin_multiline_sticker, container, false)
        mInputLayout = StickerController()
        mInputLayout?.setStickerInfo(mPluginStickerInfo)
        mInputLayout?.setCallback(this)
        mInputLayout?.createView(view.context, view, mIsNeedCheckText)
        return view
    }

    /**
     * Releases the controller and drops the listener, so no callbacks reach it after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInputLayout?.release()
        mListener = null
    }

    /**
     * Every dismissal clears `isShow` and tells the listener to hide.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShow = false
        mListener?.hideDialog()
    }

    /**
     * Pausing closes the dialog unless the fragment is hidden.
     */
    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Both orientations fill the screen; only the gravity differs, right in landscape and
            // bottom in portrait.
            if (isLandscape) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window.setGravity(Gravity.RIGHT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } else {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window.setGravity(Gravity.BOTTOM)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Goes through `hide`, so the close request is ignored unless the fragment is added and marked
     * as showing.
     */
    override fun onViewClose() {
        hide()
    }

    companion object {
        const val TAG = "PluginStickerMultilineListFragment"
        @JvmStatic
        fun getInstance(
            manager: FragmentManager, pluginStickerInfo: PluginStickerInfo?, isNeedCheckText: Boolean,
            listener: IInputDialogListener?
        ): PluginStickerMultilineListFragment {
            // An existing fragment found under `TAG` is reused, and its info, flag and listener
            // are replaced. The caller still has to call `show`.
            var dialog = manager.findFragmentByTag(TAG) as PluginStickerMultilineListFragment?
            if (dialog == null) {
                dialog = PluginStickerMultilineListFragment()
            }
            dialog.setPluginStickerInfo(pluginStickerInfo)
            dialog.setNeedCheckText(isNeedCheckText)
            dialog.setListener(listener)
            return dialog
        }
    }
}
