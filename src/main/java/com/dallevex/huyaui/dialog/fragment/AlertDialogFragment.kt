/*
 * Shows a centered alert dialog whose content and behaviour come from a builder kept in an
 * activity-scoped view model. The companion show stores the builder id in the arguments, and the
 * lazy builder reads it back when the lifecycle first needs it. onCreate chooses the style,
 * onCreateView creates the component, and onViewCreated binds the component and starts an optional
 * auto-close timer.
 */
package com.dallevex.huyaui.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.HyuiDialogFragmentAlertDialogBinding
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.dialog.component.AlertDialogComponent
import com.dallevex.huyaui.dialog.vm.DialogBuilderHandlerVM
import com.dallevex.huyaui.log.HuyaUILogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AlertDialogFragment : BaseHuyaDialogFragment() {

    companion object {
        const val TAG = "AlertDialogFragment"

        /**
         * The id travels through the arguments Bundle, so a recreated fragment can find its
         * builder again. If show throws, the error is only logged.
         */
        internal fun show(context: FragmentActivity, builderId: Int, tag: String): AlertDialogFragment {
            val supportFragmentManager = context.supportFragmentManager
            val dialog = AlertDialogFragment()
            dialog.arguments?.putInt(KEY_DIALOG_BUILDER_ID, builderId) ?: run {
                dialog.arguments = Bundle().apply { putInt(KEY_DIALOG_BUILDER_ID, builderId) }
            }
            try {
                dialog.show(supportFragmentManager, tag)
            } catch (e: Exception) {
                HuyaUILogger.e("AlertDialogFragment", "show dialog error", e)
            }
            return dialog
        }
    }

    lateinit var binding: HyuiDialogFragmentAlertDialogBinding
    lateinit var component: AlertDialogComponent

    /**
     * Id 0 is used when the arguments lack the key. A default HuyaDialog is used when no builder
     * is found.
     */
    override val builder by lazy {
        val dialogBuilderId = arguments?.getInt(KEY_DIALOG_BUILDER_ID, 0) ?: 0
        val dialogBuilderHandlerVM = activity?.let { ViewModelProvider(it).get(DialogBuilderHandlerVM::class.java) }
        dialogBuilderHandlerVM?.getBuilder(dialogBuilderId) ?: HuyaDialog()
    }

    override fun getComponentOrNull(): AlertDialogComponent? {
        return if (::component.isInitialized) component else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading builder here triggers its lazy lookup. The activity is attached by now, so the
        // view model can be reached.
        setStyle(0, if (builder.anime) R.style.HyuiDialogFragmentAnimBlur else R.style.HyuiDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HyuiDialogFragmentAlertDialogBinding.inflate(inflater, container, false)
        component = AlertDialogComponent(context, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = builder.cancelable
        // The component must exist before this call, so onCreateView has to run first, which the
        // fragment lifecycle guarantees.
        component.bindBuilder(builder, ::dismissAllowingStateLoss)
        builder.onViewCreatedAction?.invoke(view, savedInstanceState)

        if (builder.autoCloseDelay > 0) {
            // The delay counts only from the first resume. The isActive check skips the dismiss if
            // the view scope was cancelled meanwhile.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                delay(builder.autoCloseDelay)
                if (isActive) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
