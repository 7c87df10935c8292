/*
 * Declares string keys for looking up dynamic configuration values; it has no methods and extends
 * NoProguard.
 */
package com.duowan.kiwi.interaction.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_COMPONENT_VERTICAL_MAX_NUMBER = "adr_component_vertical_max_number";
    String KEY_COMPONENT_VERTICAL_MIN_NUMBER = "adr_component_vertical_min_number";



    String LIVE_ROOM_INTERACTION_UPGRADE = "liveroom_interaction_upgrade";

    String LIVE_ROOM_INTERACTION_INSERT_FRONT_TIME = "liveroom_interaction_insert_front_time";

}
