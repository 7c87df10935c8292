/*
 * Describes one flipped image entry; unless passed in, the GIF flag and id are derived from the
 * original cover URL by the helpers below.
 */
package com.dallevex.pitaya.accompany.heartbeat.viewbinder

data class FlippedImageItem(
    val sAbstractCover: String? = "",
    val sOriginalCover: String? = "",
    val isGif: Boolean = getFileType(sOriginalCover),
    val id: String = change2FileName(sOriginalCover),
    var isSelected: Boolean = false
)

fun change2FileName(str: String?): String {
    return if (str.isNullOrEmpty() || str.length <= 10) {
        "FlippedImageItem"
    } else {
        // For "img/abc/pic123.png" the last ten characters "pic123.png" become the id
        // "pic123c2png".
        str.substring(str.length - 10, str.length)
            .replace(".", "c2")
            .replace("/", "a3")
    }
}

fun getFileType(str: String?): Boolean {
    return if (str.isNullOrEmpty()) {
        false
    } else {
        str.endsWith(".gif")
    }
}
