/*
 * Opens the interact view-pager fragment on a given activity, passing along the component data and
 * a tag.
 */
package com.dallevex.live.interact

import androidx.fragment.app.FragmentActivity
import app.core.ScreenLifecycle
import com.dallevex.live.interact.dialog.InteractViewPagerFragment
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.service.InitServiceType

@InitServiceType(type = "ASYN")
class InteractService : ScreenLifecycle(), IInteractService {

    override fun showInteractViewPage(data: ArrayList<BaseComponentInfo>?, tag: String?, activity: FragmentActivity?) {
        // Does nothing when the activity is null.
        val childFragmentManager = activity?.supportFragmentManager ?: return
        // The fragment instance is obtained with the data list, then shown under the given tag.
        InteractViewPagerFragment.Companion.getInstance(childFragmentManager, data).showByTag(childFragmentManager, tag)
    }


}
