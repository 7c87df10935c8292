/*
 * Groups the Lamp and PubText color sets used by one theme.
 */
package com.duowan.kiwi.anchorlabel.api.entities.color

data class ColorEntity(
    val lamp: Lamp,
    val pubText: PubText
)
