/*
 * Declares only string key constants, each equal to its own name in lower case; implementing
 * classes can use them unqualified.
 */
package com.duowan.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    // 底导显示的最多临时卡片个数
    String BOTTOM_ENTRY_MAX_COUNT = "bottom_entry_max_count";

    String KEY_GRAY_PAGE_MODEL = "key_gray_page_model";

    String KEY_GRAY_LIST_ITEM_SIZE = "key_gray_list_item_size";

    String KEY_HIDE_MODIFY_NICK_AD_BANNER = "key_hide_modify_nick_ad_banner";

    //充值协议
    String KEY_RECHARGE_PROTOCOL = "key_recharge_protocol";

    String S10_ATMOSPHERE = "s10_atmosphere";

    String GRAY_PAGE_MODE_PLAN_2 = "gray_page_mode_plan_2";
}
