/*
 * Adds shared dismissal behaviour to the poke dialogs: a dialog closes on any configuration change
 * or on a tap on its root view. The fragment stays registered with ArkUtils for as long as its
 * view exists.
 */
package com.duowan.kiwi.poke.impl.fragment.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog

open class BasePokeDialogFragment : BaseFullscreenDialogFragment() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        safeDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewCreated so the registration does not outlive the
        // view.
        ArkUtils.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ArkUtils.register(this)
        view.setOnClickListener {
            safeDismiss()
        }
    }

    fun safeDismiss() {
        // Any exception from dismiss is logged instead of thrown, so callers such as the click
        // listener and the delayed runnable need no error handling of their own.
        runCatching {
            dismiss()
        }.onFailure {
            KLog.error("BasePokeDialogFragment safeDismiss", it)
        }
    }
}
