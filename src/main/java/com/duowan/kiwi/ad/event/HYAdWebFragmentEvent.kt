/*
 * Immutable value holding a scroll-at-top flag and a web view height, compared by value.
 */
package com.duowan.kiwi.ad.event

data class HYAdWebFragmentEvent(
    val isTop: Boolean, // 当child的scroll > 0 的时候是false，反之为true。
    val webViewHeight: Int // webview的高度
)
