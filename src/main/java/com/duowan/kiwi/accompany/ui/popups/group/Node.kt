/*
 * A selectable node with an id, text, a flag and optional child nodes, written to and read from a
 * Parcel one field at a time.
 */
package com.duowan.kiwi.accompany.ui.popups.group

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

open class Node(
        val id: Int,
        val text: String = "",
        var isSelected: Boolean = false,
        val children: List<Node>? = null
): Parcelable {

    override fun toString(): String {
        return "Node(id=$id, text='$text', isSelected=$isSelected, children=$children)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(text)
        // The flag is stored as an int, 1 for true and 0 for false, and the Parcel constructor
        // reads it back by comparing with 1.
        dest.writeInt(if(isSelected) 1 else 0)
        dest.writeList(children)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Node> = object : Parcelable.Creator<Node> {
            override fun createFromParcel(source: Parcel): Node {
                return Node(source)
            }

            override fun newArray(size: Int): Array<Node?> {
                return Array(size) { null }
            }
        }
    }

    fun clone(): Node {
        // Copies id, text and flag into a new node but passes the same children list, so the
        // original and the copy share their child nodes.
        return Node(id, text, isSelected, children)
    }

    /**
     * Reads the fields in the order writeToParcel writes them, and children always come back as an
     * ArrayList rather than null.
     */
    constructor(source: Parcel) : this (
            source.readInt(),
            source.readString()!!,
            source.readInt() == 1,
            ArrayList<Node>().apply { @Suppress("UNCHECKED_CAST") source.readList(this as MutableList<Any?>, Node::class.java.classLoader) }
    )
}
