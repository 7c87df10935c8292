/*
 * Gives one access point to the anchor label UI and the label data module.
 */
package com.duowan.kiwi.anchorlabel.api

interface IAnchorLabelComponent {
    fun getAnchorLabelUI(): IAnchorLabelUI

    val anchorLabelModule: IAnchorLabelModule
}
