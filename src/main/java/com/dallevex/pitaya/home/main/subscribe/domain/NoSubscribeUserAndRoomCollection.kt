/*
 * Stateless marker for having neither subscribed users nor rooms; all instances compare equal.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

class NoSubscribeUserAndRoomCollection {
    override fun equals(other: Any?): Boolean {
        return other is NoSubscribeUserAndRoomCollection
    }

    override fun hashCode(): Int {
        return 23142211
    }
}
