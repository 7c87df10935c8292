/*
 * Binds the simpler personal card. The avatar comes from the card's userBase URL, and the row also
 * shows the shared signature view. Each bind sends a page-show report, and a row click opens the
 * user's personal page and reports the click. Unlike IMInfoCardViewBinder, it has no media grid
 * and needs no session.
 */
package com.dallevex.pitaya.im.impl.card.personalcard.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.BundleKeys
import app.core.KRouterCore
import app.core.PersonalPageParams
import app.core.ServiceCenter2
import app.core.ViewInflateHelper
import com.duowan.base.report.generalinterface.IReportModule
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCard
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class IMInfoCardWithAvatarViewBinder() : ItemViewBinder<IMPersonalCard, CommonRecyclerViewHolder>() {

    var mediaAdapter = MultiTypeAdapter()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
                ViewInflateHelper.inflate(inflater.context, parent, R.layout.layout_simple_personal_card_list))
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, info: IMPersonalCard) {
        val sdvAvatar = holder.itemView.findViewById<SimpleDraweeView>(R.id.sdv_avatar)
        val userBase = info.userBase
        // The avatar comes from the card's own userBase and not from a session icon.
        sdvAvatar.setImageURI(userBase?.sAvatarUrl)
        val personalCard = holder.holder
        personalCard.bindCommonAttribute(info)
        mediaAdapter.notifyDataSetChanged()
        val myIdentity = if (info.isMaster) {
            "1"
        } else {
            "0"
        }
        // Sent on each bind with myIdentity "1" when isMaster is true, else "0".
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/pageshow/personalcard", mapOf("myidentity" to myIdentity))
        // Opens the personal page for the card's sessionId with entry flag "1", then reports the
        // click with clickarea "other" and the same myIdentity value.
        holder.itemView.setOnClickListener {
            KRouterCore.builderFromString("personalpage/personalPage")
                    .withLong(PersonalPageParams.uid, info.sessionId)
                    .withString(BundleKeys.entryFlag, "1")
                    .navigate(holder.itemView.context)
            val map = HashMap<String, String>()
            map["clickarea"] = "other"
            map["myidentity"] = myIdentity
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/personalcard", map)
        }
    }
}
