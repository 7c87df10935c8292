/*
 * Keeps process-wide, nullable dialog geometry for portrait and landscape: float X/Y positions
 * plus integer edges, width and height for each orientation. Callers store values here and read
 * them back later, with null meaning not yet recorded.
 */
package com.duowan.kiwi.helper

import kotlin.jvm.JvmStatic

object VrPreloadDialogData {
    var portraitDialogPosX: Float? = null
    var portraitDialogPosY: Float? = null
    var portraitDialogTop: Int? = null
    var portraitDialogBottom: Int? = null
    var portraitDialogLeft: Int? = null
    var portraitDialogRight: Int? = null
    var landscapeDialogPosX: Float? = null
    var landscapeDialogPosY: Float? = null
    var landscapeDialogTop: Int? = null
    var landscapeDialogBottom: Int? = null
    var landscapeDialogLeft: Int? = null
    var landscapeDialogRight: Int? = null
    /**
     * Width and height are stored apart from the edges; nothing here keeps them consistent with
     * left/right or top/bottom.
     */
    var portraitDialogWidth: Int? = null
    var portraitDialogHeight: Int? = null
    var landscapeDialogWidth: Int? = null
    var landscapeDialogHeight: Int? = null

    @JvmStatic
    fun resetData() {
        portraitDialogPosX = null
        portraitDialogPosY = null
        portraitDialogTop = null
        portraitDialogBottom = null
        portraitDialogLeft = null
        portraitDialogRight = null
        landscapeDialogPosX = null
        landscapeDialogPosY = null
        landscapeDialogTop = null
        landscapeDialogBottom = null
        landscapeDialogLeft = null
        landscapeDialogRight = null
        portraitDialogWidth = null
        portraitDialogHeight = null
        landscapeDialogWidth = null
        landscapeDialogHeight = null
    }

}
