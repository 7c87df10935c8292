package com.dallevex.giftlist.data

/**
 * 榜单背景图相关数据
 * @param bShowIcon 是否展示背景图
 * @param bShowScore 是否展示分数
 * @param iBottomLevel 背景等级
 * @param sBottomUrl 自定义背景图片
 * @param lScore 贡献分数
 */
data class WeekRankExtra(
        var iBottomLevel: Int = 0,
        var sBottomUrl: String? = null,
        var lScore: Long = 0L,
        var bShowIcon: Boolean = false,
        var bShowScore: Boolean = false)
