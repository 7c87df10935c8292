/*
 * Flattens a server card into the avatar, title text, corner-mark icons and texts, and link that a
 * group entry shows.
 */
package com.dallevex.pitaya.search.type.group

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.HUYA.cornerMarkIconList
import com.duowan.HUYA.cornerMarkTextList

data class GroupMasterItem(
    val avatar: String,// 头像图片url
    val name: String,//名字或标题
    val skillIcon: List<String>?,// 技能标签图片url 列表
    val serviceText: List<String>,//服务文本列表
    val action: String,//跳转链接
    val onLiveIcon: String?// 正在直播图标url
) {
    constructor(viewCard: ViewCard) : this(
        avatar = viewCard.sImage ?: "",
        name = viewCard.tTitle?.tText?.sText ?: "",
        skillIcon = viewCard.cornerMarkIconList(332),
        serviceText = viewCard.cornerMarkTextList(333) ?: emptyList(),
        action = viewCard.sAction ?: "",
        onLiveIcon = viewCard.cornerMarkIcon(811)

    )
}
