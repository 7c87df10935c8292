/*
 * Carries a public, mutable url passed to IReactNavInterceptor.onInterceptor.
 */
package com.dallevex.live.hyext.api;

public class InterceptorData {
    public String url;

    public InterceptorData(String url) {
        this.url = url;
    }
}
