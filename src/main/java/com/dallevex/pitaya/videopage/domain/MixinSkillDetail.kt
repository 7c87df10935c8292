/*
 * Declares the skill fields, such as name, level, score, prices, icon and order count, that a
 * skill detail exposes.
 */
package com.dallevex.pitaya.videopage.domain

interface MixinSkillDetail {
    val skillId: Int

    val skillName: String?

    val skillLevel: String

    val skillScore:Float

    val skillPrice:String?

    val skillDiscount:String?

    val skillIcon: String?

    val skillOriginalPrice: String?

    val orderCount: Int
}
