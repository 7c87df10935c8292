/*
 * Wraps another replacement status and, after the wrapped status runs its show logic, sets the
 * vertical bias of the anim_view child inside its ConstraintLayout to verticalBias.
 */
package com.dallevex.pitaya.mvp.status

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.pitaya.ui.status.ReplacementViewStatus
import com.dallevex.pitaya.ui.status.ReplacementViewStatusDecoration

class BiasPitayaViewStatus(status: ReplacementViewStatus, val verticalBias: Float) : ReplacementViewStatusDecoration(status) {
    override fun onViewShow(view: View, param: Map<String, Any?>) {
        super.onViewShow(view, param)
        val animView = view.findViewById<View?>(R.id.anim_view)
        val layoutParam = animView?.layoutParams
        // If the parent is not a ConstraintLayout or anim_view is missing, the view is left
        // unchanged; assigning layoutParams back requests a relayout.
        if (layoutParam is ConstraintLayout.LayoutParams) {
            layoutParam.verticalBias = verticalBias
            animView.layoutParams = layoutParam
        }
    }
}
