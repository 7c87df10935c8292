/*
 * Stateless header marker; every instance equals every other and they share one hash.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

class SubscribeMomentHeader {
    override fun equals(other: Any?): Boolean {
        return other is SubscribeMomentHeader
    }

    override fun hashCode(): Int {
        return 78468
    }
}
