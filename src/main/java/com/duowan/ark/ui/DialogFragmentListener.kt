/*
 * Attaches shared behaviour to DialogFragment lifecycle callbacks. onCreate registers the fragment
 * with ArkUtils and EventBusHelper, and onDestroy unregisters it, so each fragment needs both
 * calls to stay balanced. onCreateDialog applies system UI visibility to the new dialog, and
 * onResume can gray out the dialog when a debug flag asks for it. On destroy the fragment may also
 * be handed to a LeakCanary watcher through reflection.
 */
package com.duowan.ark.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.core.ColorFilterHelper
import app.core.DebugFlags
import app.core.DialogSystemUiHelper
import app.core.EventBusHelper
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.huyaui.listener.IDialogFragmentListener
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.Reflect

class DialogFragmentListener : IDialogFragmentListener {
    override fun onCreate(dialogFragment: DialogFragment, savedInstanceState: Bundle?) {
        ArkUtils.register(dialogFragment)
        EventBusHelper.getInstance().onCreate(dialogFragment)
    }

    override fun onCreateDialog(dialogFragment: DialogFragment, savedInstanceState: Bundle?, dialog: Dialog) {
        DialogSystemUiHelper.applySystemVisibility(dialog, dialogFragment.activity)
    }

    override fun onViewCreated(dialogFragment: DialogFragment, view: View, savedInstanceState: Bundle?) {
    }

    override fun onCancel(dialogFragment: DialogFragment, dialog: DialogInterface) {
    }

    override fun onDismiss(dialogFragment: DialogFragment, dialog: DialogInterface) {
    }

    override fun onDestroy(dialogFragment: DialogFragment) {
        //dialogFragment unregister
        ArkUtils.unregister(dialogFragment)

        // The leak_canary setting defaults to whether this is a local build; any exception from
        // the reflective lookup or call is caught and logged, so destroy continues.
        if (Config.getInstance(BaseApp.gContext).getBoolean("leak_canary", ArkValue.isLocalBuild())) {
            try {
                Reflect.on("com.squareup.leakcanary.LeakCanary").call("installedRefWatcher").call("watch", dialogFragment)
            } catch (e: Exception) {
                KLog.error("leakcanary", "call LeakCanary.installRefWatcher().watch(this); failed")
            }

        }
        EventBusHelper.getInstance().onDestroy(dialogFragment)
    }

    override fun onResume(dialogFragment: DialogFragment) {
        if (DebugFlags.shouldApplyColorFilter()) {
            val window = dialogFragment.dialog?.window
            val view = dialogFragment.view
            // Filters the dialog window's decor view when one exists, and falls back to the
            // fragment view when there is no window.
            if (window != null) {
                ColorFilterHelper.getInstance().applyGrayscale(window.decorView)
            } else if (view != null) {
                ColorFilterHelper.getInstance().applyGrayscale(view)
            }
        }
        EventBusHelper.getInstance().onResume(dialogFragment)
    }
}
