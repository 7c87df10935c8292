/*
 * Shared mutable consumed position, where INVALID_POSITION (-1) means none is consumed.
 */
package com.duowan.kiwi.list.event

object ImmersePageHomePage {
    const val INVALID_POSITION = -1

    var currentPositionConsumed = INVALID_POSITION
}
