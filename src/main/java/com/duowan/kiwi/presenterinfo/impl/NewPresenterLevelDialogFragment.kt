/*
 * Shows a presenter-level page as a dialog by handing the base React Native dialog a URI that
 * carries the presenter uid taken from the fragment arguments. The static show builds those
 * arguments, so the uid reaches getRnUri through the argument delegate. After the view is created
 * in portrait, the container is resized to full width and a height scaled to screen width. An
 * event-bus close event dismisses it.
 */
package com.duowan.kiwi.presenterinfo.impl

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.core.ScreenUtil3
import com.duowan.kiwi.api.rn.BaseRNDialogFragment
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.presenterinfo.events.NewPresenterLevelDialogFragmentClose
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.math.ceil

class NewPresenterLevelDialogFragment : BaseRNDialogFragment() {
    companion object {
        const val TAG = "NewPresenterLevelDialogFragment"
        const val KEY_PID = "pid"

        fun show(activity: Activity, presenterUid: Long) {
            // Only a FragmentActivity has a supportFragmentManager, so for any other Activity the
            // call returns and nothing is shown.
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
            NewPresenterLevelDialogFragment().apply {
                arguments = bundleOf(
                    KEY_PID to presenterUid
                )
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Falls back to 0 when the fragment was created without the pid argument.
     */
    private val presenterUid: Long by argument(KEY_PID, 0L)

    override fun getRnUri(): Uri {
        // The URI has only a query string, and the uid is appended as the last parameter.
        return Uri.parse(
            "?hyaction=newrn" +
                    "&rnmodule=kiwi-PresenterLevel" +
                    "&rnentry=PresenterLevel" +
                    "&pid=$presenterUid"
        )
    }

    override fun getRnTag(): String {
        return TAG
    }

    /**
     * Screen size is read once, when the fragment instance is constructed.
     */
    private val deviceH = ScreenUtil3.getScreenHeight()
    private val deviceW = ScreenUtil3.getScreenWidth()
    private val basePx = 375

    /**
     * Scales a length given for a 375-wide layout to the real screen width, rounding up; with a
     * 1080 width, 400 becomes 1152.
     */
    private fun px2dp(px: Float): Float {
        return ceil((px * deviceW / basePx)).toFloat()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In landscape the container keeps whatever layout the base class gave it.
        so(!isLandSpace()) {
            // 获取已加载的 RN View
            val rnView = findViewById<View>(R.id.rn_container_view)
            // A missing container view is skipped rather than failing.
            rnView?.let {
                val layoutParams = it.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = px2dp(400f).toInt()
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * Runs on the main thread, and dismissAllowingStateLoss does not throw if state has already
     * been saved.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun close(event: NewPresenterLevelDialogFragmentClose) {
        dismissAllowingStateLoss()
    }

}
