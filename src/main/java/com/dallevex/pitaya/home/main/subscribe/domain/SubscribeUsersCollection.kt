/*
 * Wraps a mutable list of subscribe entries. Equality requires the very same list instance, while
 * the hash uses the list's contents.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

data class SubscribeUsersCollection(
    val chattingList: MutableList<@JvmSuppressWildcards SimpleSubscribeInfo>
){
    override fun equals(other: Any?): Boolean {
        return other is SubscribeUsersCollection && other.chattingList === chattingList
    }

    override fun hashCode(): Int {
        return chattingList.hashCode()
    }
}
