/*
 * Declares what a chat-list host offers a video ad: finding, inserting and removing messages by
 * matcher or index, orientation, room type, size reporting and scrolling.
 */
package com.duowan.kiwi.livead.api.adfloat.api

import android.util.Size

import com.duowan.kiwi.ui.adapter.ItemMatcher
import com.duowan.pubscreen.api.output.IChatMessage

interface IVideoAdHost {
    fun containMessage(matcher: ItemMatcher<IChatMessage<*>>): Boolean
    fun insertMessage(msg: IChatMessage<*>)
    fun insertMessageAt(index: Int, msg: IChatMessage<*>)
    fun removeMessage(matcher: ItemMatcher<IChatMessage<*>>)
    fun isVideoMessageShow(): Boolean
    fun isLandscape(): Boolean
    fun onAdFloatViewSize(size: Size)
    fun roomType(): Int
    fun scrollToBottom()
}
