package com.duowan.kiwi.livefloatingvideo.callback

/**
 * Usage:在【进行悬浮窗预览 / 回退到主播个人页】时，判断是否应该【点击关闭按钮时，退出频道】
 */
interface LeaveChannelCallback {
    /**
     * 在【进行悬浮窗预览】时，判断是否应该【点击关闭按钮时，退出频道】
     */
    fun canLeaveChannel(pid: Long): Boolean

    /**
     * 在【回退到主播个人页】时，判断是否应该【点击关闭按钮时，退出频道】
     */
    fun personPageHasLiveStream(): Boolean
}
