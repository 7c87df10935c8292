/*
 * Defines a callback through which a listener receives text entered for a text effect.
 */
package com.duowan.live.aiwidget.callback

interface ITextEffectInputCallback {

    /**
     * 文本输入回调
     */
    fun onTextInputCallback(text: String)

}
