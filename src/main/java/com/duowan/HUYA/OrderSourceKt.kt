/*
 * Declares one compile-time string constant, inlined wherever it is used.
 */
package com.duowan.HUYA

const val OrderSourceKey = "src_type"
