/*
 * Shows a full-screen pay dialog driven by a CommonPayActionBean and hands the pay logic to a
 * CommonPayPresenter. showInstance dismisses any dialog already shown under TAG, then shows a new
 * one with the bean stored in its arguments. onViewCreated builds the presenter from the view
 * binding and activity, passes it the bean, then starts it. Lifecycle calls and main-thread bus
 * events are forwarded to the presenter. The dialog dismisses itself on a configuration change, on
 * a matching hide event, or through the presenter's close callback.
 */
package com.duowan.kiwi.base.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.ErrorInfo
import app.core.GetOrderInfoFailEvent
import app.core.OrderQueryResult
import app.core.PayResultHolder
import app.core.RechargeSucceededEvent
import app.core.TimeSignEvent
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.LazyLoadingDialogFragment
import com.duowan.kiwi.base.presenter.CommonPayPresenter
import com.duowan.kiwi.basebiz.pay.impl.databinding.FragmentCommonPayBinding
import com.duowan.kiwi.pay.entity.CommonPayActionBean
import com.duowan.kiwi.springboard.api.EventToHide
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class CommonPayFragment : LazyLoadingDialogFragment() {
    lateinit var binding: FragmentCommonPayBinding

    lateinit var presenter: CommonPayPresenter

    /**
     * The setter forwards the bean to the presenter only once the presenter exists, so
     * onViewCreated must build the presenter before assigning the bean.
     */
    private var bean: CommonPayActionBean? = null
        set(value) {
            field = value
            if (::presenter.isInitialized) {
                presenter.actionBean = value
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the normal dialog style with a fixed theme resource id.
        setStyle(DialogFragment.STYLE_NORMAL, 2131886635)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { fragmentActivity ->
            presenter = CommonPayPresenter(binding, fragmentActivity) { onClose { safeDismiss() } }
            // Assigning here goes through the setter, so the presenter gets the bean before its
            // onViewCreated runs.
            arguments?.let { bean = it.getParcelable<CommonPayActionBean>(ACTION_BEAN) }
            presenter.onViewCreated()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is resized in onStart, when the dialog window exists, and again on every
        // start. It fills the parent and gains the fullscreen flag on top of its existing flags.
        dialog?.window?.apply {
            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            attributes = attributes.apply { flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN }
        }
    }

    override fun useContextSystemVisibility(): Boolean {
        return true
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        presenter.onVisibleToUser()
    }

    fun safeDismiss() {
        try {
            // Dismissing with state loss lets this work after the activity has saved its state.
            // Any exception is logged instead of thrown.
            dismissAllowingStateLoss()
        } catch (exception: Exception) {
            KLog.error(TAG, "dismissAllowingStateLoss crash")
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change closes the dialog rather than re-laying it out.
        safeDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenter cleanup is tied to the view's destruction, matching its creation in
        // onViewCreated.
        presenter.onDestroy()
    }

//Event组
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetOrderInfoSuccess(info: PayResultHolder?) {
        // Each handler below runs on the main thread and forwards the possibly null event
        // unchanged to the presenter.
        presenter.onGetOrderInfoSuccess(info)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetOrderInfoFail(info: GetOrderInfoFailEvent?) {
        presenter.onGetOrderInfoFail(info)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onRechargeSuccess(info: RechargeSucceededEvent?) {
        presenter.onRechargeSuccess(info)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onRechargeFail(info: ErrorInfo?) {
        presenter.onRechargeFail(info)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onQueryOrderStatusRsp(info: OrderQueryResult?) {
        presenter.onQueryOrderStatusRsp(info)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventToHide(event: EventToHide) {
        // only hide requests aimed at target 8 close this dialog
        if (event.target == 8) {
            safeDismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetTimeSignSuccess(event: TimeSignEvent) {
        presenter.onGetTimeSignSuccess(event)
    }

//静态方法组
    companion object {
        const val TAG = "CommonPayFragment"
        const val ACTION_BEAN = "actionBean"

        fun showInstance(activity: FragmentActivity?, bean: CommonPayActionBean) {
            activity?.let {
                // Nothing is shown for an activity that is finishing or destroyed.
                if (it.isFinishing || it.isDestroyed) {
                    return
                }
                val supportFragmentManager = it.supportFragmentManager
                (supportFragmentManager.findFragmentByTag(TAG) as? CommonPayFragment)?.safeDismiss()
                CommonPayFragment().apply {
                    // The bean goes into the arguments, which onViewCreated reads back with the
                    // same ACTION_BEAN key.
                    arguments = Bundle().apply { putParcelable(ACTION_BEAN, bean) }
                    show(supportFragmentManager, TAG)
                }
            }
        }
    }
}
