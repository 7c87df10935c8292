/*
 * Holds a byte-array context and a set of IDs; clear() drops only the context and keeps the ID
 * set.
 */
package com.dallevex.pitaya.accompany.repository

class RcmdMasterContext(
        var context: ByteArray? = null,  //上下文内容
        val distinct: MutableSet<String> = mutableSetOf() //过滤掉的ID列表
) {
    fun clear() {
        context = null
    }
}
