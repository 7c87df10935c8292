/*
 * Process-wide holder of the task status, created lazily on first get() and shared by the
 * presenter and the manager.
 */
package com.live.living.anchortask

class NewAnchorTaskProperties {
    var mNeedUpdateStatus = false

    /**
     * -1 未请求；0 无新人任务；1 有新人任务
     */
    var mAnchorStatus = -1

    companion object {
        private var instance: NewAnchorTaskProperties? = null
            get() {
                if (field == null) {
                    field = NewAnchorTaskProperties()
                }
                return field
            }

        @JvmStatic
        fun get(): NewAnchorTaskProperties {
            return instance!!
        }
    }
}
