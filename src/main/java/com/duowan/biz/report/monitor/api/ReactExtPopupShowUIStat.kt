package com.duowan.biz.report.monitor.api

/**
 * RN弹窗页面的的页面UI渲染状态统计
 * @param extUuid 弹窗实例
 * @param busiBundleVersion RN业务包号
 * @param showUI 弹窗页面是否已经显示
 */
class ReactExtPopupShowUIStat(
    val extUuid: String,
    val busiBundleVersion: String,
    val showUI: Boolean,
)
