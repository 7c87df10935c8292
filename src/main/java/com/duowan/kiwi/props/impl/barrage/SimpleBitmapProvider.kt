/*
 * Supplies one fixed bitmap: the key is always 0, and the key is ignored when fetching.
 */
package com.duowan.kiwi.props.impl.barrage

import android.graphics.Bitmap
import com.duowan.kiwi.barrage.PowderElement

class SimpleBitmapProvider(private val bitmap: Bitmap) :
    PowderElement.BitmapProvider<Int> {
    override fun createKey(): Int {
        return 0
    }

    override fun getBitmap(key: Int): Bitmap {
        return bitmap
    }

}
