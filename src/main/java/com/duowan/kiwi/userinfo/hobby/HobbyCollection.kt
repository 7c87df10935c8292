package com.duowan.kiwi.userinfo.hobby

/**
 * @param title 兴趣组标题
 * @param id 兴趣组id
 * @param type 兴趣组类型
 * @param hobbyItems 所有兴趣模块
 */
open class HobbyCollection(
    val title: String,
    val id: Int,
    val type: Int,
    val hobbyItems: List<HobbyItem>
)
