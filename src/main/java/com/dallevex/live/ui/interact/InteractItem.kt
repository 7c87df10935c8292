/*
 * Holds an interaction id, its view and an integer attribute that defaults to NONE, with equality
 * decided by the id alone.
 */
package com.dallevex.live.ui.interact

import android.view.View

class InteractItem(id: Int, view: View) {

    var mId: Int = id

    var mView: View = view

    var attribute: Int = NONE

    companion object {
        //系统默认属性
        const val NONE = 0

        //一定层于最上层
        const val KEEP_TOP = Int.MAX_VALUE

        //一定层于最下层
        const val KEEP_BOTTOM = Int.MIN_VALUE
    }

    /**
     * Two items with the same mId are equal even when their views or attributes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is InteractItem) {
            return false
        }
        return mId == other.mId
    }
}
