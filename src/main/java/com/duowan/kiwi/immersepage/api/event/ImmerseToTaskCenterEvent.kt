package com.duowan.kiwi.immersepage.api.event

/**
 * 从沉浸式主页面跳转到任务页面
 */
class ImmerseToTaskCenterEvent
