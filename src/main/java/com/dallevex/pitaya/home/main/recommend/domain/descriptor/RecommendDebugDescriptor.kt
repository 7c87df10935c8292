/*
 * Declares a single nullable debug label string for recommend items.
 */
package com.dallevex.pitaya.home.main.recommend.domain.descriptor

interface RecommendDebugDescriptor {

    val debugLabel: String?
}
