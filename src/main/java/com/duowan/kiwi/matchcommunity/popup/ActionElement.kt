/*
 * Holds a text with an integer position; as a data class, equality compares both fields.
 */
package com.duowan.kiwi.matchcommunity.popup

data class ActionElement(
    val text: String,
    val position: Int
)
