/*
 * Binds a recommended skill-master card item into a RecyclerView row, filling it from the item and
 * its masterListItem: avatar, skill icon, name, location, evaluations, tags, price and online
 * marker. onCreateViewHolder inflates the row, and onBindViewHolder sets every view each time,
 * because holders are reused. A card click goes through the login check, then routes to the item's
 * action or to a skill-detail route. An audio click toggles voice playback through the presenter,
 * and item.isPlayingVoice carries the playing state so a rebound row restores its animation. The
 * optional statistic helper is told of each click and of each bind as an exposure.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.BundleKeys
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.ViewInflateHelper
import com.duowan.HUYA.ACDiscountsPriceInfo
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.view.PitayaAccompanyPriceView
import com.duowan.kiwi.accompany.api.view.setCoupon
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.widget.FlowLayout
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.home.main.recommend.domain.RecommendSkillMaserCardItem
import com.dallevex.pitaya.home.main.recommend.presenter.IRecommendPresenter
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper
import me.drakeet.multitype.ItemViewBinder

/**
 * activity may be null; it is passed unchanged to the login alert and to every router start.
 * statistic defaults to null, and then click and exposure reporting is skipped.
 */
class RecommendSkillMasterCardViewBinder(val recommendPresenter: IRecommendPresenter, val activity: Activity?, val statistic: ItemStatisticHelper<RecommendSkillMaserCardItem>? = null) :
    ItemViewBinder<RecommendSkillMaserCardItem, CommonRecyclerViewHolder>() {

    /**
     * Maps the discount type to a label: 2 gives the first-order text and 1 gives iDiscount
     * divided by ten with 折 appended. For example, iDiscount 85 gives "8折" through integer
     * division. Null info or any other type gives null.
     */
    private fun getDiscountDescription(discountInfo: ACDiscountsPriceInfo?): String? {
        if (discountInfo == null) return null
        return when (discountInfo.iType) {
            2 -> "首单"
            1 -> (discountInfo.iDiscount / 10).toString() + "折"
            else -> null
        }
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: RecommendSkillMaserCardItem) {
        var params: StaggeredGridLayoutManager.LayoutParams? = null
        val layoutParams: ViewGroup.LayoutParams? = holder.itemView.layoutParams
        // Only staggered-grid params are changed; they get full span so the card takes the whole
        // row width.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            params = layoutParams
        }
        params?.let {
            it.isFullSpan = true
        }
        // Resets the exposure tag on every bind, so a reused view does not carry the previous
        // item's value.
        holder.itemView.setTag(R.id.tag_isExposed, false)

        // The last item gets its own background drawable, and every other item gets the standard
        // one.
        if (item.isLastItem) {
            holder.itemView.setBackgroundDrawable(holder.itemView.context.getDrawable(R.drawable.recommend_accompany_master_lastitem_background))
        } else {
            holder.itemView.setBackgroundDrawable(holder.itemView.context.getDrawable(R.drawable.recommend_accompany_master_item_background))
        }

        if (item.skillIcon.isNullOrEmpty()) {
            holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_skill).visibility = View.GONE
        } else {
            // VISIBLE is set explicitly because a recycled view may have been hidden by an earlier
            // bind.
            holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_skill).visibility = View.VISIBLE
            ImageLoader.getInstance()
                    .displayImage(item.skillIcon, holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_skill))
        }

        holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_master_avatar).setImageURI(item.userAvatarUrl)

        // The listener is replaced on each bind so it captures the current item. Navigation runs
        // only when loginAlert returns true, but the click is reported to statistic in either
        // case.
        holder.itemView.setOnClickListener {
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.recommend_login_dialog_msg)) {
                // The comparison with false is true only for a non-null, non-blank action. A null
                // action gives null, so it falls through to the default route.
                if (item.action?.isNullOrBlank() == false) {
                    KRouterCore.builderFromString(item.action).start(activity)
                } else {
                    // The fallback route sends source type 307 and the flag "1". Skill id and
                    // master uid become 0 when masterListItem is null.
                    KRouterCore.builderFromString("accompanyPitaya/skill_detail")
                            .withInt(BundleKeys.KEY_SOURCE_TYPE, 307)
                            .withInt(BundleKeys.KEY_SKILL_ID, item.masterListItem?.iSkillId ?: 0)
                            .withLong(BundleKeys.KEY_MASTER_UID, item.masterListItem?.lMasterUid ?: 0L)
                            .withString(BundleKeys.KEY_FLAG, "1")
                            .start(activity)
                }
            }
            statistic?.onClickItem(holder, item)
        }

        var flAudio = holder.itemView.findViewById<FrameLayout>(R.id.audioContainer)
        // With no voice length, the whole audio container is hidden.
        if (item.voiceLength.isNullOrEmpty()) {
            flAudio.visibility = View.GONE
        } else {
            flAudio.visibility = View.VISIBLE
            val tvLength = holder.itemView.findViewById<TextView>(R.id.tv_length)
            // Swaps the second and minute characters for the double and single prime marks, for
            // example "1分20秒" becomes "1′20″".
            val voiceLength = item.voiceLength?.replace("秒", "″")
                    ?.replace("分", "′")
            tvLength.text = voiceLength

            // Runs when playback ends: it clears the item's flag and rewinds and pauses the
            // animation of the holder captured here.
            val onPlayEnd = {
                item.isPlayingVoice = false
                holder.itemView.findViewById<KiwiAnimationView>(R.id.animationView).progress = 0f
                holder.itemView.findViewById<KiwiAnimationView>(R.id.animationView).pauseAnimation()
            }

            flAudio.setOnClickListener {
                // Stopping is handed to the presenter; the flag is cleared only in onPlayEnd, not
                // here.
                if (item.isPlayingVoice) {
                    recommendPresenter.stopVoice()
                } else {
                    // Without masterListItem the click does nothing. A missing voice intro is
                    // passed as an empty string.
                    item.masterListItem?.let {
                        item.isPlayingVoice = true
                        holder.itemView.findViewById<KiwiAnimationView>(R.id.animationView).playAnimation()
                        // The flag is set and the animation started before the presenter is asked
                        // to play.
                        recommendPresenter.startVoice(it.lMasterUid, it.sVoiceIntro ?: "", onPlayEnd)
                    }
                }
            }
        }

        // Restores the animation from the item's flag, so a row rebound mid-playback keeps
        // animating and any other row is rewound.
        if (item.isPlayingVoice) {
            holder.itemView.findViewById<KiwiAnimationView>(R.id.animationView).playAnimation()
        } else {
            holder.itemView.findViewById<KiwiAnimationView>(R.id.animationView).progress = 0f
            holder.itemView.findViewById<KiwiAnimationView>(R.id.animationView).pauseAnimation()
        }

        holder.itemView.findViewById<TextView>(R.id.tv_master_name).text = item.userName

        if (item.location.isNullOrEmpty()) {
            // The location view is hidden when the location is null or empty, and shown with its
            // text otherwise.
            holder.itemView.findViewById<TextView>(R.id.tv_master_location).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_master_location).text = item.location
            holder.itemView.findViewById<TextView>(R.id.tv_master_location).visibility = View.VISIBLE
        }

        // INVISIBLE keeps the layout space. The evaluation texts and icons are hidden when
        // there are no evaluations.
        if (item.userEvaluation.isNullOrEmpty()) {
            holder.itemView.findViewById<View>(R.id.userTagImg1).visibility = View.INVISIBLE
            holder.itemView.findViewById<View>(R.id.userTagImg2).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_location).visibility = View.INVISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_praise).visibility = View.INVISIBLE
        } else {
            item.userEvaluation?.run {
                // The first entry goes to tv_location and the second to tv_praise, each shown
                // together with its icon.
                if (size == 1) {
                    holder.itemView.findViewById<View>(R.id.userTagImg1).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.userTagImg2).visibility = View.INVISIBLE

                    holder.itemView.findViewById<TextView>(R.id.tv_location).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_praise).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_location).text = elementAt(0)
                } else if (size == 2) {
                    holder.itemView.findViewById<View>(R.id.userTagImg1).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.userTagImg2).visibility = View.VISIBLE

                    holder.itemView.findViewById<TextView>(R.id.tv_location).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_praise).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_location).text = elementAt(0)

                    holder.itemView.findViewById<TextView>(R.id.tv_praise).text = elementAt(1)
                }
            }
        }

        if (item.skillCategory.isNullOrEmpty()) {
            // Without a skill category, the text falls back to masterListItem's skill name;
            // otherwise it uses the first category.
            holder.itemView.findViewById<TextView>(R.id.tv_skill).text = item.masterListItem?.sSkillName
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_skill).text = item.skillCategory!![0]
        }

        if (item.accompanyTags.isEmpty()) {
            holder.itemView.findViewById<FlowLayout>(R.id.tag_container).visibility = View.GONE
        } else {
            holder.itemView.findViewById<FlowLayout>(R.id.tag_container).visibility = View.VISIBLE

            // Clears tags left by a previous bind before adding this item's tags.
            holder.itemView.findViewById<FlowLayout>(R.id.tag_container).removeAllViews()

            item.accompanyTags.forEach {
                var tvTag: TextView
                // style 5 uses the money tag layout
                if (it.iStyle == 5) {
                    tvTag = LayoutInflater.from(holder.itemView.context)
                            .inflate(R.layout.item_recommend_accompany_money_tag_view,
                                    holder.itemView.findViewById<FlowLayout>(R.id.tag_container),
                                    false) as TextView
                } else {

                    tvTag = LayoutInflater.from(holder.itemView.context)
                            .inflate(R.layout.item_recommend_accompany_tag_view,
                                    holder.itemView.findViewById<FlowLayout>(R.id.tag_container),
                                    false) as TextView
                }

                // A negative drawable padding of 20 dp is converted to pixels with the system
                // density; for example, density 3 gives -60 px.
                tvTag.compoundDrawablePadding = (-20f * Resources.getSystem().displayMetrics.density).toInt()
                tvTag.text = it.tText?.sText

                holder.itemView.findViewById<FlowLayout>(R.id.tag_container).addView(tvTag)
            }
        }

        if (item.masterTag.isNullOrBlank()) {
            // The top tag image is hidden for a null or blank masterTag; otherwise it is loaded
            // and shown.
            holder.itemView.findViewById<KiwiImageView>(R.id.iv_top_tag).visibility = View.GONE
        } else {
            ImageLoader.getInstance().displayImage(item.masterTag, holder.itemView.findViewById<KiwiImageView>(R.id.iv_top_tag))
            holder.itemView.findViewById<KiwiImageView>(R.id.iv_top_tag).visibility = View.VISIBLE
        }

        val discountInfo = item.masterListItem?.tDisc
        val discountType = getDiscountDescription(discountInfo)
        // Prices are held in hundredths and divided with integer division, so iPrice 1550 gives
        // 15. sUnit is joined into the format string itself.
        val highPrice = String.format("%d币/" + item.masterListItem?.sUnit, (item.masterListItem?.iPrice
                ?: 0) / 100)
        val priceView = holder.itemView.findViewById<PitayaAccompanyPriceView>(R.id.price_view)
        // Type 1 shows the regular price grey at size 11, and the discounted price from
        // iDiscountPrice in red at size 24.
        if (discountInfo != null && discountInfo.iType == 1) {
            priceView.setHighPrice(highPrice, 0xFF919499.toInt(), 11)
            val lowPrice = String.format("%d币/" + item.masterListItem?.sUnit, discountInfo.iDiscountPrice / 100)
            priceView.setLowPrice(discountPrice = lowPrice,
                    color = 0xFFFF4D4D.toInt(),
                    size = 24,
                    isHideDiscount = false)
        } else if (discountType != null && discountInfo != null && discountInfo.iType == 2) {
            // Type 2 also shows the grey regular price, but takes the low price from iDiscount
            // divided by 100.
            priceView.setHighPrice(highPrice, 0xFF919499.toInt(), 11)
            val lowPrice = String.format("%d币/" + item.masterListItem?.sUnit, discountInfo.iDiscount / 100)
            priceView.setLowPrice(discountPrice = lowPrice,
                    color = 0xFFFF4D4D.toInt(),
                    size = 24,
                    isHideDiscount = false)
        } else {
            // With no usable discount, the high price is hidden and the regular price fills the
            // red low-price slot.
            priceView.hideHighPrice()
            priceView.setLowPrice(discountPrice = highPrice,
                    color = 0xFFFF4D4D.toInt(),
                    size = 24,
                    isHideDiscount = false)
        }

        // The coupon and discount label are set after the price branches; the label is null when
        // no discount applies.
        priceView.setCoupon(item.coupon, 0xFFFF4D4D.toInt(), 24)
        priceView.setDiscountType(discountType)
        priceView.resolveSingleLine(true)

        holder.itemView.findViewById<Group>(R.id.online).let {

            // A row counts as online only when iIsOnline equals 1, so a null masterListItem shows
            // as offline.
            val isOnline = item.masterListItem?.iIsOnline == 1
            if (isOnline) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        // Every bind is reported as an exposure, after the reset of the exposure tag at the top of
        // this method.
        statistic?.onExposedItem(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        // Inflates item_recommend_master, whose view ids are the ones looked up in
        // onBindViewHolder.
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.item_recommend_master))
    }
}
