/*
 * Builds and fills a skill card row with an audio-message area. createImSkillItemHolder inflates
 * the row and sets the audio views on the holder. bindImSkillItemViewHolder fills it from an
 * AccompanyMasterSkillDetail and an optional coupon list, and does nothing unless the holder is a
 * SkillViewHolder and the skill is non-null. A tap on the info container opens the skill detail
 * route and reports a click event, while the order button gets the caller's listener. Prices are
 * shown divided by 100 with integer division, using a layout chosen by tDiscountsInfo.iType.
 */
package com.dallevex.pitaya.accompany.holder.skill

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.ui.accompany.skill.TextViewStyle
import com.duowan.biz.ui.accompany.skill.setTextViewStyle
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil
import com.duowan.kiwi.accompany.api.view.PitayaPriceView
import com.duowan.kiwi.accompany.api.view.holder.ImSkillItemCommonViewHolder
import com.duowan.kiwi.accompany.api.view.setCoupon
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import app.core.BundleKeys
import app.core.ImageConfigConstants
import app.core.KRouterCore
import app.core.ServiceCenter2

class PitayaImSkillItemHandler {

    companion object {
        /**
         * 创建view holder
         */
        @JvmStatic
        fun createImSkillItemHolder(parent: ViewGroup?): ImSkillItemCommonViewHolder {
            // The row takes the parent's layout params but is not attached to it here.
            val itemLayout = LayoutInflater.from(parent?.context)
                .inflate(R.layout.pty_accompany_skill_satisfied_aduio_item, parent, false)
            val holder = SkillViewHolder(itemLayout)
            // These audio fields belong to the base holder type and are set after construction;
            // the casts below need the layout to hold those exact view types.
            holder.mAudioMsg = itemLayout.findViewById(R.id.processing_audio_view)
            holder.mAudioMsgMAudioMsgIcon =
                itemLayout.findViewById(R.id.audio_msg_anim) as KiwiAnimationView
            holder.mAudioMsgText = itemLayout.findViewById(R.id.audio_msg_duration) as TextView
            return holder
        }

        /**
         * 绑定技能数据，没有订单数据
         */
        @JvmStatic
        fun bindImSkillItemViewHolder(
            activity: Activity?,
            holder: ViewHolder?,
            skill: AccompanyMasterSkillDetail?,
            coupon: ACDiscountAvailableList?,
            orderClickListener: View.OnClickListener
        ) {
            // Holders not made by createImSkillItemHolder are skipped and left unchanged.
            if (holder !is SkillViewHolder) {
                return
            }
            //技能为空
            if (skill == null) {
                return
            }
            // setOnClickListener replaces the previous listener, so a recycled row always opens
            // the skill bound last.
            holder.mProcessingContainer.setOnClickListener {
                // A null or finishing activity makes the tap do nothing, neither navigating nor
                // reporting.
                activity?.takeIf { !it.isFinishing }?.also {
                    // A missing tStat sends 0 for both ids; the source value 301 and page index
                    // "1" are fixed.
                    KRouterCore.builderFromString("accompanyPitaya/skill_detail")
                        .withLong(BundleKeys.REPORT_REPORT_KEY_MASTER_ID, skill.tStat?.lMasterUid ?: 0)
                        .withInt(BundleKeys.REPORT_KEY_MASTER_SKILL_ID, skill.tStat?.iSkillId ?: 0)
                        .withInt(BundleKeys.REPORT_KEY_SKILL_DETAIL_FROM, 301)
                        .withString(BundleKeys.KEY_SKILL_DETAIL_PAGE_INDEX, "1")
                        .start(it)

                    // The report values are string templates, so a missing tStat sends the text
                    // "null" rather than 0.
                    ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
                        "usr/click/skillpage/im",
                        mapOf(
                            "master_uid" to "${skill.tStat?.lMasterUid}",
                            "skillid" to "${skill.tStat?.iSkillId}",
                        ))
                }
            }

            //技能名称，头像，开始接单
            skill.tBase?.let {
                // An empty or null icon clears the image, so a recycled row does not keep an
                // older skill's picture.
                if (it.sIcon?.isNotEmpty() == true) {
                    ImageLoader.getInstance().displayImage(
                        it.sIcon,
                        holder.mSkillImage,
                        ImageConfigConstants.DisplayConfigs.avatarRgbConfig
                    )
                } else {
                    // The String cast picks the String overload of setImageURI.
                    holder.mSkillImage.setImageURI(null as String?)
                }
                holder.mSkillName.text = it.sName
                // When tBase is null, the image, name and order button listener keep whatever this
                // row showed before.
                holder.mStartOrderButton.setOnClickListener(orderClickListener)
            }
            //已服务次数
            holder.mSkillOrder.text =
                AccompanyOrderUtil.getServeCount(skill.tStat?.iCustomerCount ?: 0)
            //好评率，技能等级
            if ((skill.tStat?.iGoodRate ?: 0) > 0) {
                // For example, iGoodRate 98 gives "好评率98%", since %% prints a literal percent
                // sign; the right divider follows the score's visibility.
                holder.mSkillScore.text =
                    "好评率%s%%".format(
                        skill.tStat?.iGoodRate
                    )
                holder.mSkillScore.visibility = View.VISIBLE
                holder.divideright.visibility = View.VISIBLE
            } else {
                holder.mSkillScore.visibility = View.GONE
                holder.divideright.visibility = View.GONE
            }

            // The level shows only for a non-empty sLevel, and the left divider copies this
            // visibility below.
            if (skill.tStat?.sLevel?.isNotEmpty() == true) {
                holder.mSkillLevel.visibility = View.VISIBLE
            } else {
                holder.mSkillLevel.visibility = View.GONE
            }

            // The style is applied even when the level is hidden.
            holder.mSkillLevel.setTextViewStyle(
                TextViewStyle(
                    text = skill.tStat?.sLevel
                )
            )

            holder.divideleft.visibility = holder.mSkillLevel.visibility

            holder.mSkillTitleIcon.visibility = View.GONE
            holder.mSkillContainer.requestLayout()
            // With a null tStat the whole price block is skipped, and the price view keeps its
            // previous content.
            skill.tStat?.apply {
                val discount = this.tDiscountsInfo
                val discountType = discount?.iType ?: 0
                // No discount, or iType 0 or less, falls to the plain price branch. A positive
                // type other than 1 or 2 matches no case, so only the unit and coupon are set.
                if (discount != null && discountType > 0) {
                    when(discountType) {
                        1 -> {
                            // Type 1: for example, iSrcPrice 2000, iDiscount 80 and iDiscountPrice
                            // 1600 show "20币/…", "8折" and "16". Integer division drops remainders,
                            // so 1550 shows as 15.
                            holder.mAccompanyPriceView.setHighPrice("${discount.iSrcPrice / 100}币/${skill.tBase?.sUnit}", Color.parseColor("#919499"), 10)
                            holder.mAccompanyPriceView.setDiscountType("${discount.iDiscount / 10}折")
                            holder.mAccompanyPriceView.setLowPrice("${discount.iDiscountPrice / 100}", Color.parseColor("#FF4D4D"), 22)
                        }
                        2 -> {
                            holder.mAccompanyPriceView.setHighPrice("${discount.iSrcPrice / 100}币/${skill.tBase?.sUnit}", Color.parseColor("#919499"), 10)
                            holder.mAccompanyPriceView.setDiscountType("首单")
                            // Type 2 labels the deal 首单 and shows iDiscount / 100 as the low
                            // price, so 990 appears as "9".
                            holder.mAccompanyPriceView.setLowPrice("${discount.iDiscount / 100}", Color.parseColor("#FF4D4D"), 22)
                        }
                    }
                } else {
                    // The discount label is cleared, and the regular iPrice is shown: 3000 gives
                    // "30".
                    holder.mAccompanyPriceView.setDiscountType(null)
                    holder.mAccompanyPriceView.setLowPrice("${(skill.tStat?.iPrice ?: 0) / 100}", Color.parseColor("#FF4D4D"), 22)
                    holder.mAccompanyPriceView.hideHighPrice()
                }
                holder.mAccompanyPriceView.setUnit("币/${skill.tBase?.sUnit}")
                holder.mAccompanyPriceView.setCoupon(coupon, Color.parseColor("#FF4D4D"), 22)
            }

            // This method only reads the audio view's visibility, looking it up again by id. It
            // uses it to place the image top-left when the audio message shows and centered
            // otherwise.
            if (holder.itemView.findViewById<View>(R.id.processing_audio_view).visibility == View.VISIBLE) {
                holder.itemView.findViewById<TextView>(R.id.audio_msg_duration).apply {
                    // For example, iVoiceLength 15 shows 15", and a null length shows null".
                    this.text = "${skill.tStat?.iVoiceLength}\""
                }
                (holder.mSkillImage.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    this.gravity = Gravity.TOP or Gravity.LEFT
                }
            } else {
                (holder.mSkillImage.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    this.gravity = Gravity.CENTER
                }
            }
        }

        /**
         * Looks up every child view once at construction, so later binds reuse these references
         * instead of searching the view tree.
         */
        class SkillViewHolder(
            itemView: View
        ) : ImSkillItemCommonViewHolder(itemView) {
            //技能相关
            val mProcessingContainer: ViewGroup
                    = itemView.findViewById(R.id.holder_pty_accompany_orders_skillinfo_container)
            val mSkillImage: SimpleDraweeView
                    = itemView.findViewById(R.id.holder_pty_accompany_orders_skill)
            val mSkillContainer: View
                    = itemView.findViewById(R.id.pty_master_skill_container)
            val mSkillName: TextView
                    = itemView.findViewById(R.id.holder_pty_accompany_orders_skill_name)
            val mSkillScore: TextView
                    = itemView.findViewById(R.id.holder_pty_accompany_orders_skill_score)
            val mSkillOrder: TextView
                    = itemView.findViewById(R.id.holder_pty_accompany_orders_skill_order)
            val mSkillLevel: TextView
                    = itemView.findViewById(R.id.holder_pty_accompany_orders_skill_info_level)
            val mStartOrderButton: TextView
                    = itemView.findViewById(R.id.holder_pty_accompany_orders_skill_order_start)
            val mSkillTitleIcon: SimpleDraweeView
                    =  itemView.findViewById(R.id.holder_pty_accompany_skill_title_icon)
            val mAccompanyPriceView: PitayaPriceView
                    = itemView.findViewById(R.id.tv_accompany_skill_item_price_holder)
            val divideleft: View= itemView.findViewById(R.id.divide_left)
            val divideright: View= itemView.findViewById(R.id.divide_right)
        }
    }
}
