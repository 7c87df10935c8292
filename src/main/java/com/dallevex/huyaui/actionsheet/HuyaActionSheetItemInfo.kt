package com.dallevex.huyaui.actionsheet

import androidx.annotation.DrawableRes
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Serializing this object also serializes extra, so extra must itself be Serializable or be null.
 * Title and subtitle are written as plain strings, so styled text loses its styling.
 */
class HuyaActionSheetItemInfo : Serializable {
    @DrawableRes
    var image: Int = 0
    var imageUrl: String? = ""
    var radius : Float = 0.0f
    @Transient
    var title: CharSequence? = ""
    @Transient
    var subTitle: CharSequence? = ""
    var selected: Boolean = false
    var extra: Any? = null

    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(title?.toString())
        out.writeObject(subTitle?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        title = input.readObject() as String?
        subTitle = input.readObject() as String?
    }
}
