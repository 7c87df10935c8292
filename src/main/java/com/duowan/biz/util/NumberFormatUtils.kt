/*
 * Formats numbers for display, showing counts of ten thousand or more in units of 万 and showing
 * prices without trailing fractional zeros.
 */
package com.duowan.biz.util

import java.text.DecimalFormat
import com.duowan.biz.util.NumberFormatUtils.DECIMAL_FORMAT
import com.duowan.biz.util.NumberFormatUtils.reg1
import com.duowan.biz.util.NumberFormatUtils.reg2

object NumberFormatUtils {
    /**
     * Keeps at most two decimals and drops trailing zeros, e.g. 3.456 becomes 3.46 and 2.50
     * becomes 2.5.
     */
    val DECIMAL_FORMAT: DecimalFormat = DecimalFormat("0.##")
    val reg1 = "0+?$".toRegex()
    val reg2 = "[.]$".toRegex()

    /**
     * 数字转文本(1.2万)
     */
    fun formatNum(num: Int): String {
        return if (num >= 10000) {
            // 12345 becomes 1.2345 and prints as 1.2万; String.format uses the default locale for
            // the decimal separator.
            String.format("%.1f万", num.toFloat() / 10000f)
        } else {
            num.toString()
        }
    }
}

fun Float.toPrice2(): String = DECIMAL_FORMAT.format(this.toDouble())
fun Double.toPrice2(): String = DECIMAL_FORMAT.format(this)
fun Float.toPrice(): String {

    var str = this.toString()
    // Only strings with a fraction are trimmed, so 100 keeps its zeros; 12.0 loses its trailing 0
    // to reg1 and the dot to reg2, giving 12.
    if (str.indexOf(".") > 0) {
        str = reg1.replace(str, "")
        str = reg2.replace(str, "")
    }

    return str
}

fun Double.toPrice(): String {

    var str = this.toString()
    // Same trimming as the Float version: 5.0 gives 5, while 3.25 has no trailing zero and is
    // unchanged.
    if (str.indexOf(".") > 0) {
        str = reg1.replace(str, "")
        str = reg2.replace(str, "")

    }

    return str
}
