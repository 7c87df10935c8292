/*
 * Adds a guard-purchase section to the common pay screen. Its layout is inflated into the host's
 * custom area when the object is created, and setupStaticPayContent builds GuardPayCustomBizInfo
 * from the response and fills a multi-type package list plus an upgrade toggle. Taps on either go
 * through refresh, which stores the selection in the shared info and asks the presenter to redraw
 * dynamic content; this class fills that content with the title, subtitle and price text. When pay
 * parameters are built, the selected package sets the goods count and the upgrade flag, and
 * open-type panels report exposure and pay clicks.
 */
package com.duowan.kiwi.base.paycustombiz.guard

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.duowan.HUYAWEB.GetPayComponentInfoRsp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.util.toPrice
import com.duowan.kiwi.base.paycustombiz.base.ICommonPayPresenter
import com.duowan.kiwi.base.paycustombiz.base.IPayCustomBiz
import com.duowan.kiwi.base.paycustombiz.guard.data.CustomBaseGuardPay
import com.duowan.kiwi.base.paycustombiz.guard.data.GuardPayCustomBizInfo
import com.duowan.kiwi.base.paycustombiz.guard.data.NormalBaseGuardPay
import com.duowan.kiwi.base.paycustombiz.guard.viewbinder.CustomItemViewBinder
import com.duowan.kiwi.base.paycustombiz.guard.viewbinder.NormalItemViewBinder
import com.duowan.kiwi.basebiz.pay.impl.R
import com.duowan.kiwi.basebiz.pay.impl.databinding.LayoutCustomPayGuardBinding
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.entity.CommonPayParam
import com.facebook.common.util.UriUtil
import me.drakeet.multitype.MultiTypeAdapter
import app.core.MapUtils
import app.core.ServiceCenter2

open class GuardPayCustomBiz(val commonPayPresenter: ICommonPayPresenter) : IPayCustomBiz {

    companion object {
        private val TAG = "GuardPayCustomBiz"

    }

    /**
     * Inflated and attached to customBizLayout as soon as the object is constructed, so the
     * presenter's activity and binding must already be usable at that point.
     */
    private val viewBinding = LayoutCustomPayGuardBinding.inflate(
        LayoutInflater.from(commonPayPresenter.activity), commonPayPresenter.viewBinding.contentLayout.customBizLayout, true
    )
    /**
     * Replaced wholesale in setupStaticPayContent and starts as a default instance; methods that
     * need a current item return early when there is none.
     */
    var info = GuardPayCustomBizInfo()

    /**
     * The defaults keep the current values, so an item tap (refresh(index)) keeps the upgrade
     * choice and a toggle tap keeps the index. Info is updated before the presenter redraw so that
     * the redraw sees the new selection, and the list is then rebound to show it.
     */
    private fun refresh(selectIndex: Int = info.selectIndex, selectUpgrade: Boolean = info.selectUpgrade) {
        info.selectIndex = selectIndex
        info.selectUpgrade = selectUpgrade
        commonPayPresenter.setupDynamicPayContent()
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override val payTotal: Long?
        get() = info.currentItem()?.payTotal?.toLong()

    override fun setupDynamicPayContent(infoRsp: GetPayComponentInfoRsp) {
        val currentItem = info.currentItem() ?: return
        val contentLayout = commonPayPresenter.viewBinding
        if (info.isOpenType) {
            // Example: a guardLevel of 2 with a 90-day package gives level 2 + 3 = V5.
            val level = info.guardLevel + currentItem.guardDays / 30

            // The subtitle and the title get identical text.
            contentLayout.contentLayout.subtitleText.text = "开通后可解锁V${level}权益，可通过续费延长有效期，有效期最长为${info.guardUpgradeMaxDays()}天"
            contentLayout.titleText.text = "开通后可解锁V${level}权益，可通过续费延长有效期，有效期最长为${info.guardUpgradeMaxDays()}天"
        } else {
            contentLayout.contentLayout.subtitleText.text = "续费1次延长有效期30天，剩余有效期上限不得超过${info.guardUpgradeMaxDays()}天"
            contentLayout.titleText.text = "续费1次延长有效期30天，剩余有效期上限不得超过${info.guardUpgradeMaxDays()}天"
        }
        // payTotal is divided by 100 before formatting; for example, 3000 is passed to toPrice as
        // 30.
        contentLayout.payButton.text = "立即开通\u00a5${(currentItem.payTotal / 100).toPrice()}"
    }

    override fun setupPayParamExtra(param: CommonPayParam) {
        val currentItem = info.currentItem() ?: return
        // The upgrade flag is sent as the string "1" or "0".
        MapUtils.put(param.extra, "guardIsUpLevel", if (info.selectUpgrade) "1" else "0")
        // The goods count is the number of 30-day units; for example, 90 days gives 3.
        param.goodsNum = (currentItem.guardDays / 30)
        // The click report fires here, so it runs each time pay parameters are built, and only for
        // open-type panels.
        reportOnClickPay()
        KLog.info(TAG, "setupPayParamExtra guardIsUpLevel = ${MapUtils.getOrNull(param.extra, "guardIsUpLevel")}, goodsNum = ${param.goodsNum}")
    }

    override fun setupStaticPayContent(infoRsp: GetPayComponentInfoRsp) {
        // Rebuilding info resets the selection from the action bean and response, and it must come
        // first because the footer and list below read it.
        this.info = GuardPayCustomBizInfo(commonPayPresenter.actionBean, infoRsp)

        val contentLayout = commonPayPresenter.viewBinding
        contentLayout.contentLayout.footerText.visibility = View.GONE
        contentLayout.contentLayout.detailText.visibility = View.GONE
        contentLayout.contentLayout.titleText.setTextColor(Color.parseColor("#222222"))
        contentLayout.contentLayout.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

        ImageLoader.getInstance().displayImage(UriUtil.getUriForResourceId(R.drawable.bg_caifu_top).toString(), "", contentLayout.contentLayout.secondIcon,
                null, null, true)

        val guardSelect = viewBinding.footerLayout
        // Footer visibility follows whether the info allows choosing an upgrade.
        info.allowSelectUpgrade().so {
            guardSelect.visibility = View.VISIBLE
        } ?: run {
            guardSelect.visibility = View.GONE
        }
        // The footer's selected state mirrors the stored upgrade choice; a click flips it and
        // passes the new state to refresh, which keeps the selected index.
        guardSelect.isSelected = info.selectUpgrade
        guardSelect.setOnClickListener {
            guardSelect.isSelected = !guardSelect.isSelected
            refresh(selectUpgrade = guardSelect.isSelected)
            KLog.info(TAG, "guardSelect click isSelected = ${guardSelect.isSelected}")
        }

        val recyclerView = viewBinding.recyclerView

        // Both binders call back with an Int that refresh stores as selectIndex.
        recyclerView.adapter = MultiTypeAdapter().apply {
            register(NormalBaseGuardPay::class.java, NormalItemViewBinder(commonPayPresenter.activity) {
                refresh(it)
            })
            register(CustomBaseGuardPay::class.java, CustomItemViewBinder(commonPayPresenter.activity) {
                refresh(it)
            })
            setItems(info.payPackageItems)
        }

        viewBinding.root.let { root ->
            ((viewBinding.recyclerView.adapter?.itemCount ?: 0) > 0).so {
                root.isVisible = true
            } ?: run {
                root.isVisible = false
            }
        }

        reportOnExpose()

        KLog.info(TAG, "setupStaticPayContent guardSelect isVisible = ${guardSelect.isVisible}, isSelected = ${guardSelect.isSelected}")
    }

    /**
     * Returns the interface default of null; GuardSubscribeCustomBiz overrides it.
     */
    override fun getPayAgreementText(): CharSequence? {
        return super.getPayAgreementText()
    }

    private fun reportOnClickPay() {
        // With no pay channel chosen, an empty string is passed to the channel checks.
        val channel = commonPayPresenter.payChannel?.payChannel ?: ""
        if (info.isOpenType) {
            val path = RefManager.getInstance().getUnBindViewRef("开通守护面板/立即开通")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/open_guard_panel", path, mapOf(
                    "guard_type" to when (info.appId) {
                        2036 -> "1"
                        2037 -> "2"
                        2038 -> "3"
                        else -> ""
                    }, "payment" to when {
                // The checks run in order and the first matching channel wins; if none match, an
                // empty value is reported.
                ServiceCenter2.getService(IChargeToolModule::class.java).isWxChannel(channel) -> "1"
                ServiceCenter2.getService(IChargeToolModule::class.java).isQQChannel(channel) -> "3"
                ServiceCenter2.getService(IChargeToolModule::class.java).isZfbChannel(channel) -> "2"
                ServiceCenter2.getService(IChargeToolModule::class.java).isHuyaCoinChannel(channel) -> "0"
                else -> ""
            }
            ))
        }
    }

    private fun reportOnExpose() {
        // Exposure is reported only for open-type panels, with the same guard_type mapping as the
        // click report.
        if (info.isOpenType) {
            val path = RefManager.getInstance().getUnBindViewRef("开通守护面板")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/open_guard_panel", path, mapOf(
                    "guard_type" to when (info.appId) {
                        2036 -> "1"
                        2037 -> "2"
                        2038 -> "3"
                        else -> ""
                    }
            ))
        }
    }
}
