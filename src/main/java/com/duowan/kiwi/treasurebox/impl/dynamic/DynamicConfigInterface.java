/*
 * Holds three string keys used by the treasure box code to read or record stored values, one
 * marked as recording ad show time.
 */
package com.duowan.kiwi.treasurebox.impl.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String TREASURE_BOX_BUBBLE_CAN_SHOW = "treasure_box_bubble_can_show";
    String HYADR_TREASUREBOX_COMMUNITY_S10_ACTIVITY_INTERACTIVEID = "hyadr_treasurebox_community_s10_activity_interactiveId";
    //记录广告展示时间
    String HYADR_TREASUREBOX_AD_INFO_SHOW_TIME = "hyadr_treasurebox_ad_info_show_time";



}
