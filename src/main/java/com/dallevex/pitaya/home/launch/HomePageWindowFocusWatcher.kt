/*
 * Queues Runnables until the home page's window focus change is reported, then runs them all once.
 * Tasks added after that run at once on the caller's thread. notifyOnCreate clears the flag, so
 * later tasks queue again until the next focus change.
 */
package com.dallevex.pitaya.home.launch

import javax.annotation.concurrent.ThreadSafe

/**
 * 用于监听首页的[Activity.onWindowFocusChanged]触发时机
 * 静态方法而非类方法
 */
@ThreadSafe
object HomePageWindowFocusWatcher {

    @get:JvmStatic
    @Volatile
    var done = false
        private set

    @get:JvmStatic
    private val tasks = mutableListOf<Runnable>()

    @JvmStatic
    fun addTask(task: Runnable) {
        // Lock-free fast path. The second check under the lock covers the case where
        // notifyOnWindowFocusChanged drains the list between this check and the add, so such a
        // task runs instead of being stranded.
        if (done) {
            task.run()
        } else {
            synchronized(tasks) {
                if (done) {
                    task.run()
                } else {
                    tasks.add(task)
                }
            }
        }
    }

    @JvmStatic
    fun removeTask(task: Runnable): Boolean {
        synchronized(tasks) {
            return tasks.remove(task)
        }
    }

    internal fun notifyOnCreate() {
        done = false
    }

    internal fun notifyOnWindowFocusChanged() {
        // The flag is set before draining, so any addTask that takes the lock afterwards runs its
        // task directly instead of adding to a list already emptied.
        done = true
        // Copies and clears under the lock, then runs the tasks outside it, so no task runs while
        // the lock is held.
        val taskToRun = synchronized(tasks) {
            val copy = ArrayList(tasks)
            tasks.clear()
            copy
        }
        taskToRun.forEach(Runnable::run)
    }

}
