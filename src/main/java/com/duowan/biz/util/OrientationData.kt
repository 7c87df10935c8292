/*
 * Pairs an optional portrait value with an optional landscape value.
 */
package com.duowan.biz.util

data class OrientationData<P, L>(
        var portrait: P?,
        var landscape: L?
)
