package com.dallevex.pitaya.mvp.common.recycler

import android.annotation.SuppressLint
import java.util.LinkedList

/**
 * 以顺序的方式遍历范围内的所有数字
 */
class SparseIntRange(subRange: MutableList<IntRange>) : ClosedRange<Int>, Iterable<Int> {

    internal val child: List<IntRange>
    override val endInclusive: Int
    override val start: Int

    @SuppressLint("AvoidKotlinCollection")
    private fun merge(intervals: MutableList<IntRange>): List<IntRange> {

        // Sorting by start lets one pass merge everything. The input list is sorted in place, so
        // the caller's list is reordered.
        intervals.sortWith(IntervalComparator())
        val merged = LinkedList<IntRange>()
        for (interval in intervals) {
            // if the list of merged intervals is empty or if the current
            // interval does not overlap with the previous, simply append it.
            if (merged.isEmpty() || merged.last().last < interval.first - 1) {
                merged.add(interval)
            } else {
                // otherwise, there is overlap, so we merge the current and previous
                // intervals.
                if (interval.last > merged.last().last) {
                    val old = merged.removeLast()
                    merged.add(IntRange(old.first, interval.last))
                }
            }
        }

        return merged
    }

    /**
     * Equality looks only at the outer bounds, so 1..2 plus 5..6 equals a plain 1..6 even though
     * the gaps differ. hashCode uses the same outer bounds.
     */
    override fun equals(other: Any?): Boolean = other is ClosedRange<*> &&
            other.start == start && other.endInclusive == endInclusive

    override fun hashCode(): Int {
        return 31 * start + endInclusive
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }

    class IntervalComparator : Comparator<IntRange> {
        override fun compare(a: IntRange, b: IntRange): Int {
            return if (a.first < b.first) -1 else if (a.first == b.first) 0 else 1
        }
    }

    init {
        child = merge(subRange)
        // With no ranges both bounds are -1, so start == endInclusive and ClosedRange.isEmpty()
        // reports false.
        endInclusive = child.lastOrNull()?.last ?: -1
        start = child.firstOrNull()?.first ?: -1
    }

    override fun contains(value: Int): Boolean {
        // Only merged ranges are checked, so values in the gaps between them are not contained.
        return child.any { value <= it.last && it.first <= value }
    }

    override fun iterator(): Iterator<Int> {
        return SubRangeIterator()
    }

    inner class SubRangeIterator : Iterator<Int> {

        var currentRange = 0
        var currentIter: Iterator<Int>? = child.getOrNull(currentRange)?.iterator()
        override fun hasNext(): Boolean {
            return currentIter?.run {
                if (this.hasNext()) {
                    true
                } else {
                    // move on to the next sub range
                    currentRange++
                    currentIter = child.getOrNull(currentRange)?.iterator()
                    // Empty ranges in between are skipped by recursing until an element or the end
                    // of the list is found.
                    this@SubRangeIterator.hasNext()
                }
            } ?: false
        }

        override fun next(): Int {
            // Calling next() with no elements left throws here, either straight away or once the
            // last range runs out.
            val iter = currentIter!!
            return if (iter.hasNext()) {
                iter.next()
            } else {
                // move on to the next sub range
                currentRange++
                val range = child.getOrNull(currentRange)
                currentIter = range?.iterator()
                next()
            }
        }
    }
}
