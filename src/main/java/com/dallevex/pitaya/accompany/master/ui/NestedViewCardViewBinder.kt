/*
 * Fills one recycler row with a nested card: it shows the first card's image, sends a page-show
 * report on every bind, and on tap opens the card's action route and sends a click report. Both
 * reports use the id "skillId-position-1", built from the presenter's selected skill and the
 * holder position.
 */
package com.dallevex.pitaya.accompany.master.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.RatioImageView
import com.dallevex.pitaya.accompany.api.domain.NestedViewCardItem
import com.dallevex.pitaya.accompany.master.presenter.MasterListPresenter
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.ViewInflater

class NestedViewCardViewBinder(val presenter: MasterListPresenter) :
    ItemViewBinder<NestedViewCardItem, CommonRecyclerViewHolder>() {
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: NestedViewCardItem) {
        // Only the first entry of vNestedViewCard is shown; an empty list or
        // a null chain leaves card null.
        val card = item.nestedViewCard?.vNestedViewCard?.firstOrNull()
        // A null selected skill still builds the id string, so at position 3 the id is "null-3-1";
        // with skill 7 it is "7-3-1".
        val id = presenter.selectedSkill?.id
        // Read once at bind time; the click handler reuses this value, not the position at the
        // time of the tap.
        val position = holder.position
        ImageLoader.getInstance().displayImage(
            card?.sImage, holder.itemView.findViewById<RatioImageView>(R.id.image_view_image))
        // Runs on each bind, so a row that is bound again after scrolling reports a page-show
        // again.
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
            "sys/pageshow/master_banner/index", mapOf("id" to "$id-$position-1"))
        holder.itemView.findViewById<RatioImageView>(R.id.image_view_image).setOnClickListener {
            KRouterCore.builderFromString(card?.sAction).start(holder.itemView.context)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                "usr/click/button/master_banner/index", mapOf("id" to "$id-$position-1"))
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        CommonRecyclerViewHolder(
            ViewInflater.inflate(inflater.context, parent, R.layout.item_nested_card)
        )
}
