/*
 * Holds the label colors for the normal theme and the dark theme.
 */
package com.duowan.kiwi.anchorlabel.api.entities.color

data class AnchorColorConfig(
    val normal: ColorEntity,
    val dark: ColorEntity
)
