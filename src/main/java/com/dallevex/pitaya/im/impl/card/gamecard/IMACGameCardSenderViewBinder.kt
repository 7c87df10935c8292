/*
 * Renders sent game card messages. Every view holder built from the sender layout gets the
 * presenter given to this binder. Binding passes the item with the holder's adapterPosition as it
 * stands when the bind runs, rather than a position kept by the binder.
 */
package com.dallevex.pitaya.im.impl.card.gamecard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.gamecard.presenter.IMAcGameCardPresenter
import com.duowan.kiwi.im.messagelist.gamecard.ui.IMAcGameCardSenderViewHolder
import me.drakeet.multitype.ItemViewBinder

class IMACGameCardSenderViewBinder(
    val presenter: IMAcGameCardPresenter
) : ItemViewBinder<IImModel.MsgItem, IMAcGameCardSenderViewHolder>() {

    public override fun onBindViewHolder(holder: IMAcGameCardSenderViewHolder, item: IImModel.MsgItem) {
        holder.onBindViewHolder(item, holder.adapterPosition)
    }

    public override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IMAcGameCardSenderViewHolder {
        val view = inflater.inflate(R.layout.layout_ac_chat_item_sender_game_card, parent, false)
        return IMAcGameCardSenderViewHolder(view, presenter)
    }

}
