/*
 * Binds a two-image card by loading the first two entries of the nested card list into two image
 * views. Each image logs a page-show event on every bind. Tapping an image opens that entry's
 * action through the router and logs a click event. Both events carry an id built as selected
 * skill id, then position, then 1 or 2 for the image.
 */
package com.dallevex.pitaya.accompany.master.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.RatioImageView
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.ViewInflateHelper
import app.core.ViewInflater
import com.dallevex.pitaya.accompany.api.domain.NestedViewCardItem
import com.dallevex.pitaya.accompany.master.presenter.MasterListPresenter
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class NestedViewCardMorePicViewBinder(
    val presenter: MasterListPresenter,
) :
    ItemViewBinder<NestedViewCardItem, CommonRecyclerViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        val v: ViewInflateHelper =
            ViewInflater.inflate(inflater.context, parent, R.layout.master_item_card_pic)
        return CommonRecyclerViewHolder(v)
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: NestedViewCardItem) {
        // This reads the presenter's current skill on each bind; if there is no selected skill,
        // the id text starts with "null".
        val id = presenter.selectedSkill?.id
        // The position is captured here and reused by the click handlers set below, so clicks
        // report the position from the last bind.
        val index = holder.position
        // The item needs at least two entries; only a null card or null list gives null pictures
        // here.
        val firstPic = item.nestedViewCard?.vNestedViewCard?.get(0)
        val secondPic = item.nestedViewCard?.vNestedViewCard?.get(1)

        ImageLoader.getInstance().displayImage(
            firstPic?.sImage,
            holder.itemView.findViewById<RatioImageView>(R.id.navigation_card_pic),
        )
        // Show events are sent on every bind, so a card that scrolls back into view is logged
        // again.
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
            "sys/pageshow/master_banner/index",
            mapOf("id" to "$id-$index-1")
        )
        ImageLoader.getInstance().displayImage(
            secondPic?.sImage,
            holder.itemView.findViewById<RatioImageView>(R.id.navigation_card_pic2),
        )
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
            "sys/pageshow/master_banner/index",
            mapOf("id" to "$id-$index-2")
        )

        holder.itemView.findViewById<RatioImageView>(R.id.navigation_card_pic).apply {
            setOnClickListener {
                // The action comes from the entry captured at bind time; a null action is passed
                // through as it is.
                KRouterCore.builderFromString(firstPic?.sAction).start(holder.itemView.context)
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                    "usr/click/button/master_banner/index",
                    mapOf("id" to "$id-$index-1")
                )
            }
        }
        holder.itemView.findViewById<RatioImageView>(R.id.navigation_card_pic2).apply {
            setOnClickListener {
                KRouterCore.builderFromString(secondPic?.sAction).start(holder.itemView.context)
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                    "usr/click/button/master_banner/index",
                    mapOf("id" to "$id-$index-2")
                )
            }
        }
    }
}
