/*
 * Helpers for building an AnimatorSet: one sets an ease-in-out interpolator, one sets a duration
 * while adding an animator, and one builds, configures and starts a set in one call. The two array
 * helpers chain animators one after another behind a start delay, or start them all together, and
 * write duration (and optionally an interpolator) onto every item. Both array helpers must run
 * before start() for their ordering to take effect.
 */
package com.duowan.kiwi.poke.impl.ktx

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import app.core.ArrayUtils2
import com.duowan.ark.ArkUtils
import com.dallevex.mtp.utils.FP

fun AnimatorSet.easeInOut(): AnimatorSet = apply {
    interpolator = AccelerateDecelerateInterpolator()
}

/**
 * The duration is written only when anim is non-null, and the AnimatorSet.Builder for it is
 * returned so callers can chain with/before/after.
 */
fun AnimatorSet.play(anim: Animator?, duration: Long): AnimatorSet.Builder? {
    anim?.duration = duration
    return play(anim)
}

/**
 * The block configures a fresh set, which is started immediately, so it must add every animator
 * before returning.
 */
inline fun playAnimation(block: AnimatorSet.() -> Unit) {
    AnimatorSet().apply(block).start()
}

@Suppress("SpellCheckingInspection")
fun AnimatorSet.playSequentiallyDelay(
    items: Array<Animator>,
    duration: Long,
    delay: Long,
    interpolator: TimeInterpolator? = null,
) {
    // Empty input crashes in debug builds and is otherwise ignored, leaving the set unchanged.
    if (FP.empty(items)) {
        ArkUtils.crashIfDebug("kiwi Animators extensions playSequentiallyDelay items empty")
        return
    }
    // A non-positive delay is rejected the same way, so this helper always needs a real start
    // delay.
    if (delay <= 0) {
        ArkUtils.crashIfDebug("kiwi Animators extensions playSequentiallyDelay delay <= 0")
        return
    }
    if (items.size == 1) {
        // play the single animator after the delay
        play(ArrayUtils2.get(items, 0, null))?.after(delay)
    } else {
        // init the first
        play(ArrayUtils2.get(items, 0, null))?.after(delay)
        // link each provided animator to its following, playing them in sequence
        for (index in 0 until items.size - 1) {
            // Each item is linked before its successor, so for A, B, C this gives A before B and B
            // before C, with A waiting for the delay.
            play(ArrayUtils2.get(items, index, null))?.before(ArrayUtils2.get(items, index + 1, null))
        }
    }
    items.forEach { item ->
        if (duration > 0) {
            item.duration = duration
        }
        interpolator?.let {
            item.interpolator = it
        }
    }
}

@Suppress("SpellCheckingInspection")
fun AnimatorSet.playTogether(
    items: Array<Animator>,
    duration: Long,
) {
    if (FP.empty(items)) {
        ArkUtils.crashIfDebug("kiwi Animators extensions play items empty")
        return
    }
    // The first item is the anchor and every later item is attached with with(), so all start
    // together.
    val builder =  play(ArrayUtils2.get(items, 0, null))
    (1 until items.size).forEach { index ->
        builder.with(ArrayUtils2.get(items, index, null))
    }
    // Unlike the sequential helper, the duration is written even when it is zero or negative.
    items.forEach { item ->
        item.duration = duration
    }
}
