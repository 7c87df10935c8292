/*
 * Binds raw message items that carry an endorsement. The item is resolved to a
 * MsgSessionNotifyComplex, whose vData bytes are parsed again as an ACFindMasterMsgPlaceHolder,
 * and its content text and icon fill the item_endorse layout. The two views are found once per
 * holder and reused on each bind.
 */
package com.dallevex.pitaya.im.impl.card.officialLabel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.HUYA.ACFindMasterMsgPlaceHolder
import com.duowan.HUYA.MsgSessionNotifyComplex
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import com.duowan.taf.jce.JceParser
import com.duowan.taf.jce.JceStruct
import com.dallevex.kiwiui.widget.KiwiImageView
import me.drakeet.multitype.ItemViewBinder

internal class IMEndorseReceiverViewBinder : ItemViewBinder<IImModel.MsgItem, IMEndorseReceiverViewBinder.IMEndorseReceiverViewHolder>() {

    override fun onBindViewHolder(holder: IMEndorseReceiverViewHolder, item: IImModel.MsgItem) {
        holder.onBindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IMEndorseReceiverViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val layoutView = inflater.inflate(R.layout.item_endorse, parent, false)
        return IMEndorseReceiverViewHolder(layoutView)
    }

    class IMEndorseReceiverViewHolder(itemView: View) : ViewHolder(itemView) {
        private val endorse: TextView = itemView.findViewById(R.id.endorse_text)
        private val iconView: KiwiImageView = itemView.findViewById(R.id.endorse_icon)

        fun onBindViewHolder(item: IImModel.MsgItem) {
            // A fresh MsgSessionNotifyComplex is passed in as the struct to resolve into. The cast
            // below throws if another type comes back.
            val originData: JceStruct = item.getResolvedData(MsgSessionNotifyComplex())
            // Decoding runs on every bind, so a row scrolled back into view is parsed again.
            val notify = JceParser.parseJce((originData as MsgSessionNotifyComplex).vData, ACFindMasterMsgPlaceHolder())
            endorse.text = notify.sContent
            ImageLoader.getInstance().displayImage(notify.sIcon, iconView)
        }
    }
}
