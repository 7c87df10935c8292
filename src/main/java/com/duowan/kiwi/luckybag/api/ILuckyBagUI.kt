/*
 * Contract for lucky bag UI: building the entry view in a passage container, the slide-up fragment
 * and its tag, and teardown.
 */
package com.duowan.kiwi.luckybag.api

import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment

interface ILuckyBagUI {

    fun createLuckyBagEntryView(container: IPassageContainer)

    fun createLuckyBagFragment(extUuid: String?): BaseSlideUpFragment

    fun getLuckyBagFragmentTag() : String?

    fun onDestroy()

}
