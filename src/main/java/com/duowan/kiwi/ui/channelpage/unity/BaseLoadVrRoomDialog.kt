/*
 * Base fragment for a VR room loading dialog. Subclasses supply the layout and the show and hide
 * animators, and override the open update hooks, which only log here. onCreateView inflates the
 * subclass layout. getAnimator uses the subclass animators and falls back to BaseAnimFragment when
 * they return null. isShown follows the fragment show and hide callbacks, and markIsShown can also
 * overwrite it.
 */
package com.duowan.kiwi.ui.channelpage.unity

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.channelpage.fragment.BaseAnimFragment

open class BaseLoadVrRoomDialog(
    val initProgress: Float,
    val initFinishCallback: ILoadVrRoomDialogInitCallback?,
    val clickListener: OnDialogClickListener?
) : BaseAnimFragment() {

    companion object {
        const val TAG = "BaseLoadVrRoomDialog"
    }

    interface OnDialogClickListener {
        fun onCloseClick(view: View?)
        fun onEnterClick(view: View?)
    }

    @LayoutRes
    open fun getLayoutId(): Int {
        // Subclasses return the layout that onCreateView inflates; the base returns 0.
        return 0
    }

    /**
     * A null result makes getAnimator(true) use the superclass animator.
     */
    open fun getShowAnimator(): Animator? {
        return null
    }

    /**
     * A null result makes getAnimator(false) use the superclass animator.
     */
    open fun getHideAnimator(): Animator? {
        return null
    }

    open fun setEnterBtnVisible(isVisible: Boolean) {
        KLog.info(TAG, "setEnterBtnVisible, isVisible: $isVisible.")
    }

    open fun setDialogTitle(text: String) {
        KLog.info(TAG, "setDialogTitle, text: $text.")
    }

    open fun updateDialogShownResource() {
        KLog.info(TAG, "updateDialogShownResource.")
    }

    open fun resetView() {
        KLog.info(TAG, "resetView.")
    }

    open fun updateVrPreloadDoneStyle(isDone: Boolean) {
        KLog.info(TAG, "updateVrPreloadDone, isDone: $isDone.")
    }

    open fun updateEnterBtnText(time: Int) {
        KLog.info(TAG, "updateEnterBtnText, time: $time.")
    }

    open fun updateProgress(progress: Float) {
        KLog.info(TAG, "updateProgress, progress: $progress.")
    }

    open fun playShakeAnimation() {
        KLog.info(TAG, "playShakeAnimation.")
    }

    open fun updateLandscapeRightMargin() {
        KLog.info(TAG, "updateLandscapeRightMargin.")
    }

    open fun onDialogAutoGoAfter3S() {
        KLog.info(TAG, "onDialogAutoGoAfter3S.")
    }

    open fun onDialogAutoGoIn3S() {
        KLog.info(TAG, "onDialogAutoGoIn3S.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // attaches the view itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * 判断dialog当前是否显示
     */
    var isShown = false
    /**
     * Callers can set the flag directly, and a later onFragmentShow or onFragmentHide overwrites
     * it.
     */
    open fun markIsShown(isShown: Boolean) {
        KLog.info(TAG, "markIsShown, isShown: $isShown.")
        this.isShown = isShown
    }

    /**
     * The elvis applies to the whole if-expression. For example, with visible true and
     * getShowAnimator returning null, the result is super.getAnimator(true).
     */
    override fun getAnimator(visible: Boolean): Animator? {
        return if (visible) {
            getShowAnimator()
        } else {
            getHideAnimator()
        } ?: super.getAnimator(visible)
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        KLog.info(TAG, "onFragmentShow.")
        // The flag is set only after the superclass show handling has finished.
        isShown = true
    }

    override fun onFragmentHide(isForce: Boolean) {
        super.onFragmentHide(isForce)
        KLog.info(TAG, "onFragmentHide.")
        // The flag is cleared after super.onFragmentHide, whether or not isForce is set.
        isShown = false
    }
}
