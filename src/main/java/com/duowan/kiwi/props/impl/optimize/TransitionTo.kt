/*
 * Declares a parameterless marker annotation kept at runtime, so reflection can read it.
 */
package com.duowan.kiwi.props.impl.optimize

@Retention(AnnotationRetention.RUNTIME)
annotation class TransitionTo
