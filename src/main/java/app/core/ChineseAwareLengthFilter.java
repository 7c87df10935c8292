/*
 * Limits text input by a weighted length in which each character from U+4E00 to U+9FA5 counts as
 * two and every other char counts as one. filter accepts the whole insertion when it fits.
 * Otherwise it keeps the longest prefix of the insertion that fits the remaining budget.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseAwareLengthFilter implements InputFilter {
    public String chineseCharPattern;
    public int maxLength;

    public ChineseAwareLengthFilter(int maxLength) {
        this.chineseCharPattern = "[\\u4e00-\\u9fa5]";
        this.maxLength = maxLength;
    }

    public final int countChineseChars(String text) {
        int count = 0;
        Matcher matcher = Pattern.compile(this.chineseCharPattern).matcher(text);
        while (matcher.find()) {
            // The pattern has no groups, so groupCount is 0 and each match adds exactly one.
            for (int i2 = 0; i2 <= matcher.groupCount(); i2++) {
                count++;
            }
        }
        return count;
    }

    public final boolean isChineseChar(String text) {
        return Pattern.matches(this.chineseCharPattern, text);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Chinese characters count twice towards the limit
        int destLength = dest.toString().length() + countChineseChars(dest.toString());
        int sourceLength = countChineseChars(source.toString()) + source.toString().length();
        // All of dest is weighed, including any span being replaced. Example with maxLength 10:
        // dest "abcdefgh" weighs 8 and source "中x" weighs 3; 11 exceeds 10, so trimming starts
        // with 2 left.
        if (destLength + sourceLength <= this.maxLength) {
            return source;
        }
        String result = "";
        int remaining = this.maxLength - destLength;
        int sourceIndex = 0;
        while (remaining > 0) {
            char charAt = source.charAt(sourceIndex);
            if (isChineseChar("" + charAt)) {
                // In the example above, "中" fits the 2 left and is kept, leaving 0, so "x" is cut
                // and the result is "中". A Chinese char that finds only 1 left is dropped, and the
                // budget goes negative, which ends the loop.
                if (remaining >= 2) {
                    result = result + charAt;
                }
                remaining -= 2;
            } else {
                result = result + charAt;
                remaining--;
            }
            sourceIndex++;
        }
        return result;
    }
}
