/*
 * Makes the video page leave any channel on create and again on every resume, stopping the
 * floating video if it is shown and then posting a LeaveChannelPageEvent with false.
 */
package com.dallevex.pitaya.videopage.presenter

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo
import app.core.LeaveChannelPageEvent
import app.core.ServiceCenter2

class FixMeVideoPageChannelMutex {
    private fun leaveChannel() {
        if (ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown()) {
            ServiceCenter2.getService(IFloatingPermissionVideo::class.java).stop(true)
        }
        ArkUtils.send(LeaveChannelPageEvent(false))
    }

    fun onCreate() {
        //离开频道
        leaveChannel()
    }

    fun onResume() {
        //从其他界面返回视频播放页, 需要再次离开频道
        leaveChannel()
    }
}
