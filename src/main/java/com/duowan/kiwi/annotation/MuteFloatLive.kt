/*
 * A runtime-readable marker for classes, with a force flag (default true), a web flag (default
 * false) and a web method name.
 */
package com.duowan.kiwi.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MuteFloatLive (val isForce:Boolean = true, val isWeb: Boolean = false, val webMethod: String = "")
