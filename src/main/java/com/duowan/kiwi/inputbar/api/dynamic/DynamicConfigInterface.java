/*
 * String constants naming dynamic configuration keys for the hot word, the live room bottom
 * toolbar and the live type of new entry.
 */
package com.duowan.kiwi.inputbar.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_HOT_WORD = "hotWord";

    String LIVEROOM_BOTTOM_TOOLBAR = "liveroom_bottom_toolbar";

    String LIVE_TYPE_OF_NEW_ENTRY = "live_type_of_new_entry";
}
