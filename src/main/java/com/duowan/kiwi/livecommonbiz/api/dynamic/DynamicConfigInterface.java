/*
 * Declares seven string constants used as configuration keys for live-room feature switches.
 * Fields in an interface are implicitly public static final, so the three keys written with those
 * modifiers behave exactly like the four without them.
 */
package com.duowan.kiwi.livecommonbiz.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    //是否开启直播间房间号相关功能
    String OPEN_ROOM_ID_ABOUT = "hyadr_open_room_id";
    //是否开启直播间水印功能
    String KEY_ENABLE_WATER_MARK = "hyadr_use_water_mark";

    /**
     *  仅展示新的H5活动位置
     */
    String ONLY_SHOW_NEW_H5_ACTIVITY_POSITION = "only_show_new_h5_activity_position";
    /**
     * 是否开启H5 banner
     */
    String KEY_ENABLE_H5_BANNER = "config_h5_banner";
    //贵宾进场丢弃开关
    public static final String KEY_VIPENTER_DISCARD_2_SWITCHER = "adr_key_vip_enter_discard_2_switcher";

    //贵宾进场按时长丢弃开关
    public static final String KEY_VIPENTER_DISCARD_DURATION_SWITCHER = "adr_key_vip_enter_discard_duration_switcher";

    //贵宾进场丢弃时长
    public static final String KEY_VIPENTER_DISCARD_DURATION_TIME = "adr_key_vip_enter_discard_duration_time";

}
