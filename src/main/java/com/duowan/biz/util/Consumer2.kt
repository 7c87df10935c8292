/*
 * Declares a two-argument callback interface whose accept returns nothing.
 */
package com.duowan.biz.util

import android.annotation.SuppressLint

@SuppressLint("DynamicRule")
interface Consumer2<T1, T2> {
    fun accept(t1: T1, t2: T2)
}
