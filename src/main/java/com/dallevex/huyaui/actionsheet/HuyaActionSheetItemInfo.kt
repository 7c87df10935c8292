package com.dallevex.huyaui.actionsheet

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * Serializing this object also serializes extra, so extra must itself be Serializable or be null.
 */
class HuyaActionSheetItemInfo : Serializable {
    @DrawableRes
    var image: Int = 0
    var imageUrl: String? = ""
    var radius : Float = 0.0f
    var title: CharSequence? = ""
    var subTitle: CharSequence? = ""
    var selected: Boolean = false
    var extra: Any? = null
}
