/*
 * Keeps the tasks of one lifecycle owner by task id, links each new task to the dependencies it
 * names, and then starts it. A dependency that is not yet registered is parked in
 * waitForDependsOnTask under its id. When that id is created later, every parked task gets
 * dependOn with it. Listeners hear about each creation before tryStart runs. All three collections
 * are cleared when the owner is destroyed.
 */
package com.duowan.pitaya.game.tasks

import android.annotation.SuppressLint
import android.os.Looper
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.MapUtils
import app.core.ListUtils
import com.dallevex.liteinitial.core.Task
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class ChannelPageTaskManager(val owner: LifecycleOwner) : TaskManager {

    /**
     * Synchronized so that findByName can read it from any thread while create writes to it.
     */
    private val registerTask: MutableMap<String, Task> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Maps the id of a missing dependency to the tasks waiting for it. The map is not
     * synchronized, so only main-thread code may touch it.
     */
    private val waitForDependsOnTask: MutableMap<String, MutableList<Task>> = mutableMapOf()
    private val taskManagerListeners: CopyOnWriteArrayList<TaskManager.TaskManagerListener> = CopyOnWriteArrayList()


    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroy()
            }
        })
    }

    @SuppressLint("NewApi")
    @MainThread
    override fun <T : Task> create(task: T, vararg dependsOn: String): T {
        // The main-thread rule is enforced at runtime, not only by the annotation.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("create not in mainThread")
        }
        val taskId = task.getTaskId()
        // A second create with the same id throws, so each id maps to exactly one task until
        // destroy.
        if (MapUtils.get(registerTask, taskId, null) != null) {
            throw IllegalArgumentException("Task of $taskId has been created!")
        }
        MapUtils.put(registerTask, taskId, task)

        task.bindLifecycle(owner)

        (MapUtils.remove(waitForDependsOnTask, taskId) as List<Task>?)?.forEach {
            it.dependOn(task)
        }
        dependsOn.forEach { dependOnTask ->
            val findTask = MapUtils.get(registerTask, dependOnTask, null) as Task?
            if (findTask == null) {
                val mutableList = waitForDependsOnTask.getOrPut(dependOnTask) { mutableListOf() }
                ListUtils.add(mutableList, task)
            } else {
                // only wait for tasks whose state is below 3
                if (findTask.getState() < 3) {
                    task.dependOn(findTask)
                }
            }
        }

        taskManagerListeners.forEach {
            it.onTaskCreate(task)
        }
        task.tryStart()
        return task
    }

    @MainThread
    fun destroy() {
        MapUtils.clear(registerTask)
        MapUtils.clear(waitForDependsOnTask)
        ListUtils.clear(taskManagerListeners)
    }

    override fun <T : Task> findByName(name: String): T? {
        return MapUtils.get(registerTask, name, null) as? T
    }

    @AnyThread
    override fun addListener(listener: TaskManager.TaskManagerListener) {
        ListUtils.add(taskManagerListeners, listener)
    }

    @AnyThread
    override fun removeListener(listener: TaskManager.TaskManagerListener) {
        ListUtils.remove(taskManagerListeners, listener)
    }


}
