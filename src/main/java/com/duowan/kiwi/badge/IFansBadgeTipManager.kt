/*
 * Contract for switching the fans badge tip's visibility using a boolean flag.
 */
package com.duowan.kiwi.badge

interface IFansBadgeTipManager {

    fun setFansBadgeTipInvisible(visible: Boolean)
}
