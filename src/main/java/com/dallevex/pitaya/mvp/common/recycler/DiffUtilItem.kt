/*
 * Lets list elements decide their own diff identity, contents and payload.
 */
package com.dallevex.pitaya.mvp.common.recycler

interface DiffUtilItem {

    fun getChangePayload(other: Any?): Any? = null

    fun areItemsTheSame(other: Any): Boolean = this.equals(other)

    fun areContentsTheSame(other: Any): Boolean
}
