/*
 * Report parameter keys for banner attributes, plus the event ids for showing and clicking the
 * live-room banner.
 */
package com.duowan.kiwi.props.impl.report

const val BANNER_ID = "banner_id"
const val BANNER_TYPE = "banner_type"
const val ANCHOR_UID = "anchor_uid"
const val GAME_ID = "game_id"
const val IS_JUMP = "is_jump"

const val SHOW_LIVEROOM_BANNER = "show/liveroom_banner"
const val CLICK_LIVEROOM_BANNER = "click/liveroom_banner"
