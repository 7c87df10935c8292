/*
 * Shows an alert dialog anchored to the bottom of the screen at full width, driven by a builder
 * held in an activity-scoped view model. The companion show puts the builder id into the fragment
 * arguments, and the lazy builder later reads it back to fetch the builder. onCreate picks the
 * window style, and onCreateDialog sets the window's size and gravity. onCreateView builds the
 * component, and onViewCreated binds it to the builder and may schedule an automatic dismiss.
 */
package com.dallevex.huyaui.dialog.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.HyuiDialogFragmentAlertDialogBinding
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.dialog.component.DialogComponentBottom
import com.dallevex.huyaui.dialog.vm.DialogBuilderHandlerVM
import com.dallevex.huyaui.log.HuyaUILogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AlertDialogBottom: BaseHuyaDialogFragment() {

    companion object {
        const val TAG = "AlertDialogBottom"

        /**
         * A newly constructed fragment has no arguments, so the run branch normally creates the
         * Bundle. If show throws, the error is logged and the unshown fragment is still returned.
         */
        internal fun show(context: FragmentActivity, builderId: Int, tag: String): AlertDialogBottom {
            val supportFragmentManager = context.supportFragmentManager
            val dialog = AlertDialogBottom()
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
    lateinit var component: DialogComponentBottom

    /**
     * Resolved on first access from the arguments id, defaulting to 0. It falls back to a fresh
     * HuyaDialog when there is no activity or the view model has no builder for that id.
     */
    override val builder by lazy {
        val dialogBuilderId = arguments?.getInt(KEY_DIALOG_BUILDER_ID, 0) ?: 0
        val dialogBuilderHandlerVM = activity?.let { ViewModelProvider(it).get(DialogBuilderHandlerVM::class.java) }
        dialogBuilderHandlerVM?.getBuilder(dialogBuilderId) ?: HuyaDialog()
    }

    override fun getComponentOrNull(): DialogComponentBottom? {
        // Returns null before onCreateView has run, so callers never touch an uninitialized
        // lateinit.
        return if (::component.isInitialized) component else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the window, for the slide
        // animation to take effect.
        setStyle(0, if (builder.anime) R.style.DialogSlideAnim else R.style.HyuiDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HyuiDialogFragmentAlertDialogBinding.inflate(inflater, container, false)
        component = DialogComponentBottom(context, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = builder.cancelable
        // Passing dismissAllowingStateLoss lets buttons close the dialog even after the activity
        // state has been saved.
        component.bindBuilder(builder, ::dismissAllowingStateLoss)
        // Width is forced again here and on the content container, because the inflated layout
        // params could otherwise shrink the dialog back to wrap content.
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.hyuiDialogContentContainer.layoutParams = binding.hyuiDialogContentContainer.layoutParams.also { it.width = ViewGroup.LayoutParams.MATCH_PARENT }

        builder.onViewCreatedAction?.invoke(view, savedInstanceState)

        if (builder.autoCloseDelay > 0) {
            // Runs on the view lifecycle scope, so the timer is cancelled with the view.
            // launchWhenResumed holds the countdown while the fragment is not resumed. For
            // example, an autoCloseDelay of 3000 closes the dialog after about 3 seconds.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                delay(builder.autoCloseDelay)
                if (isActive) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
