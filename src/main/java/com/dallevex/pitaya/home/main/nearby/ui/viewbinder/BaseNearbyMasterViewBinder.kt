/*
 * Fills one nearby-master card in a MultiType RecyclerView list from a NearbyMaster: avatar, age
 * and gender tag, distance, location, online status, voice intro, skill price, signature and up to
 * three moment covers. Data flows one way, from the item into the views the ViewHolder looked up
 * once. Voice playback goes through the presenter, which receives a callback that clears the
 * item's isPlayingVoice flag and rewinds the Lottie icon. Card and greeting taps both pass a login
 * alert first, then route to the item's action or open a chat. The class is abstract and does not
 * define onCreateViewHolder, so subclasses must.
 */
package com.dallevex.pitaya.home.main.nearby.ui.viewbinder

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.duowan.biz.ui.accompany.skill.TextViewStyle
import com.duowan.biz.ui.accompany.skill.setTextViewStyle
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.view.PitayaPriceView
import com.duowan.kiwi.accompany.api.view.setCoupon
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.moment.data.isLongVideoType
import com.duowan.kiwi.base.moment.data.isPictureType
import com.duowan.kiwi.base.moment.data.isSmallVideoType
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.home.main.nearby.HomeNearby
import com.dallevex.pitaya.home.main.nearby.model.HomeNearbyStatistic
import com.dallevex.pitaya.home.main.nearby.model.NearbyMaster
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import me.drakeet.multitype.ItemViewBinder
import app.core.ImageOptions2
import app.core.KRouterCore
import app.core.ServiceCenter2

/**
 * The activity is used only for the login alert on taps, and the presenter only for starting and
 * stopping voice playback.
 */
abstract class BaseNearbyMasterViewBinder(
    val activity: Activity,
    val presenter: HomeNearby.Presenter
) : ItemViewBinder<NearbyMaster, BaseNearbyMasterViewBinder.ViewHolder>() {

    // Formats the elapsed milliseconds since the master was last online
    private fun getTimeAgo(mills: Long): String {
        // Buckets elapsed time into minutes, hours or days, using integer division. For example,
        // 90 000 ms gives "1分钟前在线", 5 h gives "5小时前在线", exactly 24 h still gives "24小时前在线", and
        // anything over 30 days gives the fixed 30-day text.
        return when {
            mills < 60 * 60 * 1000L -> {
                // Values under one minute, including negative ones from a future onlineTime, show
                // as 1 minute rather than 0.
                val min = (mills / (60 * 1000)).let { if (it < 1) 1 else it }
                "${min}分钟前在线"
            }
            mills <= 24 * 60 * 60 * 1000L -> {
                val hour = mills / (60 * 60 * 1000)
                "${hour}小时前在线"
            }
            mills <= 30 * 24 * 60 * 60 * 1000L -> {
                val day = mills / (24 * 60 * 60 * 1000)
                "${day}天前在线"
            }
            else -> "30天前在线"
        }
    }

    /**
     * The sender is the logged-in uid, and the receiver is the master. The refer id is the skill's
     * base id, or 0 when the skill or its base is absent.
     */
    private fun toChatPage(view: View, item: NearbyMaster) {
        val senderUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        val reportKey = "unknown"
        val businessId = 317
        val referId = item.skill?.tBase?.iId ?: 0
        ServiceCenter2.getService(ISPringBoardHelper::class.java).toChatForce(view.context, senderUid, item.uid, reportKey, businessId, referId)
    }

    /**
     * Holders are recycled, so every section sets its visibility both ways and every click
     * listener is reassigned on each bind. That way nothing from a previous item leaks through.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: NearbyMaster) {
        ImageLoader.getInstance().displayImage(item.avatar, holder.avatar)
        holder.nick.text = item.nick

        (item.age >= 0).so {
            holder.age.visibility = View.VISIBLE
        } ?: run {
            holder.age.visibility = View.GONE
        }

        // The text is set even when the tag is hidden for a negative age.
        holder.age.text = item.age.toString()

        // The tag is disabled only for gender 1 and enabled for every other value.
        holder.age.isEnabled = item.gender != 1

        // setCompoundDrawables uses the drawable's current bounds, so the bounds must be set to
        // the intrinsic size first or the icon would draw with no size.
        ContextCompat.getDrawable(holder.itemView.context, if (item.gender == 1) R.drawable.ic_nearby_gender_male_tag_bg else R.drawable.ic_nearby_gender_female_tag_bg)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            holder.age.setCompoundDrawables(it, null, null, null)
        }

        // Traces: 50 gives "< 100m", exactly 100 gives "0.1km", 1500 gives "1.5km", and 250000
        // shows the location text when it is non-empty, else "250.0km".
        holder.distance.text = when {
            item.distance < 100 -> "< 100m"
            item.distance > 200000 -> item.location.takeIf { !it.isNullOrEmpty() } ?: String.format("%.1fkm", item.distance / 1000f)
            else -> String.format("%.1fkm", item.distance / 1000f)
        }

        holder.location.text = item.location

        (item.location != null).so {
            // Only null hides the location; an empty string stays visible.
            holder.location.visibility = View.VISIBLE
        } ?: run {
            holder.location.visibility = View.GONE
        }

        (holder.location.visibility == View.VISIBLE).so {
            // This reads the visibility set just above, so it must stay after the location block.
            holder.seperator.visibility = View.VISIBLE
        } ?: run {
            holder.seperator.visibility = View.GONE
        }

        item.online.so {
            holder.onlineState.visibility = View.VISIBLE
        } ?: run {
            holder.onlineState.visibility = View.GONE
        }

        (item.onlineTime > 0 && !item.online).so {
            // The timestamp is shown only for offline masters with a positive onlineTime, so the
            // green state and the "ago" text never show together.
            holder.onlineTime.visibility = View.VISIBLE
        } ?: run {
            holder.onlineTime.visibility = View.GONE
        }

        // onlineTime is in seconds, hence the ×1000. The text is computed even when hidden; for an
        // onlineTime of 0 it becomes the 30-day text.
        getTimeAgo(System.currentTimeMillis() - item.onlineTime * 1000).let {
            holder.onlineTime.text = it
        }

        (holder.onlineTime.visibility == View.VISIBLE).so {
            // This depends on the onlineTime visibility chosen above, so the order of these blocks
            // matters.
            holder.seperator2.visibility = View.VISIBLE
        } ?: run {
            holder.seperator2.visibility = View.GONE
        }

        // This is handed to the presenter as the end-of-playback callback. It resets the item flag
        // and puts the animation back at frame 0.
        val onPlayEnd = {
            item.isPlayingVoice = false
            holder.audioIcon.setProgress(0f)
            holder.audioIcon.pauseAnimation()
        }

        // A missing skill or stat gives length 0 and an empty URL, which hides the voice card.
        val voiceLength = item.skill?.tStat?.iVoiceLength ?: 0
        val voiceUrl = item.skill?.tStat?.sVoiceIntro ?: ""

        (voiceLength < 0 || voiceUrl.isEmpty()).so {
            // A zero length with a non-empty URL still shows the card.
            holder.audioContainer.visibility = View.GONE
        } ?: run {
            holder.audioContainer.visibility = View.VISIBLE
        }

        holder.audioContainer.onSingleClick {
            // The stop branch does not clear isPlayingVoice or the animation itself. The click is
            // logged on every tap, whether it starts or stops playback.
            if (item.isPlayingVoice) {
                presenter.stopVoice()
            } else {
                item.isPlayingVoice = true
                holder.audioIcon.playAnimation()
                presenter.playVoice(voiceUrl, onPlayEnd)
            }
            HomeNearbyStatistic.clickVoice(item.uid)
        }

        holder.audioMsg.text = when {
            // Seconds are not zero-padded: 75 gives "1′15″" and 65 gives "1′5″. Exactly 60 stays
            // "60″".
            voiceLength > 60 -> "${voiceLength / 60}′${voiceLength % 60}″"
            else -> "${voiceLength}″"
        }

        val tBase = item.skill?.tBase
        val tSkillStat = item.skill?.tStat
        val levelText = tSkillStat?.sLevel
        (tBase == null || tBase.sIcon.isNullOrEmpty()).so {
            holder.skill.visibility = View.GONE
        } ?: run {
            holder.skill.visibility = View.VISIBLE
        }

        if (tBase != null) {
            holder.skillIcon.setVisibility(View.VISIBLE)
            ImageLoader.getInstance().displayImage(tBase.sIcon, holder.skillIcon)
            holder.skillName.setVisibility(View.VISIBLE)
            holder.skillName.setTextViewStyle(TextViewStyle(text = levelText))
        } else {
            holder.skillIcon.setVisibility(View.GONE)
            holder.skillName.setVisibility(View.GONE)
        }

        if (tSkillStat != null && tBase != null) {
            // Only a discount with iType > 0 counts. For type 1 with iDiscount 85 and
            // iDiscountPrice 1250, the label is "8折" and the price is "12", both truncated by
            // integer division. Any other positive type shows "首单" and prices from iDiscount/100.
            // With no discount the label is cleared and iPrice/100 is used.
            val price = tSkillStat.tDiscountsInfo?.takeIf { it.iType > 0 }?.let { discount ->
                when (discount.iType) {
                    1 -> {
                        holder.price.setDiscountType(String.format("%d折", discount.iDiscount / 10))
                        String.format("%d", discount.iDiscountPrice / 100)
                    }
                    else -> {
                        holder.price.setDiscountType("首单")
                        String.format("%d", discount.iDiscount / 100)
                    }
                }
            } ?: run {
                holder.price.setDiscountType(null)
                String.format("%d", tSkillStat.iPrice / 100)
            }
            holder.price.hideHighPrice()
            holder.price.setLowPrice(price, Color.parseColor("#FF4D4D"), 20)
            // The unit text is the skill base's sUnit after the currency word.
            holder.price.setUnit("币/${tBase.sUnit}")

            // The coupon is drawn from the item-level discount, separate from the skill discount
            // handled above.
            holder.price.setCoupon(item.discount, Color.parseColor("#FF4D4D"), 20)
        }

        (item.sign.isNullOrEmpty()).so {
            holder.commentGroup.visibility = View.GONE
        } ?: run {
            holder.commentGroup.visibility = View.VISIBLE
        }
        holder.comment.text = item.sign

        // Up to three cover images taken from the master's moments
        holder.momentPreview.removeAllViews()
        // The sequence is lazy, so moments are only read until three covers are found. Long and
        // small video moments add one entry each, even when that cover is null, and that entry
        // counts toward the three. Picture moments add every URL of their first attachment,
        // preferring the cover over the raw URL.
        item.moments.asSequence()
            .flatMap { moment ->
                when {
                    moment.isLongVideoType -> {
                        sequenceOf(moment.tVideoInfo?.sVideoBigCover)
                    }
                    moment.isSmallVideoType -> {
                        sequenceOf(moment.vMomentAttachment?.firstOrNull()?.sUrl?.firstOrNull()?.sCover)
                    }
                    moment.isPictureType -> {
                        moment.vMomentAttachment?.firstOrNull()?.sUrl?.asSequence()?.mapNotNull { attachment ->
                            attachment.sCover ?: attachment.sUrl
                        } ?: emptySequence()
                    }
                    else -> emptySequence()
                }
            }
            .take(3)
            .forEachIndexed { index, url ->
                LinearLayout.LayoutParams(0, (80 * Resources.getSystem().displayMetrics.density).toInt()).also {
                    // Width 0 with weight 1 splits the row equally among the covers, with each
                    // cover 80 dp tall, computed from the system density.
                    it.weight = 1f
                    // Only covers after the first get a 6 dp left gap, so the row starts flush.
                    if (index > 0) it.leftMargin = (6 * Resources.getSystem().displayMetrics.density).toInt()
                }.apply {
                    // Corners are rounded both on the view hierarchy and in the load options, with
                    // the same 4 dp radius.
                    val image = RoundCornerImageView(holder.itemView.context).also {
                        it.scaleType = ImageView.ScaleType.CENTER_CROP
                        it.hierarchy.roundingParams =
                            RoundingParams.fromCornersRadius(4 * Resources.getSystem().displayMetrics.density)
                    }
                    // The params object being configured here (this) becomes the child's layout
                    // params.
                    holder.momentPreview.addView(image, this)
                    val options = ImageOptions2.createBaseBuilder()
                    options.setCornerRadius(4 * Resources.getSystem().displayMetrics.density)
                    ImageLoader.getInstance().displayImage(url, image, options.build())
                }
            }
        (holder.itemView.findViewById<LinearLayout>(R.id.llMomentPreview).childCount > 0).so {
            // This looks up the same layout as momentPreview. The earlier removeAllViews makes the
            // count reflect only this item's covers.
            holder.momentPreview.visibility = View.VISIBLE
        } ?: run {
            holder.momentPreview.visibility = View.GONE
        }

        holder.itemView.onSingleClick {
            // Navigation and the statistic run only when loginAlert returns true.
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.pitaya_nearby_home_require_login_tip)) {
                KRouterCore.builderFromString(item.action).start(holder.itemView.context)
                HomeNearbyStatistic.clickMaster(item.uid)
            }
        }

        holder.hi.onSingleClick {
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.pitaya_nearby_home_require_login_tip)) {
                // The clicked view supplies the context for opening the chat.
                toChatPage(it, item)
                HomeNearbyStatistic.clickHi(item.uid)
            }
        }
    }

    /**
     * Each view is resolved once, in the default arguments, so callers pass just itemView. Some
     * lookups use a concrete widget type and are stored under a wider type.
     */
    class ViewHolder(
        itemView: View,
        val avatar: SimpleDraweeView = itemView.findViewById(R.id.sdvAvatar),
        val nick: TextView = itemView.findViewById(R.id.tvNick),
        val age: TextView = itemView.findViewById<BLTextView>(R.id.tvAge),
        val distance: TextView = itemView.findViewById(R.id.tvDistance),
        val onlineState: View = itemView.findViewById<BLView>(R.id.bvOnlineState),
        val onlineTime: TextView = itemView.findViewById(R.id.tvOnlineTime),
        val seperator: View = itemView.findViewById(R.id.seperator),
        val seperator2: View = itemView.findViewById(R.id.seperator2),
        val location: TextView = itemView.findViewById(R.id.tvLocation),
        val audioIcon: LottieAnimationView = itemView.findViewById<KiwiAnimationView>(R.id.pitayaAudioIcon),
        val audioContainer: ViewGroup = itemView.findViewById<FrameLayout>(R.id.pitayaAudioCard),
        val audioMsg: TextView = itemView.findViewById(R.id.tvAudioMsg),
        val skill: ViewGroup = itemView.findViewById<BLLinearLayout>(R.id.llSkill),
        val skillIcon: KiwiImageView = itemView.findViewById(R.id.ivSkillIcon),
        val skillName: TextView = itemView.findViewById(R.id.tvSkillName),
        val price: PitayaPriceView = itemView.findViewById(R.id.tvPrice),
        val commentGroup: View = itemView.findViewById<Group>(R.id.groupComment),
        val comment: TextView = itemView.findViewById(R.id.tvComment),
        val momentPreview: ViewGroup = itemView.findViewById<LinearLayout>(R.id.llMomentPreview),
        val hi: View = itemView.findViewById<TextView>(R.id.tvHi)
    ) : RecyclerView.ViewHolder(itemView)
}
