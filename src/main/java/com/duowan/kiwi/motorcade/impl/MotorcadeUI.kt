/*
 * Supplies the motorcade UI pieces: a visibility check, a slide-up mini-app fragment, and a map
 * item for a passage container. createMotorcadeMap binds this UI to the module's latest gather
 * detail. When a non-null detail arrives, it unbinds and adds a hidden MotorcadeMap to the
 * container. onDestroy unbinds with the same MotorcadeUI key, so the binder is released even if no
 * detail ever arrived.
 */
package com.duowan.kiwi.motorcade.impl

import android.view.View
import app.core.MiniAppUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.MotorcadeGatherDetail
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.motorcade.api.IMotorcadeComponent
import com.duowan.kiwi.motorcade.api.IMotorcadeUI
import com.duowan.kiwi.motorcade.impl.fragment.MotorcadeMiniAppFragment
import com.duowan.kiwi.motorcade.impl.motorcade.MotorcadeMap
import com.duowan.kiwi.passage.api.view.AbsPassageItemView
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.passage.api.view.PassageItem
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment

class MotorcadeUI : IMotorcadeUI {

    override fun canMotorcadeMapVisible(): Boolean {
        // Both MiniAppUtils checks must return false for the map to be allowed.
        return !MiniAppUtils.isLowerThanTargetApi() && !MiniAppUtils.isOnBlackList()
    }

    override fun createMotorcadeFragment(extUuid: String?): BaseSlideUpFragment {
        return MotorcadeMiniAppFragment.newInstance(extUuid)
    }

    override fun createMotorcadeMap(passageContainer: IPassageContainer) {
        ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule().bindLatestMotorcadeGather(this, object : ViewBinder<MotorcadeUI, MotorcadeGatherDetail?>() {

            override fun bindView(view: MotorcadeUI, vo: MotorcadeGatherDetail?): Boolean {
                // Add the map only once, as soon as the first gather info arrives
                vo?.let {
                    // Unbinds with the same MotorcadeUI instance passed to bind, not with the
                    // anonymous binder.
                    ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule().unbindLatestMotorcadeGather(this@MotorcadeUI)
                    val motorcadeMap: AbsPassageItemView = MotorcadeMap(passageContainer)
                    // The map is added as GONE, so it takes no space until something changes its
                    // visibility.
                    motorcadeMap.visibility = View.GONE
                    passageContainer.addItemView(PassageItem(motorcadeMap, 1, 10))
                }
                // Returns false whether or not a detail arrived.
                return false
            }
        })
    }

    override fun onDestroy() {
        ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule().unbindLatestMotorcadeGather(this)
    }

    override fun getMotorcadeFragmentTag(): String? {
        return "MotorcadeMiniAppFragment"
    }
}
