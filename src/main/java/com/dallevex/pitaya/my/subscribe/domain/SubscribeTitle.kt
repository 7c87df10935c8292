/*
 * Wraps a single title string in an immutable data class.
 */
package com.dallevex.pitaya.my.subscribe.domain

data class SubscribeTitle(
    val title: String
)
