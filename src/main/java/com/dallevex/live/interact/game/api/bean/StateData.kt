/*
 * Mutable holder for a visibility flag, display text and an integer style.
 */
package com.dallevex.live.interact.game.api.bean

data class StateData(var visible: Boolean, var text: String, var style: Int)
