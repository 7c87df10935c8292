/*
 * Holds static string helpers for joining, truncating and measuring text. The truncation and width
 * helpers split characters into narrow ones (code below 256) and wide ones, treating a wide
 * character as two narrow ones. ellipsize works with pixel widths, measured in a bold paint whose
 * size is converted from sp.
 */
package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.FP;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class TextUtil {
    /**
     * A separator goes only between elements, so an empty array gives "" and null elements appear
     * as "null".
     */
    public static String join(Object[] array, String sep) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            sb.append(array[i]);
            if (i + 1 < array.length) {
                sb.append(sep); //means not last
            }
        }
        return sb.toString();
    }

    public static String ellipsize(String string, int maxLength) {
        // Uses 14sp as the default text size.
        return ellipsizeWithTextSize(string, maxLength, 14.0f);
    }

    public static String ellipsizeWithTextSize(String string, int maxLength, float textSize) {
        if (string == null)
            return "";

        TextPaint textPaint = new TextPaint();
        // The size is converted from sp to pixels, and the width limit is that pixel size times
        // maxLength. For example, maxLength 10 allows about ten character heights of bold text.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, ArkValue.gContext.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
        CharSequence ellipsizeText = TextUtils.ellipsize(string, textPaint, textSize * maxLength, TextUtils.TruncateAt.END);

        return ellipsizeText != null ? ellipsizeText.toString() : null;
    }

    /**
     * 获取显示宽度
     * 码值小于256的字符数的一半加上其余字符数的一半
     */
    public static int getDisplayWidth(String txt) {
        // Each count is halved separately with integer division, so 3 narrow and 3 wide characters
        // give 1 + 1 = 2, not 3.
        if (FP.empty(txt))
            return 0;

        int width = 0;
        StringReader sr = new StringReader(txt);
        int c;
        int narrow = 0;
        int wide = 0;
        try {
            while ((c = sr.read()) != -1) {
                if (c < 256) {
                    narrow += 1;
                } else {
                    wide += 1;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        width = narrow / 2  + wide / 2 ;

        return width;
    }

    /**
     * @param string    被截短的字符串
     * @param precision 最多截取长度
     */
    public static String truncate(String string, int precision) {
        // The "..." is added on top of precision characters, and a null string throws.
        if (string.length() > precision) {
            return string.substring(0, precision) + "...";
        }
        return string;
    }

    /**
     * @param string    被截短的字符串
     * @param precision 最多截取长度
     */
    public static String truncateWithEllipsis(String string, int precision) {
        return truncateWithSuffix(string, precision, "...");
    }

    /**
     * @param string    被截短的字符串
     * @param precision 最多截取长度
     * @param suffix 后缀
     */
    public static String truncateWithSuffix(String string, int precision, String suffix) {
        // An empty or null string is returned as it is.
        if (FP.empty(string))
            return string;

        StringReader sr = new StringReader(string);
        int c;
        int narrow = 0;
        int wide = 0;
        List<Character> list = new ArrayList<Character>();
        try {
            while ((c = sr.read()) != -1) {
                if (c < 256) {
                    narrow += 1;
                } else {
                    wide += 1;
                }
                list.add((char) c);
                // Wide characters count as 2 and narrow ones as 1, and the loop stops once the
                // total reaches precision. Example: precision 5 on "ab" plus three wide characters
                // stops after the second wide character, at a total of 6.
                if (wide * 2 + narrow >= precision) {
                    sr.read();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String prefix = join(list.toArray(), "");
        // The suffix is added only when characters were actually cut off.
        return prefix.length() < string.length() ? prefix + suffix : string;
    }

}
