/*
 * Contract for creating tasks by id with named dependencies and looking them up. Creation and its
 * callbacks run on the main thread; lookups and listener changes may come from any thread.
 */
package com.duowan.pitaya.game.tasks

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import com.dallevex.liteinitial.core.Task

interface TaskManager {

    interface TaskManagerListener {
        @MainThread
        fun onTaskCreate(task: Task)
    }

    @MainThread
    fun <T : Task> create(task: T, vararg dependsOn: String): T

    @AnyThread
    fun <T : Task> findByName(name: String): T?


    @AnyThread
    fun addListener(listener: TaskManagerListener)

    @AnyThread
    fun removeListener(listener: TaskManagerListener)

}
