/*
 * Drives the show-and-dismiss cycle of one flow item view. start stores the listener, unwraps the
 * item, has the subclass fill the view and runs the in-animation. It then schedules a main-thread
 * timer for the subclass's display duration, and the timer runs the out-animation. The working
 * flag turns true when the in-animation starts and false after the out-animation ends, and the
 * listener is told each time. cancel stops the timer and the animator and hides the view, and
 * remove also detaches the view from its parent.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.order

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.duowan.ark.util.KLog
import com.duowan.kiwi.channel.effect.api.flow.FlowItem
import com.duowan.kiwi.channel.effect.impl.common.view.IViewFlow
import com.duowan.kiwi.common.schedule.assemble.IAssembleWorker
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

abstract class AbsFlowView<E> : IViewFlow<FlowItem> {
    /**
     * Set by start and disposed by cancel; when it fires it runs the out-animation.
     */
    var dismissTimer: Disposable? = null

    /**
     * Kept so that a new animation or cancel can stop the one still running.
     */
    private var runningAnimator: Animator? = null

    var working = false

    private var workListener: IAssembleWorker.WorkerListener<FlowItem>? = null

    override fun cancel() {
        dismissTimer?.dispose()
        runningAnimator?.cancel()
        view.visibility = View.GONE
    }

    /**
     * The cast is unchecked, so a payload of the wrong type fails only where the subclass uses it
     * as E.
     */
    open fun unwrap(item: FlowItem): E {
        @Suppress("UNCHECKED_CAST")
        return item.getItem<Any>() as E
    }

    override fun isWorking(): Boolean {
        return working
    }

    /**
     * Overrides must call super, or working and the listener fall out of step with the view.
     */
    @CallSuper
    open fun onWorkStart(item: FlowItem) {
        working = true
        workListener?.onWorkStart(item)
    }

    @CallSuper
    open fun onWorkEnd(item: FlowItem) {
        working = false
        workListener?.onWorkEnd(item)
    }

    override fun remove() {
        cancel()
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    abstract fun getDisplayDuration(item: E): Long

    abstract fun updateView(item: E)

    /**
     * The view is filled before it is animated, so it has content when it turns visible. The timer
     * counts from here, so the display duration includes the in-animation.
     */
    override fun start(item: FlowItem, listener: IAssembleWorker.WorkerListener<FlowItem>?) {
        workListener = listener
        val unwrap = unwrap(item)
        updateView(unwrap)
        animation(item, true)
        val duration = getDisplayDuration(unwrap)
        dismissTimer = Single.timer(duration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                animation(item, false)
            }
    }

    final override fun update(item: FlowItem) {
        updateView(unwrap(item))
    }

    abstract fun getAnimatorIn(): Animator?

    abstract fun getAnimatorOut(): Animator?

    private fun animation(item: FlowItem, start: Boolean) {
        // Stops any earlier animation so in and out never overlap. An Android Animator that is
        // cancelled still calls onAnimationEnd, so a cancelled out-animation still ends the work.
        runningAnimator?.cancel()
        KLog.info(TAG, "${if (start) "start" else "end"}Animation: ${unwrap(item)}")
        val animator = if (start) {
            getAnimatorIn()
        } else {
            getAnimatorOut()
        }
        // Without an animator the state changes at once and the visibility is left as it is.
        if (animator == null) {
            if (start) {
                onWorkStart(item)
            } else {
                onWorkEnd(item)
            }
            return
        }
        // Hidden until onAnimationStart, so a delayed in-animation does not flash the view first.
        if (start) {
            view.visibility = View.INVISIBLE
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                if (start) {
                    view.visibility = View.VISIBLE
                    onWorkStart(item)
                }
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (!start) {
                    view.visibility = View.INVISIBLE
                    val scheduler = AndroidSchedulers.mainThread()
                    // Posted rather than called inline, so onWorkEnd runs after the animator has
                    // finished its end callbacks.
                    scheduler.scheduleDirect {
                        onWorkEnd(item)
                    }
                }
                // Clears the reference only while this animator is still the current one; a newer
                // animator keeps its own.
                if (runningAnimator == animation) {
                    runningAnimator = null
                }
            }
        })
        animator.setTarget(view)
        animator.start()
        runningAnimator = animator
    }

    companion object {
        private const val TAG = "AbsFlowView"
    }
}
