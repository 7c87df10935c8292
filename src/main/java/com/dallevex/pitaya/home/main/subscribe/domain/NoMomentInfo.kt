/*
 * Stateless marker: all instances compare equal to each other and return one fixed hash.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

/**动态页没有动态列表*/
class NoMomentInfo{
    override fun equals(other: Any?): Boolean {
        return other is NoMomentInfo
    }

    override fun hashCode(): Int {
        return 1232147
    }
}
