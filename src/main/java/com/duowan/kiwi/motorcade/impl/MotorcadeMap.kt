/*
 * Adapts a motorcade map view to the IMotorcadeMap interface. addView creates the view and keeps
 * it, and the other calls forward to it through a nullable reference. So until addView succeeds
 * with a non-null parent, those calls do nothing, and the queries return false or zero.
 */
package com.duowan.kiwi.motorcade.impl

import android.view.View
import android.view.ViewGroup
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.motorcade.api.IMotorcadeMap

class MotorcadeMap : IMotorcadeMap {
    private var mMotorcadeMap: com.duowan.kiwi.motorcade.impl.motorcade.MotorcadeMap? = null
    override fun setViewVisible(visible: Boolean) {
        mMotorcadeMap?.setOutSideVisible(visible)
    }

    override fun addView(parent: ViewGroup?, params: ViewGroup.LayoutParams?) {
        if (parent == null)return
        val ctx = parent.context
        val view = com.duowan.kiwi.motorcade.impl.motorcade.MotorcadeMap(ctx)
        // Starts as GONE, so nothing shows until the view is made visible.
        view.visibility = View.GONE
        parent.addView(view, params)
        mMotorcadeMap = view
    }


    override fun onDestroy() {
        mMotorcadeMap?.onDestroy()
    }

    override fun onCreate(portrait: Boolean) {
        mMotorcadeMap?.onCreate(portrait)
    }

    override fun dismiss() {
        mMotorcadeMap?.setViewDismiss()
    }

    override fun isShown(): Boolean {
        return mMotorcadeMap?.isShown ?: false
    }
    override fun isVisible(): Boolean {
        return mMotorcadeMap?.isVisible ?: false
    }

    override fun setVisibleListener(listener: IMotorcadeMap.OnVisibleChangeListener?) {
        mMotorcadeMap?.setMListener(listener)
    }

    override fun getRightMargin(): Int {
        // Read from resources rather than from the view, so it does not reflect margins set
        // through setSideMargin.
        return BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.motorcade_right_margin)
    }

    override fun setSideMargin(bottomMargin: Int, rightMargin: Int) {
        mMotorcadeMap?.let {
            // Requires the parent to give margin-capable layout params, otherwise the cast throws;
            // reassigning them requests a new layout.
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = bottomMargin
            lp.rightMargin = rightMargin
            it.layoutParams = lp
        }
    }

    override fun getHeight(): Int {
        return mMotorcadeMap?.getMotorcadeMapHeight() ?: 0
    }
}
