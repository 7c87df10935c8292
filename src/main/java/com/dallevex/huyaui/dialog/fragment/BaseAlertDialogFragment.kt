/*
 * An abstract DialogFragment base that hooks seven lifecycle callbacks. At each one it calls the
 * superclass first, logs the callback name at info level, then passes the fragment, along with the
 * bundle, dialog or view that callback received, to HuyaDialogFragmentHandler. The log tag is the
 * fragment's FragmentManager tag, or TAG when the fragment was added without one. Subclasses that
 * override these callbacks must call super to keep both the logging and the handler call.
 */
package com.dallevex.huyaui.dialog.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.dallevex.huyaui.helper.HuyaDialogFragmentHandler
import com.dallevex.huyaui.log.HuyaUILogger

/**
 * dialog基类
 *
 * @property TAG dialog在logcat中的tag
 * @constructor Create empty Base alert dialog fragment
 */
abstract class BaseAlertDialogFragment : DialogFragment() {

    companion object {
        /**
         * This is the fallback log tag, used only while the fragment's own tag is null.
         */
        const val TAG = "BaseAlertDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HuyaUILogger.i(tag ?: TAG, "onCreate")
        HuyaDialogFragmentHandler.onCreate(this, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        HuyaUILogger.i(tag ?: TAG, "onCreateDialog")
        // DialogFragment builds the dialog first, so the handler receives the same instance that
        // is returned and shown.
        val dialog = super.onCreateDialog(savedInstanceState)
        HuyaDialogFragmentHandler.onCreateDialog(this, savedInstanceState, dialog)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        HuyaUILogger.i(tag ?: TAG, "onResume")
        HuyaDialogFragmentHandler.onResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HuyaUILogger.i(tag ?: TAG, "onViewCreated")
        HuyaDialogFragmentHandler.onViewCreated(this, view, savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        HuyaUILogger.i(tag ?: TAG, "onCancel")
        HuyaDialogFragmentHandler.onCancel(this, dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HuyaUILogger.i(tag ?: TAG, "onDismiss")
        HuyaDialogFragmentHandler.onDismiss(this, dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        HuyaUILogger.i(tag ?: TAG, "onDestroy")
        HuyaDialogFragmentHandler.onDestroy(this)
    }
}
