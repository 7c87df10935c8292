/*
 * Mutable holder of a visibility flag, display text and integer style.
 */
package com.dallevex.live.interact

data class StateData(var visible: Boolean,
                     var text: String,
                     var style: Int)
