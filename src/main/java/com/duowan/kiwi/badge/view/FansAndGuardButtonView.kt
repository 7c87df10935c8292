package com.duowan.kiwi.badge.view

/**
 * Bit flags that combine with or, e.g. STATE_NORMAL or STATE_FANS = 0x3. STATE_INIT sets no bit,
 * so every check below is false.
 */
internal const val STATE_INIT = 0

internal const val STATE_NORMAL = 0x1

/** fans is open */
internal const val STATE_FANS = 0x2

/** guard is open */
internal const val STATE_GUARD = 0x4

/** subscribed */
internal fun hasSubscribeState(state: Int) = state and STATE_NORMAL == STATE_NORMAL
/** fans is open */
internal fun hasFanState(state: Int) = state and STATE_FANS == STATE_FANS
/** guard is open */
internal fun hasGuardState(state: Int) = state and STATE_GUARD == STATE_GUARD
