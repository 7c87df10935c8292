/*
 * Handles text-only moments, which add no content views: binding does nothing, and creating the
 * holder sets the parent's height to 20 dp converted to pixels.
 */
package com.dallevex.pitaya.moment.multi.viewbinder

import android.content.res.Resources
import android.view.ViewGroup
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener

class MomentTextViewBinder(
    listener: OnMomentOperationListener
) : MomentViewBinder<MomentTextViewBinder.EmptyViewHolder>(listener) {

    override fun onCreateMultipleViewHolder(): EmptyViewHolder {
        return EmptyViewHolder()
    }

    override fun onBindMultipleView(holder: EmptyViewHolder, item: MomentInfo) {

    }

    class EmptyViewHolder : MultiViewHolder {
        override fun onCreateMultiView(parent: ViewGroup) {
            val layout = parent.layoutParams
            layout.height =
                (20 * Resources.getSystem().displayMetrics.density).toInt()
            parent.layoutParams = layout
        }
    }
}
