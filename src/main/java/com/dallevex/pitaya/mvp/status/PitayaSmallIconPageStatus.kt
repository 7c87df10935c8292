/*
 * Wraps another replacement status and, after the wrapped status inflates its view, resizes that
 * view's anim_view child to a square of size pixels.
 */
package com.dallevex.pitaya.mvp.status

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.pitaya.ui.status.ReplacementViewStatus
import com.dallevex.pitaya.ui.status.ReplacementViewStatusDecoration

/**
 * size defaults to 64dp converted with the system display density; for example, at density 2.625
 * it is 168 pixels.
 */
class PitayaSmallIconPageStatus(status: ReplacementViewStatus,
                                val size: Int = (64 * Resources.getSystem().displayMetrics.density).toInt()): ReplacementViewStatusDecoration(status) {
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = super.inflateView(inflater, parent)
        val animView = view.findViewById<View>(R.id.anim_view)
        animView.layoutParams.width = size
        animView.layoutParams.height = size
        return view
    }
}
