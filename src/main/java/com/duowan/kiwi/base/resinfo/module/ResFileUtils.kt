/*
 * Turns any string into a name allowed on FAT file systems by replacing each disallowed character
 * with an underscore and capping the length.
 */
package com.duowan.kiwi.base.resinfo.module

import android.text.TextUtils

private const val FILE_NAME_MAX_LENGTH = 255//old fat 32 max is 255
private fun isValidFatFilenameChar(c: Char): Boolean {
    if (c.code in 0..0x1f) {
        return false
    }
    when (c) {
        0x7f.toChar(),
        '"',
        '*',
        '/',
        ':',
        '<',
        '>',
        '?',
        '\\',
        '|'
        -> return false
    }
    return true
}

fun buildValidFatFilename(name: String): String {
    // Empty, "." and ".." cannot serve as a file name, so a fixed placeholder is returned instead
    // of an underscored result.
    if (TextUtils.isEmpty(name) || "." == name || ".." == name) {
        return "(invalid)"
    }
    val res = StringBuilder(name.length)
    for (element in name) {
        if (isValidFatFilenameChar(element))
            res.append(element)
        else
            res.append('_')

    }
    // Truncate to the FAT32 maximum file name length
    var value = res.toString()
    // The cap counts UTF-16 chars, not bytes, so a 300-char name keeps its first 255 chars.
    if (value.length > FILE_NAME_MAX_LENGTH) {
        value = value.substring(0, FILE_NAME_MAX_LENGTH)
    }
    return value
}
