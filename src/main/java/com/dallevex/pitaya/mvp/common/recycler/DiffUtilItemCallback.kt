/*
 * Adapts two lists to DiffUtil, turning each position pair into an element comparison through open
 * hooks. Elements implementing DiffUtilItem answer for themselves, and other pairs fall back to
 * equality or identity.
 */
package com.dallevex.pitaya.mvp.common.recycler

import androidx.recyclerview.widget.DiffUtil
import app.core.ListUtils

open class DiffUtilItemCallback(
        val oldData: List<*>,
        val newData: List<*>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Elements are looked up with ListUtils.get and a null default.
        return areItemsTheSame(ListUtils.get(oldData, oldItemPosition, null), ListUtils.get(newData, newItemPosition, null))
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(ListUtils.get(oldData, oldItemPosition, null), ListUtils.get(newData, newItemPosition, null))
    }

    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return getChangePayload(ListUtils.get(oldData, oldItemPosition, null), ListUtils.get(newData, newItemPosition, null))
    }

    open fun areItemsTheSame(old: Any?, new: Any?): Boolean {
        // A mixed pair or two plain objects is compared with ==, so two nulls count as the same
        // item.
        if(old is DiffUtilItem && new is DiffUtilItem) {
            return old.areItemsTheSame(new)
        } else {
            return old == new
        }
    }

    open fun areContentsTheSame(old: Any?, new: Any?): Boolean {
        // Plain objects match only if they are the same instance, so an equal copy is reported as
        // changed.
        if(old is DiffUtilItem && new is DiffUtilItem) {
            return old.areContentsTheSame(new)
        } else {
            return old === new
        }
    }

    open fun getChangePayload(old: Any?, new: Any?): Any? {
        return if(old is DiffUtilItem && new is DiffUtilItem) {
            old.getChangePayload(new)
        } else {
            null
        }
    }
}
