/*
 * Declares cover size and ratio, plus nullable image URL, action and id.
 */
package com.dallevex.pitaya.home.main.recommend.domain.descriptor

interface RecommendCoverDescriptor {
    val coverRatio: Float
    val coverWidth: Int
    val coverHeight: Int
    val coverImageUrl: String?
    val action: String?
    val id: String?
}
