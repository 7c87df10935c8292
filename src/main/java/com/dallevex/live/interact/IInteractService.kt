/*
 * Single entry for opening the interaction page with a component list, a tag and the host
 * activity, any of which may be null.
 */
package com.dallevex.live.interact

import androidx.fragment.app.FragmentActivity
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo

interface IInteractService {
    fun showInteractViewPage(data: ArrayList<BaseComponentInfo>?, tag: String?, activity: FragmentActivity?)
}
