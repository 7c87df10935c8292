package com.duowan.kiwi.noble.api.entity

/**
 * Resource paths for certification label assets, each with its own variant for live room, public
 * page and dark mode.
 */
data class AnchorCertifyLabelPath(
    val lamp: String, // 直播间灯牌
    val lampIcon: String,  // 直播间灯牌左侧图标
    val pub: String,  // 公开主页灯牌
    val pubIcon: String, // 灯牌左侧图标（公开主页）
    val pubBadge: String,  //公开主页siderBar认证标识
    val pubBadgePortrait: String,  //公开主页头像徽章
    val pubDark: String,  // 公开主页灯牌 暗黑模式
    val pubIconDark: String,  // 公开主页灯牌左侧图标 暗黑模式
    val pubBadgeDark: String,  //公开主页siderBar认证标识 暗黑模式
    val pubBadgePortraitDark: String,  //公开主页暗黑模式头像徽章
    val colorConfig: String //颜色字典
)
