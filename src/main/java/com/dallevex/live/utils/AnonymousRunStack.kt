/*
 * Tracks runnables posted to a Handler in a stack so that all still-pending ones can be cancelled
 * together. postDelayed gives each StackRunnable a weak reference back to the stack, pushes it and
 * posts it. When it runs, the runnable removes itself from the stack and drops that reference
 * before calling runDeal. So the stack holds only runnables that have not yet run or been removed.
 */
package com.dallevex.live.utils

import android.os.Handler
import com.duowan.ark.ArkValue
import java.lang.ref.WeakReference
import java.util.Stack

class AnonymousRunStack(handle: Handler? = ArkValue.gMainHandler) {

    private val runStack: Stack<StackRunnable> = Stack()
    /**
     * A null handler argument falls back to the main handler, so mHandler is only null if that is
     * null too.
     */
    var mHandler: Handler? = handle
        ?: ArkValue.gMainHandler

    private fun push(item: StackRunnable) {
        runStack.push(item)
    }

    private fun remove(item: StackRunnable) {
        runStack.remove(item)
    }

    fun clearAllRunStack() {
        // Each popped runnable is also removed from the handler, so none left in the stack will
        // run afterwards.
        while (runStack.isNotEmpty()) {
            runStack.pop()?.apply {
                mHandler?.removeCallbacks(this)
            }
        }
    }

    fun postDelayed(item: StackRunnable, delayMillis: Long) {
        // The back reference is set before posting so the runnable can remove itself from the
        // stack when it fires.
        item.setRunStack(this)
        push(item)
        mHandler?.postDelayed(item, delayMillis)

    }

    fun removeCallbacks(run: AnonymousRunStack.StackRunnable) {
        this.mHandler?.removeCallbacks(run)
        this.runStack.remove(run)
    }

    /**
     *AnonymousRunStack中的Stack引用了这个对象
     */
    abstract class StackRunnable : Runnable {

        private var weak: WeakReference<AnonymousRunStack>? = null

        override fun run() {
            //判断当前实例还有没有引用，有则让引用删除自己，打破引用链
            weak?.get()?.apply {
                remove(this@StackRunnable)
            }
            //移除AnonymousRunStack对象的引用
            weak?.clear()
            weak = null

            runDeal()
        }

        fun setRunStack(runStack: AnonymousRunStack) {
            weak = WeakReference(runStack)
        }

        abstract fun runDeal()

    }
}
