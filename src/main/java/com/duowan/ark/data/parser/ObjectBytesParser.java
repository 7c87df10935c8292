package com.duowan.ark.data.parser;

/**
 * 对象与字节之间的转换
 */
public abstract class ObjectBytesParser<T> extends Parser<T, byte[]> {
}
