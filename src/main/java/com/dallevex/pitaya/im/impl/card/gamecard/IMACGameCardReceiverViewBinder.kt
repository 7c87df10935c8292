/*
 * Renders received game card messages for one conversation. Each view holder is built from the
 * receiver layout, and every bind passes the item together with the msgSession fixed at
 * construction, so one binder serves a single session.
 */
package com.dallevex.pitaya.im.impl.card.gamecard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.gamecard.ui.IMAcGameCardReceiverViewHolder
import me.drakeet.multitype.ItemViewBinder

class IMACGameCardReceiverViewBinder(
    val msgSession: IImModel.MsgSession
) : ItemViewBinder<IImModel.MsgItem, IMAcGameCardReceiverViewHolder>() {

    public override fun onBindViewHolder(holder: IMAcGameCardReceiverViewHolder, item: IImModel.MsgItem) {
        holder.onBindViewHolder(item, msgSession)
    }

    public override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IMAcGameCardReceiverViewHolder {
        val view = inflater.inflate(R.layout.layout_ac_chat_item_receiver_game_card, parent, false)
        return IMAcGameCardReceiverViewHolder(view)
    }

}
