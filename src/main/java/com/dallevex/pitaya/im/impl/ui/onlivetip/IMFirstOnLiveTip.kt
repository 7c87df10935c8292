/*
 * Shows a one-time floating tip above the first on-live session item that the list reports as
 * visible, and keeps the tip over that item while it scrolls or rebinds. recordOnLiveItem tags
 * each bound item view with an OnLiveInfo, or clears the tag. registerOnLiveSessionListener
 * watches those tags through RecyclerViewStatistic and passes each report to tryShowTip. The tip
 * ends when its Lottie animation ends or is cancelled, when its item stops living, or when the
 * fragment pauses. playingSessionId, playingWindow and playingAnchorView describe the single tip
 * in play, and dismiss resets all three.
 */
package com.dallevex.pitaya.im.impl.ui.onlivetip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.PopupWindow
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.mvp.common.LocalStore
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo
import app.core.nt8
import app.core.rt8

@MainThread
class IMFirstOnLiveTip(private val owner: Fragment) {

    companion object {
        /**
         * Read and written through LocalStore under this key. Once true, tryShowTip refuses to
         * show a tip, and non-debuggable builds skip tagging and registration entirely.
         */
        var onLiveTipHasShown by LocalStore("im_session_on_live_shown", false)

        const val TAG = "ImOnLiveTip"
        const val NO_PLAYING = -1L
    }

    private var playingSessionId = NO_PLAYING
    private var playingWindow: PopupWindow? = null

    private var playingAnchorView: View? = null
    /**
     * Handle whose dispose removes the attach listener from the current anchor; it is replaced
     * whenever the anchor changes.
     */
    private var playingAnchorViewListeners: rt8? = null

    private var recyclerViewListener: RecyclerViewStatistic<OnLiveInfo>? = null

    /**
     * Tag key under which item root views carry their OnLiveInfo; the same key is given to
     * RecyclerViewStatistic and read back by the attach listener.
     */
    private val tagId = R.id.im_recycler_view_onlive_listener

    init {
        // Pausing the fragment ends any tip in play, so a tip never outlives the screen being
        // resumed.
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                dismiss()
            }
        })
    }

    @MainThread
    private fun dismiss() {
        // Either field being set counts as an active tip; after the reset below both are cleared,
        // so further calls do nothing.
        if ((playingWindow != null || playingSessionId != NO_PLAYING)) {
            KLog.info(TAG, "dismiss")
            playingWindow?.dismiss()
            playingWindow = null

            // Set on every ending, including pause or cancel, so an interrupted tip still counts
            // as shown.
            onLiveTipHasShown = true
            playingSessionId = NO_PLAYING

            updateAnchorView(null)

            //Debug
            if (!ArkValue.debuggable()) {
                recyclerViewListener?.dispose()
            }
        }
    }

    private fun getWindowHeight(): Int = owner.resources.getDimension(R.dimen.im_dp_92).toInt()

    private fun getWindowWidth(): Int = owner.resources.getDimension(R.dimen.im_dp_69).toInt()

    @MainThread
    private fun tryShowTip(context: Context, info: OnLiveInfo) {
        // Requiring RESUMED means a report that arrives while paused shows nothing and leaves the
        // flag unset.
        val canShowTip = !onLiveTipHasShown
                && playingSessionId == NO_PLAYING
                && owner.lifecycle.currentState == Lifecycle.State.RESUMED

        //更新面板显示位置
        if (canShowTip) {
            // The session and anchor are set before the window exists, so updateAnchorView skips
            // its window update here and showAsDropDown does the first placement.
            playingSessionId = info.sessionId
            updateAnchorView(info.anchorView)
        }

        if (canShowTip) {
            val tipView = LayoutInflater.from(context).inflate(R.layout.im_up_first_tip, null)
            val animationView = tipView.findViewById<LottieAnimationView>(R.id.im_up_live_animate)

            //自动隐藏
            animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    dismiss()
                }

                override fun onAnimationEnd(animation: Animator?) {
                    dismiss()
                }
            })

            KLog.info(TAG, "show tip window, sessionId = ${info.sessionId}, pos = ${info.position}")

            val tipWindow = PopupWindow(tipView, getWindowWidth(), getWindowHeight())
            playingWindow = tipWindow
            // The offset lifts the window by the anchor height plus its own height, so it sits
            // above the anchor, shifted 4dp left. Example: anchor 60px, window 92dp at density 2
            // (184px) gives yOff = -244 and xOff = -8.
            val xOff = (-4 * Resources.getSystem().displayMetrics.density).toInt()
            val yOff = -(info.anchorView.measuredHeight + getWindowHeight())
            tipWindow.showAsDropDown(info.anchorView, xOff, yOff, Gravity.START or Gravity.BOTTOM)
        }
    }

    @MainThread
    private fun updateAnchorView(view: View?) {
        // Listeners are swapped only when the view changes; for the same view only the alpha check
        // at the end runs.
        if (playingAnchorView != view) {
            playingAnchorViewListeners?.dispose()
            playingAnchorView = view

            if (view != null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "updateAnchorView addViewTreeObserver")
                }

                // Moves an existing window onto the new anchor with the same offsets used when it
                // was first shown.
                playingWindow?.let {
                    val xOff = (-4 * Resources.getSystem().displayMetrics.density).toInt()
                    val yOff = -(view.measuredHeight + getWindowHeight())
                    it.update(view, xOff, yOff, getWindowWidth(), getWindowHeight())
                }

                val listener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        var view: View? = v
                        var parent: ViewParent? = null
                        // Climbs from the attached view until the parent is not a View or is the
                        // RecyclerView, ending at the item root where recordOnLiveItem stored the
                        // tag.
                        while (view?.parent.also { parent = it } is View
                            && (parent is View && parent !is RecyclerView)
                        ) {
                            view = parent as? View
                        }

                        val anchorUnderRecyclerView = view

                        val info = anchorUnderRecyclerView?.getTag(tagId) as? OnLiveInfo
                        val sessionId = info?.sessionId
                        // Visibility comes back only if the reattached item still holds the
                        // playing session; a recycled view now bound to another session leaves the
                        // tip hidden.
                        if (sessionId != null && playingSessionId == sessionId) {
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "onViewAttachedToWindow visible")
                            }

                            playingWindow?.contentView?.alpha = 1.0f
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "onViewDetachedFromWindow gone")
                        }

                        // Detaching hides the tip with alpha instead of dismissing it, so
                        // scrolling the item away keeps the tip in play.
                        playingWindow?.contentView?.alpha = 0.0f
                    }
                }

                view.addOnAttachStateChangeListener(listener)

                // Captures this view and listener so dispose removes exactly what was added.
                playingAnchorViewListeners = object : nt8() {
                    override fun onDispose() {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "removeViewTreeObserver")
                        }

                        view.removeOnAttachStateChangeListener(listener)
                    }
                }
            }
        }

        // Covers an anchor that is already attached, because the attach callback only fires on
        // later attachment.
        if (view?.isAttachedToWindow == true) {
            playingWindow?.contentView?.alpha = 1.0f
        }
    }

    @MainThread
    fun recordOnLiveItem(
        viewHolder: RecyclerView.ViewHolder,
        sessionId: Long,
        anchorView: View,
        isLiving: Boolean,
    ) {
        // Debuggable builds keep tagging items even after the tip has been shown.
        if (!onLiveTipHasShown || ArkValue.debuggable()) {
            if (isLiving) {
                viewHolder.itemView.setTag(tagId, OnLiveInfo(sessionId, anchorView, viewHolder.adapterPosition))

                recyclerViewListener?.dump()
            } else {
                viewHolder.itemView.setTag(tagId, null)
            }

            // When the item bound to the playing session is rebound, the tip follows the new
            // anchor, or ends if the session is no longer living.
            if (sessionId == playingSessionId) {
                KLog.info(
                    TAG,
                    "updateOnLiveItem sessionId = $sessionId, isLiving = $isLiving, pos = ${viewHolder.adapterPosition}"
                )

                if (isLiving) {
                    updateAnchorView(anchorView)
                } else {
                    dismiss()
                }
            }
        }
    }

    @MainThread
    fun registerOnLiveSessionListener(recyclerView: RecyclerView) {
        if (!onLiveTipHasShown || ArkValue.debuggable()) {
            // Uses the same tagId, so it reads the OnLiveInfo tags set by recordOnLiveItem;
            // tryShowTip ignores every report while a tip is in play.
            recyclerViewListener = RecyclerViewStatistic
                .within<OnLiveInfo>(recyclerView)
                .visibleChange(owner)
                .setTag(tagId)
                .throttle(0)
                .exposedTimeInMs(0)
                .report {
                    //第一次发现开播节点，立刻显示浮窗
                    tryShowTip(recyclerView.context, it)
                }
        }
    }

    /**
     * upTime defaults to the clock when the item was bound. The info holds the anchor view itself,
     * so the tip is positioned against the live view.
     */
    data class OnLiveInfo(
        val sessionId: Long,
        val anchorView: View,
        val position: Int,
        override val upTime: Long = SystemClock.elapsedRealtime(),
    ) : StatisticInfo
}
