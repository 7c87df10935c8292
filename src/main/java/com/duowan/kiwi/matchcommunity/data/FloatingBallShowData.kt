/*
 * Pairs a list of floating entry elements with an isFloating flag.
 */
package com.duowan.kiwi.matchcommunity.data

data class FloatingBallShowData(
    val elements: List<FloatingEnterElement>,
    val isFloating: Boolean
)
