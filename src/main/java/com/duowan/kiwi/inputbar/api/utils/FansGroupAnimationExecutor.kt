/*
 * Runs a swap animation between a badge view and a fans-group icon, then shows a drop-down tip
 * popup under the icon. start builds a show AnimatorSet that scales the badge out and the icon in,
 * and when it ends showFanGroupTip creates and shows the popup. start also posts a delayed
 * Runnable on the main handler that reverses the swap, closes the popup and calls the listener's
 * onFinish. All state lives in this singleton's fields, so each start replaces the previous
 * pending hide task. release ends the animations and drops the pending task, the listener and the
 * popup.
 */
package com.duowan.kiwi.inputbar.api.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import com.duowan.HUYA.ActTipsInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.view.IFansGroupView
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.dallevex.kiwiui.widget.KiwiImageView
import app.core.ImageLoader2
import app.core.ServiceCenter2

object FansGroupAnimationExecutor {
    const val TAG = "FansGroupAnimationExecutor"
    /**
     * Hide delay in milliseconds, used when notice.iShowTime is zero or negative.
     */
    const val DURATION_DELAY = 4500L
    /**
     * Equals the 500 ms length of the icon scale-in; start adds it to a configured show time.
     */
    const val DURATION_SCALE = 500L
    var mShowAnimatorSet: AnimatorSet? = null
    var mHideAnimatorSet: AnimatorSet? = null
    var mRunnable: Runnable? = null
    /**
     * The single popup instance; null means none was created or it was closed.
     */
    private var mFanGroupPopup: IFansGroupView? = null
    var mListener: OnExecuteListener? = null

    interface OnExecuteListener {
        fun onFinish()
    }

    /**
     * Called by the click handler, at the start of the hide animation and by release.
     */
    fun closeFanGroupTip() {
        if (mFanGroupPopup != null) {
            // The popup reference is cleared whether or not it is showing, so a popup that
            // exists but is not showing is never shown again later.
            if (mFanGroupPopup!!.isLocalShowing()) {
                mFanGroupPopup!!.localDismiss()
            }
            mFanGroupPopup = null
        }
    }

    /**
     * Listeners are removed before end() because ending a set fires onAnimationEnd, which would
     * otherwise show the popup or call onFinish after release.
     */
    fun release() {
        if (mShowAnimatorSet != null) {
            mShowAnimatorSet!!.removeAllListeners()
            mShowAnimatorSet!!.end()
            mShowAnimatorSet = null
        }
        if (mHideAnimatorSet != null) {
            mHideAnimatorSet!!.removeAllListeners()
            mHideAnimatorSet!!.end()
            mHideAnimatorSet = null
        }
        if (mRunnable != null) {
            BaseApp.gMainHandler.removeCallbacks(mRunnable!!)
            mRunnable = null
        }
        mListener = null
        closeFanGroupTip()
    }

    /**
     * Does nothing when the notice has neither an icon URL nor text. A new popup is created
     * whenever none exists or the current one is not showing, so a hidden popup is replaced rather
     * than reused. A popup that is already showing keeps its old data and is left alone.
     */
    fun showFanGroupTip(
        context: Context,
        dropDownView: View,
        notice: ActTipsInfo,
        onClickListener: View.OnClickListener,
        onDismissListener: PopupWindow.OnDismissListener?
    ) {
        if (TextUtils.isEmpty(notice.sBubbleIconUrl) && TextUtils.isEmpty(notice.sBubbleText)) {
            return
        }
        if (mFanGroupPopup == null || !mFanGroupPopup!!.isLocalShowing()) {
            mFanGroupPopup =
                ServiceCenter2.getService(IInputBarComponent::class.java).ui.createFansGroupView(context)
            mFanGroupPopup?.setDate(notice, onClickListener)

            mFanGroupPopup?.setFansDismissListener {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss()
                }
            }
        }
        if (mFanGroupPopup != null && !mFanGroupPopup!!.isLocalShowing()) {
            mFanGroupPopup!!.showDropDown(dropDownView)
        }
    }

    /**
     * Returns at once for a null notice. If a popup is already showing, only its data and click
     * handler are refreshed, and no animation or timer is started.
     */
    fun start(
        fanGroup: KiwiImageView,
        badgeView: View,
        context: Context,
        notice: ActTipsInfo?,
        listener: OnExecuteListener?,
        dismissListener: PopupWindow.OnDismissListener?
    ) {
        if (notice == null) {
            return
        }
        // Shared by the icon and the popup. When a jump URL is present, it closes the popup and
        // opens that URL. In every case it then clears the act tips and their red dot.
        val onClickListener = View.OnClickListener { v ->
            if (!TextUtils.isEmpty(notice.sJumpUrl)) {
                closeFanGroupTip()
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(context, notice.sJumpUrl)
            }
            ServiceCenter2.getService(IInputBarComponent::class.java).module.clearActTips()
            ServiceCenter2.getService(IInputBarComponent::class.java).module.clearActTipsRedDot()
        }
        if (mFanGroupPopup != null && mFanGroupPopup!!.isLocalShowing()) {
            mFanGroupPopup!!.setDate(notice, onClickListener)

            KLog.info(TAG, "[start] return cause popupWindow isShoing")
            return
        }
        // Stored only after the early returns, so refreshing a showing popup keeps the earlier
        // listener.
        mListener = listener
        fanGroup.setOnClickListener(onClickListener)
        // The badge shrinks from 1 to 0 in 250 ms while the icon grows 0 → 1.2 → 1 in 500 ms,
        // overshooting before settling, so the set ends after 500 ms.
        val animatorX = ObjectAnimator.ofFloat(badgeView, "scaleX", 1.0f, 0f)
        val animatorY = ObjectAnimator.ofFloat(badgeView, "scaleY", 1.0f, 0f)
        val objValueX = ObjectAnimator.ofFloat(fanGroup, "scaleX", 0f, 1.2f, 1.0f)
        val objValueY = ObjectAnimator.ofFloat(fanGroup, "scaleY", 0f, 1.2f, 1.0f)
        animatorX.duration = 250
        animatorY.duration = 250
        objValueX.duration = 500
        objValueY.duration = 500

        val localObject = AnimatorSet()
        localObject.playTogether(animatorX, animatorY, objValueX, objValueY)
        localObject.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // Visibility is restored here because the hide animation leaves the icon GONE.
                fanGroup.visibility = View.VISIBLE
                badgeView.visibility = View.VISIBLE
                ImageLoader2.loadImage(fanGroup, notice.sEntraIconUrl)
            }

            override fun onAnimationEnd(animation: Animator?) {
                // The popup appears only after the scale-in finishes, anchored under the icon.
                showFanGroupTip(context, fanGroup, notice, onClickListener, dismissListener)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        localObject.start()
        mShowAnimatorSet = localObject

        // This reverses the show: the icon shrinks out in 250 ms while the badge scales back in
        // over 500 ms.
        val runnable = Runnable {
            // fanGroup缩小消失
            val animatorX = ObjectAnimator.ofFloat(fanGroup, "scaleX", 1.0f, 0f)//1->0
            val animatorY = ObjectAnimator.ofFloat(fanGroup, "scaleY", 1.0f, 0f)//1->0
            val objValueX = ObjectAnimator.ofFloat(badgeView, "scaleX", 0f, 1.2f, 1.0f)// 0->1
            val objValueY = ObjectAnimator.ofFloat(badgeView, "scaleY", 0f, 1.2f, 1.0f)// 0->1
            animatorX.duration = 250
            animatorY.duration = 250
            objValueX.duration = 500
            objValueY.duration = 500

            val localObject = AnimatorSet()
            localObject.playTogether(animatorX, animatorY, objValueX, objValueY)
            localObject.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // The popup closes as soon as the hide begins, before the icon has shrunk.
                    closeFanGroupTip()
                }

                override fun onAnimationEnd(animation: Animator?) {
                    fanGroup.visibility = View.GONE
                    // Reads the field rather than the start parameter, so after release clears it
                    // no onFinish is sent; a later start also replaces it.
                    if (mListener != null) {
                        mListener!!.onFinish()
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
            localObject.start()
            mHideAnimatorSet = localObject
        }
        // Cancels the pending hide of an earlier start so only the latest one runs.
        if (mRunnable != null) {
            BaseApp.gMainHandler.removeCallbacks(mRunnable!!)
        }
        mRunnable = runnable
        // 未配置展示时长时使用默认延迟
        if (notice.iShowTime <= 0) {
            BaseApp.gMainHandler.postDelayed(mRunnable!!, DURATION_DELAY)
        } else {
            // iShowTime is taken as seconds: a value of 3 gives 3 * 1000 + 500 = 3500 ms before
            // the hide begins.
            BaseApp.gMainHandler.postDelayed(mRunnable!!, notice.iShowTime * 1000 + DURATION_SCALE)
        }
    }
}
