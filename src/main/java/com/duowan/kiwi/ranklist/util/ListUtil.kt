package com.duowan.kiwi.ranklist.util

/**
 * Runs action on every element matching predicate, not just the first; the whole match list is
 * built before any action runs.
 */
public inline fun <T> Iterable<T>.findAndAction(predicate: (T) -> Boolean, action: (T) -> Unit) {
    val findTarget = filter(predicate)
    findTarget.forEach { action.invoke(it) }
}


/**
 * Returns the first element matching the given [predicate], or `null` if element was not found.
 */
public inline fun <T> Iterable<T>.findTarget(predicate: (T) -> Boolean): T? {
    for (element in this) if (predicate(element)) return element
    return null
}
