/*
 * Defines compile-time string constants in two groups, page labels and location labels. Each value
 * is Chinese display text rather than a key, and because the values are const they are copied into
 * every place that uses them.
 */
package com.duowan.kiwi.heartroom.impl.report

object HeartRoomReportConst {

    /**--------------------------------- 页面 —----------------------------------*/

    // 心动连线起始页
    const val PAGE_INIT = "心动连线起始页"

    // 心动连线匹配页
    const val PAGE_MATCHING = "心动连线匹配页"

    // 心动连线中页
    const val PAGE_CONNECTING = "心动连线中页"

    /**--------------------------------- 位置 —----------------------------------*/

    // 音色卡片
    const val LOCATION_HEART_ROOM_CARD = "音色卡片"

    // 立即匹配按钮
    const val LOCATION_HEART_ROOM_MATCH_BTN = "立即匹配"

    // 心动连线弹窗
    const val LOCATION_INVITE_DIALOG = "心动连线弹窗"

    // 退出确认弹窗
    const val LOCATION_DISCONNECT_DIALOG = "退出确认弹窗"

    // 换一换按钮
    const val HEART_CHANGE_ONE_BTN = "换一换按钮"

    // 匹配超时弹窗
    const val HEART_MATCH_TIMEOUT = "匹配超时弹窗"
}
