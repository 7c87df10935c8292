/*
 * A concrete centered alert dialog fragment whose layout is inflated through view binding and
 * filled in by an AlertDialogComponentNoFresco. show() stores the builder id in the arguments and
 * adds the fragment, and the builder is later looked up lazily from the activity's
 * DialogBuilderHandlerVM by that id. The order of lifecycle calls matters here. onCreate reads the
 * builder to choose an animated or plain style, and onCreateView creates the component.
 * onViewCreated then binds the builder to the component, runs the builder's view-created action
 * and may schedule an automatic close.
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
import com.dallevex.huyaui.databinding.HyuiDialogFragmentAlertDialogNoFrescoBinding
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.dialog.component.AlertDialogComponentNoFresco
import com.dallevex.huyaui.dialog.vm.DialogBuilderHandlerVM
import com.dallevex.huyaui.log.HuyaUILogger

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CenterDialogFragmentNoFresco : BaseHuyaDialogFragment() {
    companion object {
        const val TAG = "CenterDialogFragmentNoFresco"

        /**
         * 启动dialog
         *
         * @param context activity
         * @param builderId builder的ID
         * @param tag 用于FragmentManager的标识符
         * @return 返回生成的dialog
         */
        internal fun show(context: FragmentActivity, builderId: Int, tag: String): CenterDialogFragmentNoFresco {
            val fragmentManager = context.supportFragmentManager
            val dialogFragment = CenterDialogFragmentNoFresco()
            // A newly constructed fragment has no arguments, so the run branch creates the Bundle;
            // the putInt call on existing arguments applies only if a Bundle is already set.
            dialogFragment.arguments?.putInt("key_dialog_builder_id", builderId) ?: run {
                dialogFragment.arguments = Bundle().apply {
                    putInt("key_dialog_builder_id", builderId)
                }
            }

            // Any exception thrown by show is logged and not rethrown; the fragment is returned in
            // either case.
            try {
                dialogFragment.show(fragmentManager, tag)
            } catch (e: Exception) {
                HuyaUILogger.e(TAG, "show dialog error", e)
            }

            return dialogFragment
        }
    }

    lateinit var binding: HyuiDialogFragmentAlertDialogNoFrescoBinding
    lateinit var component: AlertDialogComponentNoFresco

    /**
     * The builder is resolved on first access and then cached; with no attached activity it falls
     * back to a new default HuyaDialog that is not registered in the view model.
     */
    override val builder: HuyaDialog by lazy {
        val builderId = arguments?.getInt("key_dialog_builder_id", 0) ?: 0
        activity?.let { fragmentActivity ->
            ViewModelProvider(fragmentActivity)[DialogBuilderHandlerVM::class.java].getBuilder(builderId)
        } ?: HuyaDialog()
    }

    /**
     * Guards access to the lateinit component, which is assigned only in onCreateView.
     */
    override fun getComponentOrNull(): AlertDialogComponentNoFresco? =
        if (::component.isInitialized) {
            component
        } else {
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, if (builder.anime) R.style.hyui_style_center_alert_dialog_fragment_anime_no_fresco else R.style.hyui_style_center_alert_dialog_fragment_no_fresco)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 通过ViewBinding添加view
        binding = HyuiDialogFragmentAlertDialogNoFrescoBinding.inflate(inflater, container, false)
        // 创建AlertDialogComponent
        component = AlertDialogComponentNoFresco(context, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isCancelable is set from the builder's cancelable setting, matching the one applied in
        // onCreateDialog.
        isCancelable = builder.cancelable
        component.bindBuilder(builder, this::dismissAllowingStateLoss)

        builder.onViewCreatedAction?.invoke(view, savedInstanceState)

        // A delay of zero or less turns auto close off.
        if (builder.autoCloseDelay > 0){
            // The timer runs only while the view lifecycle is at least resumed, and it is
            // cancelled when that lifecycle is destroyed, so a destroyed view never triggers the
            // dismissal.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                delay(builder.autoCloseDelay)
                // 延时结束后自动关闭
                if (isActive && isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
