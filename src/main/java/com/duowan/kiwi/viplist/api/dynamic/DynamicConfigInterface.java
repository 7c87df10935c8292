/*
 * Holds the dynamic-config keys under which the VIP list page's header and footer text are looked
 * up.
 */
package com.duowan.kiwi.viplist.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * VIP榜单页面header的文案配置key
     */
    String KEY_ROOM_VIP_LIST_HEADER_TEXT = "key_room_vip_list_header_text";

    /**
     * VIP榜单页面footer的文案配置key
     */
    String KEY_ROOM_VIP_LIST_FOOTER_TEXT = "key_room_vip_list_footer_text";

}
