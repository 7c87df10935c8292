package com.duowan.kiwi.noble.api.dynamic;

import com.duowan.auk.NoProguard;

/**
 * Extends NoProguard so the key constants keep their names when code is shrunk.
 */
public interface DynamicConfigInterface extends NoProguard {

    //controls whether the noble barrage is enabled
    String KEY_NOBLE_BARRAGE_ENABLE = "hyadr_noble_barrage_enable";
}
