/*
 * Passes data through unchanged in both directions: decode and encode each return their argument
 * as is.
 */
package com.duowan.ark.data.parser;

import com.dallevex.mtp.data.exception.ParseException;

/**
 * 原样返回输入数据
 */
public class FakeParser<T> extends Parser<T, T> {

    @Override
    public T decode(T t) throws ParseException {
        return t;
    }

    @Override
    public T encode(T input_t) throws ParseException {
        return input_t;
    }
}
