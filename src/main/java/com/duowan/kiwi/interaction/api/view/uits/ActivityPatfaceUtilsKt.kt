/*
 * Durations, in milliseconds, for the show, close and target-pulse animations in
 * ActivityPatfaceUtils.
 */
package com.duowan.kiwi.interaction.api.view.uits

const val PATPACE_APPEAR_NORMAL : Long = 150L
const val PATPACE_APPEAR_LARGE : Long = 300L
const val PATFACE_TURN_LARGE : Long = 100L
const val PATFACE_SCALE_TRAN : Long = 300L
const val TO_TURN_LARGER : Long = 300L
const val TO_TURN_NORMAL : Long = 150L
