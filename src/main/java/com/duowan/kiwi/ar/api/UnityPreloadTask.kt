/*
 * Holds a preload job's app name, scene and mutable loaded flag; isSameTaskAs, unlike data-class
 * equals, ignores loaded.
 */
package com.duowan.kiwi.ar.api

//下载任务
data class UnityPreloadTask(
        val appName: String,
        val scene: String,
        var loaded: Boolean = false
){
    /**
     *
     * 小游戏的任务在appName和scene都相等时，为相同任务
     *
     */
    fun isSameTaskAs(info: UnityPreloadTask?): Boolean {
        if (info == null) {
            return false
        }
        return scene == info.scene && appName == info.appName
    }
}
