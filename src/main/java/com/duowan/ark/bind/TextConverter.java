/*
 * Converts a value to displayable text: null gives empty text, CharSequences pass through
 * unchanged, and other objects use toString.
 */
package com.duowan.ark.bind;

import android.text.TextUtils;

/**
 * 将字符串转换成TextView需要的Value
 */
public class TextConverter<E> implements DataConverter<CharSequence, E> {
    public String mFormat = "";

    public TextConverter() {

    }

    /**
     * @param format same with {@link String#format(String, Object...)}
     */
    public TextConverter(String format) {
        mFormat = format != null ? format : "";
    }

    @Override
    public CharSequence convert(E value) {
        CharSequence ret;
        if (value == null) {
            ret = "";
        } else if (value instanceof CharSequence) {
            ret = (CharSequence) value;
        } else {
            ret = value.toString();
        }
        // A non-empty pattern wraps the text, e.g. "Age %s" with 5 gives "Age 5", and the result
        // is then a plain String.
        if (!TextUtils.isEmpty(mFormat)) {
            ret = String.format(mFormat, ret);
        }
        return ret;
    }
}
