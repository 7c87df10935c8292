package com.duowan.base.report.param

//开始播放时上报的参数
data class PlayParams(
    var page: String = "",//当前页面
    var location: String = "",//当前位置
    var vid: Long = 0,//视频id
    var url: String = "",//视频地址（前两个/用||代替）
    var isMute: String = "0",//是否静音（0:非静音，1:静音）
    var videoSessionId: String = "0",//playerQuality发送的sessionId
    var playerType: String = "0"//播放SDK类型（0:系统; 1:改进版系统; 2:不支持播放的其他类型）
)
