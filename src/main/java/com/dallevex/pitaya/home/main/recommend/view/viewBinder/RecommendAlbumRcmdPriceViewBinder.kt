/*
 * Binds a recommended album item that carries price data into a list row. On each bind it fills
 * the cover, skill name, a two-tier price view, a discount label, a background chosen from that
 * label's visibility, a status label and a click handler. Price fields are integers divided by 100
 * before display. A click only routes to item.action and logs a statistic when the login check
 * returns true.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ViewInflateHelper
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.kiwi.accompany.api.view.AccompanyPriceView
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumRcmdPriceItem
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindCoverDescriptorToView
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * Holds the activity only to pass to the login check inside the click handler; a null activity is
 * passed through unchanged.
 */
class RecommendAlbumRcmdPriceViewBinder(val activity: Activity?) :
    ItemViewBinder<RecommendAlbumRcmdPriceItem, CommonRecyclerViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.pitaya_binder_recommend_album_recommend_horizontal_price_list_item))
    }

    override fun onBindViewHolder(
        holder: CommonRecyclerViewHolder, item:  RecommendAlbumRcmdPriceItem
    ) {
        // Rows are recycled, so every view below is set in both branches of each condition;
        // leaving one branch out would show stale data from an earlier item.
        holder.holder.bindCoverDescriptorToView(item)
        holder.itemView.findViewById<TextView>(R.id.tv_skill_name).text = item.skillName
        // Integer division truncates, so an iSrcPrice of 1550 is shown as 15.
        val originalPrice = "${item.price?.iSrcPrice?.div(100)}币/${item.price?.sUnit}"
        val discountPrice = "${item.price?.iDiscountPrice?.div(100)}币/${item.price?.sUnit}"

        holder.itemView.findViewById<AccompanyPriceView>(R.id.price_view).resolveSingleLine(false)
        // The original price is struck in only when there is no price or iType is not 0; iType 0
        // hides it and leaves just the discounted price.
        if (item.price == null || item.price?.iType != 0) {
            holder.itemView. findViewById<AccompanyPriceView>(R.id.price_view).setHighPrice(originalPrice,-1, 6)
        } else {
            holder.itemView.findViewById<AccompanyPriceView>(R.id.price_view).hideHighPrice()
        }
        holder.itemView.findViewById<AccompanyPriceView>(R.id.price_view).setLowPrice(discountPrice,-1, 8)

        val discountPriceInfo = item.discountInfo?.tDiscount
        val discountPriceCoupon = item.discountInfo?.vCoupon?.firstOrNull()?.tCP
        // Branch order sets priority: a first coupon's tag wins over any discount, then iType 2
        // shows an amount off, then iType 1 shows a rate.
        when {
            discountPriceCoupon != null -> {
                with(holder.itemView.findViewById<TextView>(R.id.discount_title)) {
                    text = discountPriceCoupon.sTag
                    visibility = View.VISIBLE
                }
            }
            discountPriceInfo != null && discountPriceInfo.iType == 2 -> {
                with(holder.itemView.findViewById<TextView>(R.id.discount_title)) {
                    // Example: iSrcPrice 3000 and iDiscountPrice 2000 give (3000 - 2000) / 100 =
                    // 10.
                    text = "首单减${(discountPriceInfo.iSrcPrice - discountPriceInfo.iDiscountPrice) / 100}元"
                    visibility = View.VISIBLE
                }
            }
            discountPriceInfo != null && discountPriceInfo.iType == 1 -> {
                with(holder.itemView.findViewById<TextView>(R.id.discount_title)) {
                    // Example: iDiscount 85 gives 85 / 10 = 8, truncated.
                    text = "${discountPriceInfo.iDiscount / 10}折"
                    visibility = View.VISIBLE
                }
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.discount_title).visibility = View.GONE
            }
        }


        val rl_price = holder.itemView.findViewById<AccompanyPriceView>(R.id.price_view)
        val tv_desc = holder.itemView.findViewById<TextView>(R.id.discount_title)
        // Reads the visibility the when block just set, so this must stay after it.
        val bgr = if (tv_desc.visibility == View.GONE) R.drawable.ic_home_activity_price_6
            else R.drawable.ic_home_activity_price_discount_6
        rl_price.setBackgroundResource(bgr)

        holder.itemView.onSingleClick {
            // A null result from loginAlert is treated as false, so nothing happens.
            if (ServiceCenter2.getService(ILoginUI::class.java)
                    .loginAlert(activity, R.string.pitaya_home_share_click_login_hint)?: false
            ) {
                KRouterCore.builderFromString(item.action).start(holder.itemView.context)
                // adapterPosition is read at click time, not bind time, so it reflects the row's
                // current position.
                RecommendStatistic.clickMasterCard(item.masterUid, item.skillId,
                    holder.adapterPosition, item.skillName)
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tv_status).apply {
            if (item.status.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        // Set after the visibility check; a blank status is still assigned but stays hidden.
        holder.itemView.findViewById<TextView>(R.id.tv_status).setText(item.status)
    }
}
