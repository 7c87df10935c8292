/*
 * Shared string keys under which dynamic config supplies the dismiss times for AI and normal
 * barrage counts.
 */
package com.duowan.kiwi.barragecount.api.dynamic

import com.duowan.auk.NoProguard

object DynamicConfigInterface : NoProguard {

    /** AI弹幕计数不展示时间 */
    const val KEY_AI_BARRAGE_COUNT_DISMISS_TIME = "key_ai_barrage_count_dismiss_time"

    /** 弹幕计数不展示时间 */
    const val KEY_BARRAGE_COUNT_DISMISS_TIME = "key_barrage_count_dismiss_time"
}
