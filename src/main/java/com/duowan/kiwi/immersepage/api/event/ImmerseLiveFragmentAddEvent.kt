package com.duowan.kiwi.immersepage.api.event

/**
 * 沉浸式直播间页面创建
 */
class ImmerseLiveFragmentAddEvent
