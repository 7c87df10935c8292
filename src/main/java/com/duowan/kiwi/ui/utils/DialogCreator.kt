/*
 * It builds the dialog that NewActivityDialog shows inside its host activity, plus a dismiss hook.
 */
package com.duowan.kiwi.ui.utils

import android.app.Activity

import com.dallevex.kiwiui.dialog.KiwiDialog

interface DialogCreator {
    fun create(activity: Activity): KiwiDialog
    fun onDismiss()
}
