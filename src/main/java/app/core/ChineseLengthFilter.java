/*
 * Limits input by a weighted length in which each character matched by the CJK range pattern
 * counts twice, computed as string length plus the number of regex matches. When an edit would go
 * over the limit, a toast is shown and only the longest prefix of the inserted text that still
 * fits is kept.
 */
package app.core;

import android.text.InputFilter;
import android.text.Spanned;

import com.duowan.biz.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText input limit.
 */
public class ChineseLengthFilter implements InputFilter {
    //字符长度限制
    public int mMaxLength;
    //中文正则表达式
    public static String mChinesePattern = "[\\u4e00-\\u9fa5]";

    public ChineseLengthFilter(int maxLength){
        this.mMaxLength = maxLength;
    }


    public static int countChinese(String text) {
        Pattern chinesePattern = Pattern.compile(mChinesePattern);
        Matcher m = chinesePattern.matcher(text);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Weighted length, for example "ab中" gives 3 + 1 = 4.
        int destLen = dest.toString().length() + countChinese(dest.toString());
        int sourceLen = source.toString().length() + countChinese(source.toString());
        int sum = destLen + sourceLen;
        if (sum > mMaxLength) {
            ToastUtil.showToast("输入已达上限");
            //光标所在的位置已经达到了最大长度，禁止输入
            if (destLen >= mMaxLength) {
                return "";
            } else if (destLen < mMaxLength) {
                int cn = 0;
                int dindex = 0;
                //通过循环，一个字符一个字符的试，在试的过程中，其字数也逐渐增加，再用它截取字符串
                while (cn + destLen < mMaxLength) {
                    dindex++;//截取目标字符串的长度，就能同时计入一二位的字数了。
                    String stmp = source.subSequence(0, dindex).toString();
                    int slen = stmp.length() + countChinese(stmp);
                    cn = slen;
                    if (slen + destLen > mMaxLength) {//如果长度大于最大值了，
                        dindex = dindex - 1;//截取的dindex个字符已经超过最大值了，所以dindex的需要-1
                        break;
                    }
                }
                // A zero-length prefix means not even the first character fits, so nothing is
                // inserted.
                return dindex == 0 ? "" : source.subSequence(0, dindex).toString();
            }
        }

        return source;
    }

}
