/*
 * Shows a dialog about a motorcade gather, built from a MotorcadeGatherDetail passed as a
 * parcelable argument. showFragment uses the shared isShowing flag to let only one dialog open at
 * a time. show then removes any fragment already under TAG and adds this one. Each dismiss path
 * and each failed show clears the flag again. Tapping the close icon runs gotoMotorcade, which
 * stores the motorcade id as initial params, opens the interactive mini-app by route, sends a
 * HyExtEvent with the same params and dismisses.
 */
package com.duowan.kiwi.motorcade.impl.fragment

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.ExtInitialParamsStore
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.MotorcadeGatherDetail
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.motorcade.impl.R
import com.google.gson.Gson
import com.dallevex.oak.miniapp.legacy.HyExtEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode
import androidx.fragment.app.FragmentManager

class MotorcadeJoinDialogFragment : BaseDialogFragment() {


    /**
     * Read from arguments on first access without synchronization. It is null when there are no
     * arguments or the stored info was null.
     */
    private val mMotorcadeGatherInfo: MotorcadeGatherDetail? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<MotorcadeGatherDetail>(KEY_INFO)
    }

    private fun gotoMotorcade() {
        val defaultUuid = if (ArkValue.isTestEnv()) "kifezyx7" else "gqtsidf1"
        // The dynamic config value wins over the environment-specific default uuid.
        val uuid = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("hyadr_motorcade_gather_panel_uuid", defaultUuid)
        // Params are keyed by uuid plus "_app_panel", while the route and the event use the bare
        // uuid; for example, uuid "abc" stores params under "abc_app_panel".
        val extUuid = "${uuid}_app_panel"

        val motorcadeId = mMotorcadeGatherInfo?.lMotorcadeId?.toString()
        val initialParams = HashMap<String, String>()
        MapUtils.put(initialParams, "motorcadeId", motorcadeId)
        KLog.info(TAG, "[gotoMotorcade] extUuid=$uuid,motorcadeId=${motorcadeId}")
        // Params are stored before the route starts and before the event is sent.
        ExtInitialParamsStore.getInstance().setExtInitialParams(extUuid, initialParams)

        KRouterCore.builderFromString("https://m.app.example?hyaction=interactive&jumptype=1&interactive_id=$uuid").start(activity)
        ArkUtils.send(HyExtEvent.TextParams(uuid, "app_panel", "gotoMotorcade", Gson().toJson(initialParams)))
        dismiss()
    }

    private fun initView() {
        val title = findViewById(R.id.tv_motorcade_name) as TextView?
        title?.let {
            it.text = mMotorcadeGatherInfo?.sMotorcadeName
        }

        val close = findViewById(R.id.iv_close) as ImageView?
        close?.setOnClickListener {
            // The close icon does not simply close the dialog: it navigates to the motorcade panel
            // and then dismisses.
            gotoMotorcade()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change, such as rotation, closes the dialog instead of rebuilding it.
        dismiss()
    }

    override fun dismiss() {
        val activity = activity
        // When the activity is gone or finishing, or the fragment is not added, nothing happens
        // here and isShowing is left unchanged.
        if (activity != null && !activity.isFinishing && isAdded) {
            if (isShowing.get()) {
                try {
                    // Allowing state loss keeps dismissal from throwing after the state has been
                    // saved.
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    KLog.error("dismiss error cause ${e.message}")
                }
                // Cleared even if dismissal threw, so a later showFragment can open a new dialog.
                isShowing.set(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_motorcade_join, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also clears the flag for dismissals that bypass dismiss(), such as the back key.
        isShowing.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun show(manager: FragmentManager?) {
        if (manager == null) {
            return
        }
        if (!isAdded) {
            val fragment = manager.findFragmentByTag(TAG)
            val ft = manager.beginTransaction()
            fragment?.let {
                ft.remove(it)
            }
            try {
                // If the manager is destroyed, nothing is shown and the flag is cleared so later
                // calls can try again.
                if (manager.isDestroyed) {
                    KLog.info(TAG, "===show, but manager is destroy====")
                    isShowing.set(false)
                    return
                }
                super.show(ft, TAG)
            } catch (e: Exception) {
                // Any failure to show clears the flag; the exception is logged only in the test
                // environment.
                isShowing.set(false)
                if (ArkValue.isTestEnv()) {
                    KLog.info(TAG, "===show Exception:%s====", e)
                }
            }
        }
    }

    companion object {

        // Guards against showing more than one join dialog at a time
        val isShowing = AtomicBoolean(false)

        const val KEY_INFO = "key_info_motorcade"

        fun showFragment(manager: FragmentManager, info: MotorcadeGatherDetail?) {
            // compareAndSet checks and sets the flag in one step, so a call made while a dialog is
            // showing or pending is ignored.
            if (isShowing.compareAndSet(false, true)) {
                val fragment = MotorcadeJoinDialogFragment()
                val bundle = Bundle()
                // A null info is stored as is, and the title then shows null text.
                bundle.putParcelable(KEY_INFO, info)
                fragment.arguments = bundle
                fragment.show(manager)
            }
        }

        const val TAG = "MotorcadeJoinDialogFragment"
    }
}
