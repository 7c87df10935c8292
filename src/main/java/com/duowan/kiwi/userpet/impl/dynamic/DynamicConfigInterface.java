/*
 * Holds the keys of two dynamic-config switches: forcing Lottie software mode and cleaning offline
 * user-pet items.
 */
package com.duowan.kiwi.userpet.impl.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_LOTTIE_FORCE_USE_SOFT_MODE_SWITCH = "hyadr_key_lottie_force_use_soft_mode_switch";
    String KEY_CLEAN_OFFLINE_USER_PET_ITEM = "hyadr_key_clean_offline_user_pet_item";
}
