/*
 * Converts a JceStruct to its byte form, then to Base64 text.
 */
package com.duowan.kiwi.kotlinext

import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.utils.Base64

fun JceStruct.toBase64String(): String {
    return Base64.encodeToString(this.toByteArray())
}
