/*
 * Classifies an EasterEgg by its message's iType, where 1 means normal and 2 means vap.
 */
@file:JvmName("EasterEggEventKt")

package com.duowan.kiwi.base.barrage.event

fun EasterEgg.isNormal(): Boolean {
    return easterEgg.iType == 1
}

fun EasterEgg.isVap(): Boolean {
    return easterEgg.iType == 2
}
