/*
 * Styling options for withStyle. A null field adds no span, and the boolean flags add their span
 * only when true.
 */
package com.duowan.biz.util.string

import android.view.View

data class SpanStyle constructor(
    val color: Int? = null,
    val bgColor: Int? = null,
    val fontSize: Int? = null,
    val fontStyle: FontStyle? = null,
    val strikethrough: Boolean? = null,
    val underline: Boolean? = null,
    val iconStyle: IconStyle? = null,
    val action: ((View) -> Unit)? = null
)
