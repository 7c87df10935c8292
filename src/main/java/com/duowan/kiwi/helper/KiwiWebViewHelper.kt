/*
 * Holds one shared web page URL, read by the floating-window URL blacklist check.
 */
package com.duowan.kiwi.helper

object KiwiWebViewHelper {
    var url: String? = null
}
