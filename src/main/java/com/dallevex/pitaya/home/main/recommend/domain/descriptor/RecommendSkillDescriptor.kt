package com.dallevex.pitaya.home.main.recommend.domain.descriptor

/**
 * recommend page card require skill price/skill category info.
 */
interface RecommendSkillDescriptor {
    /**
     * All skill values are nullable strings, so prices arrive preformatted.
     */
    fun getSkillCategory(): String?

    fun getSkillIcon(): String?
    
    fun getSkillAction(): String?

    fun getPrice(): String?

    fun getOriginPrice(): String?
}
