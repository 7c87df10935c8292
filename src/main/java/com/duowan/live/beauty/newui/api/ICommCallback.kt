/*
 * Callbacks for uploading one beauty parameter, resetting beauty, and resetting to custom style.
 */
package com.duowan.live.beauty.newui.api

interface ICommCallback {
    fun uploadBeautyParam(key: String, value: Int)

    fun resetBeautyWithoutThinBody(isOpenBeauty: Boolean)

    fun onResetStyleToCustom()
}
