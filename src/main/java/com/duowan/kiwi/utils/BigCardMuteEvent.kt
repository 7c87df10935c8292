/*
 * Holds the event carrying a big card's new mute state, muted by default.
 */
package com.duowan.kiwi.utils

object BigCardMuteEvent {

  /**
   * 大卡静音状态改变事件
   */
  data class BigCardMuteChangedEvent(
    val isMute: Boolean = true
  )

}
