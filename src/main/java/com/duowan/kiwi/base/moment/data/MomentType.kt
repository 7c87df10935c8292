/*
 * Runtime-retained marker annotation placed on the momentType getter.
 */
package com.duowan.kiwi.base.moment.data

@Retention(AnnotationRetention.RUNTIME)
annotation class MomentType
