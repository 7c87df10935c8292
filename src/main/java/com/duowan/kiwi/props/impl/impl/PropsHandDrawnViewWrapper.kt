/*
 * Wraps one PropertyHandDrawnView, created in the constructor, behind IPropsHandDrawnView.
 * Hand-drawn routes are shown read-only through a JceRecordConverter. Item and picture sizes are
 * multiplied by the system display density and truncated to whole pixels.
 */
package com.duowan.kiwi.props.impl.impl

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

import com.duowan.kiwi.props.api.view.HandDrawnDataWrapper
import com.duowan.kiwi.props.api.view.IPropsHandDrawnView
import com.duowan.kiwi.props.impl.view.handdrawn.JceRecordConverter
import com.duowan.kiwi.props.impl.view.handdrawn.PropertyHandDrawnView

class PropsHandDrawnViewWrapper(context: Context) : IPropsHandDrawnView {

    private var view: PropertyHandDrawnView = PropertyHandDrawnView(context)
    private val converter = JceRecordConverter()

    override fun clear() {
        view.clear()
    }

    /**
     * Removes the view only when its parent is a ViewGroup, and does nothing otherwise.
     */
    override fun detach() {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun getView(): View {
        return view
    }

    override fun setHandDrawnData(data: HandDrawnDataWrapper) {
        view.editable = false
        // Set before toRecord is called below. Truncation comes before halving. Example: width 41
        // at density 1.5 gives 61.5, which truncates to 61 and halves to 30.5.
        converter.halfItemSize = (data.itemSize.iItemWidth * Resources.getSystem().displayMetrics.density).toInt() / 2f
        view.showRecords(
            converter.toRecord(data.routes),
            (data.itemSize.iPicWidth * Resources.getSystem().displayMetrics.density).toInt(),
            (data.itemSize.iPicHeight * Resources.getSystem().displayMetrics.density).toInt(),
            (data.itemSize.iItemWidth * Resources.getSystem().displayMetrics.density).toInt()
        )
    }
}
