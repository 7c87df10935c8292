/*
 * Seat record for H5 pages, serialized with Gson. It is built from a seated MeetingSeat (status 1)
 * or from a waiting ApplyUser (status 2), with null strings turned into empty strings.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.webview

import com.duowan.HUYA.ApplyUser
import com.duowan.HUYA.MeetingSeat
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys match the property names, except statue, which is written as status.
 */
data class JsMeetingSeat(
    @SerializedName("pos")
    val pos: Int, // 麦位号
    @SerializedName("seatName")
    val seatName: String, // 麦位名称
    @SerializedName("seatType")
    val seatType: Int, // 麦位类型
    @SerializedName("status")
    val statue: Int, // 1:在麦；2:候麦中
    @SerializedName("uid")
    val uid: Long, // 用户uid
    @SerializedName("userAvatarUrl")
    val userAvatarUrl: String, // 头像url
    @SerializedName("userNick")
    val userNick: String // 用户昵称
) {
    /**
     * 将后台给的字段转换为h5的字段
     */
    constructor(meetingSeat: MeetingSeat) : this(
        meetingSeat.iPos,
        meetingSeat.sName ?: "",
        meetingSeat.iSeatTypeV2,
        1,  //构建麦位，默认是在麦中状态
        meetingSeat.lUid,
        meetingSeat.sAvatarUrl ?: "",
        meetingSeat.sNick ?: "")

    /**
     * Applicants have no seat yet, so pos is 0 and seatName is empty. A null seat type or uid
     * becomes 0.
     */
    constructor(meetingSeat: ApplyUser) : this(
        0,
        "",
        meetingSeat.iSeatType ?: 0,
        2, //构建等待上麦的人，默认是候麦中
        meetingSeat.lUid ?: 0,
        meetingSeat.sAvatarUrl ?: "",
        meetingSeat.sNick ?: "")
}
