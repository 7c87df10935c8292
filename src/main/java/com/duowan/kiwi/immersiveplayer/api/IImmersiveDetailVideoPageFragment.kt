/*
 * Declares a detail-page fragment that is shown in a container view, hidden, switched between tabs
 * and closed through a listener.
 */
package com.duowan.kiwi.immersiveplayer.api

import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * 详情页
 */
interface IImmersiveDetailVideoPageFragment {
    fun show(activity: FragmentActivity, containerViewId: Int)
    fun hide(activity: FragmentActivity)
    fun setOnClickCloseListener(onClickCloseListener: View.OnClickListener)

    fun setCurrentTab(index: Int)
}
