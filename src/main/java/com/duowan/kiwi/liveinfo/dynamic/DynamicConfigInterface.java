/*
 * Declares string keys as interface constants and no methods, so every implementing type or caller
 * reads the same fixed key text; the interface also extends NoProguard.
 */
package com.duowan.kiwi.liveinfo.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String LIVE_WATCH_REPORT_TIMES                  = "live_watch_report_times";
    String POST_LIVING_INFO_PROGRESSIVE             = "notify_living_info_progressive";
    String KEY_USE_FLAC                             = "hyadr_use_flac";
    String KEY_LIVE_ROOM_TRANSFER_ENABLE            = "live_room_transfer_enable";
    String KEY_LIVE_INFO_TIMEOUT                    = "hyadr_live_info_timeout";
    /**
     * Unlike the snake_case keys around it, this value is a slash-separated path with camel-case
     * parts, so it must be matched exactly as written.
     */
    String SWITCH_ENABLE_REENTER_WHEN_UI_CHANAGED ="switch/enableReenterWhenUidChanged";
    String HY_AI_BACKGROUND_SUPPORT_P2P             = "ai_background_p2p_support";
    String HY_AI_BACKGROUND_FORCE_ORIGIN_FLV        = "ai_background_force_origin_flv";
    String HY_AI_BACKGROUND_FACE_NUM                = "ai_background_num";
    String HY_AI_BARRAGE_MASK_GROUP_NAME            = "LiveRoomVideoBackgroundGroupFormat";
    String HY_AI_BARRAGE_MASK_CONFIG                = "ai_barrage_mask_config";
    String HY_AI_BARRAGE_RESPONSE_ANCHOR_COMMAND    = "AiBarrageResponseAnchorCommand";
    String LIVE_LIST_TRANSPORT_LIVEING_INFO = "live_list_transport_living_info";
}
