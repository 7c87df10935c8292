/*
 * Parameter keys and event ids for reporting live-room banner shows and clicks.
 */
package com.duowan.kiwi.livecommonbiz.impl.report

const val BANNER_TYPE = "banner_type"

const val BANNER_ID = "banner_id"

const val IS_JUMP = "is_jump"

const val GAME_ID = "game_id"

const val ANCHOR_UID = "anchor_uid"

/**
 * banner曝光
 */
const val SHOW_LIVEROOM_BANNER = "show/liveroom_banner"

/**
 * banner点击
 */
const val CLICK_LIVEROOM_BANNER = "click/liveroom_banner"
