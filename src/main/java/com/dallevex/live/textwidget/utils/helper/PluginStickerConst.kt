/*
 * Holds integer sticker item types 0 to 8, integer sticker ids, and string tab types "0" to "7".
 * The tab types are strings and are kept apart from the integer item types.
 */
package com.dallevex.live.textwidget.utils.helper

object PluginStickerConst {
    const val TYPE_TEXT = 0
    const val TYPE_NORMAL = 1
    const val TYPE_ANNOUNCEMENT = 2
    const val TYPE_STATIC = 3
    const val TYPE_GIFT_COUNT = 4
    const val TYPE_GAME_NORMAL = 5
    const val TYPE_GAME_MULTILINE = 6
    const val TYPE_CUSTOM_STICKER = 7
    const val TYPE_MULTILINE = 8
    /**
     * FIRST and the ID_ values are separate from the TYPE_ values and overlap them numerically.
     */
    const val FIRST = 1
    const val ID_NORMAL1 = 0
    const val ID_NORMAL2 = 1
    const val ID_MULTILINE1 = 100
    const val ID_MULTILINE2 = 101

    /**
     * 标题
     */
    const val TYPE_TAB_BANNER = "0"

    /**
     * 公告
     */
    const val TYPE_TAB_NOTICE = "1"

    /**
     * 图片
     */
    const val TYPE_TAB_IMAGE = "2"

    /**
     * 礼物贴纸
     */
    const val TYPE_TAB_GIFT_COUNT = "3"

    /**
     * 封面
     */
    const val TYPE_TAB_GAME_BANNER = "4"

    /**
     * 公告
     */
    const val TYPE_TAB_GAME_MULTILINE = "5"

    /**
     * 直播背景
     */
    const val TYPE_TAB_LIVING_BG = "6"

    /**
     * 自定义贴纸
     */
    const val TYPE_TAB_CUSTOM_STICKER = "7"
}
