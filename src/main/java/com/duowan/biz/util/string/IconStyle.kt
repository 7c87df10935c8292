/*
 * Drawable resource plus the bounds size that withStyle gives it.
 */
package com.duowan.biz.util.string

import android.util.Size

data class  IconStyle constructor(val resId : Int, val size: Size)
