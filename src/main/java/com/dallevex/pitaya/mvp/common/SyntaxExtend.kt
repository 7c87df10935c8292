/*
 * Marker annotation kept at runtime, so reflection can read it.
 */
package com.dallevex.pitaya.mvp.common

@Retention(AnnotationRetention.RUNTIME)
annotation class SyntaxExtend
