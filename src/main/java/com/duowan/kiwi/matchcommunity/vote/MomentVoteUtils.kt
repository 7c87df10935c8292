/*
 * Shortens text by a weighted character budget and appends "..." once the budget runs out. Null
 * text, empty text and a negative len all give an empty string.
 */
package com.duowan.kiwi.matchcommunity.vote

import android.text.TextUtils
import app.core.ArrayUtils2

object MomentVoteUtils {

    fun subString(text: String?, len: Int): String {

        if (text == null) {
            return ""
        }

        if (!TextUtils.isEmpty(text) && len >= 0) {
            if (text.length <= len) {
                return text
            } else {
                val sb = StringBuffer()
                var count = 0
                val cs = text.toCharArray()
                for (i in cs.indices) {

                    // Letters and digits weigh 2, everything else 3; the limit is len * 3
                    if (count >= len * 3) {
                        // The limit is checked before each character is added, so the last kept
                        // character can push count past len * 3. Example with len 2 and "abcdef":
                        // a, b and c bring count to 6, then d meets the limit, giving "abc...".
                        sb.append("...")
                        break
                    }

                    val c = ArrayUtils2.getChar(cs, i, '0')

                    if (c.toInt() in 'a'.toInt()..'z'.toInt() || c.toInt() in 'A'.toInt()..'Z'.toInt()) {
                        count += 2
                        sb.append(c)
                    } else if (c.toInt() in '0'.toInt()..'9'.toInt()) {
                        count += 2
                        sb.append(c)
                    } else {
                        count += 3
                        sb.append(c)
                    }
                }
                return sb.toString()
            }
        } else {
            return ""
        }
    }


}
