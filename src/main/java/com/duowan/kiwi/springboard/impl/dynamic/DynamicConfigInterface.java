/*
 * Declares the string keys under which dynamic configuration values are looked up, kept as
 * constants on an interface that extends NoProguard.
 */
package com.duowan.kiwi.springboard.impl.dynamic;

import com.duowan.auk.NoProguard;

/**
 * 动态配置项的 key
 */
public interface DynamicConfigInterface extends NoProguard {
    String SHOULD_USE_NEW_REPORT_API = "should_use_new_report_api";

    String FLIPPED_CARD_ENTRY = "flipped_card_entry";

    String NEED_REQUEST_DEEPLINK_ACTION = "need_request_deeplink_action";

    String HYADR_LIVE_ACTION_OPEN_RECOMMEND_LIST_WHEN_NOT_LIVE = "hyadr_live_action_open_recommend_list_when_not_live";
}
