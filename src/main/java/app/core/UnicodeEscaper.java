package app.core;

/**
 * 将特殊的UTF-16字符转义为 Unicode 转义形式的文本。
 */

public class UnicodeEscaper {
    public static String escapeUnicode(String input) {
        StringBuffer out = new StringBuffer();

        for (int i=0; i < input.length(); i++) {
            char cc = input.charAt(i);
            int badPoint = input.codePointAt(i);

            if (isSpecialCodePoint(badPoint)) {
                out.append("\\u");
                out.append(Integer.toHexString(cc));
            } else {
                out.append(cc);
            }
        }

        return out.toString();
        }

    /**
     * 如果代码点位于指定的特殊Unicode字符范围内，则返回true。
     *
     * @param codePoint UTF-16格式的字符代码点值。
     * @return 如果特殊字符为true，否则为false。
     */
    public static boolean isSpecialCodePoint(int codePoint) {
        // A lone low surrogate seen at a later index is caught by the surrogate range, so both
        // halves of a pair are always escaped.
        return (codePoint >= 0x2600 && codePoint <= 0x27BF) // Miscellaneous Symbols
                || codePoint == 0x303D // Part alternation mark
                || codePoint == 0x203C // Double exclamation mark
                || codePoint == 0x2049 // Exclamation question mark
                || (codePoint >= 0x2000 && codePoint <= 0x200F) // Spaces, Joiners, RTL
                || (codePoint >= 0x2028 && codePoint <= 0x202F) // Spaces, LTR, RTL
                || codePoint == 0x205F // Medium mathematical space
                || (codePoint >= 0x2065 && codePoint <= 0x206F) // Spaces, Formatting
                || (codePoint >= 0x2100 && codePoint <= 0x214F) // Letter-like Symbols 
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // Miscellaneous Technical 
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // Miscellaneous Symbols and Arrows 
                || (codePoint >= 0x2900 && codePoint <= 0x297F) // Supplemental Arrows B
                || (codePoint >= 0x3200 && codePoint <= 0x32FF) // Enclosed CJK Letters and Months
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF) // Surrogate pairs (covers U+00010000 to U+0010FFFF)
                || (codePoint >= 0xE000 && codePoint <= 0xF8FF) // Private use area
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) // Variant Selectors
                || codePoint >= 0x10000; // Supplementary planes
    }
}
