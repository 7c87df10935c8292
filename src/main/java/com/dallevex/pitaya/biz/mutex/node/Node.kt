/*
 * Describes a selectable tree node identified by a string sid, with a mutable selection flag and
 * conflict id that the group classes change in place. Equality and hash use sid and text only, so
 * two nodes with the same sid and text are equal whatever their selection.
 */
package com.dallevex.pitaya.biz.mutex.node

import android.os.Parcelable
import app.core.ParseUtil2
import java.util.Objects
import kotlinx.android.parcel.Parcelize

/**
 *
 * @property text 文字
 * @property isSelected 是否被选中
 * @property sid 唯一的id
 * @property conflictId 选项互斥的组id,如果为0,则代表该选项没有加入互斥组
 * @property children 孩子节点
 */
@Parcelize
open class Node (
    open val sid: String,

    open val text: String = "",
    open var isSelected: Boolean = false,
    open var conflictId: Long = 0b1L,
    open val children: List<Node>? = null
) : Parcelable {

    /**
     * Copies sid, text, selection and conflict id into a new Node, and passes the same children
     * list reference.
     */
    open fun deepClone():Node{
        return Node(sid = sid, text = text, isSelected = isSelected, conflictId = conflictId, children = children)
    }

    @Deprecated("Use string id instead")
    constructor(id:Int, text: String = "", isSelected: Boolean = false, conflictId: Long = 0b1L, children: List<Node>? = null):
            this(sid = id.toString(), text = text, isSelected = isSelected, conflictId = conflictId, children = children)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Node) return false
        if (sid != other.sid) return false
        if (text != other.text) return false
        return true
    }

    /**
     * Parses sid through ParseUtil2.parseInt with 0 as the fallback argument.
     */
    @Deprecated("Use string id instead", ReplaceWith("sid.toInt()"))
    val id:Int
        get()= ParseUtil2.parseInt(sid,0)


    override fun hashCode(): Int {
        return Objects.hash(sid,text)
    }

    override fun toString(): String {
        return "Node(id=$sid, text='$text', isSelected=$isSelected, children=$children)"
    }


}
