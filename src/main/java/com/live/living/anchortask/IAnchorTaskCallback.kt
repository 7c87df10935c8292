/*
 * Receives task create and finish notices, keyed by component id.
 */
package com.live.living.anchortask

interface IAnchorTaskCallback {
    /**
     * 创建新人任务
     */
    fun onCreateTask(id: Int)

    /**
     * 完成新人任务
     */
    fun onFinishTask(id: Int)
}
