/*
 * Binds one MasterInfoItem into a recycler row for a multitype list: it inflates the row layout
 * once per holder, then fills the avatar, name, location, evaluations, skill label, tag flow,
 * master badge, price block and online marker each time the row is bound. Row taps and the
 * voice-intro button call out to the login service, the router and the shared MasterItemPresenter,
 * which plays and stops voice clips. Playback state lives on the item in isPlayingVoice rather
 * than on the view, so a recycled row rebuilds its playing or idle look from the item. The
 * optional statistic helper gets one exposure call per bind and a click call for each accepted row
 * tap.
 */
package com.dallevex.pitaya.accompany.master.ui

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.duowan.HUYA.ACDiscountsPriceInfo
import com.duowan.ark.app.BaseApp
import com.duowan.biz.ui.accompany.skill.TextViewStyle
import com.duowan.biz.ui.accompany.skill.setDrawableLeft
import com.duowan.biz.ui.accompany.skill.setTextViewStyle
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.view.PitayaPriceView
import com.duowan.kiwi.accompany.api.view.setCoupon
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.FlowLayout
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.api.domain.MasterInfoItem
import com.dallevex.pitaya.accompany.master.presenter.MasterItemPresenter
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper
import com.noober.background.view.BLTextView
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.ViewInflateHelper
import me.drakeet.multitype.ItemViewBinder

/**
 * When statistic is null, binding and clicks still work but no exposure or click reporting
 * happens.
 */
class MasterItemViewBinder(val activity: Activity, val presenter: MasterItemPresenter, val statistic: ItemStatisticHelper<MasterInfoItem>? = null)
    : ItemViewBinder<MasterInfoItem, CommonRecyclerViewHolder>() {

    /**
     * Built once per binder and passed only to the master badge image load, so that image
     * auto-adjusts while the other image loads use the loader's defaults.
     */
    private val autoAdjustDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply { setAutoAdjust(true) }.build()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.fragment_item_master))
    }

    override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: MasterInfoItem) {

        holderRecycler.itemView.findViewById<SimpleDraweeView>(R.id.itemAvatar).setImageURI(item.userAvatarUrl)

        // Navigation and click reporting both wait on loginAlert returning true; an item with a
        // blank action still reports the click but opens nothing.
        holderRecycler.itemView.onSingleClick {
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.skill_master_detail_login_hint)) {
                if (!item.action.isNullOrBlank()) {
                    KRouterCore.builderFromString(item.action).start(activity)
                }
                statistic?.onClickItem(holderRecycler, item)
            }
        }

        // A null or empty voiceLength hides the whole play group, and no play listener is attached
        // for that bind.
        if (item.voiceLength.isNullOrEmpty()) {
            holderRecycler.itemView.findViewById<Group>(R.id.groupPlayVoice).visibility = View.GONE
        } else {
            holderRecycler.itemView.findViewById<Group>(R.id.groupPlayVoice).visibility = View.VISIBLE
            // Turns the minute and second characters into prime marks, so "1分30秒" shows as 1'30".
            holderRecycler.itemView.findViewById<TextView>(R.id.tvVoiceLength).text = (item.voiceLength?.replace("秒", "\"")?.replace("分", "'"))

            // Runs when the presenter reports that the clip has finished: it clears the item flag
            // and rewinds the animation to frame zero so the row shows the idle play icon again.
            val onPlayEnd: (() -> Unit) = {
                item.isPlayingVoice = false
                holderRecycler.itemView.findViewById<KiwiAnimationView>(R.id.ivVoicePlaying).progress = 0f
                holderRecycler.itemView.findViewById<KiwiAnimationView>(R.id.ivVoicePlaying).pauseAnimation()
                holderRecycler.itemView.findViewById<ImageView>(R.id.ivVoiceIcon).setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.white_voice_play, null))
            }

            holderRecycler.itemView.findViewById<BLTextView>(R.id.llPlayVoice).onSingleClick {
                if (item.isPlayingVoice) {
                    presenter.stopVoice()
                    holderRecycler.itemView.findViewById<ImageView>(R.id.ivVoiceIcon).setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.white_voice_play, null))
                } else {
                    // If masterListItem is null, the tap does nothing, so the flag and the icon
                    // stay idle; a null voice URL is passed on as an empty string.
                    item.masterListItem?.let {
                        item.isPlayingVoice = true
                        holderRecycler.itemView.findViewById<KiwiAnimationView>(R.id.ivVoicePlaying).playAnimation()
                        holderRecycler.itemView.findViewById<ImageView>(R.id.ivVoiceIcon).setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.white_voice_playing, null))
                        presenter.playVoice(it.lMasterUid, it.sVoiceIntro ?: "", onPlayEnd)
                    }
                }
            }
        }
        // Restores the look from the item flag on every bind, so a row scrolled back into view
        // while its clip plays keeps animating, and a reused row from another item is reset to
        // idle.
        if (item.isPlayingVoice) {
            holderRecycler.itemView.findViewById<KiwiAnimationView>(R.id.ivVoicePlaying).playAnimation()
            holderRecycler.itemView.findViewById<ImageView>(R.id.ivVoiceIcon).setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.white_voice_playing, null))
        } else {
            holderRecycler.itemView.findViewById<KiwiAnimationView>(R.id.ivVoicePlaying).progress = 0f
            holderRecycler.itemView.findViewById<KiwiAnimationView>(R.id.ivVoicePlaying).pauseAnimation()
            holderRecycler.itemView.findViewById<ImageView>(R.id.ivVoiceIcon).setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.white_voice_play, null))
        }

        holderRecycler.itemView.findViewById<TextView>(R.id.itemNick).text = item.userName

        // Location visibility set here is read again near the end of the bind to decide where the
        // online marker goes.
        if (!item.location.isNullOrBlank()) {
            holderRecycler.itemView.findViewById<TextView>(R.id.itemLocation).visibility = View.VISIBLE
            holderRecycler.itemView.findViewById<TextView>(R.id.itemLocation).text = item.location
        } else {
            holderRecycler.itemView.findViewById<TextView>(R.id.itemLocation).visibility = View.GONE
        }

        // An empty list uses INVISIBLE instead of GONE, so the evaluation area still takes up its
        // space and the row height stays the same.
        if (item.userEvaluation.isNullOrEmpty()) {
            holderRecycler.itemView.findViewById<TextView>(R.id.tvEvaluationOne).visibility = View.INVISIBLE
            holderRecycler.itemView.findViewById<Group>(R.id.evaluation).visibility = View.INVISIBLE
        } else {
            item.userEvaluation?.apply {
                // The Group's referencedIds is reset so that making the Group visible only shows
                // the views for the evaluations present; with one entry the second tag and text
                // stay invisible. Only sizes one and two change these views, and other sizes leave
                // them in the state they already hold.
                if (size == 1) {
                    holderRecycler.itemView.findViewById<Group>(R.id.evaluation).referencedIds = intArrayOf(R.id.vEvaluationOneTag, R.id.tvEvaluationOne)
                    holderRecycler.itemView.findViewById<View>(R.id.vEvaluationOneTag).visibility = View.VISIBLE
                    holderRecycler.itemView.findViewById<View>(R.id.vEvaluationTwoTag).visibility = View.INVISIBLE
                    holderRecycler.itemView.findViewById<TextView>(R.id.tvEvaluationOne).visibility = View.VISIBLE
                    holderRecycler.itemView.findViewById<TextView>(R.id.tvEvaluationTwo).visibility = View.INVISIBLE
                    holderRecycler.itemView.findViewById<Group>(R.id.evaluation).visibility = View.VISIBLE

                    holderRecycler.itemView.findViewById<TextView>(R.id.tvEvaluationOne).text = this[0]
                } else if (size == 2) {
                    holderRecycler.itemView.findViewById<Group>(R.id.evaluation).referencedIds = intArrayOf(R.id.vEvaluationOneTag, R.id.tvEvaluationOne, R.id.vEvaluationTwoTag, R.id.tvEvaluationTwo)
                    holderRecycler.itemView.findViewById<View>(R.id.vEvaluationOneTag).visibility = View.VISIBLE
                    holderRecycler.itemView.findViewById<View>(R.id.vEvaluationTwoTag).visibility = View.VISIBLE
                    holderRecycler.itemView.findViewById<TextView>(R.id.tvEvaluationOne).visibility = View.VISIBLE
                    holderRecycler.itemView.findViewById<TextView>(R.id.tvEvaluationTwo).visibility = View.VISIBLE
                    holderRecycler.itemView.findViewById<Group>(R.id.evaluation).visibility = View.VISIBLE

                    holderRecycler.itemView.findViewById<TextView>(R.id.tvEvaluationOne).text = this[0]
                    holderRecycler.itemView.findViewById<TextView>(R.id.tvEvaluationTwo).text = this[1]
                }
            }
        }

        // The skill icon and skill name are handled separately: a category with a blank icon still
        // shows its styled name, while a null category hides the name.
        item.skillCategory?.run {
            if (!sIcon.isNullOrBlank()) {
                ImageLoader.getInstance().displayImage(sIcon, holderRecycler.itemView.findViewById<KiwiImageView>(R.id.ivSkillLabel))
                holderRecycler.itemView.findViewById<KiwiImageView>(R.id.ivSkillLabel).visibility = View.VISIBLE
            } else {
                holderRecycler.itemView.findViewById<KiwiImageView>(R.id.ivSkillLabel).visibility = View.GONE
            }
            holderRecycler.itemView.findViewById<TextView>(R.id.skillName).visibility = View.VISIBLE
            (holderRecycler.itemView.findViewById<TextView>(R.id.skillName))
                    .setTextViewStyle(TextViewStyle.from(this))
        } ?: let {
            holderRecycler.itemView.findViewById<TextView>(R.id.skillName).visibility = View.GONE
        }

        // Tags are rebuilt only when the list is non-empty; removeAllViews first keeps tags from
        // an earlier bind of this recycled row from piling up.
        if (item.accompanyTags.isEmpty()) {
            holderRecycler.itemView.findViewById<FlowLayout>(R.id.flowLayout).visibility = View.GONE
        } else {
            holderRecycler.itemView.findViewById<FlowLayout>(R.id.flowLayout).visibility = View.VISIBLE
            holderRecycler.itemView.findViewById<FlowLayout>(R.id.flowLayout).removeAllViews()
            item.accompanyTags.forEach {
                // The tag view is chosen by iStyle: 5 inflates the top-tag layout, 8 builds a
                // TextView in code, and any other value inflates the plain tag layout; both
                // layouts are inflated without attaching, because addView adds them below.
                val tv = when (it.iStyle) {
                    5 -> LayoutInflater.from(holderRecycler.itemView.context).inflate(R.layout.fragment_item_tag_top, holderRecycler.itemView.findViewById(R.id.flowLayout), false) as TextView
                    8 -> {
                        TextView(holderRecycler.itemView.context).apply {
                            // Only style-8 tags that carry an action get the info icon on their
                            // right side.
                            if (!it.sAction.isNullOrBlank()) {
                                setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.hb_icon_info_white, 0)
                            }
                            setTextViewStyle(TextViewStyle.from(it))
                            // Converts 16 dp to pixels with the system density; at density 2.0
                            // this gives 32 px.
                            setDrawableLeft(it.sIcon, 0, (16 * Resources.getSystem().displayMetrics.density).toInt())
                        }
                    }
                    else -> (LayoutInflater.from(holderRecycler.itemView.context).inflate(R.layout.fragment_item_tag, holderRecycler.itemView.findViewById(R.id.flowLayout), false)) as TextView
                }
                // Style 5 pulls its compound drawable 20 dp toward the text through negative
                // padding; style 8 gets no text here, so what it shows comes only from
                // setTextViewStyle and its drawables.
                if (it.iStyle == 5) {
                    (tv as TextView).compoundDrawablePadding = (-20 * Resources.getSystem().displayMetrics.density).toInt()
                    tv.text = it.tText?.sText
                } else if(it.iStyle == 8){

                } else {
                    tv.text = it.tText?.sText
                }
                holderRecycler.itemView.findViewById<FlowLayout>(R.id.flowLayout).addView(tv)
            }
        }

        // masterTag is treated as an image URL for the badge over the avatar; a blank value hides
        // the badge.
        if (item.masterTag.isNullOrBlank()) {
            holderRecycler.itemView.findViewById<KiwiImageView>(R.id.ivMasterHead).visibility = View.GONE
        } else {
            ImageLoader.getInstance().displayImage(item.masterTag, holderRecycler.itemView.findViewById<KiwiImageView>(R.id.ivMasterHead), autoAdjustDisplayConfig)
            holderRecycler.itemView.findViewById<KiwiImageView>(R.id.ivMasterHead).visibility = View.VISIBLE
        }

        // Prices arrive in hundredths of a coin and are shown as whole coins through integer
        // division, so an iPrice of 1599 shows as 15; a missing masterListItem counts as price 0.
        val discountInfo = item.masterListItem?.tDisc
        val discountDescription = getDiscountDescription(discountInfo)
        //原价
        val higPrice = String.format("%d币/" + "${item.masterListItem?.sUnit}", (
                item.masterListItem?.iPrice ?: 0) / 100)
        //单位
        val unit = String.format("币/" + "${item.masterListItem?.sUnit}")

        holderRecycler.itemView.findViewById<PitayaPriceView>(R.id.itemPitayaPriceView).apply {
            // Type 1 is a fixed discounted price: with iPrice 2000 and iDiscountPrice 1600, the
            // big red figure is "16" and the label from getDiscountDescription comes from
            // iDiscount.
            if (discountInfo != null && discountInfo.iType == 1) {
                setHighPrice(higPrice, Color.parseColor("#919499"), 11)

                if (item.coupon?.vCoupon == null || item.coupon?.vCoupon?.size != 0)  {
                    val lowPrice = String.format("%d币", (item.masterListItem?.iPrice
                            ?: 0) / 100)
                    setHighPrice(lowPrice, Color.parseColor("#919499"), 11)
                }

                //折扣价
                val lowPrice = String.format("%d", discountInfo.iDiscountPrice / 100)
                setLowPrice(lowPrice, Color.parseColor("#FF4D4D"), 24)
            } else if (discountDescription != null && discountInfo != null && discountInfo.iType == 2) {
                setHighPrice(higPrice, Color.parseColor("#919499"), 11)

                if (item.coupon?.vCoupon == null || item.coupon?.vCoupon?.size != 0)  {
                    val lowPrice =
                            String.format("%d币", (item.masterListItem?.iPrice ?: 0) / 100)
                    setHighPrice(lowPrice, Color.parseColor("#919499"), 11)
                }

                //折扣价
                val lowPrice =
                        String.format("%d", discountInfo.iDiscount / 100)
                setLowPrice(lowPrice, Color.parseColor("#FF4D4D"), 24)
            } else {
                // With no usable discount, the crossed-out price is hidden and the original price
                // becomes the single large figure, for example iPrice 3000 gives "30".
                hideHighPrice()
                //原价
                val lowPrice = String.format("%d", (item.masterListItem?.iPrice ?: 0) / 100)
                setLowPrice(lowPrice, Color.parseColor("#FF4D4D"), 24)
            }

            // Unit, coupon and discount label are applied after the price branch for every item,
            // so a null description and a null coupon still reach the price view on each bind.
            setUnit(unit)
            setCoupon(item.coupon)
            setDiscountType(discountDescription, Color.parseColor("#FF4D4D"), 9)
        }

        //没有接单
        val notAcceptOrderLayout = holderRecycler.itemView.findViewById<Group>(R.id.notAcceptOrderLayout).apply {
            // Shown only when iIsOnline equals 1, whatever the other fields hold.
            if (item.masterListItem?.iIsOnline == 1) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        //显示归属地，隐藏接单
        if (holderRecycler.itemView.findViewById<TextView>(R.id.itemLocation).visibility == View.VISIBLE) {
            notAcceptOrderLayout.visibility = View.GONE
            holderRecycler.itemView.findViewById<View>(R.id.notAcceptOrderMarginTopView).apply {
                if (item.masterListItem?.iIsOnline == 1) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        } else {
            holderRecycler.itemView.findViewById<View>(R.id.notAcceptOrderMarginTopView).visibility = View.GONE
        }

        // Reported at the end of every bind, so a row that is bound again reports again.
        statistic?.onExposedItem(holderRecycler, item)
    }

    /**
     * Builds the short label for the price view from the discount type: type 1 divides iDiscount
     * by 10 with integer division, so 85 becomes "8折", and type 2 always gives the first-order
     * label. A null discount or any other type gives null, which shuts out the type 2 price branch
     * and leaves the label empty.
     */
    private fun getDiscountDescription(discount: ACDiscountsPriceInfo?): String? {
        if (discount == null) {
            return null
        }

        return when (discount.iType) {
            1 -> "${discount.iDiscount / 10}折"
            2 -> "首单"
            else -> null
        }
    }
}
