package com.duowan.kiwi.immersepage.api.data

/**
 * insertInfo points to another InsertInfo, so records can chain; null ends the chain.
 */
class InsertInfo(
    val insertTime: Int,
    //1.用户连看场景: 当前视频vid
    //2.asset场景(直播连看): 当前直播间roomId
    val curVid: Long,
    //1.用户连看场景: 用户点击的第一个视频的vid(插入之前)
    //2.asset场景(直播连看): 用户主动点击跳转的直播间RoomId(插入之前)
    val sourceVid: Long,
    val insertInfo: InsertInfo?
)
