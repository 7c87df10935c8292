package com.duowan.live.live.living.component.ui

import com.dallevex.live.interact.game.api.bean.ComponentInfo
import org.json.JSONObject

interface IMenuFunCons {

    /**
     * Returns null when the object yields no titles; implementations decide which keys are read.
     */
    fun getTitleListByJson(obj: JSONObject): ArrayList<String>?

    fun getTitle(info: ComponentInfo, state: Boolean): String

    fun getTitleBySpecialFlag(info: ComponentInfo): String

    fun getIconUrl(info: ComponentInfo, state: Boolean): String

    fun getIconUrlBySpecialFlag(info: ComponentInfo): String

    /**
     * Defaults to false, so the unread badge stays hidden unless an implementation opts in per
     * item.
     */
    fun isShowRedNumber(info: ComponentInfo): Boolean = false
}
