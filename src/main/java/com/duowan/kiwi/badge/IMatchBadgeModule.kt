/*
 * Contract for match pass and team medal state. Getters return the current values, and update
 * methods push new medal info or a level. Each observable value has a bind and unbind pair. A bind
 * registers a ViewBinder under an owner object, and the matching unbind removes it by that owner.
 */
package com.duowan.kiwi.badge

import com.duowan.HUYA.QueryMatchPassRsp
import com.duowan.HUYA.UserTeamMedalInfo
import com.duowan.ark.bind.ViewBinder

interface IMatchBadgeModule {
    fun getCurrentMatchPass(): QueryMatchPassRsp?
    fun getCurrentUserTeamMedalInfo(): UserTeamMedalInfo?
    fun getCurrentLevel(): Int
    fun upgradeLevel(currentLevel: Int)

    fun parseTeamMedalUrl(userTeamMedalInfo: UserTeamMedalInfo?): String

    /**
     * Each unbind must receive the same owner object that was passed to the matching bind, or the
     * binder stays registered.
     */
    fun <V> bindColorList(any: V, viewBinder: ViewBinder<V, List<Triple<Int, Int, Boolean>>?>)
    fun <V> unbindColorList(any: V)
    fun <V> bindCurrentUserTeamMedalInfo(any: V, viewBinder: ViewBinder<V, UserTeamMedalInfo?>)
    fun <V> unbindCurrentUserTeamMedalInfo(any: V)
    fun <V> bindCurrentLevel(any: V, viewBinder: ViewBinder<V, Int?>)
    fun <V> unbindCurrentLevel(any: V)
    fun <V> bindCurrentMatchPass(any: V, viewBinder: ViewBinder<V, QueryMatchPassRsp?>)
    fun <V> unbindCurrentMatchPass(any: V)
    fun isMatchPassAvaliable(): Boolean
    fun getColorListConfig(): List<Pair<Int, Int>?>?

    fun <V> bindColorListConfig(any: V, viewBinder: ViewBinder<V, List<Pair<Int, Int>?>?>)
    fun <V> unbindColorListConfig(any: V)
    /**
     * Medal info arrives through this method or updateCurrentUserTeamMedalInfo, and either one may
     * be passed null.
     */
    fun receiveNewUserTeamMedalInfo(userTeamMedalInfo: UserTeamMedalInfo?)
    fun updateCurrentUserTeamMedalInfo(userTeamMedalInfo: UserTeamMedalInfo?)
}
