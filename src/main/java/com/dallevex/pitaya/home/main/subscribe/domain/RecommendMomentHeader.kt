/*
 * Stateless header marker whose instances all compare equal and return one constant hash.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

class RecommendMomentHeader {
    override fun equals(other: Any?): Boolean {
        return other is RecommendMomentHeader
    }

    override fun hashCode(): Int {
        return 21323468
    }
}
