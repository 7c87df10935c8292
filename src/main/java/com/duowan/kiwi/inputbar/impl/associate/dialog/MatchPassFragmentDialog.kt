/*
 * Shows a confirmation popup whose title, body and button labels come from a parcelable popup
 * config, limited to one claimed copy by a process-wide AtomicBoolean. showFragment claims the
 * flag, then finds or creates the fragment under the MatchPass tag and commits it directly,
 * without calling show. On view creation the texts are bound and a page view is reported; the
 * right button posts a landscape text input request, and both buttons dismiss.
 */
package com.duowan.kiwi.inputbar.impl.associate.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.ServiceCenter2
import com.duowan.HUYA.MsgAssociatePopupConf
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.dallevex.kiwiui.widget.KiwiText
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.LazyThreadSafetyMode
import java.util.concurrent.atomic.AtomicBoolean

class MatchPassFragmentDialog : BaseDialogFragment() {

    /**
     * Read from the arguments on first access with no locking, so it is meant for main-thread use;
     * null when no arguments were set or the key is absent.
     */
    private val mPopupConf by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<MsgAssociatePopupConf>(
            KEY_POPUP_CONF
        )
    }

    private fun report() {
        (ServiceCenter2.getService(IReportModule::class.java))
            .event("sys/pageview/aipopup")
    }

    /**
     * Dismisses only while the activity is alive and not finishing, the fragment is attached and
     * the flag is set, using the state-loss variant so it does not throw after the host saved its
     * state.
     */
    override fun dismiss() {
        if (activity?.isFinishing == false && isAdded && isShowing.get()) {
            dismissAllowingStateLoss()
            isShowing.set(false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131494755, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases the flag for closing paths, such as back press, that do not pass through
        // dismiss.
        isShowing.set(false)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEndLiveNotify(notify: LiveChannelEvent.OnLiveEnd) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a config the layout's own texts stay in place.
        mPopupConf?.let {
            this.view?.findViewById<KiwiText>(R.id.title)!!.text = it.sTitle
            this.view?.findViewById<KiwiText>(R.id.content)!!.text = it.sBody
            this.view?.findViewById<KiwiText>(2131297105)!!.text = it.sYesButton
            this.view?.findViewById<KiwiText>(2131297053)!!.text = it.sNoButton
        }

        // left button
        findViewById<TextView>(2131297053)?.setOnClickListener {
            dismiss()
        }
        // right button
        findViewById<TextView>(2131297105)?.setOnClickListener {
            ArkUtils.send(InputBarEvent.RequestLandscapeTextInput())
            dismiss()
        }
        // Reported each time the view is created, so a re-created view reports again.
        report()
    }

    fun show(manager: FragmentManager?) {
        if (manager == null) return
        if (!isAdded) {
            val fragmentTag =
                manager.findFragmentByTag(TAG)
            val fragmentTransaction = manager.beginTransaction()
            if (fragmentTag != null) fragmentTransaction.remove(fragmentTag)
            try {
                if (manager.isDestroyed) {
                    KLog.info(TAG, "===show, but manager is destroy====")
                    return
                }
                super.show(fragmentTransaction, TAG)
                // The flag is set only after show returns without throwing; a destroyed manager or
                // an exception leaves it as it was.
                isShowing.set(true)
            } catch (e: Exception) {
                if (ArkValue.isTestEnv()) {
                    KLog.info(TAG, "===show Exception:%s====", e)
                }
            }
        }
    }

    companion object {
        const val TAG = "TreasureFansDialogFragment"
        const val KEY_POPUP_CONF = "popupConf"
        const val TAG_MATCH_PASS_DIALOG_FRAGMENT = "MatchPass"
        @JvmField
        val isShowing = AtomicBoolean()
        fun showFragment(fragmentManager: FragmentManager?, popupConf: MsgAssociatePopupConf?) {
            // Claims the shared flag first; the null-manager early return below releases it again.
            if (isShowing.compareAndSet(false, true)) {

                if (fragmentManager == null) {
                    KLog.info(TAG, "fragmentManager is null")
                    isShowing.set(false)
                    return
                }

                var fragmentByTag: Fragment? = fragmentManager
                    .findFragmentByTag(TAG_MATCH_PASS_DIALOG_FRAGMENT)
                // An existing fragment under the tag is reused with its original arguments, so the
                // popupConf passed in this call reaches only a newly created fragment.
                if (fragmentByTag == null) {
                    fragmentByTag = MatchPassFragmentDialog()
                    val bundle = Bundle()
                    bundle.putParcelable(KEY_POPUP_CONF, popupConf)
                    fragmentByTag.setArguments(bundle)
                }
                if (fragmentByTag is MatchPassFragmentDialog) {
                    val transaction = fragmentManager.beginTransaction()
                    if (!fragmentByTag.isAdded) {
                        transaction.add(fragmentByTag, TAG_MATCH_PASS_DIALOG_FRAGMENT)
                    }
                    // Inside run, isShowing is the Dialog's own state, not the companion flag; the
                    // fragment is shown explicitly only when its dialog exists but is hidden.
                    fragmentByTag.dialog?.run {
                        if (!isShowing) {
                            transaction.show(fragmentByTag)
                        }
                    }
                    // The state-loss commit lets the transaction through even after the host state
                    // was saved.
                    transaction.commitAllowingStateLoss()
                } else {
                    KLog.info(TAG, "fragmentByTag is not instance of MatchPassFragmentDialog")
                }
            }
        }
    }
}
