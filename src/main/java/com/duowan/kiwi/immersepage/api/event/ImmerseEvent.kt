package com.duowan.kiwi.immersepage.api.event

/**
 * 沉浸式页面内部响应事件
 */
enum class ImmerseEvent {
    /**
     * 通知拉取动态插入内容
     */
    NotifyDynamicInsert
}
