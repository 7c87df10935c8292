package com.dallevex.pitaya.home.main.recommend.domain.descriptor

/**
 * Cover size, image, click action and id for a recommend card.
 */
interface RecommendCoverDescriptor {
    fun getCoverRatio() : Float
    fun getCoverWidth(): Int
    fun getCoverHeight(): Int
    fun getCoverImageUrl(): String?
    fun getAction(): String?
    fun getId(): String?
}
