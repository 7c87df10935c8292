/*
 * Lets a long press on one view show the picture without beauty effects, then restore them on
 * release, while the live preview is active. ACTION_DOWN posts a runnable to the main handler with
 * a 10 ms delay; when it runs it shows a top snackbar in the dialog and sends stream events that
 * turn effects off and set makeup strength to 0. ACTION_UP or ACTION_CANCEL removes the pending
 * runnable and sends events that restore beauty and makeup from ChannelBeautyConfig and the shared
 * cache. The dialog and the helper seen by the runnable are both held weakly, and onDestroy stops
 * a contrast that is still running.
 */
package com.duowan.live.beauty.newui.helper

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.newui.data.SettingCacheInfo
import com.dallevex.live.beauty.base.event.BeautyStreamEvent
import com.dallevex.live.ui.LbTopSnackBar
import java.lang.ref.WeakReference
import app.core.BeautyUtils
import app.core.BeautyIdMapper

/**
 * 长按，对比美颜前后的效果
 */
class ContrastHelper(private val mCache: SettingCacheInfo, private val viewId: Int) : View.OnTouchListener {


    /**
     * Set by the delayed start even when no dialog is attached, and cleared by the stop; onDestroy
     * only restores effects while it is set.
     */
    private var mBeautyContrastRuning = false
    /**
     * The runnable holds only a weak reference back to this helper, so a pending post does not
     * keep the helper alive.
     */
    private val mBtnContrastLongPressCheckRunnable = ContrastLongPressCheckRunnable(this)

    private var mDialogFragment: WeakReference<DialogFragment>? = null

    private fun startBeautyContrast() {
        mBeautyContrastRuning = true
        // With no fragment or no dialog, this returns with the flag already set, so no snackbar is
        // shown and no events are sent.
        val dlg = mDialogFragment?.get() ?: return
        val mDialog = dlg.dialog ?: return
        // TipView
        val windatView: View?
        windatView = mDialog.findViewById(android.R.id.content)
        if (windatView == null) {
            return
        } else {
            if (windatView is ViewGroup) {
                val mSnackBar = LbTopSnackBar.makeInFragment(dlg,
                        2131822566, 3000)
                mSnackBar.setType(LbTopSnackBar.SnackBarType.TYPE_NORMAL)
                mSnackBar.show()
            }
        }

        // These three events are sent in this order; stopBeautyContrast sends ShowHideEvent(false)
        // and, depending on the saved style, true or false for the other two.
        ArkUtils.send(BeautyStreamEvent.ShowHideEvent(true))
        ArkUtils.send(BeautyStreamEvent.BooleanState(false))
        ArkUtils.send(BeautyStreamEvent.BooleanFlag(false))

        // 美妆：对比时强度置0
        if (BeautyUtils.canUseMakeup()) {
            // Makeup strength goes to 0 for the key from getMakeupNoneKey, and stopBeautyContrast
            // restores the saved percent for that same key.
            val contrastMakeupType = ChannelBeautyConfig.getMakeupNoneKey()
            ArkUtils.send(BeautyStreamEvent.KeyValueStrength(
                    "", BeautyIdMapper.getMakeupEffectPath(contrastMakeupType), 0f))
        }
    }

    private fun stopBeautyContrast() {
        mBeautyContrastRuning = false
        ArkUtils.send(BeautyStreamEvent.ShowHideEvent(false))

        // 恢复美颜
        if (ChannelBeautyConfig.getLastBeautyStyleNew() == "none_style_id") {
            ArkUtils.send(BeautyStreamEvent.BooleanState(false))
            ArkUtils.send(BeautyStreamEvent.BooleanFlag(false))
        } else {
            // When the current beauty type is face_none, BooleanState is not sent as true, and
            // only BooleanFlag(true) follows.
            if (mCache.mCurrentBeautyType != "face_none") {
                ArkUtils.send(BeautyStreamEvent.BooleanState(true)) //预览对比的时候，要接着发true
            }
            ArkUtils.send(BeautyStreamEvent.BooleanFlag(true))
        }

        // 恢复美妆
        if (BeautyUtils.canUseMakeup()) {
            val contrastMakeupType = ChannelBeautyConfig.getMakeupNoneKey()
            // The stored percent is scaled to 0..1: a saved 80 gives 0.8f.
            val per = ChannelBeautyConfig.getMakeupPercent(contrastMakeupType).toFloat() / 100f
            ArkUtils.send(BeautyStreamEvent.KeyValueStrength(
                    "", BeautyIdMapper.getMakeupEffectPath(contrastMakeupType), per))
            L.info(TAG, "stopBeautyContrast BeautyMakeup")
        }
    }

    fun onBeautyContrast(action: Int): Boolean {
        // Outside live-preview mode this returns false, so the touch is not consumed and no
        // contrast happens.
        if (mCache.isLivePreviewMode) {
            if (action == MotionEvent.ACTION_DOWN) {
                ArkValue.gMainHandler.removeCallbacks(mBtnContrastLongPressCheckRunnable)
                // Removing before posting means repeated down events leave at most one pending
                // start.
                ArkValue.gMainHandler.postDelayed(mBtnContrastLongPressCheckRunnable, 10)
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                ArkValue.gMainHandler.removeCallbacks(mBtnContrastLongPressCheckRunnable)
                // Runs on every up or cancel in preview mode, even when the delayed start never
                // ran, so effects are re-sent each release.
                stopBeautyContrast()
            }
            // Returns true so the view keeps receiving the rest of the gesture.
            return true
        } else {
            return false
        }
    }


    fun onDestroy() {
        // Only restores effects if a contrast was started, so destroying an idle helper sends
        // nothing.
        if (mBeautyContrastRuning) {
            ArkValue.gMainHandler.removeCallbacks(mBtnContrastLongPressCheckRunnable)
            stopBeautyContrast()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val id = v.id
        val eventType = event.action
        // Touches on any view other than viewId are passed on unconsumed.
        return if (id == viewId) {
            onBeautyContrast(eventType)
        } else false
    }

    fun setDialogFragment(dialogFragment: DialogFragment?) {
        // A null argument is still wrapped, and startBeautyContrast then returns early because
        // get() yields null.
        mDialogFragment = WeakReference(dialogFragment)
    }

    class ContrastLongPressCheckRunnable(container: ContrastHelper) : Runnable {

        private val mWeak: WeakReference<ContrastHelper> = WeakReference(container)

        override fun run() {
            val container = mWeak.get() ?: return
            container.startBeautyContrast()
        }
    }

    companion object {
        var TAG = "ContrastHelper"
    }
}
