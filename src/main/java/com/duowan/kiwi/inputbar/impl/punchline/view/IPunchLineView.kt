/*
 * Callbacks through which the punch-line presenter reports load results to its view.
 */
package com.duowan.kiwi.inputbar.impl.punchline.view

import com.duowan.HUYA.GetEmojiListRsp

interface IPunchLineView {
    fun onEmojiLoadError()

    fun onEmojiLoadSuccess(emojiList: GetEmojiListRsp?)

    fun onEmoticonPackageFinish()
}
