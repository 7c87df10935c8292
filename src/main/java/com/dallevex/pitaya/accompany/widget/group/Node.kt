/*
 * Represents one selectable option with an id, a label, a selection flag and optional child nodes,
 * and writes and reads itself through a Parcel in matching field order.
 */
package com.dallevex.pitaya.accompany.widget.group

import android.os.Parcel
import android.os.Parcelable

open class Node constructor(
        val id: Int,
        val text: String = "",
        var isSelected: Boolean = false,
        val children: List<Node>? = null
) : Parcelable {

    /**
     * The copy gets its own isSelected flag but shares the same children list.
     */
    fun clone(): Node = Node(id, text, isSelected, children)

    override fun toString(): String = "Node(id=$id, text='$text', isSelected=$isSelected, children=$children)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(text)
        writeInt((if (isSelected) 1 else 0))
        writeList(children)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Node> = object : Parcelable.Creator<Node> {
            override fun createFromParcel(source: Parcel): Node = Node(source)
            override fun newArray(size: Int): Array<Node?> = arrayOfNulls(size)
        }
    }

    /**
     * Fields are read in the order writeToParcel wrote them; children always comes back as a list,
     * never null.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            1 == source.readInt(),
            ArrayList<Node>().apply { source.readList(this, Node::class.java.classLoader) }
    )
}
