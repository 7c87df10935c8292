/*
 * Declares a single nullable image label string for recommend items.
 */
package com.dallevex.pitaya.home.main.recommend.domain.descriptor

interface RecommendLabelDescriptor {

    // 左上角标签
    val ltImageLabel: String?
}
