/*
 * Marker annotation kept at runtime, so reflection can read it.
 */
package com.duowan.HUYA

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class OrderSource
