/*
 * Binds a list of skills, each paired with an optional discount list, into skill item rows of a
 * RecyclerView. onCreateViewHolder inflates the row layout, and onBindViewHolder fills in the
 * icon, name, serve count, good rate, level, pendant and price block, then wires the order button
 * and the row click. Order clicks go to mHost.goOrder, throttled by one timestamp shared across
 * all rows. Row clicks open the skill detail route and report a click event. Assigning skills does
 * not refresh the list by itself, so the caller must follow it with a notify call.
 */
package com.dallevex.pitaya.accompany.skilldetail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.BundleKeys
import app.core.ImageConfigConstants
import app.core.ImageOptions2
import app.core.KRouterCore
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil
import com.duowan.kiwi.accompany.api.view.setCoupon
import com.dallevex.pitaya.accompany.skill.list.SkillViewHolder

class SkillsAdapterV4(private val mHost: PitayaSkillsFragmentV4?, private val mContext: Context?) : RecyclerView.Adapter<SkillViewHolder>() {
    /**
     * The second item of each pair is passed as is to setCoupon, and it is null when the skill has
     * no discount list.
     */
    var skills: List<Pair<AccompanyMasterSkillDetail,ACDiscountAvailableList?>> = emptyList()
    /**
     * Holds the time in milliseconds of the last accepted order click, with 0 meaning none yet. It
     * is shared by every row, so an accepted click on one row blocks order clicks on any row for a
     * second.
     */
    private var lastClickOrderTime: Long = 0
    private var mIsSelfModule: Boolean = false


    // The icon of the first tag is shown as the pendant
    private fun getPendantUrl(skillDetail: AccompanyMasterSkillDetail?): String? {
        return if (skillDetail?.tStat?.vTags != null) {
            val vTags = skillDetail.tStat?.vTags
            // Yields null when tStat or vTags is null or vTags is empty, and ListUtils.get also
            // falls back to null for a missing first element.
            if (vTags!= null && !vTags?.isEmpty()!!) {
                return  ListUtils.get(
                    vTags?.let { vTags } ?: ArrayList(),
                    0,
                    null
                )?.sIconUrl
            } else null
        } else null
    }

    fun setIsSelfModule(mIsSelfModule: Boolean) {
        this.mIsSelfModule = mIsSelfModule
    }

    override fun getItemCount():Int {
        return skills.size
    }

    @SuppressLint("StringFormatMatches")
    override fun onBindViewHolder(holder:SkillViewHolder, position:Int) {
        val skillDetail = skills.get(position).first
        val discount = skills.get(position).second
        KLog.verbose("onBindViewHolder")
        ImageLoader.getInstance().displayImage(
            skillDetail.tBase?.sIcon,
            holder.mSkillImage, ImageConfigConstants.DisplayConfigs.avatarRgbConfig
        )
        holder.mSkillName.setText(skillDetail.tBase?.sName)
        // A missing tStat counts as zero customers.
        holder.mSkillDes.setText(AccompanyOrderUtil.getServeCount(skillDetail.tStat?.iCustomerCount ?: 0))
        var goodRate = skillDetail.tStat?.iGoodRate ?: 0

        // For example, iGoodRate 98 gives "好评率98%", because %% emits a literal percent sign. A
        // zero or missing rate hides the text and its right divider.
        if (goodRate > 0) {
            holder.mSkillPrice.setText(String.format("好评率%s%%", goodRate))
            holder.mSkillPrice.setVisibility(View.VISIBLE)
            holder.mCommentLineRight.setVisibility(View.VISIBLE)
        } else {
            holder.mSkillPrice.setVisibility(View.GONE)
            holder.mCommentLineRight.setVisibility(View.GONE)
        }
        // The level is hidden only when tStat and sLevel are both present and sLevel is empty. A
        // null tStat or null sLevel leaves it visible.
        holder.mSkillLevel.setVisibility(
            if (skillDetail.tStat != null && skillDetail.tStat?.sLevel!= null && skillDetail.tStat?.sLevel?.isEmpty()!!) View.GONE else View.VISIBLE
        )
        holder.mSkillLevel.setText(skillDetail.tStat?.sLevel)
        // The left divider copies the level's visibility, so this must run after the line that
        // sets it.
        holder.mCommentLineLeft.setVisibility(holder.mSkillLevel.getVisibility())
        // These views are reset because holders are recycled and may still show a previous row's
        // state.
        holder.mRootView.setSelected(false)
        holder.mStartOrderButton.setVisibility(View.VISIBLE)


        // Ignore repeated clicks within one second
        holder.mStartOrderButton.setOnClickListener({ v ->
            run {
               // For example, with clicks at 5000 ms and 5800 ms, the second is ignored because
               // the gap is 800. A click at 6100 ms is accepted, since only accepted clicks move
               // the timestamp.
               if (lastClickOrderTime == 0L || System.currentTimeMillis() - lastClickOrderTime > 1000){
                   lastClickOrderTime = System.currentTimeMillis()
                   mHost?.goOrder(skillDetail)
               }

            }
        })
        val pendantUrl = getPendantUrl(skillDetail)
        // TextUtils.isEmpty treats null and "" alike. mPendant may be absent, so its visibility is
        // touched only when it exists.
        if (!TextUtils.isEmpty(pendantUrl)) {
            holder.mPendant?.let { holder.mPendant?.setVisibility(View.VISIBLE) }
            ImageLoader.getInstance().displayImage(
                pendantUrl,
                holder.mPendant, ImageOptions2.fitCenterFadeConfig
            )
        } else {
            holder.mPendant?.let { holder.mPendant?.setVisibility(View.GONE) }
        }


        // When tStat is null, the whole price view is hidden, so values of an earlier bound row
        // are not shown.
        holder.mAccompanyPriceView.setVisibility(if (skillDetail.tStat != null) View.VISIBLE else View.GONE)
        skillDetail.tStat?.let{
            // Prices are kept in hundredths and cut by integer division, so 1999 shows as "19".
            var accoMaccompanyPrice = String.format("%d", it.iPrice / 100)
            if (it?.tDiscountsInfo != null && (it?.tDiscountsInfo?.iType?:0 > 0)) {
                 // A positive iType marks a discount. Type 1 shows a percent-off label with the
                 // discounted price, while any other positive type shows a first-order label with
                 // the full price as the high price.
                 if (it?.tDiscountsInfo != null && (it?.tDiscountsInfo?.iType ) == 1) {
                     // 按市价折扣
                     holder.mAccompanyPriceView.setDiscountType(String.format("%d折",(it.tDiscountsInfo?.iDiscount ?: 0) / 10))
                     // For example, iDiscount 85 gives "8折" and iDiscountPrice 1500 gives "15".
                     accoMaccompanyPrice = String.format("%d",(it.tDiscountsInfo?.iDiscountPrice ?: 0) / 100)
                     // 市场价
                     holder.mAccompanyPriceView.hideHighPrice()
                 } else {
                     // 首单
                     holder.mAccompanyPriceView.setDiscountType(String.format("首单"))

                    val cyPrice =  String.format("%d币/" + skillDetail.tBase?.sUnit, it.iPrice / 100)
                    holder.mAccompanyPriceView.setHighPrice(cyPrice, Color.LTGRAY,12)
                     // In this branch iDiscount is read as a price in hundredths, not as the rate
                     // used in the type 1 branch.
                     accoMaccompanyPrice = String.format("%d",(it.tDiscountsInfo?.iDiscount ?: 0) / 100)
                 }
            }else{
                // Clears the label and high price that a previously bound discounted row may have
                // left.
                holder.mAccompanyPriceView.setDiscountType(null)
                holder.mAccompanyPriceView.hideHighPrice()
            }
            holder.mAccompanyPriceView.setUnit(String.format("币/%s",skillDetail?.tBase?.sUnit))
            holder.mAccompanyPriceView.setLowPrice(accoMaccompanyPrice,Color.parseColor("#FFFA7D50"),13)
            holder.mAccompanyPriceView.setCoupon(discount,Color.parseColor("#FFFA7D50"),13)
        }


        holder?.itemView?.setOnClickListener {  v ->
            run {
                KRouterCore.builderFromString("accompanyPitaya/skill_detail")
                    .withLong(BundleKeys.MASTER_UID,skillDetail.tStat?.lMasterUid ?: 0)
                    .withInt(BundleKeys.SKILL_ID,skillDetail.tStat?.iSkillId ?: 0)
                    .withString(BundleKeys.SOURCE,mIsSelfModule.let { "1" }).start(mContext)
                ServiceCenter2.getService(
                    IReportModule::class.java).eventWithProps("usr/click/skilllist/otherhome", mapOf("skillId" to skillDetail.tBase?.iId.toString()))
            }
        }


    }


    override fun onCreateViewHolder(viewGroup:ViewGroup, viewType:Int): SkillViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return SkillViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.pitaya_accompany_skill_item, viewGroup, false)
        )
    }

}
