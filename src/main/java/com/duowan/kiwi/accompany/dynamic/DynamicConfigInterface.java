/*
 * Collects the string keys used to look up accompany dynamic-config values: a price array,
 * recharge rules and skill-detail comments.
 */
package com.duowan.kiwi.accompany.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_ACCOMPANY_PRICE_ARRAY = "hyadr_accompany_price_array";

    /**
     * key:陪玩充值规则
     */
    String KEY_RECHARGE_PROTOCOL = "key_recharge_protocol";

    String KEY_MASTER_SKILL_DETAIL_COMMENT = "key_master_skill_detail_comment";

}
