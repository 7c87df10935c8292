package com.duowan.biz.util

import java.text.DecimalFormat

object NumberFormatUtils {
    val DECIMAL_FORMAT: DecimalFormat = DecimalFormat("0.##")
    /**
     * Unused by formatNum; reg1 matches trailing zeros and reg2 a trailing dot.
     */
    val reg1 = "0+?$".toRegex()
    val reg2 = "[.]$".toRegex()

    /**
     * 数字转文本(1.2万)
     */
    fun formatNum(num: Int): String {
        return if (num >= 10000) {
            // Uses the default locale and rounds to one decimal, e.g. 12345 gives "1.2万", and
            // 99999 gives "10.0万".
            String.format("%.1f万", num.toFloat() / 10000f)
        } else {
            num.toString()
        }
    }
}
