/*
 * Recharge screen fragment that puts a PitayaRechargePackage view into the inherited recharge
 * layout, builds the clickable tip and agreement texts, and reports pay-way and pay-button clicks
 * with their props. Two RxJava subscriptions, one for the default checked options and one for a
 * promotion banner, are held in fields; each is disposed before it is replaced and both are
 * disposed in onDestroyView. Handlers reach the package view through mPackageView, which
 * setupRechargeContentView assigns; before that their ?. calls do nothing and payType reads -1.
 * The presenter is built lazily on the first getPresenter call made once an activity is attached.
 */
package com.duowan.kiwi.base.fragment

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.PitayaRechargePackage
import com.duowan.kiwi.base.view.RechargePackageView
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.pay.entity.PayChannel
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.duowan.kiwi.wup.model.api.convertTraceToProps
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.disposables.Disposable
import app.core.ServiceCenter2
import app.core.KRouterCore
import io.reactivex.android.schedulers.AndroidSchedulers

class RechargePitayaFragment : CopyRechargeHuyaFragment() {

    /**
     * Banner entrance query subscription; re-created on every onResume and disposed in
     * onDestroyView.
     */
    var rechargePackageEntrance: Disposable? = null
    /**
     * Default charge option subscription, created in setupRechargeContentView.
     */
    var userChargeOption: Disposable? = null

    /**
     * Reported as "type" in onRechargeClick; -1 while no package view has been set.
     */
    val payType: Int
        get() = mPackageView?.paytype ?: -1

    /**
     * Builds the spannable once and caches it in mHuyaTipSpannable, so later calls return the same
     * object; tapping the exchange link switches the charge type to 4 and hides mTextYBTip.
     */
    override fun getHuyaCoinTipContent(): SpannableString {
        if (mHuyaTipSpannable == null) {
            mHuyaTipSpannable = getTipSpannable(R.string.czq_hy_coin_replace_tips, R.string.czq_hy_coin_replace_exchange, object : ClickableSpan() {
                override fun onClick(textView: View) {
                    toChargeWithType(4)
                    mTextYBTip.visibility = View.GONE
                }
            })
        }
        return mHuyaTipSpannable
    }

    override fun getRechargeServiceSequence(): CharSequence {
        val s = SpannableStringBuilder()
        s.append(BaseApp.gContext.getString(R.string.czq_service_tips))
        val source = BaseApp.gContext.getString(R.string.recharge_service_agreement)
        // Protocol URL comes from dynamic config under key_recharge_protocol, falling back to the
        // default URL string resource.
        val url = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("key_recharge_protocol", BaseApp.gContext.getString(R.string.czq_custom_protocol_default))
        val target = BaseApp.gContext.getString(R.string.recharge_service_agreement_title)
        val ss = SpannableString(source)
        // The underline, click and colour spans cover the whole agreement title, while the leading
        // service tips text stays plain.
        ss.setSpan(UnderlineSpan(), 0, source.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(getActivity(), url, target)
            }
        }, 0, source.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The hex literal is a Long because it exceeds Int range, so toInt keeps the same 32 ARGB
        // bits as an Int colour.
        ss.setSpan(ForegroundColorSpan(0xff198cff.toInt()), 0, source.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.append(ss)
        return s
    }

    override fun getTip(): CharSequence {
        // The leading newline puts the tip on its own line; only the first occurrence of the
        // action_strategy text gets the spans below.
        val source = "\n" + getString(R.string.czq_tips_1)
        val target = getString(R.string.action_strategy)
        val url = getString(R.string.url_strategy)
        val titile = getString(R.string.title_strategy)
        val ss = SpannableString(source)
        val start = source.indexOf(target)
        val end = start + target.length
        ss.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, url, titile)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(0xff198cff.toInt()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * The package view is released after the superclass has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPackageView?.onDestroy()
    }

    /**
     * Disposing before super stops pending callbacks that look up views from running once the view
     * is gone.
     */
    override fun onDestroyView() {
        userChargeOption?.dispose()
        rechargePackageEntrance?.dispose()
        super.onDestroyView()
    }

    override fun onPayTypeItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        super.onPayTypeItemClick(adapterView, view, position, id)
        // Uses the list's checked position rather than the position argument, so the package view
        // gets the same channel the adapter shows as checked.
        val checkedItemPosition = mPayTypeListView.checkedItemPosition
        val payChannel = mPayTypeAdapter.getItem(checkedItemPosition)
        mPackageView?.updatePayType(payChannel)
        // Falls back to "other" when there are no arguments or no entry_from key.
        val srcFrom = arguments?.getString("entry_from") ?: "other"
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/payway/recharge", mapOf(
                "source" to srcFrom,
                "way" to (payChannel?.payDesc ?: "")))
    }

    override fun onRechargeClick() {
        super.onRechargeClick()
        val checkedItemPosition = mPayTypeListView.checkedItemPosition
        val payChannel = mPayTypeAdapter.getItem(checkedItemPosition)
        val way = payChannel?.payDesc
        val props = HashMap<String, String>()
        val srcFrom = arguments?.getString("entry_from") ?: "other"
        props["source"] = srcFrom
        // Props are all strings: type is payType as text ("-1" without a package view), and
        // balance is the user's huyaCoin.
        props["type"] = "$payType"
        props["balance"] = ServiceCenter2.getService(IUserInfoModule::class.java).userProperty.huyaCoin.toString()
        props["way"] = way ?: ""
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/paynowbtn/recharge", props)
    }

    override fun onResume() {
        super.onResume()
        // Tapping outside the package list clears the input focus
        view?.parent?.parent?.let {
            (it as? View)?.setOnClickListener {
                mPackageView?.onlyClearEditFocus()
            }
        }
        // onResume runs each time the fragment comes back, so the previous query is disposed to
        // keep a single live subscription.
        rechargePackageEntrance?.dispose()
        // Results are observed on the main thread because the callback changes views; the
        // throwable is ignored, so an error falls through to hiding the banner.
        rechargePackageEntrance = ServiceCenter2.getService(IExchangeModule::class.java).queryRechargePackageEntrance(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rsp, throwable ->
                    rsp?.let { entrance ->
                        if (entrance.status == 1) {
                            // Status 1 shows the banner, loads its image and wires a click that
                            // opens entrance.action and reports the entrance trace as props; the
                            // return skips the hide below.
                            view?.findViewById<View>(R.id.recharge_package_banner)!!.visibility = View.VISIBLE
                            ImageLoader.getInstance().displayImage(entrance.image, view?.findViewById<SimpleDraweeView>(R.id.recharge_package_banner))
                            view?.findViewById<View>(R.id.recharge_package_banner)!!.onSingleClick({
                                KRouterCore.builderFromString(entrance.action).start(it.context)
                                ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/chongzhihuodong/recharge", entrance.trace.convertTraceToProps())
                            })
                            return@subscribe
                        }
                    }
                    // Reached for an error, a null response or any status other than 1.
                    view?.findViewById<View>(R.id.recharge_package_banner)!!.visibility = View.GONE
                }
    }

    override fun setupRechargeContentView(containerView: ViewGroup) {
        val pitaya = PitayaRechargePackage(containerView, this)
        mPackageView = pitaya
        // Maps recharge_target 1 to 1 and 2 to 2; anything else, e.g. 3, a missing key (getInt
        // gives 0) or null arguments, selects 4.
        mPackageView?.mDefaultChargeType = when (arguments?.getInt("recharge_target")) {
            1 -> {
                1
            }
            2 -> {
                2
            }
            else -> {
                4
            }
        }
        // The package view is given the fragment's pay button to drive.
        mPackageView?.mPayButton = mPayButton
        // Picking a package clears the focus of the recharge-to-other input and recomputes the
        // cost.
        mPackageView?.setOnPackageItemClickListener(object : RechargePackageView.OnUpdateCostListener {
            override fun onCostUpdated() {
                mRechargeToOtherView?.clearEditFocus()
                updateCost()
            }
        })
        userChargeOption?.dispose()
        // Fetches the default selected indices for huya coin, gold bean and silver bean and
        // applies them to the package view.
        userChargeOption = getPresenter().getACUserChargeOption()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rsp, throwable ->
                    rsp?.let {
                        mPackageView?.updateDefaultCheckedItem(it.iHyCoinSelectedIndex, it.iGoldBeanSelectedIndex, it.iSilverBeanSelectedIndex)
                    }
                }
    }

    override fun toChargeWithType(type: Int) {
        mPackageView?.setChargeType(type)
    }


    /**
     * Rebuilds the pay channel list while keeping the user's choice: the checked item's channel
     * and desc are read before super replaces the list, looked up again in the new list, and that
     * position is checked and pushed to the package view.
     */
    fun updatePayType(payTypeList: List<PayChannel>?, hasHuyaCoin: Boolean) {
        // Set before super.updatePayType so the rebuilt list already honours it.
        mPayTypeAdapter.showCoinChannel = hasHuyaCoin
        val lastItem = mPayTypeAdapter.getItem(mPayTypeListView.checkedItemPosition)
        val lastPayChannel = lastItem?.payChannel
        val lastPayDesc = lastItem?.payDesc
        super.updatePayType(payTypeList)
        val newCheckedPosition = mPayTypeAdapter.findPayTypeIndex(lastPayChannel, lastPayDesc)
        mPayTypeListView.setItemChecked(newCheckedPosition, true)
        val payChannel = mPayTypeAdapter.getItem(mPayTypeListView.checkedItemPosition)
        mPackageView?.updatePayType(payChannel)
    }


    /**
     * Creates the presenter only when an activity is attached and none exists yet; later calls
     * return the same instance.
     */
    override fun getPresenter(): RechargePitayaPresenter {
        val fragmentActivity: FragmentActivity? = activity
        if (fragmentActivity != null && mPresenter == null) {
            mPresenter = RechargePitayaPresenter(fragmentActivity, this)
        }
        return mPresenter as RechargePitayaPresenter
    }

    override fun getContentViewId(): Int = R.layout.czq_fragment_huya_recharge_to_other_noscroll

}
