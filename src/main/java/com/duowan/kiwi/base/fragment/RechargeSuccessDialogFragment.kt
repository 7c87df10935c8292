/*
 * Shows a recharge-success dialog, but only while the gold-bean offline module reports offline. In
 * that case showInstance returns without showing anything. showInstance either reuses a dialog
 * already attached under TAG, writing the new notice or event into its arguments and refreshing
 * it, or creates a new dialog with both values as arguments. updateRechargeContent reads those
 * arguments and fills the inflated view, and an award notice takes priority over a plain event. A
 * tap on the root view, the close icon or the OK button dismisses the dialog, as does any
 * configuration change.
 */
package com.duowan.kiwi.base.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.FirstRechargePackageItem
import com.duowan.HUYA.FirstRechargePackageNotice
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.LazyLoadingDialogFragment
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule
import com.duowan.kiwi.pay.event.RechargeSuccessEvent
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import app.core.ServiceCenter2

class RechargeSuccessDialogFragment : LazyLoadingDialogFragment() {

    companion object {
        const val TAG: String = "RechargeSuccessDialog"
        const val EXTRA_FIRST_RECHARGE_AWARD: String = "first_recharge_award"
        const val EXTRA_RECHARGE_SUCCESS_EVENT: String = "recharge_success_event"

        @JvmStatic
        fun showInstance(activity: FragmentActivity?, data: FirstRechargePackageNotice?, event: RechargeSuccessEvent?) {
            // When the module does not report offline, nothing is shown and the call only logs.
            if (!ServiceCenter2.getService(IGoldBeanOfflineModule::class.java).isGoldBeanOffline) {
                KLog.info(TAG, "gold bean no offline")
                return
            }
            // A null or finishing activity cannot host a fragment transaction, so the dialog is
            // skipped and an error is logged.
            if (activity != null && !activity.isFinishing) {
                val fragmentManager = activity.supportFragmentManager
                (fragmentManager.findFragmentByTag(TAG) as? RechargeSuccessDialogFragment)?.also {
                    val bundle = it.arguments ?: Bundle()
                    // A null argument leaves the earlier value in the bundle. A notice from an
                    // earlier call therefore still wins over a newer event.
                    data?.let {
                        bundle.putParcelable(EXTRA_FIRST_RECHARGE_AWARD, it)
                    }
                    event?.let {
                        bundle.putParcelable(EXTRA_RECHARGE_SUCCESS_EVENT, it)
                    }

                    // If the view is not created yet, every view lookup yields null and nothing
                    // changes. onViewCreated fills the content later from the same arguments.
                    it.updateRechargeContent()
                } ?: also {
                    RechargeSuccessDialogFragment().apply {
                        // Null data or event is stored as a null entry, which
                        // updateRechargeContent reads back as null.
                        arguments = bundleOf(
                            EXTRA_FIRST_RECHARGE_AWARD to data,
                            EXTRA_RECHARGE_SUCCESS_EVENT to event
                        )
                    }.show(fragmentManager, TAG)
                }
            } else {
                KLog.error(TAG, " activity is null?(${activity == null})")
            }
        }
    }

    /**
     * Any exception from dismissal is caught and only logged, so callers never see it.
     */
    private fun safeDismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            KLog.error(TAG, "dismissAllowingStateLoss crash")
        }
    }

    /**
     * Items fill the container's existing child slots in order, and extra items are dropped. With
     * 5 items and 3 children, only the first 3 are shown. Slots without an item keep their layout
     * visibility.
     */
    private fun setRechargeAwardDetail(list: List<FirstRechargePackageItem>) {
        if (view == null) {
            return
        }

        view?.findViewById<LinearLayout>(R.id.ll_award_container)?.also {
            list.forEachIndexed { index, item ->
                if (index < it.childCount) {
                    it.getChildAt(index).also { imgBox ->
                        imgBox.findViewById<KiwiImageView?>(R.id.iv_award)?.setImageURI(item.sItemIcon)
                        imgBox.findViewById<KiwiText?>(R.id.tv_award_name)?.text = item.sItemName
                        imgBox.visibility = View.VISIBLE
                    }
                }
            }
            it.visibility = View.VISIBLE
        }
    }

    private fun updateRechargeContent() {
        val tvRechargeAmount = view?.findViewById<KiwiText>(R.id.tv_recharge_account_info)
        val tvOperation = view?.findViewById<KiwiText>(R.id.tv_what_else)
        val llAwards = view?.findViewById<LinearLayout>(R.id.ll_award_container)
        // The as? casts turn a missing or differently typed entry into null, which selects the
        // next branch.
        val event = arguments?.getParcelable<Parcelable>(EXTRA_RECHARGE_SUCCESS_EVENT) as? RechargeSuccessEvent
        val awardDetail = arguments?.getParcelable<Parcelable>(EXTRA_FIRST_RECHARGE_AWARD) as? FirstRechargePackageNotice

        if (awardDetail != null) {
            // The notice amount is divided by 100 before it is formatted into the success text.
            val rechargeAmount = awardDetail.lRechargeAmount / 100
            tvRechargeAmount?.also {
                it.text = getString(R.string.t_recharge_info_success, rechargeAmount.toString(), awardDetail.sPackageName)
                it.visibility = View.VISIBLE
            }
            tvOperation?.also { it.visibility = View.GONE }
            // A null item list leaves the award slots as they are.
            awardDetail.vItems?.let {
                setRechargeAwardDetail(it)
            }
        } else if (event != null) {
            // Only a recharge made for another account shows the account line. Otherwise the
            // amount line is hidden.
            if (event.isRechargeToOther){
                tvRechargeAmount?.also { it.visibility = View.VISIBLE }
                tvRechargeAmount?.also {
                    it.text = "代充帐号：${event.rechargeOtherAccountInfo}"
                }
            }else{
                tvRechargeAmount?.also { it.visibility = View.GONE }
            }

            tvOperation?.also { it.visibility = View.VISIBLE }
            // The award container is hidden because an event carries no package items.
            llAwards?.also { it.visibility = View.GONE }
        }

    }


    /**
     * Any configuration change, such as a rotation, closes the dialog instead of relaying it out.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        safeDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppCompatDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dlg_recharge_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.onSingleClick {
            safeDismiss()
        }

        val ivClose = view.findViewById<View>(R.id.iv_close)
        ivClose.onSingleClick {
            safeDismiss()
        }
        val btnOk = view.findViewById<View>(R.id.btn_known)
        btnOk.onSingleClick {
            safeDismiss()
        }
        // The first fill of the content happens here, after the click handlers are set.
        updateRechargeContent()
    }

}
