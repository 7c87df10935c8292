/*
 * Holds one string constant used as a dynamic configuration key.
 */
package com.duowan.kiwi.anchorlabel.impl.dynamic

import com.duowan.auk.NoProguard

object DynamicConfigInterface: NoProguard {

    const val KEY_ANCHOR_LABEL_DIALOG_ENABLE = "hyadr_key_anchor_label_dialog_enable"

}
