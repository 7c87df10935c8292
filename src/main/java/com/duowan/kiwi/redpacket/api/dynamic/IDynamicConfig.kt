/*
 * Config interface that holds the key for the entry-visibility setting.
 */
package com.duowan.kiwi.redpacket.api.dynamic

import com.duowan.auk.NoProguard

interface IDynamicConfig : NoProguard {
    companion object {
        /**
         * Key string for the setting that controls whether the red packet entry can show.
         */
        const val KEY_RED_PACKET_ENTRY_CAN_SHOW = "key_red_packet_entry_can_show"
    }
}
