/*
 * Hosts a `StickerInputView` inside a dialog. The dialog slides in from the right and sits on the
 * right edge in landscape, or rises from the bottom in portrait. `getInstance` returns either the
 * fragment already registered under `TAG` or a new one, applying the sticker info, game mode and
 * text-check flag. These values are read only in `onCreateView`, so they must be set before the
 * view is created. `show` and `hide` use `isShow` to avoid double adds. Cancel and dismiss both
 * notify the `IInputDialogListener`, and the dialog closes itself whenever the fragment pauses.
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
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.core.StickerInputView
import com.dallevex.live.textwidget.api.IInputDialogListener
import com.dallevex.live.textwidget.api.IInputViewCallback
import com.dallevex.live.textwidget.bean.PluginStickerInfo
import com.dallevex.live.ui.BaseSupportDialogFragment

class NoticeStickerInputDialogFragment : BaseSupportDialogFragment(), IInputViewCallback {
    private var mInputLayout: StickerInputView? = null
    /**
     * Set to true before showing and cleared on every dismissal path, so `show` and `hide` can
     * tell whether a transaction is already pending.
     */
    var isShow = false
        private set
    /**是否是游戏模式**/
    private var mIsGame = false
    /**
     * Passed to the input view's `createView`.
     */
    private var mIsNeedCheckText = false
    private var mPluginStickerInfo: PluginStickerInfo? = null
    private var mIDialogListener: IInputDialogListener? = null
    /**
     * Read from the current resources on each access, so it reflects the orientation at the moment
     * of the call.
     */
    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun setIDialogListener(dialogListener: IInputDialogListener?) {
        mIDialogListener = dialogListener
    }

    fun setIsGame(game: Boolean) {
        mIsGame = game
    }

    fun setNeedCheckText(needCheckText: Boolean) {
        mIsNeedCheckText = needCheckText
    }

    fun setPluginStickerInfo(pluginStickerInfo: PluginStickerInfo?) {
        mPluginStickerInfo = pluginStickerInfo
    }

    /**
     * Sets the flag before showing, so a second call made before the fragment is added returns
     * early.
     */
    fun show(manager: FragmentManager?) {
        if (!isAdded && !isShow && manager != null) {
            isShow = true
            super.show(manager, TAG)
        }
    }

    /**
     * Uses the state-loss variant, so closing still works after the host has saved its state.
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
        val window = dialog?.window
        // The enter and exit animation is fixed by the orientation at the time the activity is
        // created.
        window?.attributes?.windowAnimations =
            if (isLandscape) R.style.AnimationShowBottomFromRight else R.style.AnimationShowBottomFromBottom
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mIDialogListener?.hideDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NoticeStickerInputDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh input view is built for each created view, and it receives the info, callback
        // and check flag before `createView`.
        val view = inflater.inflate(if (mIsGame) R.layout.fragment_game_sticker_input else R.layout.fragment_sticker_input, container, false)
        mInputLayout = StickerInputView()
        mInputLayout?.setStickerInfo(mPluginStickerInfo)
        mInputLayout?.setCallback(this)
        mInputLayout?.createView(view.context, view, mIsNeedCheckText)
        return view
    }

    /**
     * Releases the input view and drops the listener, so nothing is called after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mInputLayout?.release()
        mIDialogListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShow = false
        mIDialogListener?.hideDialog()
    }

    /**
     * Closes the dialog when the host pauses unless the fragment is hidden, so it does not
     * reappear on resume.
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
            // In landscape the window wraps its width at full height on the right edge; in
            // portrait it fills the width at wrapped height on the bottom edge. Both use a
            // transparent background so only the layout shows.
            if (isLandscape) {
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setGravity(Gravity.RIGHT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by the input view to close the dialog. `onDismiss` then clears `isShow` and notifies
     * the listener.
     */
    override fun onViewClose() {
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmField
        val TAG: String = NoticeStickerInputDialogFragment::class.java.simpleName
        @JvmStatic
        fun getInstance(manager: FragmentManager, pluginStickerInfo: PluginStickerInfo?, isGame: Boolean, isNeedCheckText: Boolean): NoticeStickerInputDialogFragment {
            // Reuses a fragment already registered under `TAG` and overwrites its settings. This
            // method does not show it.
            var dialog: NoticeStickerInputDialogFragment? = manager.findFragmentByTag(TAG) as NoticeStickerInputDialogFragment?
            if (dialog == null) {
                dialog = NoticeStickerInputDialogFragment()
            }
            dialog.setPluginStickerInfo(pluginStickerInfo)
            dialog.setIsGame(isGame)
            dialog.setNeedCheckText(isNeedCheckText)
            return dialog
        }
    }
}
