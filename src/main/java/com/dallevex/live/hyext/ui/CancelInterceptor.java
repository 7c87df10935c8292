/*
 * Contract that ReactRNDialog asks before it lets a cancel go through.
 */
package com.dallevex.live.hyext.ui;

public interface CancelInterceptor {
    // 是否拦截Cancel，返回true时拦截Cancel调用
    boolean intercept();
}
