package com.duowan.kiwi.treasuremapv2.impl.effect

import com.google.gson.annotations.SerializedName

/**
 * Desc: 寻宝公告的背景数据类
 */
data class TreasureMapAwardMarqueeBg(
    @SerializedName("app_lamp")
    val appLamp: String?,
    @SerializedName("web_lamp")
    val webLamp: String?
)
