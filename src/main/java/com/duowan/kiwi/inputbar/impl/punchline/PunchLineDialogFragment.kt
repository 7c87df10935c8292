/*
 * Shows a bottom dialog that previews an emoji package's lines in a scrolling barrage view and
 * lets the user pay for the package in one of two ways. The package id comes from the fragment
 * arguments and feeds the lazily computed price and pay logic. The recharge button then sends
 * control either to a coin balance check and pay flow or to a separate exchange dialog, depending
 * on which item is selected. initView must run before initData because initData uses the lateinit
 * views. The dialog closes itself on pause and on configuration change, so it never outlives the
 * screen it was opened over.
 */
package com.duowan.kiwi.inputbar.impl.punchline

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.EmojiInfo
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.view.PunchLineView
import com.duowan.kiwi.inputbar.impl.punchline.view.PunchPayItemView
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.api.IPayment
import com.duowan.kiwi.pay.ui.IPayDialogHelper
import com.dallevex.mtp.utils.FP
import app.core.DensityUtil
import app.core.ListUtils
import ryxq.ScreenUtil
import app.core.ServiceCenter2
import ryxq.UrlNavigator

class PunchLineDialogFragment : BaseDialogFragment() {
    lateinit var mCoinTips: View
    lateinit var mRechargeBtn: TextView
    lateinit var mBarrageView: PunchLinePopupBarrageView
    lateinit var mRechargeTv: TextView
    lateinit var mCoinItem: PunchPayItemView
    lateinit var mBeanItem: PunchPayItemView

    /**
     * Read once from the arguments; a missing bundle or key gives 0.
     */
    private val mPackageId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLong(KEY_PACKAGE_ID, 0) ?: 0L }
    /**
     * Falls back to 0 when no package is found for the id. It is computed on first read and then
     * fixed, so later package changes are not picked up.
     */
    private val mBeanPrice by lazy(LazyThreadSafetyMode.NONE) { ServiceCenter2.getService(IInputBarComponent::class.java).module.getEmojiPackage(mPackageId)?.iPrice ?: 0 }
    /**
     * Built on first use from the current activity, price and package id. onDestroy also touches
     * it, so it can first be created there.
     */
    private val mPayLogic by lazy(LazyThreadSafetyMode.NONE) { ServiceCenter2.getService(IChargeToolModule::class.java).getPunchLineHuyaBPayLogic(activity, mBeanPrice, mPackageId) }

    companion object {
        const val TAG = "PunchLineDialogFragment"
        const val KEY_PACKAGE_ID = "packageId"
        const val DAY_DURATION = 7

        /**
         * Returns without showing when the activity is null or not a FragmentActivity, or when a
         * fragment with this tag is already attached, so a second copy is not stacked over the
         * first.
         */
        fun showInstance(activity: Activity?, packageId: Long) {
            val fragmentActivity = activity
            if (fragmentActivity !is FragmentActivity) {
                KLog.error(TAG, "activity is null")
                return
            }
            val fragmentManager = fragmentActivity.supportFragmentManager
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                KLog.info(TAG, "$TAG is exist")
                return
            }
            val fragment: PunchLineDialogFragment = PunchLineDialogFragment()
            val bundle: Bundle = Bundle()
            bundle.putLong(KEY_PACKAGE_ID, packageId)
            fragment.arguments = bundle
            fragment.show(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RechargeDialog);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    /**
     * The layout is picked by orientation in onCreateView, so a rotation closes the dialog instead
     * of re-laying it out.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissSafely()
    }

    private fun initData() {
        val emojiPackage = ServiceCenter2.getService(IInputBarComponent::class.java).module.getEmojiPackage(mPackageId)
        val list = ServiceCenter2.getService(IInputBarComponent::class.java).module.getEmojiInfos(mPackageId)
        // With no emoji infos, the method returns before the barrage starts and before the hint
        // and payment items are set up, so the items keep their layout defaults.
        if (list == null || FP.empty(list)) {
            return
        }
        val emojiInfos = ArrayList<EmojiInfo>()
        ListUtils.addAll(emojiInfos, list, false)
        // Two barrage lines in landscape, three in portrait.
        mBarrageView.setDisplayLines(if (ScreenUtil.isLandscape()) 2 else 3)
        mBarrageView.setData(emojiInfos, object : PunchLinePopupBarrageView.ViewHolder {
            override fun getItemView(context: Context?, item: Any?, index: Int): View? {
                if (context == null) {
                    return null
                }
                val view = PunchLineView(context)
                view.isClickable = false
                view.setData(item as EmojiInfo)
                return view
            }
        })
        mBarrageView.start()
        // Replaces the layout's recharge text only when the package gives a non-empty hint.
        val hint = emojiPackage?.sRechargeBtonText ?: ""
        if (!FP.empty(hint)) {
            mRechargeTv.text = hint
        }
        if (emojiPackage == null) {
            return
        }
        mCoinItem.setInfo(true,mBeanPrice, DAY_DURATION)
        mBeanItem.setInfo(false, mBeanPrice, DAY_DURATION)
        // When iAutoRenewal is 1, both items are shown with coin preselected, and each click
        // handler leaves exactly one item selected. For any other value, the coin item is hidden
        // and bean is forced selected, so the button can only take the exchange path.
        if (emojiPackage.iAutoRenewal == 1) {
            mCoinItem.visibility = View.VISIBLE
            mCoinItem.isSelected = true
            mCoinItem.setOnClickListener{
                if (!mCoinItem.isSelected) {
                    mCoinItem.isSelected = true
                    mBeanItem.isSelected = false
                }
            }
            mBeanItem.isSelected = false
            mBeanItem.setOnClickListener{
                if (!mBeanItem.isSelected) {
                    mCoinItem.isSelected = false
                    mBeanItem.isSelected = true
                }
            }
            mCoinTips.visibility = View.VISIBLE
        } else {
            mCoinTips.visibility = View.GONE
            mCoinItem.visibility = View.GONE
            mCoinItem.isSelected = false
            mBeanItem.isSelected = true
        }
    }

    private fun initView(view: View) {
        mRechargeBtn = view.findViewById(R.id.go_tv_show_punch_line_btn)
        mBarrageView = view.findViewById(R.id.barrage_view_popup)
        mRechargeTv = view.findViewById(R.id.tv_recharge)
        mRechargeBtn.setOnClickListener {
            // Continues only when loginAlert returns true.
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity,R.string.kiwi_punchline_recharge)) {
                KLog.info(TAG, "show punchline dialog price = $mBeanPrice, packageId = $mPackageId")
                if (mCoinItem.isSelected) {
                    // The price is divided by 100 as a double, so 1500 becomes 15.0. The same
                    // value is used for both the balance check and the shortfall.
                    if (!ServiceCenter2.getService(IChargeToolModule::class.java).isHuyaCoinEnough(mBeanPrice / 100.toDouble())) {
                        val diffOfHuyaB = ServiceCenter2.getService(IChargeToolModule::class.java).getDiffOfHuyaB(mBeanPrice / 100.toDouble())
                        // Only the positive button opens the recharge page, with the shortfall
                        // passed as the amount; any other button leaves the dialog open.
                        ServiceCenter2.getService(IPayDialogHelper::class.java).showRechargeDialog(activity, R.string.kiwi_punchline_huyaB_not_enough_tips, R.string.kiwi_charge_to_unlock) { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                UrlNavigator.build("http://m.app.example?hyaction=commonrecharge&template_id=2&products_id=0&amount=${diffOfHuyaB}")
                                        .start(activity)
                            }
                        }
                    } else {
                        // onAttach runs before execute. The dialog closes only on success, so a
                        // failed payment leaves it open for another try.
                        mPayLogic.onAttach()
                        mPayLogic.execute { isSuccess ->
                            if (isSuccess) {
                                ToastUtil.showToast(R.string.kiwi_pay_huyaB_coin_success)
                                dismissSafely()
                            }
                        }
                    }
                } else {
                    // The exchange dialog takes over the purchase, so this dialog closes right
                    // after showing it.
                    ServiceCenter2.getService(IChargeToolModule::class.java).showPunchLineExchangeDialog(activity, mBeanPrice, mPackageId)
                    dismissSafely()
                }
            }
        }
        view.findViewById<View>(R.id.emoji_dialog_close_btn)?.setOnClickListener {
            dismissSafely()
        }
        // Sets the 388dp size on the width in landscape and on the height in portrait, matching
        // the layout chosen for that orientation.
        view.findViewById<ViewGroup>(R.id.content)?.apply {
            layoutParams?.apply {
                if (ScreenUtil.isLandscape()) {
                    width = DensityUtil.dip2px(388.0)
                } else {
                    height = DensityUtil.dip2px(388.0)
                }
            }
        }
        mCoinItem = view.findViewById(R.id.coin_item)
        mBeanItem = view.findViewById(R.id.bean_item)
        mCoinTips = view.findViewById(R.id.coin_tips)
    }

    /**
     * dismissAllowingStateLoss is used because this runs from onPause and configuration changes,
     * when state may already be saved. Any throwable is logged rather than rethrown.
     */
    private fun dismissSafely() {
        try {
            this.dismissAllowingStateLoss()
        } catch (e: Throwable) {
            KLog.warn(TAG, e)
        }
    }

    override fun useContextSystemVisibility(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Anchors the dialog window to the bottom centre before the layout for the current
        // orientation is inflated.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        return if (ScreenUtil.isLandscape()) inflater.inflate(R.layout.dialog_emoji_landscape, container, false) else inflater.inflate(R.layout.dialog_emoji_portrait, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBarrageView.onDestroy()
        // The pay logic is detached here because onAttach was called before execute.
        mPayLogic?.onDetach()
    }

    /**
     * Pausing closes the dialog as well as pausing the barrage, so it never comes back on resume.
     */
    override fun onPause() {
        super.onPause()
        mBarrageView.onPause()
        dismissSafely()
    }

    override fun onResume() {
        super.onResume()
        mBarrageView.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window only exists after the dialog has been created;
        // this sets it to match the parent in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
