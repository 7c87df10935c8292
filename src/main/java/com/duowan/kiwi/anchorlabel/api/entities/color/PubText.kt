/*
 * Holds color strings for the label and its default, their portrait variants, and a portrait
 * background.
 */
package com.duowan.kiwi.anchorlabel.api.entities.color

data class PubText(
    val labelColor: String,
    val labelDefaultColor: String,
    val labelPortraitColor: String,
    val labelPortraitDefaultColor: String,
    val labelPortraitBackgroundColor: String
)
