/*
 * Declares callbacks that mirror DialogFragment lifecycle methods, passing the fragment itself
 * first so that one implementation can tell several dialogs apart. onCreateDialog returns nothing,
 * so a listener can adjust the dialog it is given but cannot replace it.
 */
package com.dallevex.huyaui.listener

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * All seven methods lack bodies, so an implementer must supply each one, even one it does not
 * need.
 */
interface IDialogFragmentListener {

    /**
     * [DialogFragment.onCreate]
     */
    fun onCreate(dialogFragment: DialogFragment, savedInstanceState: Bundle?)

    /**
     * [DialogFragment.onDestroy]
     */
    fun onDestroy(dialogFragment: DialogFragment)

    /**
     * [DialogFragment.onResume]
     */
    fun onResume(dialogFragment: DialogFragment)

    /**
     * [DialogFragment.onCreateDialog]
     */
    fun onCreateDialog(
        dialogFragment: DialogFragment,
        savedInstanceState: Bundle?,
        dialog: Dialog
    )

    /**
     * [DialogFragment.onViewCreated]
     */
    fun onViewCreated(
        dialogFragment: DialogFragment,
        view: View,
        savedInstanceState: Bundle?
    )

    /**
     * [DialogFragment.onCancel]
     */
    fun onCancel(
        dialogFragment: DialogFragment,
        dialog: DialogInterface
    )

    /**
     * [DialogFragment.onDismiss]
     */
    fun onDismiss(
        dialogFragment: DialogFragment,
        dialog: DialogInterface
    )
}
