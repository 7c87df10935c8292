package app.core;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseAwareLengthFilter implements InputFilter {
    public String chineseCharPattern;
    public int maxLength;

    public ChineseAwareLengthFilter(int i) {
        this.chineseCharPattern = "[\\u4e00-\\u9fa5]";
        this.maxLength = i;
    }

    /**
     * Counts regex matches; with no groups in the pattern, each match adds exactly one.
     */
    public final int countChineseChars(String str) {
        int i = 0;
        Matcher matcher = Pattern.compile(this.chineseCharPattern).matcher(str);
        while (matcher.find()) {
            for (int i2 = 0; i2 <= matcher.groupCount(); i2++) {
                i++;
            }
        }
        return i;
    }

    public final boolean isChineseChar(String str) {
        return Pattern.matches(this.chineseCharPattern, str);
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Chinese characters count twice towards the limit
        int countChineseChars = spanned.toString().length() + countChineseChars(spanned.toString());
        int countChineseChars2 = countChineseChars(charSequence.toString()) + charSequence.toString().length();
        if (countChineseChars + countChineseChars2 <= this.maxLength) {
            return charSequence;
        }
        String obj = "";
        // Remaining budget; source characters are copied until it is used up.
        int i5 = this.maxLength - countChineseChars;
        int i6 = 0;
        while (i5 > 0) {
            char charAt = charSequence.charAt(i6);
            if (isChineseChar("" + charAt)) {
                // A Chinese character that would exceed the budget by one is dropped, and the loop
                // still ends because the budget goes below one.
                if (i5 >= 2) {
                    obj = obj + charAt;
                }
                i5 -= 2;
            } else {
                obj = obj + charAt;
                i5--;
            }
            i6++;
        }
        return obj;
    }
}
