/*
 * Binds one collection card in a multi-type recycler list: a background image that opens the
 * collection, plus one row of master tiles built from the item's user list. Each bind clears and
 * rebuilds the row, fills each tile's avatar, skill icon, level and price badge, and gives each
 * tile its own click route. Clicks open a route only when the item's action is not blank, an
 * activity was found and loginAlert returns true. Show and click statistics go to the master-list
 * variant when the presenter has a selected skill, else to the home-page variant, both keyed by
 * the trace id cut by getTraceId.
 */
package com.dallevex.pitaya.accompany.recommendmaster.ui

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ViewInflateHelper
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.biz.ui.accompany.skill.TextViewStyle
import com.duowan.biz.ui.accompany.skill.setTextViewStyle
import com.duowan.biz.ui.accompany.skill.tryGetActivity
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.view.PitayaPriceView
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RatioImageView
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.api.domain.MasterAlbumExtCollection
import com.dallevex.pitaya.accompany.master.presenter.MasterListPresenter
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class MasterAlbumExtCollectionViewBinder(val presenter: MasterListPresenter?) : ItemViewBinder<MasterAlbumExtCollection, CommonRecyclerViewHolder>() {

    /**
     * Per-tile lookup helper, separate from the recycler holder; its default arguments run the
     * findViewById calls once per inflated tile.
     */
    class ViewHolder(
        itemView: View,
        val avatar: RoundCornerImageView = itemView.findViewById(R.id.iv_user_avatar),
        val skillIcon: KiwiImageView = itemView.findViewById(R.id.iv_skill_rank),
        val skillLevel: TextView = itemView.findViewById(R.id.tv_skill_rank),
        val priceView: PitayaPriceView = itemView.findViewById(R.id.price_view)
    )

    /**
     * Keeps the text after the first "=", e.g. "k=abc" gives "abc" and "a=b=c" gives "b=c"; with
     * no "=" or nothing after it, as in "k=", the whole string comes back unchanged.
     */
    private fun getTraceId(traceId: String): String {
        val pos = traceId.indexOf("=", 0)
        if (pos != -1) {
            val id = traceId.substring(pos + 1, traceId.length)
            if (id.isNotEmpty()) {
                return id
            }
        }

        return traceId
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: MasterAlbumExtCollection) {
        // Captured at bind time, so the click statistic uses the skill selected when the card was
        // bound, not when it is tapped.
        val skillId = presenter?.selectedSkill?.id
        // When no activity is found, both click handlers below do nothing.
        val activity = holder.itemView.context.tryGetActivity()
        ImageLoader.getInstance().displayImage(item.backgroundUrl, holder.itemView.findViewById<RatioImageView>(R.id.album_background))
        holder.itemView.findViewById<RatioImageView>(R.id.album_background)
            .onSingleClick {
                if (!(item.action.isNullOrBlank())) {
                    if (activity != null && ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.to_login)) {
                        KRouterCore.builderFromString(item.action).start(it.context)
                        skillId?.let {
                            MasterStatistic.clickCollectionMasterList(it, getTraceId(item.trace))
                        } ?: run {
                            MasterStatistic.clickCollectionHomePage(getTraceId(item.trace))
                        }

                    }
                }
            }

        val root: LinearLayout = holder.itemView.findViewById(R.id.ll_roots)
        // Holders are recycled, so without this the tiles of earlier binds would pile up in the
        // row.
        root.removeAllViews()
        item.userList.forEachIndexed { index, it ->
            val viewItem = LayoutInflater.from(holder.itemView.context).inflate(R.layout.user_price_view_master_ext, root, false)
            val viewHolder = ViewHolder(viewItem)
            ImageLoader.getInstance().displayImage(it.avatarUrl, viewHolder.avatar)
            ImageLoader.getInstance().displayImage(it.skillIcon, viewHolder.skillIcon)
            viewHolder.skillLevel.setTextViewStyle(TextViewStyle(it.level))

            val priceView: PitayaPriceView = viewHolder.priceView
            val basePrice = it.price?.tDiscount
            val configPrice = it.price?.iPrice
            val type = basePrice?.iType ?: 0

            if (basePrice != null && type > 0) {
                // 有限时折扣
                val discountText = if (type == 1) { //打折
                    "%d折".format(basePrice.iDiscount / 10)
                } else { //首单
                    "首单".format()
                }
                priceView.setDiscountType(discountText)

            } else {
                val couponList = it.price?.vCoupon
                if (couponList.isNullOrEmpty()) {
                    priceView.setCouponVisibility(View.GONE)
                    priceView.setDiscountType(null)
                } else {
                    // Only whether a first coupon exists matters; its fields are not read.
                    couponList.firstOrNull()?.let {
                        priceView.setDiscountType("券".format())
                    }
                }
            }

            configPrice?.let {
                // The price is divided by 100 with integer division, e.g. 1999 shows "19"; the
                // unit comes from the discount object and is left out when there is none.
                val priceText = "%d".format(it / 100)
                val priceColor = Color.parseColor("#FF4D4D")
                priceView.setLowPrice(priceText, priceColor, 14)
                priceView.setUnit("币" + basePrice?.sUnit?.let { unit -> "/$unit" }.orEmpty(), Color.parseColor("#222426"), 9)
            }
            priceView.hideHighPrice()
            viewItem.onSingleClick { _ ->
                if (!(it.action.isNullOrBlank())) {
                    if (activity != null && ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.to_login)) {
                        KRouterCore.builderFromString(it.action).start(viewItem.context)
                    }
                }
            }
            // 计算平均间距
            val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            // Zero width with weight 1 gives every tile an equal share of the row.
            lp.weight = 1f
            if(index > 0){
                // 10dp converted with the system density, e.g. density 3 gives 30px; the first
                // tile has no gap so the row stays flush with its start.
                lp.leftMargin = (10 * Resources.getSystem().displayMetrics.density).toInt()
            }
            root.addView(viewItem, lp)
        }

        // Runs on every bind, so a card bound again after scrolling is reported again.
        skillId?.let {
            MasterStatistic.showCollectionMasterList(it, getTraceId(item.trace))
        } ?: run {
            MasterStatistic.showCollectionHomePage(getTraceId(item.trace))
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(inflater.context, parent, R.layout.item_master_album_ext_collection)
        )
    }

}
