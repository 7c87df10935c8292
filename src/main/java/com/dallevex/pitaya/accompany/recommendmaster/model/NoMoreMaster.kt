/*
 * Stateless marker whose instances all compare equal and share one fixed hash code.
 */
package com.dallevex.pitaya.accompany.recommendmaster.model

class NoMoreMaster {
    override fun equals(other: Any?): Boolean = other is NoMoreMaster

    override fun hashCode(): Int {
        return 7213234
    }
}
