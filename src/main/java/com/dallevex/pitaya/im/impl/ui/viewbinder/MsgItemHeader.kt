/*
 * A marker whose instances all compare equal and share one fixed hash.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

class MsgItemHeader {
    override fun equals(other: Any?): Boolean {
        return other is MsgItemHeader
    }

    override fun hashCode(): Int {
        return 7632749
    }
}
