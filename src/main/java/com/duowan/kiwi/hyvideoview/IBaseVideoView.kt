/*
 * Extends the player contract with a display style setter, full screen entry and exit (exit
 * returns a Boolean), and a network check bypass.
 */
package com.duowan.kiwi.hyvideoview

import com.duowan.kiwi.videoplayer.multiplex.IBaseViewPlayer

interface IBaseVideoView : IBaseViewPlayer {
    /**
     * 设置全局视频显示模式
     */
    fun updateVideoDisplayScreenStyle(style: Int)

    /**
     * 进入全屏模式
     */
    fun enterFullScreen();

    /**
     * 退出全屏模式
     */
    fun exitFullScreen(): Boolean

    /**
     * 忽略网络提示
     */
    fun ignoreNetCheck()
}
