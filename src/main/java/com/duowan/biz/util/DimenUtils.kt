package com.duowan.biz.util

import com.duowan.ark.app.BaseApp

/**
 * The dimension resource's value in pixels, unrounded.
 */
fun dimenExact(resId: Int): Float = BaseApp.gContext.resources.getDimension(resId)
