/*
 * Supplies WUP calls with a fixed retry limit. getFunction wraps each proxied invocation and its
 * response converter in an NSFunction whose getMaxRetryTimes returns 3; all other behaviour is
 * left to NSFunction.
 */
package com.dallevex.live.ns.protocol;

import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import org.jetbrains.annotations.NotNull;

import app.core.ProxyInvocation;
import app.core.ResponseConverter;

public class MaxRetryProtocol extends WupProtocol {
    @NotNull
    @Override
    public <T> NSFunction<T> getFunction(@NotNull ProxyInvocation proxy, ResponseConverter rsp) {
        return new NSFunction<T>(proxy, rsp) {
            @Override
            public int getMaxRetryTimes() {
                return 3;
            }
        };
    }
}
