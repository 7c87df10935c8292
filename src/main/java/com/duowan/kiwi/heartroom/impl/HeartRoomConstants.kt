/*
 * Holds the string keys the heart room code uses for its settings and stored flags: guide tips,
 * preferred gender, heartbeat intervals for the matching and connected states, the rules page
 * link, the drag guide marker and the task-removed action. The values are lookup keys, not the
 * settings themselves.
 */
package com.duowan.kiwi.heartroom.impl

object HeartRoomConstants {

    const val HEART_ROOM_LOOP_RECEPTIONIST_GUIDE_TIPS = "heart_room_receptionist_guide_tips"

    const val HEART_ROOM_LOOP_CONSUMER_GUIDE_TIPS = "heart_room_consumer_guide_tips"

    /**
     * 心动厅 偏好gender 的Key
     * */
    const val HEART_ROOM_PREFER_GENDER_KEY = "heart_room_prefer_gender"

    /**
     * 心动厅 在匹配中的心跳请求间隔
     * */
    const val HEART_ROOM_MATCHING_HEARTBEAT_INTERVAL = "heart_room_matching_heartbeat_interval"

    /**
     * 心动厅 在已匹配的心跳请求间隔
     * */
    const val HEART_ROOM_CONNECTING_HEARTBEAT_INTERVAL = "heart_room_connecting_heartbeat_interval"

    /**
     * 心动厅点击通话规则链接
     * */
    const val HEART_ROOM_RULES_PAGE_LINK = "heart_room_rules_page_link"

    /**
     * 心动厅 关于引导拖拽的标记
     * */
    const val HEART_ROOM_SHOW_DRAG_GUIDE_KEY = "heart_room_show_drag_guide"

    /**
     * 心动厅 keyTask被杀，停止播放语音
     * */
    const val HEART_ROOM_ON_TASK_REMOVED_ACTION = "key_on_task_removed_stop_play"

}
