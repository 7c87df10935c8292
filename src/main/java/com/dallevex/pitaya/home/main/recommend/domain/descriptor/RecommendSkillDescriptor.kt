package com.dallevex.pitaya.home.main.recommend.domain.descriptor

/**
 * recommend page card require skill price/skill category info.
 */
interface RecommendSkillDescriptor {
    /**
     * All skill values are nullable strings, so prices arrive preformatted.
     */
    val skillCategory: String?

    val skillIcon: String?
    
    val skillAction: String?

    val price: String?

    val originPrice: String?
}
