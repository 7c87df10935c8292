/*
 * Hosts the prop-on-wall banner area: it supplies the container id, builds an
 * FMPropOnWallPresenter bound to itself, and passes onStart and onStop on to that presenter.
 */
package com.duowan.kiwi.fm.effect.banner

import android.view.View
import com.duowan.kiwi.ui.moblieliving.base.BaseContainer

class FMPropOnWallContainer(root: View) : BaseContainer<FMPropOnWallPresenter>(root) {
    override fun getContainerId(): Int {
        return R.id.half_prop_wall_container
    }

    override fun init(root: View?) {}

    override fun createPresenter(): FMPropOnWallPresenter {
        return FMPropOnWallPresenter(this)
    }

    fun onStart() {
        mBasePresenter?.onStart()
    }

    fun onStop() {
        mBasePresenter?.onStop()
    }
}
