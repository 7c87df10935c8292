/*
 * Plays a Lottie animation from a file and returns a Result, logging any failure instead of
 * throwing it.
 */
package com.duowan.kiwi.poke.impl.ktx

import com.airbnb.lottie.LottieAnimationView
import com.duowan.ark.util.KLog
import java.io.File
import java.io.FileInputStream

fun LottieAnimationView.playAnimation(file: File): Result<Unit> = runCatching {
    setAnimation(FileInputStream(file), null)
    playAnimation()
}.onFailure {
    KLog.error("LottieAnimationView", it)
}
