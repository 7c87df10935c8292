package com.dallevex.pitaya.videopage.repository

import androidx.annotation.MainThread

import io.reactivex.Observable

/**
 * The emitted Boolean tells whether new items were loaded.
 */
internal interface VideoSourceProvider {
    /**
     * 尝试加载新的视频
     *
     * @param currentPosition 当前位置
     * @param launchBy 触发原因
     */
    @MainThread
    fun tryLoadVideoList(currentPosition: Int, launchBy: String): Observable<Boolean>
}
