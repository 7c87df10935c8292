/*
 * Keys for the colors that getColor in ILiveRoomStyleModule resolves.
 */
package com.duowan.kiwi.liveroom.style

enum class LiveRoomStyleColorType {
  CHAT_TAB_FOCUS,
  CHAT_TAB_NOT_FOCUS,
  SUBSCRIBE_BG,
  SUBSCRIBE_BTN_TEXT,
  INTERACTIVE_BG,
  INPUT_CONTENT,
}
