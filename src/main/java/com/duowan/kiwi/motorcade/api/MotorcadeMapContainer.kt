/*
 * Wraps a motorcade map obtained from the component service inside the base container and forwards
 * lifecycle, visibility, listener and margin calls to it. init must run before any other method,
 * because the lateinit map is only assigned there. The presenter built by createPresenter drives
 * onCreate and onDestroy.
 */
package com.duowan.kiwi.motorcade.api

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer
import app.core.ServiceCenter2

class MotorcadeMapContainer(root: View?) : BaseContainer<MotorcadeMapPresenter>(root) {
    override fun getContainerId(): Int {
        return R.id.motorcade_container
    }

    private lateinit var mMotorcadeMap: IMotorcadeMap

    override fun init(root: View?) {
        // A new map is requested on each init call and is attached at once to this container's
        // view with wrap-content size.
        mMotorcadeMap = ServiceCenter2.getService(IMotorcadeComponent::class.java).createMotorcadeMap()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mMotorcadeMap.addView(container as ViewGroup, params)

    }

    override fun createPresenter(): MotorcadeMapPresenter = MotorcadeMapPresenter(this)

    override fun onCreate() {
        mMotorcadeMap.onCreate(true)

    }

    override fun onDestroy() {
        mMotorcadeMap.onDestroy()
    }

    fun dismiss() {
        mMotorcadeMap.dismiss()
    }

    /**
     * Despite its name this returns the map's isShown, while isMotorcadeVisible returns its
     * isVisible.
     */
    fun isVisible(): Boolean {
        return mMotorcadeMap.isShown()
    }


    fun isMotorcadeVisible(): Boolean {
        return mMotorcadeMap.isVisible()
    }

    fun setListener(listener: IMotorcadeMap.OnVisibleChangeListener) {
        mMotorcadeMap.setVisibleListener(listener)
    }

    fun getRightMargin(): Int {
        return mMotorcadeMap.getRightMargin()
    }

    fun setSideMargin(bottom: Int, right: Int) {
        mMotorcadeMap.setSideMargin(bottom, right)
    }

    fun getMotorcadeHeight(): Int {
        return mMotorcadeMap.getHeight()
    }
}
