/*
 * Defines the sticker view types (camera is 0, game is 1) and a source-only IntDef annotation that
 * limits values to these two.
 */
package com.dallevex.live.textwidget.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

class LiveStickerViewType {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_CAMERA, TYPE_GAME)
    annotation class LiveStickerViewTypeCons

    companion object {
        const val TYPE_CAMERA = 0
        const val TYPE_GAME = 1
    }
}
