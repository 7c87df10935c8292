/*
 * Adds a lucky bag entry item to a passage container the first time the module publishes a
 * non-null entity, and supplies the lucky bag fragment and its tag. createLuckyBagEntryView binds
 * this object to the module's entity property, and onDestroy unbinds it in case no entity ever
 * arrived.
 */
package com.duowan.kiwi.luckybag.impl

import android.view.View
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.luckybag.api.ILuckyBagComponent
import com.duowan.kiwi.luckybag.api.ILuckyBagUI
import com.duowan.kiwi.luckybag.api.entity.LuckyBagEntity
import com.duowan.kiwi.luckybag.impl.fragment.LuckyBagMiniAppFragment
import com.duowan.kiwi.luckybag.impl.view.LuckyBagEntryView
import com.duowan.kiwi.passage.api.view.AbsPassageItemView
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.passage.api.view.PassageItem
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment
import app.core.ServiceCenter2

class LuckyBagUI : ILuckyBagUI {

    override fun createLuckyBagEntryView(passageContainer: IPassageContainer) {
        ServiceCenter2.getService(ILuckyBagComponent::class.java).getModule().bindLuckyBagInfo(this,
                object : ViewBinder<LuckyBagUI, LuckyBagEntity>() {
                    // Null entities are ignored and the binding stays; the first non-null entity
                    // unbinds this object, so the entry view is added at most once per binding.
                    override fun bindView(view: LuckyBagUI, entity: LuckyBagEntity?): Boolean {
                        entity?.let {
                            ServiceCenter2.getService(ILuckyBagComponent::class.java).getModule().unbindLuckyBagInfo(this@LuckyBagUI)

                            // This local view shadows the bindView parameter of the same name; the
                            // item starts hidden with GONE before it is added.
                            val view: AbsPassageItemView = LuckyBagEntryView(passageContainer)
                            view.visibility = View.GONE;
                            passageContainer.addItemView(PassageItem(view, 2, 20))
                        }
                        return false
                    }
                })
    }

    override fun createLuckyBagFragment(extUuid: String?): BaseSlideUpFragment {
        return LuckyBagMiniAppFragment.newInstance(extUuid)
    }

    override fun onDestroy() {
        ServiceCenter2.getService(ILuckyBagComponent::class.java).getModule().unbindLuckyBagInfo(this)
    }

    override fun getLuckyBagFragmentTag(): String? {
         // A fixed string, so it does not depend on any extUuid passed to createLuckyBagFragment.
         return "LuckyBagMiniAppFragment"
    }
}
