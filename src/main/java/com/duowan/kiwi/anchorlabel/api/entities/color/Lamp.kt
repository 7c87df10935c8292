/*
 * Holds two color strings: the label color and its default.
 */
package com.duowan.kiwi.anchorlabel.api.entities.color

data class Lamp(
    val labelColor: String,
    val labelDefaultColor: String
)
