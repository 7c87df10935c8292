package com.dallevex.kiwiui.widget

import android.content.res.Resources

import com.dallevex.huyaui.helper.HuyaUIConstant

/**
 * 按钮样式枚举使用的全局资源
 */
val resource: Resources get() = HuyaUIConstant.app.resources
