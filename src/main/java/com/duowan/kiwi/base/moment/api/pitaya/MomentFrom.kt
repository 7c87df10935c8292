/*
 * Lists the pages a moment list can be shown from.
 */
package com.duowan.kiwi.base.moment.api.pitaya

enum class MomentFrom {
    HomeSubscribe,
    SkillDetail,
    Personal,
    ComplexMoment
}
