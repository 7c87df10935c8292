/*
 * Binds a recommended album item into a list row, filling the cover, skill name, original and
 * discounted prices, a reason text with optional icon, a status label and a click handler. The row
 * layout is inflated once per holder, and every bind resets each view's content and visibility
 * because holders are reused. Prices are integers divided by 100. A click logs the action, then
 * routes to it and records a statistic only when the login check returns true.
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
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.view.AccompanyPriceView
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumRcmdItem
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindCoverDescriptorToView
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * An album recommend view binder
 */
class RecommendAlbumRcmdViewBinder(val activity: Activity?) :
    ItemViewBinder<RecommendAlbumRcmdItem, CommonRecyclerViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(
                inflater.context,
                parent,
                R.layout.pitaya_binder_recommend_album_recommend_item
            )
        )
    }

    /**
     * Every visibility below is set in both branches so a recycled row never keeps another item's
     * state.
     */
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: RecommendAlbumRcmdItem) {
        holder.holder.bindCoverDescriptorToView(item)
        holder.itemView.findViewById<TextView>(R.id.tv_skill_name).text = item.skillName
        val originalPrice = "${item.price?.iSrcPrice?.div(100)}币/${item.price?.sUnit}"
        val discountPrice = "${item.price?.iDiscountPrice?.div(100)}币/${item.price?.sUnit}"
        // The original price shows when price is null or iType is not 0; iType 0 hides it. With a
        // null price the interpolated strings contain the text of null fields.
        if (item.price == null || item.price?.iType != 0) {
            holder.itemView. findViewById<AccompanyPriceView>(R.id.price_view).setHighPrice(originalPrice,-3355444, 8)
        } else {
            holder.itemView.findViewById<AccompanyPriceView>(R.id.price_view).hideHighPrice()
        }
        holder.itemView.findViewById<AccompanyPriceView>(R.id.price_view).setLowPrice(discountPrice,-361136, 12)

        // apply returns the TextView, so the text is assigned after visibility; it is GONE when
        // the reason text is null, empty or whitespace only.
        holder.holder.getView<TextView>(R.id.tv_info).let {
            it.apply {
                if (item.reason?.tText?.sText.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }.text = item.reason?.tText?.sText
        }

        // Unlike the text above, an icon string of only spaces counts as present and is passed to
        // the image loader.
        if (!item.reason?.sIcon.isNullOrEmpty()) {
            ImageLoader.getInstance().displayImage(item.reason?.sIcon, holder.itemView.findViewById<KiwiImageView>(R.id.icon_info))
            holder.itemView.findViewById<KiwiImageView>(R.id.icon_info).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<KiwiImageView>(R.id.icon_info).visibility = View.GONE
        }

        holder.itemView.onSingleClick {
            KLog.info("RecommendAlbumRcmdViewBinder", "onClickVideo: ${item.action}")
            // Navigation and the statistic both need loginAlert to return true; null counts as
            // false.
            if (ServiceCenter2.getService(ILoginUI::class.java)
                    .loginAlert(activity, R.string.pitaya_home_share_click_login_hint)?: false
            ) {
                KRouterCore.builderFromString(item.action).start(holder.itemView.context)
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
        // Assigned after visibility is decided, so a blank status is written but stays hidden.
        holder.itemView.findViewById<TextView>(R.id.tv_status).setText(item.status)
    }
}
