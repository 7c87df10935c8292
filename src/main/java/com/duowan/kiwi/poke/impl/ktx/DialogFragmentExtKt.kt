/*
 * Shows a DialogFragment from any Activity, but first drops the request if the Activity is not a
 * FragmentActivity, is finishing or destroyed, or already holds a fragment under the same tag.
 */
package com.duowan.kiwi.poke.impl.ktx

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.util.KLog

private const val TAG = "Poke DialogFragmentKt"

/**
 * 记得 DialogFragment
 * setStyle(STYLE_NORMAL, R.style.XXXDialog)
 */
fun DialogFragment.show(activity: Activity?, arguments: Bundle? = null, fragmentTag: String? = null) {
    val fragmentActivity = activity as? FragmentActivity
    if (fragmentActivity == null) {
        KLog.error(TAG, "show activity is not FragmentActivity")
        return
    }
    if (fragmentActivity.isDestroyed || fragmentActivity.isFinishing) {
        KLog.error(TAG, "show activity isDestroyed or isFinishing")
        return
    }
    // Looking up the tag first keeps repeated calls from stacking duplicate dialogs.
    if (fragmentActivity.supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
        KLog.info(TAG, "show activity isFragmentExist = true")
        return
    }
    // Arguments are attached before show() so the fragment reads them when it is created.
    this.arguments = arguments
    try {
        show(fragmentActivity.supportFragmentManager, fragmentTag)
    } catch (e: Exception) {
        KLog.error(TAG, "show error", e)
    }
}
