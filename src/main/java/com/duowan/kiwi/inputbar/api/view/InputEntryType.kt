package com.duowan.kiwi.inputbar.api.view

/**
 * The type values are not in declaration order, since VR is 5. Match on type, never on ordinal.
 */
enum class InputEntryType(val type: Int) {
    None(0),
    Gift(1),//全屏礼物
    QuickGift(2),//快捷礼物
    Commercial(3),//商业合作
    Game(4),
    Shopping(6),//购物
    Fans(7),   //粉丝团入口
    Accompany(8),
    VR(5)
}
