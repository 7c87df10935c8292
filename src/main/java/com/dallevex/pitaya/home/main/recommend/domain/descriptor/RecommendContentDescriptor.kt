/*
 * Declares nullable title, user name and fans count for recommend content.
 */
package com.dallevex.pitaya.home.main.recommend.domain.descriptor

interface RecommendContentDescriptor {
    val title: String?
    val userName: String?
    val fansCount: String?
}
