/*
 * Shows a one-off confirmation dialog whose message and target route come from its arguments,
 * guarded by a process-wide AtomicBoolean so only one copy is claimed at a time. showFragment
 * claims the flag and calls show, which commits the fragment; the dismiss override, onDismiss and
 * the failure paths in show release the flag. The right button reports a click, routes to the jump
 * URL, asks the input bar to close its board and dismisses, while the left button only dismisses.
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
import androidx.fragment.app.FragmentManager
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean

class AssociateAuthFragmentDialog : BaseDialogFragment() {
    private fun report() {
        (ServiceCenter2.getService(IReportModule::class.java))
            .event("usr/click/popupopen")
    }

    /**
     * Acts only while the activity exists and is not finishing, the fragment is attached and the
     * shared flag is set; a null activity makes the comparison false. The state-loss variant
     * avoids the exception a normal dismiss throws after the host state was saved.
     */
    override fun dismiss() {
        if (activity?.isFinishing == false && isAdded && isShowing.get()) {
            dismissAllowingStateLoss()
            isShowing.set(false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered here closes the dialog.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131494750, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the flag for closings that bypass the dismiss override, such as back press, so
        // showFragment can claim it again.
        isShowing.set(false)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEndLiveNotify(notify: LiveChannelEvent.OnLiveEnd) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or keys fall back to empty strings, so the content shows blank and the
        // router gets an empty route.
        val content = arguments?.getString(CONTENT).orEmpty()
        val jumpUrl = arguments?.getString(JUMP_URL).orEmpty()
        // left button
        findViewById<TextView>(2131297053)?.setOnClickListener {
            dismiss()
        }
        // right button
        findViewById<TextView>(2131297105)?.setOnClickListener {
            report()
            // Navigation uses activity before dismiss runs, while the fragment is still attached.
            KRouterCore.builderFromString(jumpUrl).navigate(activity)
            ArkUtils.send(InputBarEvent.CloseInputBoard())
            dismiss()
        }
        findViewById<TextView>(R.id.content)?.text = content
    }

    fun show(manager: FragmentManager?) {
        if (manager == null) return
        // An already attached instance is left alone; any fragment still registered under TAG is
        // removed in the same transaction that adds this one.
        if (!isAdded) {
            val fragmentTag =
                manager.findFragmentByTag(TAG)
            val fragmentTransaction = manager.beginTransaction()
            if (fragmentTag != null) fragmentTransaction.remove(fragmentTag)
            try {
                if (manager.isDestroyed) {
                    KLog.info(TAG, "===show, but manager is destroy====")
                    isShowing.set(false)
                    return
                }
                super.show(fragmentTransaction, TAG)
            } catch (e: Exception) {
                isShowing.set(false)
                if (ArkValue.isTestEnv()) {
                    KLog.info(TAG, "===show Exception:%s====", e)
                }
            }
        }
    }

    companion object {
        const val TAG = "TreasureFansDialogFragment"
        const val CONTENT = "content"
        const val JUMP_URL = "jump_url"
        @JvmField
        val isShowing = AtomicBoolean()
        fun showFragment(manager: FragmentManager, content: String, jumpUrl: String) {
            // The flag is claimed before anything is shown, so a second call while one dialog is
            // up does nothing; if show returns early on a destroyed manager or throws, the flag
            // is cleared again.
            if (isShowing.compareAndSet(false, true)) {
                val fragmentEnableTreasureTips = AssociateAuthFragmentDialog()
                val bundle = Bundle()
                bundle.putString(CONTENT, content)
                bundle.putString(JUMP_URL, jumpUrl)
                fragmentEnableTreasureTips.arguments = bundle
                fragmentEnableTreasureTips.show(manager)
            }
        }
    }
}
