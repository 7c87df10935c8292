/*
 * Keys for style images, each carrying its image file name; getImageUrl in ILiveRoomStyleModule
 * looks images up by these keys.
 */
package com.duowan.kiwi.liveroom.style

enum class LiveRoomStyleImageType(val fileName: String) {
  LIVEROOM_BG("liveroom_bg.png"),
  NAVI_SELECTED("navi_selected.png"),
  SUBSCRIBE_BUTTON("subscribe_button.png"),
  ENTER_BG("enter_bg.png"),
  EMOJI_INPUT("emoji_input.png"),
  BOTTOM_ENTRANCE("bottom_entrance.png"),
  APPLETS_ENTRANCE("applets_entrance.png")
}
