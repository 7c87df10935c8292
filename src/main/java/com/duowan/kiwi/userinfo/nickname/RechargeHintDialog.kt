/*
 * Shows a full-screen, undimmed dialog for running out of funds, with a recharge button, a cancel
 * button that can turn into a go-to-ad button, and a close button. Callers use showFragment, which
 * sets a process-wide AtomicBoolean so that only one instance is shown at a time. onDismiss, and
 * the early-return and failure paths of show, clear that flag again. mAdTask decides the cancel
 * button's text and what it does. Each button tells the optional listener or sends a report event,
 * then dismisses the dialog.
 */
package com.duowan.kiwi.userinfo.nickname

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.GetADTaskRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class RechargeHintDialog : BaseDialogFragment() {
    interface OnRechargeDialogClick {
        fun onRechargeClick()
        fun onGoAdClick()
    }

    /**
     * A non-null value switches the cancel button into go-to-ad mode. onViewCreated reads it, so
     * it must be set before the dialog is shown.
     */
    var mAdTask: GetADTaskRsp? = null
    /**
     * Every call through the listener is null-safe, so a missing listener just makes the buttons
     * dismiss the dialog.
     */
    var mListener: OnRechargeDialogClick? = null
    private val TAG = "RechargeHintDialog"

    /**
     * The fragment tag is the TAG constant, so show can find and replace an earlier instance added
     * under the same tag.
     */
    private val fragmentTag: String
        get() = TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoBackGroundTranslucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.kiwi_dialog_rechange_bean, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the shared flag here is what allows the next showFragment call to show a
        // dialog.
        isShowing.set(false)
    }

    override fun useContextSystemVisibility(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // The window is stretched to match the parent, and dimAmount 0 stops the area behind it
        // from being dimmed.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val layoutParams = window.attributes
        layoutParams.dimAmount = 0f
        window.attributes = layoutParams
    }

    /**
     * The views are looked up on first use in onViewCreated and cached after that. NONE skips
     * synchronisation, so these must only be touched from the UI thread.
     */
    private val mBtnRecharge by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.btn_recharge) }
    private val mBtnCancel by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.btn_cancel) }
    private val mBtnClose by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.btnClose) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBtnRecharge.setOnClickListener {
            mListener?.onRechargeClick()
            dismiss()
        }

        mBtnCancel.setOnClickListener {
           // With an ad task, cancel hands off to onGoAdClick. Without one, it only reports a
           // click/no_fund_tips event with button_type "0".
           if (mAdTask !=null){
               mListener?.onGoAdClick()
           }else{
               val hashMap = HashMap<String?, String?>(1)
               MapUtils.put(hashMap, "button_type", "0")
               ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/no_fund_tips", hashMap)
           }
            dismiss()
        }

        // Close never calls the listener; it reports the same event as cancel does without an ad
        // task.
        mBtnClose.setOnClickListener {
            val hashMap = HashMap<String?, String?>(1)
            MapUtils.put(hashMap, "button_type", "0")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/no_fund_tips", hashMap)
            dismiss()
        }
        if (mAdTask == null) {
            mBtnCancel.setText(getString(R.string.ky_cancel))
        } else {
            mBtnCancel.setText("去赚银豆")
        }
        // The show event fires each time the view is created.
        ServiceCenter2.getService(INewReportModule::class.java).event("show/no_fund_tips")
    }

    fun setAdTask(adTask: GetADTaskRsp?) {
        mAdTask = adTask
    }

    fun setOnRechargeDialogClickListener(listener: OnRechargeDialogClick?) {
        mListener = listener
    }

    fun show(manager: FragmentManager?) {
        if (manager == null) return
        // An instance that is already added is not added a second time.
        if (!isAdded) {
            val fragmentTag = fragmentTag
            // Any fragment already under this tag is removed in the same transaction that adds
            // this one, so two copies never sit side by side.
            val old = manager.findFragmentByTag(fragmentTag)
            val transaction = manager.beginTransaction()
            if (old != null) {
                transaction.remove(old)
            }
            try {
                // A destroyed manager cannot take the transaction. The flag is cleared so that
                // later showFragment calls are not blocked.
                if (manager.isDestroyed) {
                    KLog.info(TAG, "===show, but manager is destroy====")
                    isShowing.set(false)
                    return
                }
                super.show(transaction, fragmentTag)
            } catch (e: Exception) {
                isShowing.set(false)
                if (ArkValue.isTestEnv()) KLog.info(TAG, "===show Exception:%s====", e)
            }
        }
    }

    companion object {
        /**
         * The flag lives in the companion object, so it is shared by every instance in the
         * process.
         */
        private val isShowing = AtomicBoolean()
        fun showFragment(
            manager: FragmentManager,
            adTask: GetADTaskRsp?,
            clickListener: OnRechargeDialogClick?
        ) {
            // compareAndSet lets only the first of concurrent callers through. If show returns
            // early or fails, show clears the flag again.
            if (isShowing.compareAndSet(false, true)) {
                val dialog = RechargeHintDialog()
                // The ad task is set before show because onViewCreated reads it to pick the cancel
                // behaviour and label.
                dialog.setAdTask(adTask)
                dialog.show(manager)
                dialog.setOnRechargeDialogClickListener(clickListener)
            }
        }
    }
}
