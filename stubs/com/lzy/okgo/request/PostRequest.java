/*
 * Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by the registry): only the
 * members the app calls, doing the real work over OkHttp.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** A POST request. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url, "POST");
    }
}
