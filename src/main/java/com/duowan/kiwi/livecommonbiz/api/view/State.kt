/*
 * Source-only IntDef limiting annotated Int values to the six top-level subscribe-state constants
 * declared in LiveSubscribeButton.kt.
 */
package com.duowan.kiwi.livecommonbiz.api.view

import androidx.annotation.IntDef

@IntDef(STATE_SINGLE_SUBSCRIBE,
        STATE_SINGLE_SUBSCRIBE_ANIMATION,
        STATE_DUAL_FANS_SUBSCRIBE,
        STATE_DUAL_FANS_SUBSCRIBE_ANIMATION,
        STATE_DUAL_FANS_GUARD_ANIMATION,
        STATE_DUAL_FANS_GUARD)
@Retention(AnnotationRetention.SOURCE)
annotation class State
