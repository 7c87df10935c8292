/*
 * Shows a popup drawn from a locally loaded Lizard template, given by the popup window's UI item.
 * The companion set records templates whose dialog is showing; LizardDialog.show() adds to it and
 * dismiss() removes from it, so the same template is not opened twice. The dialog loads the
 * template when it is built and is shown only if that load succeeded. onCreate() attaches the
 * template's root view and binds the item's converted data. openClick() routes to the "action"
 * value in that data and always closes the dialog.
 */
package com.dallevex.mobile.biz.clipboarddialog.impl.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.duowan.HUYA.DynamicItem
import com.duowan.HUYA.PopupWindow
import com.duowan.ark.util.KLog
import com.dallevex.lizard.component.manager.LZComponent
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate
import com.dallevex.lizard.nodemanager.LZNodeContext
import com.dallevex.lizard.sdk.context.ILZNodeContext
import com.dallevex.lizard.sdk.manager.LZNodeContextManager
import com.dallevex.mobile.biz.clipboarddialog.api.DialogPerformance
import com.dallevex.mobile.biz.clipboarddialog.impl.R
import app.core.DynamicValueConverter
import app.core.KRouterCore
import app.core.MapUtils
import app.core.CollectionUtils

class LizardDialogPerformance(private val popupWindow: PopupWindow): DialogPerformance {
    companion object {
        // templates whose dialog is currently shown
        private val templateRecords = mutableSetOf<String>()
    }

    override fun show(context: Context) {
        val tuiItem = popupWindow.tUIItem
        val template = tuiItem?.sTemplateUrl
        KLog.info("OperatingDialogManager", "lizard window, url = $template")
        // A missing UI item or template URL ends the call after logging.
        if (template == null) return

        // Blocks a second dialog for a template that is already recorded as shown.
        if (CollectionUtils.contains(templateRecords, template, false)) {
            KLog.error("OperatingDialogManager", "window($template) had already shown")
            return
        }

        val dialog = LizardDialog(context, template, tuiItem)
        // Nothing is recorded when the template failed to load, because the record is added only
        // inside show().
        if (dialog.isTemplateLoaded()) {
            KLog.info("OperatingDialogManager", "lizard window, context is loaeded")
            dialog.show()
        }
    }

    /**
     * A full-screen, undimmed, borderless dialog that hosts the template's root view and acts as
     * its node-context delegate. It keeps templateRecords in step with whether it is showing.
     */
    class LizardDialog(context: Context, private val template: String, private val dynamicItem: DynamicItem): Dialog(context), ILZNodeContextDelegate {
        /**
         * Null when the local template could not be loaded; only the init block sets it.
         */
        private var mLZNodeContext: ILZNodeContext? = null
        private var mRootLayout: ViewGroup? = null
        var onClickListener: View.OnClickListener? = null

        /**
         * Closes the dialog, which also clears its template record; the parameters are not read.
         */
        fun closeClick(data: Any?, context: LZNodeContext?, component: LZComponent<*>?) {
            dismiss()
        }

        override fun localeID(): Nothing? {
            return null
        }

        override fun defaultLocaleID(): Nothing? {
            return null
        }

        /**
         * This block comes after the property declarations, so the null initializer of
         * mLZNodeContext does not overwrite the context created here.
         */
        init {
            mLZNodeContext = LZNodeContextManager.instance().nodeContextOnlyLoadLocalTplWithURL(context, template, this)
        }

        /**
         * The record is removed before super.dismiss(), so the template can be shown again even if
         * dismissing throws; such an exception is logged and swallowed.
         */
        override fun dismiss() {
            try {
                CollectionUtils.remove(templateRecords, template)
                super.dismiss()
            } catch (e: Exception) {
                KLog.error("OperatingDialogManager", "LizardDialogPerformance dismiss:${e.message}")
            }
        }

        fun isTemplateLoaded(): Boolean {
            return mLZNodeContext != null
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Android requires window features to be requested before setContentView, so this must
            // stay above it.
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            val window = window
            if (window != null) {
                val layoutParams = window.attributes
                // Zero decor padding and a transparent background let the template fill the window
                // without the default dialog frame.
                window.decorView.setPadding(0, 0, 0, 0)
                window.setBackgroundDrawable(ColorDrawable(0))
                window.attributes = layoutParams
            }
            setContentView(R.layout.dialog_operating)

            val rootLayout = findViewById<ViewGroup>(R.id.layoutWindow)
            // The template view is attached only when both the context and the item data exist.
            // Data is bound only when conversion gives a non-null model.
            if (mLZNodeContext != null && dynamicItem.tData != null) {
                rootLayout.addView(mLZNodeContext?.rootView())

                val model: Any? = DynamicValueConverter.toJavaObject(dynamicItem.tData)
                if (model != null) {
                    mLZNodeContext?.bindData(model)

                    rootLayout.requestLayout()
                }
            }
            // Kept so openClick() can pass the root layout to onClickListener.
            mRootLayout = rootLayout

        }

        override fun onStart() {
            super.onStart()

            // Set after super.onStart() so the full-screen size and zero dim take effect over the
            // dialog defaults.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setDimAmount(0f)
        }

        fun openClick(data: Any?, context: LZNodeContext?, component: LZComponent<*>?) {
            if (dynamicItem.tData != null) {
                val param = dynamicItem.tData?.mpObject
                // A missing object map is treated as empty, which gives a null action and skips
                // routing.
                val action = MapUtils.get(param ?: mutableMapOf(), "action", null)?.sString
                action?.let {
                    KRouterCore.builderFromString(it).start(context?.context)
                    // The listener is notified only when an action was found and routed.
                    onClickListener?.onClick(mRootLayout)
                }
            }
            // Runs whether or not an action existed, so every open click closes the dialog.
            dismiss()
        }

        override fun customGlobalVariables(): Nothing? {
            return null
        }

        override fun customGlobalFunctions(): Nothing? {
            return null
        }

        override fun show() {
            try {
                // Recorded before super.show(), so a later duplicate check sees the template. If
                // showing throws, the record is removed so a later attempt is not blocked.
                CollectionUtils.add(templateRecords, template)
                super.show()
            } catch (e: Exception) {
                CollectionUtils.remove(templateRecords, template)
                KLog.error("OperatingDialogManager", "LizardDialogPerformance show fail:${e.message}")
            }
        }
    }
}
