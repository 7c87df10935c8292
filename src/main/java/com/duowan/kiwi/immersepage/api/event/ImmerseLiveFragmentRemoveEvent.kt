package com.duowan.kiwi.immersepage.api.event

/**
 * 沉浸式直播间页面销毁
 */
class ImmerseLiveFragmentRemoveEvent
