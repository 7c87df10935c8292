package com.guoxiaoxing.phoenix.picker.util

import java.io.File

object UrlCompat {

    @JvmStatic
    fun getFixedUrl(url: String?): String {
        return if (url == null) {
            ""
        } else {
            if (url.startsWith(File.separator)) {
                "file://$url"
            } else {
                url
            }
        }
    }
}
