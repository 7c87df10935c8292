/*
 * Single entry point for opening the dialog that adds stickers.
 */
package com.dallevex.live.api

interface IStickerService {
    fun openAddStickerDialog()
}
