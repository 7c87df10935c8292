/*
 * Forwards each of the seven DialogFragment lifecycle callbacks it overrides to the replaceable
 * listener field. One object can then be registered wherever an IDialogFragmentListener is
 * expected, while the real handling is swapped in at run time. The default listener ignores every
 * callback, so nothing happens until listener is assigned. Because this is a singleton, the
 * assigned listener is shared by all callers for the life of the process.
 */
package com.dallevex.huyaui.helper

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dallevex.huyaui.listener.IDialogFragmentListener

object HuyaDialogFragmentHandler : IDialogFragmentListener {
    /**
     * Read at each callback, so assigning a new listener takes effect from the next event onward.
     */
    var listener: IDialogFragmentListener = object : IDialogFragmentListener {
        override fun onCancel(dialogFragment: DialogFragment, dialog: DialogInterface) {
        }

        override fun onCreate(dialogFragment: DialogFragment, savedInstanceState: Bundle?) {
        }

        override fun onCreateDialog(
            dialogFragment: DialogFragment,
            savedInstanceState: Bundle?,
            dialog: Dialog
        ) {
        }

        override fun onDestroy(dialogFragment: DialogFragment) {
        }

        override fun onDismiss(dialogFragment: DialogFragment, dialog: DialogInterface) {
        }

        override fun onResume(dialogFragment: DialogFragment) {
        }

        override fun onViewCreated(dialogFragment: DialogFragment, view: View, savedInstanceState: Bundle?) {
        }
    }

    override fun onCreate(dialogFragment: DialogFragment, savedInstanceState: Bundle?) {
        listener.onCreate(dialogFragment, savedInstanceState)
    }

    override fun onCreateDialog(
        dialogFragment: DialogFragment,
        savedInstanceState: Bundle?,
        dialog: Dialog
    ) {
        listener.onCreateDialog(dialogFragment, savedInstanceState, dialog)
    }

    override fun onViewCreated(dialogFragment: DialogFragment, view: View, savedInstanceState: Bundle?) {
        listener.onViewCreated(dialogFragment, view, savedInstanceState)
    }

    override fun onDestroy(dialogFragment: DialogFragment) {
        listener.onDestroy(dialogFragment)
    }


    override fun onResume(dialogFragment: DialogFragment) {
        listener.onResume(dialogFragment)
    }



    /**
     * The DialogInterface is passed through unchanged, so the listener can act on the dialog
     * itself.
     */
    override fun onCancel(dialogFragment: DialogFragment, dialog: DialogInterface) {
        listener.onCancel(dialogFragment, dialog)
    }


    override fun onDismiss(dialogFragment: DialogFragment, dialog: DialogInterface) {
        listener.onDismiss(dialogFragment, dialog)
    }
}
