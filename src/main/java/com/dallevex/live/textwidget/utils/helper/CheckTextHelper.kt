/*
 * Passes text to the current sticker's checkText together with the caller's callback. When
 * AiMatchManager has no sticker, nothing is called and the callback never fires.
 */
package com.dallevex.live.textwidget.utils.helper

import com.dallevex.live.beauty.base.api.ISticker
import app.core.AiMatchManager

object CheckTextHelper {

    @JvmField
    val TAG = CheckTextHelper::class.java.simpleName

    @JvmStatic
    fun checkText(checkText: String?, callback: ISticker.Callback?) {
        val aiMatchManager = AiMatchManager.getInstance()
        if (aiMatchManager.getSticker() != null) {
            AiMatchManager.getInstance().getSticker().checkText(checkText, callback)
        }
    }

}
