/*
 * Builds motorcade UI: a map inside a passage container, a slide-up fragment with its tag, and
 * teardown through onDestroy.
 */
package com.duowan.kiwi.motorcade.api

import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment

/**
 *  车队UI相关接口
 */
interface IMotorcadeUI {
    fun createMotorcadeMap(passageContainer: IPassageContainer)
    fun canMotorcadeMapVisible(): Boolean
    fun createMotorcadeFragment(extUuid: String?): BaseSlideUpFragment
    fun getMotorcadeFragmentTag(): String?
    fun onDestroy()
}
