/*
 * Fixed gravity and x/y offsets that override anchor-based toast placement.
 */
package com.dallevex.huyaui.helper

data class HuyaToastLocation(val gravity: Int, val offsetX: Int, val offsetY: Int)
