package com.duowan.pitaya.game.media.interact

/**
 * 按优先级排序的拦截器，priority 越大越先处理
 */
interface HasPriority<T : HasPriority<T>> : Comparable<T> {

    val priority: Int

    override fun compareTo(other: T): Int = other.priority.compareTo(priority)
}
