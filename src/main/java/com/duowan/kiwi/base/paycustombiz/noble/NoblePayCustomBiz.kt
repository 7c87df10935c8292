/*
 * Supplies the noble-specific part of a shared pay screen. It inflates a month-choice grid into
 * the presenter's custom area, reports the checked month's total as payTotal, and writes the
 * chosen month count into the pay parameters. setupStaticPayContent builds the grid from the
 * presenter's pay channel and has to run first, because payTotal, the price text and the extra
 * parameter all read the grid's checked item. A month click asks the presenter to refresh its
 * dynamic content. When payment completes, a result dialog that removes itself after 2000 ms, or a
 * toast, is shown, and noble info is queried again.
 */
package com.duowan.kiwi.base.paycustombiz.noble

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.duowan.HUYAWEB.GetPayComponentInfoRsp
import com.duowan.HUYAWEB.PayMonthConf
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.toPrice
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.adapter.ListPayMonthAdapter
import com.duowan.kiwi.base.adapter.isCustomMonth
import com.duowan.kiwi.base.fragment.NobleRechargeResultDialogFragment
import com.duowan.kiwi.base.fragment.PayCustomMonthInputDialog
import com.duowan.kiwi.base.paycustombiz.base.ICommonPayPresenter
import com.duowan.kiwi.base.paycustombiz.base.IPayCustomBiz
import com.duowan.kiwi.base.paycustombiz.utils.priceStr
import com.duowan.kiwi.basebiz.pay.impl.databinding.LayoutCustomPayNobleBinding
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.noble.api.INobleComponent
import com.duowan.kiwi.pay.entity.CommonPayParam
import com.dallevex.mtp.utils.FP
import app.core.MathUtils2
import app.core.MapUtils
import app.core.ServiceCenter2
import kotlin.LazyThreadSafetyMode

/**
 * 贵族支付定制化业务
 * 负责处理贵族相关的支付界面配置、内容填充和提交参数设置
 */
class NoblePayCustomBiz(
    val commonPayPresenter: ICommonPayPresenter
) : IPayCustomBiz {

    /** 布局视图绑定 */
    private val viewBinding: LayoutCustomPayNobleBinding = LayoutCustomPayNobleBinding.inflate(
        LayoutInflater.from(commonPayPresenter.activity),
        commonPayPresenter.viewBinding.contentLayout.customBizLayout,
        true
    )

    /**
     * Built once, without locking, so every call posts the same Runnable instance. It removes the
     * result dialog by its tag and does nothing if the activity is not a FragmentActivity or the
     * dialog is already gone. commitAllowingStateLoss lets the removal go ahead even after state
     * has been saved.
     */
    private val mDismissNobleResultDialogRunnable: Runnable by lazy(LazyThreadSafetyMode.NONE) {
        Runnable {
            val activity = commonPayPresenter.activity
            val fragmentManager = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager ?: return@Runnable
            val dialogFragment = fragmentManager.findFragmentByTag("NobleRechargeResultDialogFragment")
            if (dialogFragment != null) {
                fragmentManager.beginTransaction()
                    .remove(dialogFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * 获取当前选中的月份配置
     */
    private fun getCurrentMonthConf(): PayMonthConf? {
        // Returns null before setupStaticPayContent has set an adapter. The safe cast also gives
        // null when the checked position does not map to a PayMonthConf.
        val adapter = viewBinding.gridView.adapter
        return adapter?.getItem(viewBinding.gridView.checkedItemPosition) as? PayMonthConf
    }

    private fun nobleStatusComplete() {
        // The toast is the fallback for when the dialog cannot be shown, either because there is
        // no action bean or because the activity is not a FragmentActivity.
        if (!showResultDialog()) {
            showResultWithToast()
        }

        // Queries noble info for the current uid through runAsync, passing 1000 ms as the delay.
        ThreadUtils.runAsync({
            ServiceCenter2.getService(INobleComponent::class.java).getModule().queryNobleInfo(WupHelper.getUid())
        }, 1000L)
    }

    private fun showResultDialog(): Boolean {
        val actionBean = commonPayPresenter.actionBean ?: return false

        val activity = commonPayPresenter.activity
        val fragmentManager = (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager ?: return false

        NobleRechargeResultDialogFragment.newInstance(
            actionBean.nobleLevel,
            actionBean.nobleName,
            actionBean.opType.toString(),
            actionBean.nobleMonth
        ).show(fragmentManager, "NobleRechargeResultDialogFragment")

        // Posts the shared dismiss runnable so the dialog closes itself 2000 ms after it is shown.
        BaseApp.runOnMainThreadDelayed(mDismissNobleResultDialogRunnable, 2000L)

        KLog.info("Noble", "showResultDialog success")
        return true
    }

    private fun showResultWithToast() {
        val actionBean = commonPayPresenter.actionBean ?: return

        // When opType is 2, the message includes both the noble name and the month count; for any
        // other value it includes only the name.
        val suffix = if ("2" == actionBean.opType.toString()) {
            BaseApp.gContext.getString(2131825599, actionBean.nobleName, actionBean.nobleMonth)
        } else {
            BaseApp.gContext.getString(2131824958, actionBean.nobleName)
        }

        ToastUtil.showToast("${BaseApp.gContext.getString(2131825951)}$suffix")
    }

    override val payTotal: Long? get() {
        val payTotal = getCurrentMonthConf()?.payTotal ?: return null
        return payTotal
    }

    override fun onPayStatusCompleted() {
        nobleStatusComplete()
    }

    /**
     * 填充贵族动态支付内容
     */
    override fun setupDynamicPayContent(infoRsp: GetPayComponentInfoRsp) {
        // With no selection this becomes 0, so the button text is left unchanged.
        val payTotal = this.payTotal ?: 0L

        // 更新购买按钮文案
        if (payTotal > 0) {
            // payTotal is in hundredths, so 3000 becomes 30.0 before it is formatted.
            commonPayPresenter.viewBinding.payButton.text = "立即支付${(payTotal / 100.0).toPrice()}元"
        }

        // 更新价格文本（包含月价格信息）
        val currentMonthConf = getCurrentMonthConf() ?: return
        // monthNum is clamped to at least 1, so a zero or negative value never divides by zero.
        // For example, 9000 spread over 3 months gives 3000 per month, and integer division drops
        // any remainder.
        val perMonthPayTotal = currentMonthConf.payTotal / MathUtils2.atLeast(currentMonthConf.monthNum, 1)
        val priceText = commonPayPresenter.viewBinding.contentLayout.priceText
        // For opType 2 the label adds a per-month suffix; otherwise it shows only the price.
        val priceLabel = if (commonPayPresenter.actionBean?.opType == 2) {
            String.format("%s/月", perMonthPayTotal.priceStr())
        } else {
            perMonthPayTotal.priceStr()
        }
        priceText.text = priceLabel
    }

    /**
     * 填充贵族支付参数
     */
    override fun setupPayParamExtra(param: CommonPayParam) {
        // 补充贵族续费月份信息
        MapUtils.put(param.extra, "nobleMonth", Math.max(getCurrentMonthConf()?.monthNum ?: 1, 1).toString())
    }

    /**
     * 填充贵族静态页面数据
     */
    override fun setupStaticPayContent(infoRsp: GetPayComponentInfoRsp) {
        val payChannel = commonPayPresenter.payChannel

        // 配置月份选择网格
        val monthConfigs = payChannel?.payMonthConfs
        val root = viewBinding.root
        // Hides the noble block when there are no month configs and shows it otherwise.
        FP.empty(monthConfigs).so {
            root.visibility = View.GONE
            root
        } ?: root.setVisibility(View.VISIBLE)

        val gridView = viewBinding.gridView
        // The adapter receives the noble level, or 0 when there is no action bean. Its selectIndex
        // sets the initial check so that payTotal has a value straight away.
        val payMonthAdapter = ListPayMonthAdapter(monthConfigs, commonPayPresenter.actionBean?.nobleLevel ?: 0)
        gridView.adapter = payMonthAdapter
        gridView.setItemChecked(payMonthAdapter.selectIndex, true)

        gridView.onItemClickListener = AdapterView.OnItemClickListener { _, view, position, _ ->
            val listPayMonth = monthConfigs!!
            // A custom-month item opens an input dialog capped at the maximum renew months for
            // this level and prefilled with the current custom count. On confirm, the cell is
            // refreshed and the dynamic content is rebuilt.
            if (listPayMonth[position].isCustomMonth()) {
                PayCustomMonthInputDialog.show(
                    commonPayPresenter.activity,
                    ServiceCenter2.getService(INobleComponent::class.java)
                        .getModule()
                        .getMaxRenewMonth(commonPayPresenter.actionBean?.nobleLevel ?: 0),
                    payMonthAdapter.customMonthNum
                ) {
                    payMonthAdapter.tryRefreshEditView(view, it)
                    commonPayPresenter.setupDynamicPayContent()
                }
            }
            // Runs on every click, including custom-month clicks before their dialog returns, so
            // the price follows the newly clicked position.
            commonPayPresenter.setupDynamicPayContent()
            payMonthAdapter.onItemClick(position)
        }
    }
}
