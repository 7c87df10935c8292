/*
 * Renders a skill detail screen from a PitayaSkillDetailLicence: the price block with discount and
 * coupon variants, the info tag rows, the prime tags (images or styled text) and a horizontally
 * snapping list of achievement images that opens a full-screen preview. onViewCreated must run
 * first; it registers the image binder and sets up the list, and updateView later fills every view
 * from the fragment's root view. The imageUrls field is rebuilt by updateView and read by the
 * click handler, so a preview always shows the list from the latest update. Picture clicks and
 * preview page changes both report statistics.
 */
package com.dallevex.pitaya.accompany.skill.detail.ui

import android.graphics.Rect
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.biz.ui.accompany.skill.TextViewStyle
import com.duowan.biz.ui.accompany.skill.setDrawableLeft
import com.duowan.biz.ui.accompany.skill.setTextViewStyle
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.view.PitayaPriceView
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.FlowLayout
import com.duowan.kiwi.wup.model.api.convertTraceToProps
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.skill.detail.model.PitayaSkillDetailLicence
import com.dallevex.pitaya.accompany.skill.detail.statistic.PitayaSkillDetailStatistic
import com.dallevex.pitaya.accompany.skill.detail.ui.viewbinder.PitayaSkillImageViewBinder
import app.core.KRouterCore
import app.core.PreviewOperateCallback
import me.drakeet.multitype.MultiTypeAdapter
import kotlin.math.max

/**
 * Converts dp to pixels with the system display density, truncating toward zero; at density 3,
 * 16.5f gives 49.
 */
private inline val Float.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

private inline val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Every lookup goes through fragment.requireView(), so updateView may only be called while the
 * fragment's view exists.
 */
class PitayaSkillContentUi(val fragment: Fragment) {

    // Handed to the preview screen inside its Bundle as a binder, so each page the user selects
    // there reports a picture statistic with this item's type, master uid and skill id.
    class IPC(acSkillLicenceItem: ACSkillLicenceItem, masterUid: Long, skillId: Int) : PreviewOperateCallback() {
        val item = acSkillLicenceItem
        val uid = masterUid
        val skill = skillId

        override fun onPageSelected(position: Int) {
            PitayaSkillDetailStatistic.clickOrSwipePicture(item.iType, uid, skill)
        }
    }

    // Shown in the achievement RecyclerView; its items are replaced wholesale by each updateView.
    private val achievementAdapter = MultiTypeAdapter()
    // Non-null HD licence URLs of the current achievements, in list order; empty until the first
    // updateView.
    private var imageUrls = arrayListOf<String>()

    // Builds the item click handler; masterUid and skillId are captured, but imageUrls is read
    // when the click happens.
    private fun showDetailImageUi(masterUid: Long, skillId: Int): (View, ACSkillLicenceItem) -> Unit {
        return { view, item ->
            if (imageUrls.isNotEmpty()) {
                // indexOf returns -1 when the clicked item's URL is null or absent, so max clamps
                // it to 0; with URLs [a, b, c], clicking b opens the preview at index 1.
                val index = max(0, imageUrls.indexOf(item.sHDLicense))
                KRouterCore.builderFromString("preview/previews")
                    .withInt("current_position", index)
                    .withBoolean("show_download", false)
                    .withBoolean("preview_gif_enable", false)
                    .withString("fragment_class_name", "ImagePreviewFragment")
                    .withStringArrayList("image_urls", imageUrls)
                    .also {
                        it.bundle.putBinder("operate_callback", IPC(item, masterUid, skillId))
                    }
                    .start(view.context)
            }

            // Reported on every click, even when imageUrls is empty and no preview opens.
            PitayaSkillDetailStatistic.clickOrSwipePicture(item.iType, masterUid, skillId)
        }
    }

    fun onViewCreated(root: View, masterUid: Long, skillId: Int) {
        // Must happen before updateView supplies ACSkillLicenceItem items, or the adapter has no
        // binder for them.
        achievementAdapter.register(
            ACSkillLicenceItem::class.java,
            PitayaSkillImageViewBinder(showDetailImageUi(masterUid, skillId))
        )

        root.findViewById<RecyclerView>(R.id.rv_accompany_achievement).also {
            it.adapter = this.achievementAdapter
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // Gives the first item 16dp on the left and the others 10dp; with three items
                    // the left insets are 16, 10, 10 and only the last gets 16dp on the right.
                    outRect.left = (if (position == 0) 16f else 10f).dpToPx

                    outRect.right =
                        if (position == achievementAdapter.itemCount - 1) 16.dpToPx else 0
                }

            })
            // Makes a fling settle on a single item, like a pager.
            PagerSnapHelper().attachToRecyclerView(it)
        }
    }

    fun updateView(
        licence: PitayaSkillDetailLicence
    ) {
        // On error the views keep whatever an earlier update showed.
        if (licence.error != null) return

        val view = fragment.requireView()
        val masterProfile = licence.info?.tDetail?.tStat
        val skillProfile = licence.info?.tDetail?.tBase
        if (masterProfile != null && skillProfile != null) {
            // Prices arrive in hundredths and are truncated by integer division; iPrice 1250 gives
            // "12", so unit becomes "12币/" plus the skill unit.
            var price: String = String.format("%d", masterProfile.iPrice / 100)
            val unit = String.format("%d币/" + skillProfile.sUnit, masterProfile.iPrice / 100)
            var discountType: String? = null
            // A null discount info or a type of 0 or less leaves the plain price with no high
            // price and no discount label; positive types other than 1 and 2 do the same.
            if ((masterProfile.tDiscountsInfo?.iType ?: 0) > 0) {
                when {
                    masterProfile.tDiscountsInfo?.iType == 1 -> {
                        view.findViewById<PitayaPriceView>(R.id.pv_skill_price)
                            .setHighPrice(unit, 0x66131313, 14)
                        // iDiscount is divided by 10 for the label, so 85 gives "8折", and the
                        // shown price comes from iDiscountPrice, so 990 gives "9".
                        discountType =
                            String.format("%d折", (masterProfile.tDiscountsInfo?.iDiscount ?: 0) / 10)
                        price =
                            String.format(
                                "%d",
                                (masterProfile.tDiscountsInfo?.iDiscountPrice ?: 0) / 100
                            )
                    }
                    masterProfile.tDiscountsInfo?.iType == 2 -> {
                        view.findViewById<PitayaPriceView>(R.id.pv_skill_price)
                            .setHighPrice(unit, 0x66131313, 14)
                        // This type takes its price from iDiscount divided by 100, not from
                        // iDiscountPrice.
                        discountType = "首单"
                        price =
                            String.format("%d", (masterProfile.tDiscountsInfo?.iDiscount ?: 0) / 100)

                    }
                }

            }
            // discountType is still null here when no discount branch ran.
            view.findViewById<PitayaPriceView>(R.id.pv_skill_price).apply {
                setDiscountType(discountType, 0xffff4d4d.toInt(), 10)
                setUnit("币/" + skillProfile.sUnit, 0xff131313.toInt(), 14)
            }
            val discount = licence.discount
            val priceList = discount?.vCoupon
            // Without coupons, the possibly discounted price is the low price and also fills the
            // origin price text.
            if (priceList.isNullOrEmpty()) {
                view.findViewById<PitayaPriceView>(R.id.pv_skill_price)
                    .setLowPrice(price, 0xffff4d4d.toInt(), 32)
                view.findViewById<PitayaPriceView>(R.id.pv_skill_price).setCouponVisibility(View.GONE)
                view.findViewById<TextView>(R.id.tv_accompany_origin_price).text =
                    "($price" + "币/${skillProfile.sUnit})"
            } else {
                // Only the first coupon is shown; its price is also in hundredths. discount is
                // non-null in this branch because priceList was read from it.
                val c = priceList.first()
                view.findViewById<PitayaPriceView>(R.id.pv_skill_price)
                    .setCoupon(c.tCP?.sTag, (c.tCP?.iPrice ?: 0) / 100)
                view.findViewById<PitayaPriceView>(R.id.pv_skill_price).setLowPrice(
                    String.format(
                        "%d",
                        licence.discount!!.iPrice / 100
                    ), 0xffff4d4d.toInt(), 32
                )
                view.findViewById<TextView>(R.id.tv_accompany_origin_price).text =
                    "(${
                        String.format(
                            "%d币/" + skillProfile.sUnit,
                            licence.discount!!.iPrice / 100
                        )
                    })"
            }
        }

        view.findViewById<LinearLayout>(R.id.info_tags).run {
            // Clearing first stops repeated updates from stacking duplicate rows.
            removeAllViews()
            // The first block returns the layout, so the elvis branch that sets VISIBLE runs only
            // when that block is not taken.
            licence.extraTags.isEmpty().so {
                this@run.visibility = View.GONE
                this@run
            } ?: run {
                this@run.visibility = View.VISIBLE
            }
        }

        for (tag in licence.extraTags) {
            val tagType = tag.vValue
            // The parent is passed so the row gets its layout params, but attachToRoot is false
            // because the row is added explicitly below.
            val tagView =
                LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.pitaya_skill_acompany_info_tag, view.findViewById(R.id.info_tags), false)
            tagView.findViewById<TextView>(R.id.c_name).text = tag.sName
            // Values are joined with single spaces; a null vValue list sets null text.
            tagView.findViewById<TextView>(R.id.c_value).text = tagType?.joinToString(separator = " ")
            view.findViewById<LinearLayout>(R.id.info_tags).addView(tagView)
        }

        view.findViewById<FlowLayout>(R.id.tv_accompany_tag).removeAllViews()
        view.findViewById<FlowLayout>(R.id.tv_accompany_tag).run {
            licence.primeTags.isEmpty().so {
                this@run.visibility = View.GONE
                this@run
            } ?: run {
                this@run.visibility = View.VISIBLE
            }
        }
        for (tag in licence.primeTags) {
            when {
                // A non-blank image URL makes the tag an image; every other tag becomes a styled
                // TextView.
                tag.sImage?.isNotBlank() == true -> {
                    val image = KiwiImageView(fragment.requireContext())
                    image.adjustViewBounds = true
                    image.onSingleClick {
                        // Only a non-blank sAction is routed; otherwise the click does nothing.
                        if (tag.sAction.isNullOrBlank().not()) {
                            KRouterCore.builderFromString(tag.sAction)
                                .start(it.context)
                        }
                    }

                    // "ratio" in the tag style is the image's width/height ratio
                    val ratio = convertTraceToProps(tag.sStyle)["ratio"]?.toFloatOrNull() ?: 0f

                    // Height is fixed at 19dp and width follows the ratio, so ratio 2.5 gives
                    // 47.5dp (142px at density 3); a missing or non-positive ratio falls back to
                    // WRAP_CONTENT.
                    view.findViewById<FlowLayout>(R.id.tv_accompany_tag).addView(
                        image,
                        if (ratio <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else (19f * ratio).dpToPx,
                        19f.dpToPx
                    )
                    ImageLoader.getInstance().displayImage(tag.sImage, image)
                }
                else -> {
                    val tagNameView = TextView(fragment.requireContext())
                    // The right-side arrow marks text tags that carry an action.
                    if (tag.sAction.isNullOrBlank().not()) {
                        tagNameView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.pitaya_skill_ic_arrow_rotate,
                            0
                        )
                    }
                    tagNameView.setTextViewStyle(TextViewStyle(tag.sName, tag.sStyle, tag.sAction))
                    tagNameView.setDrawableLeft(tag.sIcon, 0, 16f.dpToPx)
                    view.findViewById<FlowLayout>(R.id.tv_accompany_tag).addView(tagNameView)
                }
            }
        }

        /**
         * 成就
         */
        val achievement = licence.info?.vLicence ?: emptyList()
        // The title and the list are shown only when there is at least one achievement.
        view.findViewById<TextView>(R.id.tv_accompany_achievement_title).run {
            achievement.isNotEmpty().so {
                this@run.visibility = View.VISIBLE
            } ?: kotlin.run {
                visibility = View.GONE
            }
        }
        view.findViewById<TextView>(R.id.tv_accompany_achievement_title).text =
            licence.info?.sLicenseName
        view.findViewById<RecyclerView>(R.id.rv_accompany_achievement).run {
            achievement.isNotEmpty().so {
                this@run.visibility = View.VISIBLE
            } ?: kotlin.run {
                visibility = View.GONE
            }
        }
        // notifyDataSetChanged rebinds every row because the whole list was replaced.
        achievementAdapter.setItems(achievement)
        achievementAdapter.notifyDataSetChanged()
        // Updated after the adapter so later clicks index into this list; items without an HD URL
        // are dropped, which is why their clicks fall back to index 0.
        this@PitayaSkillContentUi.imageUrls =
            achievement.mapNotNull { it.sHDLicense } as ArrayList<String>
    }


}
