/*
 * Fills the bottom panel of the VIP list: it shows the viewer's noble-rank status, an icon, two
 * description lines and an open/renew button. Data arrives through two view binders registered in
 * onAttach and removed in onDetach: one for the noble config, one for the viewer's noble info.
 * Each setter stores its value and redraws through setNobleInfo, so the panel renders only once
 * both values are non-null, whatever order they arrive in. setNobleInfo maps the info to a status
 * code from 1 to 4, picks the empty page or the normal page, and fills text from the companion
 * templates, using the super-god variant when superGod is true. Button clicks open the noble web
 * page and report an event tagged with viewLocation.
 */
package com.duowan.kiwi.viplist.impl.fragment

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.duowan.HUYA.GetNobleCfgRsp
import com.duowan.HUYA.NobleElemCfg
import com.duowan.HUYA.NobleInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.ark.util.ref.utils.RefLocationUtils
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveroom.api.ILiveRoomModule
import com.duowan.kiwi.noble.api.INobleComponent
import com.duowan.kiwi.pay.api.IStartNoblePageHelper
import com.duowan.kiwi.ranklist.api.IRankModule
import com.duowan.kiwi.viplist.impl.R
import facebook.drawee.span.SpanFormatter
import app.core.MathUtils2
import app.core.ServiceCenter2
import kotlin.math.abs

/**
 * context is passed to the noble page launcher as it is and may be null; isLandscape is used only
 * when building viewLocation.
 */
class VipListBottomViewHolder(view: View, val context: Context?, isLandscape: Boolean) {
    private val btn: TextView = view.findViewById(R.id.tv_btn)
    private val des1: TextView = view.findViewById(R.id.tv_des_1)
    private val des2: TextView = view.findViewById(R.id.tv_des_2)
    private val name: TextView = view.findViewById(R.id.tv_name)
    private val icon: ImageView = view.findViewById(R.id.iv_icon)
    private val normalPage: View = view.findViewById(R.id.container_normal_page)
    private val emptyStatusPage: View = view.findViewById(R.id.container_empty_status_page)

    /**
     * These two fields are cached between binder callbacks, so whichever setter runs second still
     * sees the other value.
     */
    private var nobleCfg: GetNobleCfgRsp? = null
    private var nobleInfo: NobleInfo? = null

    /**
     * The location path is built on the first click and then cached; LazyThreadSafetyMode.NONE
     * means no locking, so it is read from the click listeners only. Each segment depends on its
     * Boolean through so, which covers the landscape flag and the TV, immersive or FM room check.
     */
    private val viewLocation: String by lazy(LazyThreadSafetyMode.NONE) {
        RefLocationUtils.getWholeLocation(
            listOf(
                isLandscape.so("横屏模块"),
                true.so("贵宾"),
                (isLandscape && ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isTvLiveRoom
                        || ServiceCenter2.getService(ILiveRoomModule::class.java).isImmerseLiveTemplate
                        || ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isFMLiveRoom
                        ).so("贵宾席"),
                true.so("开通贵族")
            )
        )
    }

    init {
        // This button belongs to the empty-status page and reports button_type 1 with status 0;
        // the normal page's button reports through the listener set in setNobleInfo instead.
        view.findViewById<View>(R.id.empty_status_open_btn).setOnClickListener {
            ServiceCenter2.getService(IStartNoblePageHelper::class.java).startNobleWebNew(context, 1001)
            val refInfo = RefManagerEx.getInstance().getUnBindViewRef(viewLocation)
            eventWithRef("click/open_noble", refInfo, mapOf(
                "button_type" to "1",
                "status" to "0"
            ))
        }
    }

    private fun setNobleCfg(value: GetNobleCfgRsp?) {
        nobleCfg = value
        // Redrawing with the cached info means a config that arrives after the info still updates
        // the view.
        setNobleInfo(nobleInfo)
    }

    private fun setNobleInfo(value: NobleInfo?) {
        // The new value is stored before the null checks, so a later config callback can use it
        // even if this call returns early.
        nobleInfo = value
        val nobleCfg = nobleCfg ?: return
        val nobleInfo = nobleInfo ?: return

        val level = nobleInfo.iNobleLevel
        val attr = nobleInfo.tLevelAttr

        // Level 6 without attribute status 4 counts as expired. A null tLevelAttr also gives true
        // here, because null != 4. When expired, the icon uses level variant 66 even if isValid is
        // false.
        val expired = when {
            attr != null && attr.iAttrType == 0 && attr.iAttrStatus == 0 -> false
            nobleInfo.iNobleLevel == 6 -> nobleInfo.tLevelAttr?.iAttrStatus != 4
            else -> false
        }

        // isValid can be true only when attr is non-null, and that is what makes the later attr!!
        // uses hold.
        val isValid = nobleInfo.iNobleStatus != 4 && nobleInfo.iNobleStatus != 3 && attr != null && attr.iAttrStatus != 0 && attr.iAttrStatus != 4

        val iconLevel = if (isValid) 66 else 0
        val endDate = if (isValid) attr!!.lValidDate else nobleInfo.lValidDate
        val remainDay = if (isValid) attr!!.iRemainDays else nobleInfo.iRemainDays
        // 1: empty page, 2: active, 3: about to expire, 4: under protection
        val status = if (isValid) when (attr!!.iAttrStatus) {
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 1
        } else nobleInfo.iNobleStatus

        // This is the first per-level config whose iNobleLevel equals the viewer's level, or null,
        // in which case the non-super-god texts fall back to zero or "null" values.
        val cfg = nobleCfg.tCfg?.vNobleCfg?.firstOrNull { it.iNobleLevel == level }
        val sGodCfg = nobleCfg.tCfg?.tSGodCfg
        val icon = ServiceCenter2.getService(INobleComponent::class.java).module.getNobleIconResId(level, if (expired) 66 else iconLevel)
        val superGod = ServiceCenter2.getService(INobleComponent::class.java).module.isSuperGod(level, iconLevel)
        when (status) {
            1 -> {
                emptyStatusPage.visibility = View.VISIBLE
                normalPage.visibility = View.GONE
            }
            2 -> {
                emptyStatusPage.visibility = View.GONE
                normalPage.visibility = View.VISIBLE

                val renewPrice = priceFormat(sGodCfg?.iRenewPrice).highLight()
                val renewDay = dayFormat(sGodCfg?.iRenewAddDay).highLight()
                val maxDay = sGodCfg?.iMaxDay.toString()
                // renewCouponPercent returns 0 for a missing cfg, and percentFormat turns that
                // into "0%".
                val renewCouponPercent = percentFormat(cfg.renewCouponPercent()).highLight()
                val endDateFormat = endDate.dateFormat()

                des1.text =
                    superGod.so(SpanFormatter.format(SUPERGOD_FORMAT_IS_NOBLE_1, renewPrice, renewDay, maxDay))
                        ?: SpanFormatter.format(FORMAT_IS_NOBLE_1, renewCouponPercent)

                des2.text =
                    superGod.so(SpanFormatter.format(SUPERGOD_FORMAT_IS_NOBLE_2, endDateFormat))
                        ?: SpanFormatter.format(FORMAT_IS_NOBLE_2, endDateFormat)
            }
            3 -> {
                emptyStatusPage.visibility = View.GONE
                normalPage.visibility = View.VISIBLE
                val remainDayFormat = remainDaysFormat(remainDay)
                val renewPrice = priceFormat(sGodCfg?.iRenewPrice).highLight()
                val renewDay = dayFormat(sGodCfg?.iRenewAddDay).highLight()
                val renewPriceOrigin = cfg?.iRenewPrice.numberFormat()
                val maxDay = sGodCfg?.iMaxDay.toString()
                val firstPrice = sGodCfg?.iFirstPrice.numberFormat()
                val firstPriceOrigin = cfg?.iFirstPrice.numberFormat()

                des1.text = superGod.so(SpanFormatter.format(SUPERGOD_FORMAT_LESS_DAY_NOBLE_1, remainDayFormat, renewPrice, renewDay))
                    ?: SpanFormatter.format(FORMAT_LESS_DAY_NOBLE_1, remainDayFormat, renewPriceOrigin)

                des2.text = superGod.so(SpanFormatter.format(SUPERGOD_FORMAT_LESS_DAY_NOBLE_2, maxDay, firstPrice))
                    ?: SpanFormatter.format(FORMAT_LESS_DAY_NOBLE_2, firstPriceOrigin)
            }
            4 -> {
                emptyStatusPage.visibility = View.GONE
                normalPage.visibility = View.VISIBLE

                // The super-god protect days come from sGodCfg, with cfg as the fallback and then
                // 0. With 0 days, both protect formatters fall through to their tomorrow-midnight
                // text.
                val protectDays = superGod.so(sGodCfg?.iProtectDays) ?: cfg?.iProtectDays ?: 0

                val remainGuardDays = protectRemainDaysFormatSuperGod(protectDays, remainDay)
                val renewPrice = priceFormat(sGodCfg?.iRenewPrice).highLight()
                val renewDay = dayFormat(sGodCfg?.iRenewAddDay).highLight()
                val maxDay = sGodCfg?.iMaxDay.toString()
                val remainDays = protectRemainDaysFormat(protectDays, remainDay)
                val firstPrice = sGodCfg?.iFirstPrice.numberFormat()
                val renewPriceOrigin = cfg?.iRenewPrice.numberFormat()
                val firstPriceOrigin = cfg?.iFirstPrice.numberFormat()

                des1.text = superGod.so(SpanFormatter.format(SUPERGOD_FORMAT_PROTECT_NOBLE_1, remainGuardDays, renewPrice, renewDay))
                    ?: SpanFormatter.format(FORMAT_PROTECT_NOBLE_1)

                des2.text = superGod.so(SpanFormatter.format(SUPERGOD_FORMAT_PROTECT_NOBLE_2, maxDay, firstPrice))
                    ?: SpanFormatter.format(FORMAT_PROTECT_NOBLE_2, renewPriceOrigin, remainDays, firstPriceOrigin)
            }
        }

        this.icon.setImageResource(icon)
        // Only status 4 uses the second name constant; every other status uses the first.
        name.text = status.let {
            if (it == 4) NAME_2 else NAME_1
        }
        // The listener is replaced on each redraw so that it captures the latest status and
        // superGod. The reported status is status*2-2 for super-god and status*2-3 otherwise, so
        // status 3 reports "4" or "3".
        btn.setOnClickListener {
            ServiceCenter2.getService(IStartNoblePageHelper::class.java).startNobleWebNew(context, 1001)
            val refInfo = RefManagerEx.getInstance().getUnBindViewRef(viewLocation)
            eventWithRef("click/open_noble", refInfo, mapOf(
                "button_type" to "2",
                "status" to (superGod.so("${status * 2 - 2}") ?: "${status * 2 - 3}")
            ))
        }
    }

    /**
     * Java's Formatter with %,d adds grouping separators, for example 12345 becomes "12,345". A
     * null receiver prints "null".
     */
    private fun Int?.numberFormat() = "%,d".format(this)

    /**
     * Example: 0.125 gives 12.5, then "12.50%"; 0.2 gives "20.00", and stripping the suffix gives
     * "20%". Only an exact ".00" is stripped.
     */
    private fun percentFormat(percent: Float) = (percent * 100).let {
        "%.2f".format(it).removeSuffix(".00") + "%"
    }

    private fun Long.dateFormat() = DecimalFormatHelper.formatTimestamp("yyyy.MM.dd HH:mm", this)

    /**
     * Colour and bold both span the whole string. The colour is resolved against the application
     * context, not the holder's context.
     */
    private fun String.highLight() = SpannableString(this).also {
        it.colorSpan(R.color.primary_color)
        it.styleSpan(Typeface.BOLD)
    }

    private fun Spannable.colorSpan(@ColorRes color: Int, start: Int = 0, end: Int = length) = setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext, color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    private fun Spannable.styleSpan(style: Int, start: Int = 0, end: Int = length) = setSpan(StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    private fun protectRemainDaysFormatSuperGod(protectDays: Int, remainDays: Int): SpannableStringBuilder {
        // abs makes the sign of remainDays irrelevant. Example: protectDays 7 with remainDays -3
        // gives 4, which is highlighted as the day count. A result of 0 or less gives the fixed
        // highlighted midnight text.
        val remainDay = protectDays - abs(remainDays)
        return remainDay.takeIf { it > 0 }?.let {
            SpannableStringBuilder("${it}天".highLight()).append("后")
        } ?: SpannableStringBuilder("明日0点".highLight())
    }

    /**
     * This is the plain-text twin of the super-god formatter above, with the same arithmetic and
     * threshold but no spans.
     */
    private fun protectRemainDaysFormat(protectDays: Int, remainDays: Int): String {
        val remainDay = protectDays - abs(remainDays)
        return remainDay.takeIf { it > 0 }?.let {
            "保护期剩余${it}天"
        } ?: "明天0点保护期到期"
    }

    private fun remainDaysFormat(remainDays: Int): SpannableStringBuilder {
        // Zero or negative remaining days show the highlighted next-midnight text instead of a
        // count.
        return remainDays.takeIf { it > 0 }?.let {
            SpannableStringBuilder("还有").append("${it}天".highLight())
        } ?: SpannableStringBuilder("明天0点".highLight())
    }

    private fun priceFormat(price: Int?) = price.numberFormat() + "元"

    private fun dayFormat(day: Int?) = "${day}天"

    /**
     * The divisor is iRenewPrice with safeDivisor's fallback of 1F, and the quotient is divided by
     * 1000. Example: lRenewCoupon 5000 and iRenewPrice 100 give 0.05, shown as "5%".
     */
    private fun NobleElemCfg?.renewCouponPercent() = if (this == null) 0F else lRenewCoupon / MathUtils2.safeDivisor(iRenewPrice.toFloat(), 1F) / 1000F

    private fun eventWithRef(eventId: String, refInfo: RefInfo, propMap: Map<String, String>) {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(eventId, refInfo, propMap)
    }

    /**
     * Both binders key on this holder, and each forwards its value to the matching setter.
     * onDetach must be called with the same instance to remove them.
     */
    fun onAttach() {
        ServiceCenter2.getService(IRankModule::class.java).vipListModule.bindNobleCfg(this, object : ViewBinder<VipListBottomViewHolder, GetNobleCfgRsp>() {
            override fun bindView(viewHolder: VipListBottomViewHolder?, newValue: GetNobleCfgRsp?): Boolean {
                setNobleCfg(newValue)
                return false
            }
        })
        ServiceCenter2.getService(INobleComponent::class.java).module.bindNobleInfo(this, object : ViewBinder<VipListBottomViewHolder, NobleInfo>() {
            override fun bindView(viewHolder: VipListBottomViewHolder?, newValue: NobleInfo?): Boolean {
                setNobleInfo(newValue)
                return false
            }
        })
    }

    /**
     * This removes both registrations made in onAttach; after it, no more updates reach the views.
     */
    fun onDetach() {
        ServiceCenter2.getService(IRankModule::class.java).vipListModule.unbindNobleCfg(this)
        ServiceCenter2.getService(INobleComponent::class.java).module.unBindNobleInfo(this)
    }

    /**
     * The templates use positional %n$s arguments that SpanFormatter.format fills, so spans on the
     * arguments are kept. FORMAT_PROTECT_NOBLE_1 takes no arguments.
     */
    companion object {
        const val NAME_1 = "我的爵位"

        const val NAME_2 = "已过期"


        const val FORMAT_IS_NOBLE_1 =
            """现在续费可获得%1${'$'}s的金豆券"""

        const val FORMAT_IS_NOBLE_2 =
            """当前爵位有效期截止至%1${'$'}s"""


        const val FORMAT_LESS_DAY_NOBLE_1 =
            """%1${'$'}s过期，现在续费仅需%2${'$'}s元/月"""

        const val FORMAT_LESS_DAY_NOBLE_2 =
            """过期后将失去贵族特权，过期重开需支付%1${'$'}s元"""


        const val FORMAT_PROTECT_NOBLE_1 =
            """爵位保护中，续费1次即恢复特权"""

        /**
         * The arguments are the renew price, the protect-period text from protectRemainDaysFormat,
         * and the first price, in that order.
         */
        const val FORMAT_PROTECT_NOBLE_2 =
            """续费只需%1${'$'}s元/月。%2${'$'}s，结束后需要支付%3${'$'}s元重新开通"""


        const val SUPERGOD_FORMAT_IS_NOBLE_1 =
            """每消费%1${'$'}s续费%2${'$'}s，封顶%3${'$'}s天"""

        const val SUPERGOD_FORMAT_IS_NOBLE_2 =
            """当前爵位有效期截止至%1${'$'}s"""


        const val SUPERGOD_FORMAT_LESS_DAY_NOBLE_1 =
            """%1${'$'}s到期，每消费%2${'$'}s续费%3${'$'}s"""

        const val SUPERGOD_FORMAT_LESS_DAY_NOBLE_2 =
            """续费封顶%1${'$'}s天，过期重开需要消费满%2${'$'}s元"""


        const val SUPERGOD_FORMAT_PROTECT_NOBLE_1 =
            """爵位保护中，%1${'$'}s爵位失效，每消费%2${'$'}s续费%3${'$'}s"""

        /**
         * The second argument is sGodCfg.iFirstPrice after numberFormat.
         */
        const val SUPERGOD_FORMAT_PROTECT_NOBLE_2 =
            """续费封顶%1${'$'}s天，过期重开需要消费满%2${'$'}s"""
    }
}
