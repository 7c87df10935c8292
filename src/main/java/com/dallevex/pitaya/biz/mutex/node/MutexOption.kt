/*
 * Pairs a node with a bit mask of the conflicts it takes part in. Equality and hash use only the
 * node's sid and ignore the mask, and clone copies the node through deepClone.
 */
package com.dallevex.pitaya.biz.mutex.node

import android.os.Parcelable
import java.util.Objects
import kotlinx.android.parcel.Parcelize

/**
 *
 *
 * @property conflictBit 与其他选项互斥的位
 * @property node 选项,当然也是数据结构
 */
@Parcelize
data class MutexOption(
    val conflictBit: Long,
    val node: Node
) :Parcelable,Cloneable{

    override fun equals(other: Any?): Boolean {
        if (other !is MutexOption) return false
        return node.sid == other.node.sid

    }

    override fun hashCode(): Int {
        return Objects.hash(node.sid)
    }

    public override fun clone():MutexOption{
        return MutexOption(conflictBit,node.deepClone())
    }
}
