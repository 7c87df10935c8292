/*
 * Declares how a beauty item view highlights filter, style or beauty items and reacts to style
 * changes.
 */
package com.duowan.live.beauty.newui.api

import com.duowan.live.beauty.newui.data.BeautyTabType

import app.core.BeautyStyleSet

interface IBeautyItemView {
    //设置滤镜、风格、美颜高亮
    fun setItemSelected(tabType: BeautyTabType)

    //设置滤镜、风格、美颜高亮
    fun setItemSelected(faceId: String, tabType: BeautyTabType)

    //设置滤镜、风格、美颜高亮
    fun setItemSelected(faceId: String, tabType: BeautyTabType, neeScroll: Boolean)

    //设置滤镜、风格、美颜高亮
    fun setItemSelected(faceId: String, styleId: String, tabType: BeautyTabType, neeScroll: Boolean)

    //当前风格更改
    fun onBeautyStyleSet(styleSet: BeautyStyleSet?)

    //重置当前风格为自定义
    fun setResetStyleToCustom()
}
