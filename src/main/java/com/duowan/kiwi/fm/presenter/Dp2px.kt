package com.duowan.kiwi.fm.presenter

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.DensityUtil

/**
 * This many dp in pixels, e.g. 8.dp2px for a bar padding.
 */
val Int.dp2px: Int
    get() = DensityUtil.dip2px(BaseApp.gContext, this)
