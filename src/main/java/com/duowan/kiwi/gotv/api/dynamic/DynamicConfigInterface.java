/*
 * Constant key strings for dynamic configuration entries of the TV-show feature; the interface
 * extends NoProguard, and each constant's value, not its field name, is the key.
 */
package com.duowan.kiwi.gotv.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String CONFIG_GO_TV_TITLE_TEXT_URL = "config_go_tv_title_text_url";
    String CONFIG_GO_TV_BARRAGE_TITLE_URL = "config_go_tv_barrage_title_url";
    String CONFIG_GO_TV_MSG_PIN_DURATION = "key_adr_go_tv_msg_pin_time";
    String GO_TV_BARRAGE_NEW_UI = "go_tv_barrage_new_ui";
}
