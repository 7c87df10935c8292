package com.duowan.kiwi.im.messagelist

/**
 * All instances compare equal and share one constant hash, so a set or diff treats every
 * TipWithLine as the same item.
 */
class TipWithLine {
    override fun equals(other: Any?): Boolean {
        return other is TipWithLine
    }

    override fun hashCode(): Int {
        return 123932478
    }
}
