/*
 * Chooses the sticker item implementation for a plugin from its numeric type and passes the view
 * size to its constructor: type 0 gives a plain text item, 1 a single line item and 8 a multi line
 * item.
 */
package com.dallevex.live.conventional.utils

import com.dallevex.live.bean.PluginInfo
import com.dallevex.live.conventional.view.canvasdrawer.sticker.IStickerItem
import com.dallevex.live.conventional.view.canvasdrawer.sticker.MultiLineStickerItem
import com.dallevex.live.conventional.view.canvasdrawer.sticker.PlainTextStickerItem
import com.dallevex.live.conventional.view.canvasdrawer.sticker.SingleLineStickerItem

import kotlin.jvm.JvmStatic

object StickerItemUtils {

    @JvmStatic
    fun generateStickerItem(info: PluginInfo, viewWidth: Int, viewHeight: Int): IStickerItem? {
        return when(info.type){
            0 ->{
                PlainTextStickerItem(viewWidth, viewHeight)
            }
            1 ->{
                SingleLineStickerItem(viewWidth, viewHeight)
            }
            8 -> {
                MultiLineStickerItem(viewWidth, viewHeight)
            }
            else -> {
                // Every other type yields null, which callers must handle.
                null
            }
        }
    }
}
