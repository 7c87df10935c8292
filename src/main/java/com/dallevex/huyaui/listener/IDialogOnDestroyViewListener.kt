/*
 * Single callback for the fragment's view-destruction step, which IDialogFragmentListener does not
 * cover.
 */
package com.dallevex.huyaui.listener

import androidx.fragment.app.DialogFragment

interface IDialogOnDestroyViewListener {
    fun onDestroyView(dialog: DialogFragment)
}
