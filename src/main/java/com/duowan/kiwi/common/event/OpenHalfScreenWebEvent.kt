/*
 * Data class pairing a url with title and transparent-background display flags.
 */
package com.duowan.kiwi.common.event

data class OpenHalfScreenWebEvent(val url: String, val isShowTitle: Boolean, val isBackgroundTransparent: Boolean)
