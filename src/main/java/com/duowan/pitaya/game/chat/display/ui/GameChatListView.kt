/*
 * Customizes the shared chat list view for the game room. Its adapter attaches the list's item
 * click listener to each row it binds and never reports a row as selected, and its layout manager
 * stacks items from the bottom.
 */
package com.duowan.pitaya.game.chat.display.ui

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.duowan.pubscreen.api.view.ChatListView
import com.duowan.pubscreen.api.view.RecyclerChatAdapter2
import com.duowan.pubscreen.api.view.RecyclerChatHolder

class GameChatListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0) : ChatListView(context, attributeSet, defStyleAttr) {

    override fun createAdapter(context: Context?): RecyclerChatAdapter2 {
        return object : RecyclerChatAdapter2(this, 100) {
            override fun onBindViewHolder(holder: RecyclerChatHolder, position: Int) {
                // The listener is reattached on every bind, since the same holder is recycled
                // across positions.
                holder.setOnClickListener(mChatItemClickListener)
                super.onBindViewHolder(holder, position)
            }

            override fun isItemSelected(position: Int): Boolean {
                return false
            }
        }
    }

    override fun createLayoutManager(context: Context?): LinearLayoutManager? {
        return super.createLayoutManager(context).apply {
            // With stackFromEnd, a list shorter than the view sits against its bottom edge, with
            // the newest row last.
            stackFromEnd = true
        }
    }
}
