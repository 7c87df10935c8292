/*
 * Declares a quit-tip dialog that is shown through a FragmentManager and reports its dismissal.
 */
package com.duowan.kiwi.immersiveplayer.api

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager

interface IImmerseQuitTip {
    fun show(fm: FragmentManager?)
    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener)
}
