/*
 * Declares a marker annotation retained only in source, absent from compiled classes.
 */
package com.duowan.kiwi.badge.view

@Retention(AnnotationRetention.SOURCE)
annotation class State
