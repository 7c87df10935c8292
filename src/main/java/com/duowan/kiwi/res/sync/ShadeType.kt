/*
 * Closed set of three singleton shade kinds: EFFECT, FLOW and BARRAGE.
 */
package com.duowan.kiwi.res.sync

sealed interface ShadeType {

    object EFFECT : ShadeType

    object FLOW : ShadeType

    object BARRAGE : ShadeType
}
