/*
 * Pairs a preload key with its definition and downloaded flag.
 */
package com.duowan.kiwi.videoplayer

import app.core.VodDefinitionInfo

data class PreloadBean(val key: PreloadKey, var kUrl: VodDefinitionInfo? = null, var download: Boolean = false)
