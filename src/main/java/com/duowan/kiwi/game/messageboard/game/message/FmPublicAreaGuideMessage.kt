/*
 * Wraps a guide-window notice as a chat list item. createFactory supplies a factory that inflates
 * the item layout into a ViewHolder, and bindView hands the stored notice to that holder; binding
 * does nothing when the holder is null.
 */
package com.duowan.kiwi.game.messageboard.game.message

import android.content.Context
import android.view.ViewGroup

import com.duowan.HUYA.PublicMessageAreaGuideWindow
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pitaya.game.pubscreen.messagecompat.PublicAreaGuideMessage.ViewHolder
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage

import app.core.ViewInflater

class FmPublicAreaGuideMessage(val notice: PublicMessageAreaGuideWindow) : IChatMessage<ViewHolder> {

    override fun bindView(context: IChatListView<out IChatMessage<*>>?, holder: ViewHolder?, position: Int) {
        holder?.bindItem(notice)
    }

    /**
     * Returns a new factory on each call; inflate gets false so the view is not attached to parent
     * here.
     */
    override fun createFactory(): IDynamicItem.IHolderFactory<ViewHolder> {
        return object : IDynamicItem.IHolderFactory<ViewHolder> {
            override fun createViewHolder(context: Context, parent: ViewGroup): ViewHolder {
                val view = ViewInflater.inflate(context, R.layout.mfm_item_public_area_guide, parent, false)
                return ViewHolder(view)
            }
        }
    }
}
