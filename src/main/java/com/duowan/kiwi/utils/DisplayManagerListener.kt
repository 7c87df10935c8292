/*
 * Tracks presentation displays through one shared DisplayManagerListener and passes add and remove
 * events on to registered callbacks. start() creates the instance, subscribes to the system
 * DisplayManager on the main looper, and seeds the id set with existing non-zero presentation
 * displays. System callbacks then keep the set current. Listeners get onDisplayAdded when they
 * register while an id is present and on every add. They get onDisplayRemoved only when the set
 * becomes empty. simulateDisplay injects or withdraws a fake id so the same path runs without a
 * real screen.
 */
package com.duowan.kiwi.utils

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import app.core.CollectionUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils

class DisplayManagerListener : DisplayManager.DisplayListener {
    var mDisplayManager: DisplayManager? = null
    /**
     * Changed only on the main thread, and iterated in display callbacks that also run on the main
     * looper, so no locking is used.
     */
    var mDisplayListeners: MutableSet<DisplayListener> = mutableSetOf()
    /**
     * Ids of known presentation displays, possibly including SIMULATE_DISPLAY_ID; whether the set
     * is empty decides whether a screen counts as present.
     */
    var mDisplayIds = mutableSetOf<Int>()

    private fun hasDisplayId() = mDisplayIds.size > 0

    private fun register(listener: DisplayListener) {
        // Moves the call to the main thread so the listener set is never touched concurrently with
        // display callbacks.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerSafely(listener)
        } else {
            ThreadUtils.runOnMainThread {
                registerSafely(listener)
            }
        }
    }

    private fun registerSafely(listener: DisplayListener) {
        KLog.info(TAG, "register $listener, DisplayIds = $mDisplayIds")
        CollectionUtils.add(mDisplayListeners, listener)
        // Replays the current state, so a listener registering after a display appeared learns of
        // it immediately.
        if (mDisplayIds.size > 0) {
            listener.onDisplayAdded()
        }
    }

    private fun start() {

        KLog.info(TAG, "startDisplayManagerListener")
        mDisplayManager = BaseApp.gContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // Subscribes before reading existing displays, so a display appearing in between is still
        // reported; the id set drops the duplicate.
        mDisplayManager?.registerDisplayListener(this, Handler(Looper.getMainLooper()))

        // Id 0 is Display.DEFAULT_DISPLAY, the built-in screen, so it is not counted as a
        // secondary display.
        val displays = mDisplayManager?.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)?.filter { it.displayId != 0 }
        displays?.forEach { display ->
            KLog.info(TAG, "start getDisplays $display")
            CollectionUtils.add(mDisplayIds, display.displayId)
        }
    }
    private fun unregister(listener: DisplayListener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unregisterSafely(listener)
        } else {
            ThreadUtils.runOnMainThread {
                unregisterSafely(listener)
            }
        }
    }

    private fun unregisterSafely(listener: DisplayListener) {
        KLog.info(TAG, "unregister $listener")
        CollectionUtils.remove(mDisplayListeners, listener)
    }

    override fun onDisplayAdded(displayId: Int) {
        KLog.info(TAG, "onDisplayAdded displayId = $displayId")
        // A real display replaces the simulated one, so removing the real display later can empty
        // the set and notify listeners.
        CollectionUtils.remove(mDisplayIds, SIMULATE_DISPLAY_ID)
        CollectionUtils.add(mDisplayIds, displayId)
        mDisplayListeners.forEach {
            it.onDisplayAdded()
        }
    }

    override fun onDisplayChanged(displayId: Int) {
        KLog.info(TAG, "onDisplayChanged displayId = $displayId")
    }

    override fun onDisplayRemoved(displayId: Int) {
        KLog.info(TAG, "onDisplayRemoved displayId = $displayId")
        CollectionUtils.remove(mDisplayIds, displayId)
        // Listeners hear about removal only when the last id goes; with ids {3, 5}, removing 3
        // leaves {5} and no callback fires.
        if (mDisplayIds.size == 0) {
            mDisplayListeners.forEach {
                it.onDisplayRemoved()
            }
        }
    }


    /**
     * 延时500ms在主线程模拟副屏：
     * 有副屏且当前没有任何副屏时，添加模拟副屏；
     * 无副屏且存在模拟副屏时，移除模拟副屏
     * @param hasDisPlay 是否有副屏
     */
    fun simulateDisplay(hasDisPlay: Boolean) {
        ThreadUtils.runOnMainThread({
            KLog.info(TAG, "simulateDisplay hasDisPlay = $hasDisPlay")
            if (hasDisPlay) {
                // Injects the fake id only when nothing is present, so it never masks a real
                // display; the removal branch touches only the fake id.
                if (mDisplayIds.size == 0) {
                    onDisplayAdded(SIMULATE_DISPLAY_ID)
                }
            } else {
                if (CollectionUtils.contains(mDisplayIds, SIMULATE_DISPLAY_ID, false)) {
                    onDisplayRemoved(SIMULATE_DISPLAY_ID)
                }
            }
        }, 500)
    }

    interface DisplayListener {
        fun onDisplayAdded()
        fun onDisplayRemoved()
    }
    companion object {
        const val SIMULATE_DISPLAY_ID = -99
        const val TAG = "DisplayManagerListener"
        @JvmField
        var mDisplayManagerListener: DisplayManagerListener? = null
        /**
         * Does nothing until start() has created the instance; a listener registered earlier is
         * silently dropped.
         */
        fun register(listener: DisplayListener) {
            mDisplayManagerListener?.register(listener)
        }
        fun unregister(listener: DisplayListener) {
            mDisplayManagerListener?.unregister(listener)
        }

        fun hasDisplayId() = mDisplayManagerListener?.hasDisplayId() ?: false

        fun start() {
            // The first call creates and starts the instance; later calls run start() again on the
            // existing one.
            mDisplayManagerListener.let {
                if (it == null) {
                    mDisplayManagerListener = DisplayManagerListener()
                    mDisplayManagerListener?.start()
                } else {
                    it.start()
                }
            }
        }

        fun simulateDisplay(hasDisPlay: Boolean) {
            mDisplayManagerListener?.simulateDisplay(hasDisPlay)
        }
    }
}
