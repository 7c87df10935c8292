/*
 * Two integer type codes, 10 and 11, sit in the interface's companion object.
 */
package com.duowan.kiwi.personalpage

interface IGameCompositeTabFragment {
    companion object {
        const val TYPE_COMMUNITY_TAB = 10
        const val TYPE_HUCHE = 11
    }
}
