/*
 * Holds the URL to fetch first and an optional fallback URL.
 */
package com.duowan.kiwi.base.resinfo.module

internal data class CompressUrlInfo(val mainUrl: String, val backupUrl: String?)
