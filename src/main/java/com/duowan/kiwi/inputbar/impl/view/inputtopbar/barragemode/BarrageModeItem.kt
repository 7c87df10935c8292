/*
 * Immutable pair of a display label and its barrage mode code.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.barragemode

data class BarrageModeItem(val text: String, val barrageMode: Int)
