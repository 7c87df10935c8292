/*
 * Contract for a dialog that carries a Bundle of arguments, is shown over a FragmentActivity,
 * exposes whether it is showing and can dismiss while allowing state loss.
 */
package com.duowan.kiwi.matchcommunity.views

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

interface IGamePublishDialogFragment {
    fun getArguments(): Bundle?
    fun setArguments(args: Bundle)
    fun show(activity: FragmentActivity)
    val isShowing: Boolean
    fun dismissAllowingStateLoss()
}
