/*
 * Binds a recommended master card in a multitype RecyclerView list: onCreateViewHolder inflates
 * the card layout once per holder, and onBindViewHolder fills the name, avatar, skill icon, game
 * name and price on every bind. The price block picks one of three layouts from the discount type
 * in masterListItem.tDisc, with getDiscountDescription supplying the label, and then adds the
 * coupon, the discount label and margin adjustments. The click handler and the statistics tag are
 * set again on each bind, so recycled views carry the current item's action and ids.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.HUYA.ACDiscountsPriceInfo
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.view.PitayaAccompanyPriceView
import com.duowan.kiwi.accompany.api.view.setCoupon
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumMasterItem
import com.dallevex.pitaya.home.main.specialregion.statistic.RcmdAlbumMasterStatisticInfo
import com.dallevex.pitaya.home.main.specialregion.statistic.RecommendSpecialRegionStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.ViewInflateHelper
import me.drakeet.multitype.ItemViewBinder

/**
 * The activity is used only for the login prompt in the click handler, and it may be null.
 */
class RecommendAlbumMasterCardViewBinder(val activity: Activity?) :
    ItemViewBinder<RecommendAlbumMasterItem, CommonRecyclerViewHolder>() {
    override fun onBindViewHolder(
        holder: CommonRecyclerViewHolder,
        item: RecommendAlbumMasterItem
    ) {
        holder.itemView.findViewById<TextView>(R.id.master_name).text = item.userName
        holder.itemView.findViewById<SimpleDraweeView>(R.id.avatar).setImageURI(item.userAvatarUrl)

        // A null or empty skillIcon hides the icon view, so a recycled holder does not keep a
        // previous item's icon visible.
        if (item.skillIcon == null || item.skillIcon!!.isEmpty()) {
            holder.itemView.findViewById<SimpleDraweeView>(R.id.skill_icon).visibility = View.GONE
        } else {
            holder.itemView.findViewById<SimpleDraweeView>(R.id.skill_icon).visibility =
                View.VISIBLE
            ImageLoader.getInstance()
                .displayImage(item.skillIcon, holder.itemView.findViewById<SimpleDraweeView>(R.id.skill_icon))
        }

        // Prefers the first skillCategory entry and otherwise falls back to the skill name, which
        // is null when masterListItem is null.
        if (item.skillCategory != null && item.skillCategory!!.isNotEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.game_name).text = item.skillCategory!![0]
        } else {
            holder.itemView.findViewById<TextView>(R.id.game_name).text =
                item.masterListItem?.sSkillName
        }

        val discountInfo = item.masterListItem?.tDisc
        val discountDescription = getDiscountDescription(discountInfo)
        // Prices are divided by 100 with integer division, so an iPrice of 1550 shows as 15, and a
        // missing masterListItem gives 0.
        val priceDesc =
            String.format(
                "%d币/" + item.masterListItem?.sUnit,
                (item.masterListItem?.iPrice ?: 0) / 100
            )

        with(holder.itemView.findViewById<PitayaAccompanyPriceView>(R.id.price_desc)) {
            // Type 1 shows the full price small (size 11) on the high line and the discounted
            // price large (size 24) on the low line.
            if (discountInfo != null && discountInfo.iType == 1) {
                this.setHighPrice(priceDesc, 0xFF919499.toInt(), 11)

                // This condition is also true when coupon or vCoupon is null, so the high price is
                // replaced by a form without the unit unless the coupon list is present and empty.
                if (item.coupon?.vCoupon?.size != 0) {
                    val priceString =
                        String.format("%d币", item.masterListItem!!.iPrice / 100)
                    this.setHighPrice(priceString, 0xFF919499.toInt(), 11)
                }

                val hitPriceString =
                    String.format(
                        "%d币/" + item.masterListItem?.sUnit,
                        discountInfo.iDiscountPrice / 100
                    )
                this.setLowPrice(hitPriceString, 0xFFFF4D4D.toInt(), 24, false)
            } else if (discountDescription != null && discountInfo!!.iType == 2) {
                this.setHighPrice(priceDesc, 0xFF919499.toInt(), 11)

                if (item.coupon?.vCoupon?.size != 0) {
                    val priceString =
                        String.format("%d币", item.masterListItem!!.iPrice / 100)
                    this.setHighPrice(priceString, 0xFF919499.toInt(), 11)
                }

                val hitPriceString =
                    String.format(
                        "%d币/" + item.masterListItem?.sUnit,
                        discountInfo.iDiscount / 100
                    )
                setLowPrice(hitPriceString, 0xFFFF4D4D.toInt(), 24, false)
            } else {
                hideHighPrice()
                setLowPrice(
                    priceDesc,
                    0xFFFF4D4D.toInt(),
                    24,
                    false
                )
            }
            // The coupon and discount label are set after the price lines in every branch;
            // setDiscountType receives null for types other than 1 and 2.
            setCoupon(item.coupon, 0xFFFF4D4D.toInt(), 24)
            setDiscountType(discountDescription)
            resolveSingleLine(true)
            with(findViewById<View>(R.id.dis_layout)) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // Uses the system display density, so 4 dp at density 3.0 gives a 12 px bottom
                // margin; reassigning layoutParams makes the view lay out again.
                params.bottomMargin = (4 * Resources.getSystem().displayMetrics.density).toInt()
                layoutParams = params
            }
            with(findViewById<View>(com.duowan.kiwi.accompany.R.id.high_price)) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // 2 dp at density 3.0 gives a 6 px top margin on the high price line.
                params.topMargin = (2 * Resources.getSystem().displayMetrics.density).toInt()
                layoutParams = params
            }
        }

        // Navigation to the item's action and the click statistic happen only when loginAlert
        // returns true.
        holder.itemView.onSingleClick {
            KLog.info("RecommendAlbumRcmdViewBinder", "onClickVideo: ${item.action}")
            if (ServiceCenter2.getService(ILoginUI::class.java)
                .loginAlert(activity, R.string.login_first)
            ) {
                KRouterCore.builderFromString(item.action).navigate(it.context)
                RecommendSpecialRegionStatistic.clickItem(
                    item.viewCardTrace,
                    item.masterId,
                    item.skillId,
                )
            }
        }
        // Each bind overwrites this tag, so the statistic ids always match the item currently
        // bound.
        holder.itemView.setTag(
            R.id.statistic_info,
            RcmdAlbumMasterStatisticInfo(item.viewCardTrace, item.masterId, item.skillId)
        )
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder =
        CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(
                inflater.context,
                parent,
                R.layout.pitaya_recommend_master_item_layout
            )
        )

    // Type 1 shows a rebate label ("N折"), type 2 a first-order label
    private fun getDiscountDescription(
        discountInfo: ACDiscountsPriceInfo?,
    ): String? {
        if (discountInfo == null) {
            return null
        }

        return when (discountInfo.iType) {
            // Integer division drops the last digit, so an iDiscount of 85 gives "8折".
            1 -> "${discountInfo.iDiscount / 10}折"
            2 -> "首单"
            else -> null
        }
    }
}
