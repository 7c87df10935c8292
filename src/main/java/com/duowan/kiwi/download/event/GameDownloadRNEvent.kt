/*
 * Immutable event payload holding a map of string keys to string values.
 */
package com.duowan.kiwi.download.event

data class GameDownloadRNEvent(val infoMap: Map<String, String>)
