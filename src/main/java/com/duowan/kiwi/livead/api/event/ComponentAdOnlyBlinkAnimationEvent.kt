package com.duowan.kiwi.livead.api.event

/**
 * 闪光动效
 */
class ComponentAdOnlyBlinkAnimationEvent {
}
