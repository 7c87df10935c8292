/*
 * Maps each MomentFrom value to a fixed source string. The when has no else branch, so adding an
 * enum value needs a new case here.
 */
@file:JvmName("MomentFromKt")

package com.duowan.kiwi.base.moment.api.pitaya

fun MomentFrom.toRouterSrc() = when(this) {
    MomentFrom.SkillDetail -> {
        "skill"
    }
    MomentFrom.ComplexMoment -> {
        "moment-detail"
    }
    MomentFrom.HomeSubscribe -> {
        "subscribe"
    }
    MomentFrom.Personal -> "personalpage"
}
