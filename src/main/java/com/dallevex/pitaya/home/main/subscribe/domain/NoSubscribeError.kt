/*
 * Stateless marker item whose instances all compare equal and share a single constant hash.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

class NoSubscribeError {
    override fun equals(other: Any?): Boolean {
        return other is NoSubscribeError
    }

    override fun hashCode(): Int {
        return 23457890
    }
}
