/*
 * Adds item selection, style change and custom-style cache updates to the shared beauty callbacks.
 */
package com.duowan.live.beauty.newui.api

import com.duowan.live.beauty.newui.data.BeautyItemInfo

import app.core.BeautyStyleSet

interface IStyleFaceCallback : ICommCallback {
    fun onBeautyItemSelect(data: BeautyItemInfo?)

    fun onBeautyStyleSet(styleSet: BeautyStyleSet?)

    fun updateStyleToCustomCache()
}
