package com.duowan.ark.data.parser;

import com.dallevex.mtp.data.exception.ParseException;

/**
 * 两种表示之间的转换：decode 把 A 转成 B，encode 把 B 转回 A
 */
public abstract class Parser<A, B> {

    public abstract B decode(A a) throws ParseException;

    public abstract A encode(B b) throws ParseException;

    /**
     * 接上下一个转换：decode 先本转换再 next，encode 反过来
     */
    public <C> Parser<A, C> transit(final Parser<B, C> next) {
        final Parser<A, B> self = this;
        return new Parser<A, C>() {
            @Override
            public C decode(A a) throws ParseException {
                return next.decode(self.decode(a));
            }

            @Override
            public A encode(C c) throws ParseException {
                return self.encode(next.encode(c));
            }
        };
    }
}
