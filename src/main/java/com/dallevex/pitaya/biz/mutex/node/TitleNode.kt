/*
 * A Node with id -1 holding only text; deepClone returns this same instance.
 */
package com.dallevex.pitaya.biz.mutex.node

import kotlinx.android.parcel.Parcelize

@Parcelize
class TitleNode(
    override val text: String
) : Node(-1, text) {

    override fun deepClone(): TitleNode {
        return this
    }

}
