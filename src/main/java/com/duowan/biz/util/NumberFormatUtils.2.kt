package com.duowan.biz.util

import com.duowan.biz.util.NumberFormatUtils.DECIMAL_FORMAT
import com.duowan.biz.util.NumberFormatUtils.reg1
import com.duowan.biz.util.NumberFormatUtils.reg2

/**
 * Formatting goes through the shared DECIMAL_FORMAT, so a Float is widened to Double first and
 * both overloads format the same way.
 */
fun Float.toPrice2(): String = DECIMAL_FORMAT.format(this.toDouble())
fun Double.toPrice2(): String = DECIMAL_FORMAT.format(this)
fun Float.toPrice(): String {

    var str = this.toString()
    // Only strings with a fractional part are trimmed, so an integer string such as "100" keeps
    // its trailing zeros.
    if (str.indexOf(".") > 0) {
        str = reg1.replace(str, "")
        str = reg2.replace(str, "")
    }

    return str
}

fun Double.toPrice(): String {

    var str = this.toString()
    if (str.indexOf(".") > 0) {
        str = reg1.replace(str, "")
        str = reg2.replace(str, "")

    }

    return str
}
