package com.duowan.pitaya.game.media

import android.view.View
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import com.duowan.pitaya.game.media.interact.bitrate.BitratePanelInterceptor
import com.duowan.pitaya.game.media.interact.pause.MediaPauseOrPlayInterceptor
import com.duowan.pitaya.game.media.interact.refresh.MediaRefreshInterceptor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport
import app.core.Disposable
import io.reactivex.subjects.BehaviorSubject
import app.core.SafeQueueOps
import java.util.PriorityQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds media-area state as RxJava subjects and priority queues. Touch listener additions and
 * removals are published as requests on one BehaviorSubject, for whatever consumer applies them.
 * Bitrate-panel, refresh and pause-or-play interceptors each go into their own PriorityQueue,
 * ordered by the interceptors' compareTo. Disposing the handle returned at registration removes
 * the interceptor again. The interact panel's visibility starts true. show and dismiss are
 * synchronized on the interact object and share one pending delayed-dismiss timer, so the latest
 * call wins.
 */
class DefaultGameMediaModel : GameMediaModel {
    override val touch: GameMediaModel.MediaTouch = object : GameMediaModel.MediaTouch {

        @AnyThread
        override fun addOnGestureListener(listener: View.OnTouchListener): Disposable {
            touchListenerRequests.onNext(AddListenerRequest(listener, true))
            // The handle is itself an AtomicBoolean. compareAndSet sends the removal request at
            // most once, however often or from whichever threads dispose is called.
            return object : AtomicBoolean(), Disposable {
                override fun isDisposed(): Boolean = get()
                override fun dispose() {
                    if (compareAndSet(false, true)) {
                        removeOnGestureListener(listener)
                    }
                }
            }
        }

        @AnyThread
        override fun removeOnGestureListener(listener: View.OnTouchListener) {
            // Removal reuses the request type with add set to false, so a consumer must apply
            // requests in the order they arrive.
            touchListenerRequests.onNext(AddListenerRequest(listener, false))
        }
    }
    data class AddListenerRequest(
        val listener: View.OnTouchListener,
        val add: Boolean
    )
    /**
     * As a BehaviorSubject, this replays only the most recent request to a new subscriber, not the
     * earlier ones.
     */
    val touchListenerRequests = BehaviorSubject.create<AddListenerRequest>()

    @get:SchedulerSupport(SchedulerSupport.NONE)
    val bitratePanelShowStatus = BehaviorSubject.createDefault(false)
    /**
     * A PriorityQueue without a comparator keeps the element with the smallest compareTo at its
     * head, so the interceptors' own ordering decides which one is first.
     */
    val bitratePanelInterceptors: PriorityQueue<BitratePanelInterceptor> = PriorityQueue()

    private val interactPanelShowStatus = BehaviorSubject.createDefault(true)
    val mediaRefreshInterceptors: PriorityQueue<MediaRefreshInterceptor> = PriorityQueue()
    val mediaPauseOrPlayInterceptors: PriorityQueue<MediaPauseOrPlayInterceptor> = PriorityQueue()
    override val interact = object : GameMediaModel.MediaInteract {

        /**
         * Holds the timer from the latest delayed dismiss. Example: after dismiss(3000) and then
         * show() at 1000 ms, show disposes the timer and the panel stays visible.
         */
        private var delayDismiss: io.reactivex.disposables.Disposable? = null

        // Adds the listener to the queue; disposing the result removes it again.
        private fun <L : Comparable<in L>> PriorityQueue<L>.addSortedListener(listener: L): Disposable {
            SafeQueueOps.add(this, listener)
            val queue = this
            return object : Disposable {
                /**
                 * isDisposed is derived from queue membership rather than from a flag, so it
                 * follows whatever SafeQueueOps.contains reports for this queue.
                 */
                override fun isDisposed(): Boolean = !SafeQueueOps.contains(queue, listener)

                override fun dispose() {
                    SafeQueueOps.remove(queue, listener)
                }
            }
        }

        @SchedulerSupport(SchedulerSupport.NONE)
        override fun onInteractShowStatusChange(): Observable<Boolean> =
            interactPanelShowStatus.distinctUntilChanged()

        @MainThread
        override fun onInterceptBitratePanel(@MainThread intercept: BitratePanelInterceptor): Disposable =
            bitratePanelInterceptors.addSortedListener(intercept)

        @MainThread
        override fun onInterceptMediaRefresh(intercept: MediaRefreshInterceptor): Disposable =
            mediaRefreshInterceptors.addSortedListener(intercept)

        @MainThread
        override fun onInterceptMediaPauseOrPlay(intercept: MediaPauseOrPlayInterceptor): Disposable =
            mediaPauseOrPlayInterceptors.addSortedListener(intercept)

        @AnyThread
        @Synchronized
        override fun show() {
            // Cancelling a pending delayed dismiss keeps an earlier timer from hiding the panel
            // after this show.
            delayDismiss?.dispose()
            interactPanelShowStatus.onNext(true)
        }

        @AnyThread
        @Synchronized
        override fun dismiss(delay: Long) {
            delayDismiss?.dispose()
            // A delay of zero or less hides the panel at once, on the calling thread.
            if (delay > 0) {
                // Single.timer fires on RxJava's computation scheduler, so this false is emitted
                // off the caller's thread and outside the synchronized block.
                delayDismiss = Single.timer(delay, TimeUnit.MILLISECONDS).subscribe { _ ->
                    interactPanelShowStatus.onNext(false)
                }
            } else {
                interactPanelShowStatus.onNext(false)
            }
        }

        @get:AnyThread
        override val isShowing: Boolean
            get() = interactPanelShowStatus.value!!

        override fun showBitratePanel() {
            // This call only publishes the status; it does not consult bitratePanelInterceptors.
            bitratePanelShowStatus.onNext(true)
        }

        override fun hideBitratePanel() {
            bitratePanelShowStatus.onNext(false)
        }
    }
}
