/*
 * Replaces every "<_ua>" placeholder in an image URL with "_8"; other URLs pass through unchanged.
 */
package com.duowan.kiwi.liveutil

fun adapterImageUrl(imgUrl: String):String {
    return if (imgUrl.contains("<_ua>")) imgUrl.replace("<_ua>", "_8") else imgUrl;
}
