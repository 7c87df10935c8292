/*
 * Binds a dialog fragment to a HuyaDialog builder that holds its settings and callbacks. onCreate
 * links the builder back to this fragment and onDestroy clears that link, while onCreateDialog
 * copies the builder's cancel flags onto the Dialog. Cancel, dismiss and view-destruction events
 * are forwarded to the builder's optional actions. On dismiss the builder is also removed from the
 * activity-scoped DialogBuilderHandlerVM, using the id stored in the fragment arguments.
 * refreshBuilder lets callers re-run chosen parts of the component setup by passing a bit mask of
 * the REFRESH_ flags.
 */
package com.dallevex.huyaui.dialog.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.dialog.component.IAlertDialogComponent
import com.dallevex.huyaui.dialog.vm.DialogBuilderHandlerVM
import com.dallevex.huyaui.helper.dialogDimAmount

/**
 * 封装了builder及其相关方法
 *
 * @property TAG dialog在logcat中的tag
 * @property REFRESH_TITLE 刷新dialog标题
 * @property REFRESH_MESSAGE 刷新dialog message
 * @property REFRESH_SUBCONTENT 刷新内容区
 * @property REFRESH_BUTTON 刷新按钮区
 * @property REFRESH_CLOSE 刷新"×"
 * @property REFRESH_CUSTOMIZE 刷新自定义区域
 * @property REFRESH_CONTENT 刷新标题、message、内容区
 * @property REFRESH_ALL_BUILDER 刷新title、message、subContent、button、close、customize
 * @property REFRESH_INVOKE_ACTION 执行builder的OnRefreshAction
 * @constructor Create empty Base huya dialog fragment
 */
abstract class BaseHuyaDialogFragment : BaseAlertDialogFragment() {

    companion object {
        const val TAG = "BaseHuyaDialogFragment"

        /**
         * This is the argument key under which the builder id is stored; readers use 0 as the id
         * when the key is absent.
         */
        const val KEY_DIALOG_BUILDER_ID = "key_dialog_builder_id"

        /**
         * Each REFRESH_ flag occupies its own bit, so flags can be or-ed together; for example
         * REFRESH_TITLE or REFRESH_BUTTON is 0b00001001 and refreshes only those two areas.
         */
        const val REFRESH_TITLE = 0b00000001
        const val REFRESH_MESSAGE = 0b00000010
        const val REFRESH_SUBCONTENT = 0b00000100
        const val REFRESH_BUTTON = 0b00001000
        const val REFRESH_CLOSE = 0b00010000
        const val REFRESH_CUSTOMIZE = 0b00100000
        const val REFRESH_CONTENT = REFRESH_TITLE or REFRESH_MESSAGE or REFRESH_SUBCONTENT
        const val REFRESH_ALL_BUILDER = REFRESH_CONTENT or REFRESH_BUTTON or REFRESH_CLOSE or REFRESH_CUSTOMIZE
        /**
         * Bit 6 (value 64) lies outside REFRESH_ALL_BUILDER (0b00111111, value 63), so refreshing
         * everything does not run onRefreshAction unless this flag is added as well.
         */
        const val REFRESH_INVOKE_ACTION = 1 shl 6
    }

    /**
     * Subclasses supply the builder; it is first read in onCreate, so it must be resolvable by
     * then.
     */
    abstract val builder: HuyaDialog

    /**
     * Returns null until the subclass has created its view component, and while it is null the
     * view parts of refreshBuilder do nothing.
     */
    abstract fun getComponentOrNull(): IAlertDialogComponent?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 反向设置DialogFragment给builder
        builder.dialog = this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setCanceledOnTouchOutside(builder.cancelTouchOutside)
        dialog.setCancelable(builder.cancelable)

        return dialog
    }

    override fun onStart() {
        super.onStart()

        dialogDimAmount(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        builder.onCancelAction?.onCancel(dialog)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        builder.onDestroyViewAction?.onDestroyView(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        builder.onDismissAction?.onDismiss(dialog)
        // 手动清除事件
        activity?.let {
            // The builder is removed only after its dismiss action has run; if no activity is
            // attached at this point, nothing is removed.
            ViewModelProvider(it)[DialogBuilderHandlerVM::class.java]?.removeBuilder(
                arguments?.getInt("key_dialog_builder_id", 0) ?: 0
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 屏幕旋转需要关闭时的处理
        if (builder.dismissOnConfigurationChanged) {
            // Allowing state loss lets the dismissal proceed even if the fragment's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消反向引用
        builder.dialog = null
    }

    fun refreshBuilder(target: Int, vararg payloads: Any) {
        // Each flag is tested on its own, so any combination runs its setups in this fixed order;
        // a target of REFRESH_CONTENT (0b111) runs title, message and sub-content setup. Each
        // setup is skipped while getComponentOrNull returns null.
        if (target and REFRESH_TITLE == REFRESH_TITLE) {
            getComponentOrNull()?.setupTitle(builder)
        }
        if (target and REFRESH_MESSAGE == REFRESH_MESSAGE) {
            getComponentOrNull()?.setupMessage(builder)
        }
        if (target and REFRESH_SUBCONTENT == REFRESH_SUBCONTENT) {
            getComponentOrNull()?.setupSubContent(builder)
        }
        if (target and REFRESH_BUTTON == REFRESH_BUTTON) {
            getComponentOrNull()?.setupButton(builder, this::dismissAllowingStateLoss)
        }
        if (target and REFRESH_CLOSE == REFRESH_CLOSE) {
            getComponentOrNull()?.setupCloseBtn(builder, this::dismissAllowingStateLoss)
        }
        if (target and REFRESH_CUSTOMIZE == REFRESH_CUSTOMIZE) {
            getComponentOrNull()?.setupCustomize(builder)
        }
        if (target and REFRESH_INVOKE_ACTION == REFRESH_INVOKE_ACTION) {
            // payloads is passed on as the vararg array itself, together with the fragment's
            // current view, which may be null.
            builder.onRefreshAction?.invoke(this, view, payloads)
        }
    }
}
