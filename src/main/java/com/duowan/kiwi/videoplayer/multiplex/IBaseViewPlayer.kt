package com.duowan.kiwi.videoplayer.multiplex

import android.view.ViewGroup
import app.core.VodDefinitionInfo

/**
 * 单个视频播放器的对外接口
 */
interface IBaseViewPlayer {

    /**
     * 将播放器放入容器中
     * @param container 播放器容器
     */
    fun attachToContainer(container: ViewGroup?)

    /**
     * 将播放器从容器中移除
     * @param container 播放器容器
     */
    fun detachFromContainer(container: ViewGroup?)

    /**
     * 释放资源，解绑播放器
     */
    fun release()

    /**
     * 静音
     * @param mute true为静音
     */
    fun mute(mute: Boolean)

    /**
     * 执行播放操作
     */
    fun play()

    /**
     * 更新源和开始播放的开关
     * @param mute 是否静音
     * @param definitionInfo 清晰度
     */
    fun updateSourceAndPlay(mute: Boolean, definitionInfo: VodDefinitionInfo?)

    /**
     * 更新源和开始播放的开关
     * @param mute 是否静音
     * @param definitionInfo 清晰度
     */
    fun updateSourceAndPlay(mute: Boolean, definitionInfo: VodDefinitionInfo?, startOffset: Long = 0L)

    /**
     * 预加载
     */
    fun preload(definitionInfo: VodDefinitionInfo?, enableSeek: Boolean)

    /**
     * 暂停播放
     * @param needRelease 是否同时释放资源
     */
    fun pause(needRelease: Boolean)

    /**
     * 继续播放
     */
    fun resume()

    /**
     * 重新开始播放
     */
    fun replay()

    /**
     * Unlike release(), this is a lighter teardown step that implementations define.
     */
    fun onSlightDestroy()

}
