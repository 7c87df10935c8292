/*
 * Holds the dynamic-config key that decides whether the lucky bag panel may be shown.
 */
package com.duowan.kiwi.luckybag.api.dynamic

import com.duowan.auk.NoProguard

interface DynamicConfigInterface : NoProguard {

    companion object {
        const val KEY_LUCKY_BAG_PANEL_CAN_SHOW = "key_lucky_bag_panel_can_show"
    }
}
