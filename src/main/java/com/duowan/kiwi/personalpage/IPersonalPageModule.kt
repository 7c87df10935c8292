/*
 * Declares the personal page module, with two ways to create a game composite tab fragment and
 * per-uid storage for two kinds of value. A fragment is made either from a numeric game id or from
 * a favor id with an int type. Each kind of value has set, get, reset and a bind/unbind pair.
 */
package com.duowan.kiwi.personalpage

import androidx.fragment.app.Fragment
import com.duowan.HUYA.PersonalPageGameUserExtConfig
import com.duowan.ark.bind.ViewBinder

interface IPersonalPageModule {

    fun createGameCompositeTabFragment(gameId: Int, gameName: String): Fragment

    fun createGameCompositeTabFragment(
        favorId: String,
        gameName: String,
        type: Int
    ): Fragment

    fun setPersonalPageGameUserExtConfig(
        uid: String,
        personalPageGameUserExtConfig: PersonalPageGameUserExtConfig
    )

    fun getPersonalPageGameUserExtConfig(uid: String): PersonalPageGameUserExtConfig?

    fun resetPersonalPageGameUserExtConfig(uid: String)

    /**
     * Binding takes a target and a ViewBinder fed a map of String keys to nullable configs, while
     * the matching unbind takes only the target.
     */
    fun <V> bindPersonalPageGameUserExtConfig(
        target: V,
        binder: ViewBinder<V, Map<String, PersonalPageGameUserExtConfig?>>
    )

    fun <V> unbindPersonalPageGameUserExtConfig(target: V)

    fun setPersonalGameNeedReceiveWelfareInfo(
        uid: String,
        personalGameNeedReceiveWelfareInfo: PersonalGameNeedReceiveWelfareInfo
    )

    fun getPersonalGameNeedReceiveWelfareInfo(uid: String): PersonalGameNeedReceiveWelfareInfo?

    fun resetPersonalGameNeedReceiveWelfareInfo(uid: String)

    fun <V> bindPersonalGameNeedReceiveWelfareInfo(
        target: V,
        binder: ViewBinder<V, Map<String, PersonalGameNeedReceiveWelfareInfo?>>
    )

    fun <V> unbindPersonalGameNeedReceiveWelfareInfo(target: V)

}
